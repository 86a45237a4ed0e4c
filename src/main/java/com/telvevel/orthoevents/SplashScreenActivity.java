package com.telvevel.orthoevents;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.telvevel.orthoevents.Activities.EventDetailsActivity;

/**
 * Shows the logo, then hands over to MainActivity. Started from a notification with an event's
 * "id", it also opens that event's details above the main screen.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));

            // The notification puts "id" even when the message had none, so its value is tested.
            String id = getIntent().getStringExtra("id");
            if (id != null) {
                // "id" alone makes the details screen load the event from Firestore.
                Intent intent = new Intent(this, EventDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
            finish();
        }, 1000);
    }
}
