package com.telvevel.orthoevents;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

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

    /** A date of the device's time zone, written "2027-01-21 09:00". */
    public static Date date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRANCE).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    /** Writes an event into the Firestore stand-in's "Events", through its own API. */
    public static Map<String, Object> seedEvent(String id, String start, String end, String... categories) {
        Map<String, Object> event = new HashMap<>();
        event.put("id", id);
        event.put("title", "Event " + id);
        event.put("desc", "About " + id);
        event.put("location", "Lyon");
        event.put("country", "France");
        event.put("startTime", date(start));
        event.put("endTime", date(end));
        event.put("categories", Arrays.asList(categories));
        FirebaseFirestore.getInstance().collection("Events").document(id).set(event, SetOptions.merge());
        return event;
    }

    /** Runs the main thread until the condition holds, while other threads do their work. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("Timed out");
        }
    }
}
