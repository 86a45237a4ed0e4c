package com.telvevel.orthoevents;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: starting the app as Android would (FirebaseInitProvider first, then the
 * splash, which hands over to MainActivity), seeding events, reading and dragging lists, waiting.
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

    /** Selects a tab and makes the switch at once, before any result that waits on the main thread. */
    public static void switchTab(MainActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(tab);
        activity.getSupportFragmentManager().executePendingTransactions();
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
    public static void waitFor(BooleanSupplier condition) {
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

    /** Each card of the list as "title" or "month header / title", bound by the app's adapter. */
    public static List<String> cards(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> cards = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, position);
            String title = ((TextView) holder.itemView.findViewById(R.id.event_title)).getText().toString();
            boolean header = holder.itemView.findViewById(R.id.month_indicator_layout).getVisibility() == View.VISIBLE;
            cards.add(header ? ((TextView) holder.itemView.findViewById(R.id.month_indicator_text_view)).getText() + " / " + title : title);
        }
        return cards;
    }

    /** A finger drag up the list, far enough to bring its end on screen. */
    public static void drag(RecyclerView list) {
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x, y - 10000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x, y - 10000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
