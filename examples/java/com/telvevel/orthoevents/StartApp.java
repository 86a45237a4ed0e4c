/*
 * Runs the app under Robolectric and prints its home screen as text. It starts Firebase through
 * the manifest's provider and writes the events of stubs/events.json into Firestore's "Events"
 * collection. It then finds the launcher activity, lets the splash's delayed handoff run and
 * builds MainActivity from the intent the splash started. Last, it binds every adapter item to
 * print month headers, titles, places and dates. Firestore needs the default FirebaseApp before
 * seeding, and the events must exist before MainActivity reads them, so the order of these steps
 * matters.
 */
package com.telvevel.orthoevents;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.provider.FirebaseInitProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * README's start example (not a test): starts the app in Robolectric with the sample events of
 * stubs/events.json and prints what the home screen shows. Run with `mvn -q -Pstart test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Android's part: the manifest's FirebaseInitProvider starts FirebaseApp.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.telvevel.orthoevents.firebaseinitprovider");
        // Must come after the provider set-up, since FirebaseFirestore.getInstance() fails without
        // a default FirebaseApp.
        loadSampleEvents();

        // The manifest's launcher activity, then the splash hands over.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity matching MAIN/LAUNCHER in this package; get(0) throws if the
        // manifest declares none.
        ActivityInfo splashInfo = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo;
        Class<?> splashClass = Class.forName(splashInfo.name);
        // asSubclass throws ClassCastException if the launcher is not a SplashScreenActivity;
        // setup() takes it through create, start and resume.
        SplashScreenActivity splash = (SplashScreenActivity) Robolectric.buildActivity(splashClass.asSubclass(SplashScreenActivity.class), launcher).setup().get();
        // The splash posts its handoff one second after onCreate, and the main looper is paused,
        // so advancing it by two seconds runs that posted task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric only records the activity the splash started, so MainActivity is built by
        // hand from that recorded intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + main.getTitle());
        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).getMenu();
        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            tabTitles.add(tabs.getItem(i).getTitle().toString());
        }
        System.out.println("Tabs: " + String.join(" | ", tabTitles));

        // Each card as the app's adapter binds it.
        RecyclerView list = main.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Each item is bound into a fresh holder instead of being read from the laid-out
            // children, so every item is printed, not only those on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            if (holder.itemView.findViewById(R.id.month_indicator_layout).getVisibility() == View.VISIBLE) {
                System.out.println("== " + text(holder, R.id.month_indicator_text_view));
            }
            TextView place = holder.itemView.findViewById(R.id.event_location);
            // The time text starts with a space, as the tests expect " 5 Mars 2027", so a card
            // prints like "  Event e1 | Lyon, France | 5 Mars 2027".
            System.out.println("  " + text(holder, R.id.event_title)
                    + (place.getVisibility() == View.VISIBLE ? " | " + place.getText() : "")
                    + " |" + text(holder, R.id.event_time));
        }
        System.out.println("(" + adapter.getItemCount() + " cards; more load on scrolling)");
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Writes stubs/events.json into the Firestore stand-in through its own API. */
    private static void loadSampleEvents() throws Exception {
        // Dates in the JSON look like "2027-03-05T09:00" and are parsed in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.FRANCE);
        // The path is relative to the working directory, so the run must start from the directory
        // that holds stubs/.
        JSONArray events = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/events.json")), StandardCharsets.UTF_8));
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            Map<String, Object> fields = new HashMap<>();
            for (Iterator<String> keys = event.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = event.get(key);
                // Firestore stores Java lists, not JSONArray, so each array is copied element by
                // element into a List.
                if (value instanceof JSONArray) {
                    List<Object> list = new ArrayList<>();
                    for (int j = 0; j < ((JSONArray) value).length(); j++) {
                        list.add(((JSONArray) value).get(j));
                    }
                    value = list;
                } else if (key.endsWith("Time") || key.equals("heure") || key.equals("submissionDate")) {
                    // Keys ending in "Time", plus "heure" and "submissionDate", become Dates, as
                    // the tests store them; a non-string value throws ClassCastException and a bad
                    // format throws ParseException.
                    value = format.parse((String) value);
                }
                fields.put(key, value);
            }
            // The document ID is the event's "id", so a rerun rewrites the same documents, and
            // merge keeps fields the JSON lacks; the write's Task is not awaited.
            FirebaseFirestore.getInstance().collection("Events").document(event.getString("id")).set(fields, SetOptions.merge());
        }
    }
}
