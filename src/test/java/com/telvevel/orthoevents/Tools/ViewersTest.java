/*
 * Runs the PDF and image viewer activities under Robolectric against a local Loopback server and
 * checks which of their views end up visible. Each check opens an activity with an Intent that
 * carries a title and a url or image extra. It then passes AppStart.waitFor a test on a view's
 * visibility and asserts on visibility, page count and the action bar title.
 */
package com.telvevel.orthoevents.Tools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.telvevel.orthoevents.AppStart;
import com.telvevel.orthoevents.Loopback;
import com.telvevel.orthoevents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    /**
     * setup() takes the activity through create, start and resume, so its layout exists before any
     * view is looked up.
     */
    private static <T extends AppCompatActivity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false, and an id missing from the layout
     * throws NullPointerException.
     */
    private static boolean shown(AppCompatActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void thePdfViewerShowsADownloadedPdfAndAnErrorForOtherBytes() throws Exception {
        try (Loopback server = new Loopback()) {
            PdfViewerActivity activity = open(PdfViewerActivity.class,
                    new Intent().putExtra("title", "Programme").putExtra("url", server.serve("/programme.pdf", Loopback.TWO_PAGE_PDF)));
            AppStart.waitFor(() -> shown(activity, R.id.pdfView));
            // The served bytes are Loopback.TWO_PAGE_PDF, so a loaded document must report exactly
            // 2 pages.
            assertEquals(2, ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
            assertEquals("Programme", activity.getSupportActionBar().getTitle().toString());

            // HTML bytes with no title extra: the viewer must reach its error note instead of a
            // rendered document.
            PdfViewerActivity notPdf = open(PdfViewerActivity.class,
                    new Intent().putExtra("url", server.serve("/page.html", "<html></html>".getBytes(StandardCharsets.UTF_8))));
            AppStart.waitFor(() -> shown(notPdf, R.id.error_note));
            // On failure the PDF view is INVISIBLE, not GONE, so the exact value is asserted.
            assertEquals(View.INVISIBLE, notPdf.findViewById(R.id.pdfView).getVisibility());

            // This path was never passed to serve, so the download itself must fail.
            PdfViewerActivity missing = open(PdfViewerActivity.class, new Intent().putExtra("url", server.url("/none.pdf")));
            AppStart.waitFor(() -> shown(missing, R.id.error_note));
        }
    }

    @Test
    public void theImageViewerShowsTheErrorNoteForAMissingImage() throws Exception {
        try (Loopback server = new Loopback()) {
            ImageViewerActivity activity = open(ImageViewerActivity.class,
                    new Intent().putExtra("title", "Affiche").putExtra("image", server.url("/missing.png")));
            AppStart.waitFor(() -> shown(activity, R.id.error_note));
            // The progress bar is GONE once the failed load ends.
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        }
    }
}
