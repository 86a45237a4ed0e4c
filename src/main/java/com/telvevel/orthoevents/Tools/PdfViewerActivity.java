/*
 * Downloads a PDF from the address in the "url" intent extra and shows it in a PDFView, with the
 * "title" extra as the toolbar title. onCreate starts a background thread that opens the network
 * stream and hands it to the view on the UI thread. Load and error callbacks then hide the
 * progress bar and reveal either the document or the error note with a toast. The thread is kept
 * in a field so that its own run() can reach it.
 */
package com.telvevel.orthoevents.Tools;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvevel.orthoevents.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PdfViewerActivity extends AppCompatActivity {
    /**
     * The download thread; its run() ends by interrupting itself through this field.
     */
    Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Show the Up button in the action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background)));
        actionBar.setTitle(getIntent().getStringExtra("title"));

        PDFView pdfView = findViewById(R.id.pdfView);
        LinearProgressIndicator progressBar = findViewById(R.id.progressBar);
        TextView errorNote = findViewById(R.id.error_note);

        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // The connection is opened here because Android does not allow network access
                    // on the main thread.
                    InputStream input = new URL(getIntent().getStringExtra("url")).openStream();

                    // The view is configured and loaded on the UI thread, and reads the stream in
                    // its own background task. The callbacks touch views, so they run on the UI
                    // thread. Each Thread there is only used as a Runnable whose run() executes on
                    // that thread; it is never started. Pages fit the screen width and scroll
                    // vertically.
                    runOnUiThread(() -> pdfView.fromStream(input)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .onLoad(nbPages -> runOnUiThread(new Thread(() -> {
                                pdfView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            })))
                            .onError(t -> runOnUiThread(new Thread(() -> {
                                progressBar.setVisibility(View.GONE);
                                errorNote.setVisibility(View.VISIBLE);
                                // The toast shows the message of the error the viewer reported.
                                Toast.makeText(PdfViewerActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                            })))
                            .enableAntialiasing(true)
                            .pageFitPolicy(FitPolicy.WIDTH)
                            .load());
                } catch (IOException e) {
                    // A malformed address raises MalformedURLException, which is an IOException,
                    // so it also lands here and only the error note is shown.
                    runOnUiThread(new Thread(() -> {
                        progressBar.setVisibility(View.GONE);
                        errorNote.setVisibility(View.VISIBLE);
                    }));
                    e.printStackTrace();
                }
                // Runs whether or not the stream opened, and only sets this thread's own interrupt
                // flag as it finishes.
                PdfViewerActivity.this.thread.interrupt();
            }
        };
        // A new thread starts on each onCreate, so a recreated activity downloads the file again.
        thread.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow acts as Back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
