package com.telvevel.orthoevents;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as Android would: FirebaseInitProvider first, then the launcher activity, whose
 * splash hands over to MainActivity.
 */
public final class AppStart {
    private AppStart() {
    }

    /** Plays Android's part for the manifest's FirebaseInitProvider, once for each test's app. */
    public static void firebase() {
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.telvevel.orthoevents.firebaseinitprovider");
    }

    /** Launches the splash with the given intent and follows it to MainActivity. */
    public static MainActivity throughSplash(Intent intent) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
