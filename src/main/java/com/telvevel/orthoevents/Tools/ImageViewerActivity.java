/*
 * Shows the image whose address comes in the "image" intent extra in a TouchImageView, with the
 * "title" extra as the toolbar title. Glide loads it at its original size with no transformation.
 * A request listener hides the progress bar when loading ends and reveals the error note on
 * failure. The toolbar's Up arrow acts as Back.
 */
package com.telvevel.orthoevents.Tools;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telvevel.orthoevents.R;
import com.ortiz.touchview.TouchImageView;

public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar was installed on the line above, so the action bar exists for the calls that
        // follow.
        ActionBar actionBar = getSupportActionBar();
        // Show the Up button in the action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setTitle(getIntent().getStringExtra("title"));
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background)));

        TouchImageView imageView = findViewById(R.id.imageView);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        TextView errorNote = findViewById(R.id.error_note);

        try {
            Glide.with(this)
                    .load(getIntent().getStringExtra("image"))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .dontTransform()
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            errorNote.setVisibility(View.VISIBLE);
                            // Returning false lets Glide carry on with its usual failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide put the drawable into the image view as
                            // usual.
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            // Reached only by exceptions thrown while the request is built or started; load errors
            // arrive through onLoadFailed, which keeps the layout's own error text.
            errorNote.setText(R.string.errorOccurredTryAgain);
            errorNote.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow has the id android.R.id.home and closes this screen the same way as
            // Back.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
