/*
 * Robolectric tests of the add tab's suggestion form, which writes to Firestore's
 * "SuggestedEvents" collection. setUp resets Firebase, then empties and registers a "gallery"
 * content provider that serves byte arrays by Uri path. It then goes through the splash and
 * selects the add tab. The tests cover a link alone, a picked and uploaded image, sending while
 * leaving the tab, invalid input, and an image that can only be read on a retry.
 */
package com.telvevel.orthoevents.Fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.orthoevents.AppStart;
import com.telvevel.orthoevents.BaseProvider;
import com.telvevel.orthoevents.MainActivity;
import com.telvevel.orthoevents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class AddEventFragmentTest {
    private static final byte[] IMAGE = "an image's bytes".getBytes(StandardCharsets.UTF_8);

    /** The gallery: serves the images put in it. */
    public static class Gallery extends BaseProvider {
        static final Map<String, byte[]> images = new ConcurrentHashMap<>();

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            byte[] image = images.get(uri.getPath());
            if (image == null) {
                throw new FileNotFoundException(uri.toString());
            }
            try {
                File file = File.createTempFile("image", ".jpg");
                Files.write(file.toPath(), image);
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.IOException e) {
                // openFile may only declare FileNotFoundException, so a write failure is rethrown
                // as one.
                throw new FileNotFoundException(e.getMessage());
            }
        }
    }

    MainActivity activity;
    TextInputLayout link;

    @Before
    public void setUp() {
        AppStart.firebase();
        // The map outlives each test, so old images are dropped first.
        Gallery.images.clear();
        // Registers the provider under the "gallery" authority that the tests' Uris use.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        activity = AppStart.throughSplash(new Intent());
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.add);
        // Lets the tab switch and the form's creation finish before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        link = activity.findViewById(R.id.event_link_text_input);
    }

    private static List<DocumentSnapshot> suggested() {
        // getResult() is read at once, so this relies on the query's Task being complete when
        // get() returns; otherwise it throws.
        return FirebaseFirestore.getInstance().collection("SuggestedEvents").get().getResult().getDocuments();
    }

    private void send() {
        activity.findViewById(R.id.upload_event_btn).performClick();
        // Runs the upload's main-thread callbacks so the result dialog is up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
    }

    /** Taps the picture, and the gallery answers with the Uri. */
    private void pick(Uri image) {
        activity.findViewById(R.id.event_image_view).performClick();
        // The tap starts a chooser for a result, with the ACTION_PICK intent wrapped in its
        // EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the result as if the gallery had returned the image's Uri.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLinkAloneIsStoredAndOkEmptiesTheForm() {
        link.getEditText().setText("https://congres.example.org");
        send();

        List<DocumentSnapshot> documents = suggested();
        assertEquals(1, documents.size());
        assertEquals("https://congres.example.org", documents.get(0).get("eventurl"));
        // The stored "id" field repeats the document's own ID.
        assertEquals(documents.get(0).getId(), documents.get(0).get("id"));
        assertTrue(documents.get(0).get("date") instanceof java.util.Date);
        assertEquals("Merci", dialogTitle());

        // OK on the thanks dialog clears the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals("", link.getEditText().getText().toString());
    }

    @Test
    public void aPickedImageIsUploadedAndItsUrlStored() throws Exception {
        Gallery.images.put("/poster.jpg", IMAGE);
        pick(Uri.parse("content://gallery/poster.jpg"));
        // The text over the picture is gone once an image is picked.
        assertEquals(View.GONE, activity.findViewById(R.id.text_on_image_view).getVisibility());

        // The pick stays when the tab's view is made again.
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation_view);
        bar.setSelectedItemId(R.id.info);
        shadowOf(Looper.getMainLooper()).idle();
        bar.setSelectedItemId(R.id.add);
        shadowOf(Looper.getMainLooper()).idle();
        // It stays gone after the fragment's view is rebuilt.
        assertEquals(View.GONE, activity.findViewById(R.id.text_on_image_view).getVisibility());

        send();
        List<DocumentSnapshot> documents = suggested();
        assertEquals(1, documents.size());
        Uri stored = Uri.parse((String) documents.get(0).get("eventimageurl"));
        // The image is stored under SuggestedEvents/ with a 14-digit name and .jpg.
        assertTrue(stored.getPath().matches(".*/SuggestedEvents/\\d{14}\\.jpg"));
        // Reading the stored path back gives the gallery's bytes unchanged.
        assertArrayEquals(IMAGE, Files.readAllBytes(new File(stored.getPath()).toPath()));
        // An image alone stores no link.
        assertEquals(null, documents.get(0).get("eventurl"));
    }

    @Test
    public void aSuggestionSentAsTheScreenIsLeftIsStored() {
        link.getEditText().setText("https://congres.example.org");
        activity.findViewById(R.id.upload_event_btn).performClick();
        // The progress dialog shown while sending, kept to check that it closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        AppStart.switchTab(activity, R.id.info);
        shadowOf(Looper.getMainLooper()).idle();

        // The write completes even though the tab changed before its result arrived.
        assertEquals(1, suggested().size());
        assertTrue(!progress.isShowing());
        assertEquals("Info", activity.getTitle().toString());
    }

    @Test
    public void nothingEnteredShowsTheErrorNoteAndSendsNothing() {
        link.getEditText().setText("not a link");
        // Text that is not a link, with no image, counts as nothing entered.
        send();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_note_text_view).getVisibility());
        assertEquals(0, suggested().size());
    }

    @Test
    public void anUnreadableImageShowsTheErrorDialogAndTryAgainSends() {
        pick(Uri.parse("content://gallery/later.jpg"));
        send();
        // The picked Uri has no bytes yet, so the upload fails and nothing is stored.
        assertEquals("Erreur", dialogTitle());
        assertEquals(0, suggested().size());

        Gallery.images.put("/later.jpg", IMAGE);
        // Once the bytes exist, OK on the error dialog sends again.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Merci", dialogTitle());
        assertEquals(1, suggested().size());
    }
}
