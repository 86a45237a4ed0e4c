/*
 * Tests the interests flow. On the event details screen the star button marks an event: the
 * Firestore document's interestedDocs goes to 1 and the event joins the interests tab. With
 * calendar permission granted, marking also offers to copy the event into the device calendar.
 * Marked ids live in the default SharedPreferences under "interestedEvents". Two tests write that
 * set directly to check how the tab pages its ids eight at a time, including ids whose events no
 * longer exist. A stub calendar provider records the inserted rows so the event and reminder
 * values can be read back.
 */
package com.telvevel.orthoevents.Fragments;

import static com.telvevel.orthoevents.AppStart.cards;
import static com.telvevel.orthoevents.AppStart.seedEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.orthoevents.Activities.EventDetailsActivity;
import com.telvevel.orthoevents.AppStart;
import com.telvevel.orthoevents.BaseProvider;
import com.telvevel.orthoevents.MainActivity;
import com.telvevel.orthoevents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class InterestsFragmentTest {

    /** The device's calendar: one calendar, and the rows inserted. */
    public static class CalendarProvider extends BaseProvider {
        /**
         * Rows in insertion order; a row's 1-based position is the id that insert returns for it.
         */
        final List<ContentValues> inserts = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets one calendar with _ID 3, whatever the URI or selection, so the
            // event row's CALENDAR_ID is 3.
            MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            calendars.addRow(new Object[]{3L});
            return calendars;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserts.add(values);
            // The returned id is the count after adding: 1 for the first row, the event, which the
            // reminder then carries as EVENT_ID.
            return ContentUris.withAppendedId(uri, inserts.size());
        }
    }

    @Before
    public void setUp() {
        AppStart.firebase();
    }

    private static EventDetailsActivity details(String id) {
        // Creates, starts and resumes the details screen for the id given as the "id" extra, then
        // idles so its load finishes.
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Object interestedDocs(String id) {
        // getResult does not wait for the task, so this works only once the read has already
        // completed.
        return FirebaseFirestore.getInstance().collection("Events").document(id).get().getResult().get("interestedDocs");
    }

    private static RecyclerView showInterests(MainActivity main) {
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        // Passing through home makes each selection of interest a real tab change, so the tab is
        // shown anew on every call.
        bar.setSelectedItemId(R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        bar.setSelectedItemId(R.id.interest);
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.recycler_view);
    }

    @Test
    public void theStarMarksAnEventForTheInterestsTabAndUnmarksIt() {
        seedEvent("e1", "2027-01-21 09:00", "2027-01-22 18:00", "Rachis");
        MainActivity main = AppStart.throughSplash(new Intent());
        EventDetailsActivity activity = details("e1");

        // The toast and an interestedDocs of 1 show the mark was recorded both locally and in
        // Firestore.
        activity.findViewById(R.id.interesting_floating_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Événement ajouté à vos intérêts", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, interestedDocs("e1"));
        assertEquals(List.of("Janvier 2027 / Event e1"), cards(showInterests(main)));
        // A fresh details screen for e1 reads the saved mark and offers to unmark.
        TextView reopened = details("e1").findViewById(R.id.interesting_floating_text);
        assertEquals("Pas intéressé", reopened.getText().toString());

        // Clicking the layout around the button also toggles, here unmarking.
        activity.findViewById(R.id.interesting_floating_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, interestedDocs("e1"));
        assertEquals(0, cards(showInterests(main)).size());
        // With no marks left, the tab shows error_note with its text instead of cards.
        TextView note = main.findViewById(R.id.error_note);
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals("Vous n'avez encore aucun événement favori", note.getText().toString());
    }

    @Test
    public void withCalendarAccessMarkingOffersToAddTheEvent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        // Registers the stub under the calendar authority, so the app's queries and inserts reach
        // it.
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        seedEvent("e1", "2027-01-21 09:00", "2027-01-22 18:00", "Rachis");
        EventDetailsActivity activity = details("e1");

        // No idle before reading the dialog: it is already the latest one right after the click.
        activity.findViewById(R.id.interesting_floating_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ajouter au calendrier", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.ok_btn).performClick();
        // Two rows: the event first, then its reminder.
        assertEquals(2, calendar.inserts.size());
        ContentValues event = calendar.inserts.get(0);
        assertEquals("Event e1", event.getAsString(CalendarContract.Events.TITLE));
        // The event starts at the seeded start moment, in milliseconds.
        assertEquals(AppStart.date("2027-01-21 09:00").getTime(), (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(3L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        ContentValues reminder = calendar.inserts.get(1);
        // 10 * 24 * 60 = 14400 minutes, a reminder ten days ahead.
        assertEquals(10 * 24 * 60, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
        // 1 is the id that insert returned for the event row.
        assertEquals(1L, (long) reminder.getAsLong(CalendarContract.Reminders.EVENT_ID));

        // Unmarked and marked again: "no" adds nothing.
        activity.findViewById(R.id.interesting_floating_btn).performClick();
        // The second click marks the event again and opens a new dialog; cancelling it must leave
        // two inserts.
        activity.findViewById(R.id.interesting_floating_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals(2, calendar.inserts.size());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moreThanEightMarkedEventsComeInTwoPagesOnEachVisit() {
        Set<String> ids = new HashSet<>();
        // Ten events on January 1–10, all marked by writing their ids to preferences before the
        // activity starts.
        for (int i = 1; i <= 10; i++) {
            String id = String.format("e%02d", i);
            seedEvent(id, String.format("2027-01-%02d 09:00", i), String.format("2027-01-%02d 18:00", i));
            ids.add(id);
        }
        // commit writes at once, so the activity started next reads all ten ids.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet("interestedEvents", ids).commit();

        MainActivity main = AppStart.throughSplash(new Intent());
        // Opened again after paging, the tab starts over from the first page.
        for (int visit = 1; visit <= 2; visit++) {
            RecyclerView list = showInterests(main);
            assertEquals(8, cards(list).size());
            // The first page holds 8; the drag adds the last 2.
            AppStart.drag(list);
            Set<String> titles = new HashSet<>();
            for (String card : cards(list)) {
                // Only the first card carries the January header; stripping it lets ten distinct
                // titles prove that both pages arrived without duplicates.
                titles.add(card.replace("Janvier 2027 / ", ""));
            }
            assertEquals(10, titles.size());
        }
    }

    @Test
    public void savedIdsOfDeletedEventsNeitherEndNorBreakThePaging() {
        Set<String> ids = new HashSet<>();
        // Twenty-five ids are saved while no event exists yet; events are seeded below.
        for (int i = 1; i <= 25; i++) {
            ids.add(String.format("e%02d", i));
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        preferences.edit().putStringSet("interestedEvents", ids).commit();
        // The tab takes the saved ids 8 at a time, in the set's order. The event of the first id of
        // each page was deleted, so the pages bring 7, 7, 7 and 0 events.
        List<String> order = new ArrayList<>(preferences.getStringSet("interestedEvents", null));
        for (int i = 0; i < order.size(); i++) {
            // Indices 0, 8, 16 and 24 get no event. These are the first ids of pages 0–7, 8–15,
            // 16–23 and 24, which yields 7, 7, 7 and 0 events.
            if (i % 8 != 0) {
                seedEvent(order.get(i), "2027-01-10 09:00", "2027-01-10 18:00");
            }
        }

        RecyclerView list = showInterests(AppStart.throughSplash(new Intent()));
        assertEquals(7, cards(list).size());
        List<String> inserted = new ArrayList<>();
        // Records each inserted range, to show a page is appended rather than the list replaced.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        AppStart.drag(list);
        assertEquals(14, cards(list).size());
        // A single insertion of 7 items at position 7.
        assertEquals(Arrays.asList("7+7"), inserted);
        // Up to the top and down to the end again, for each further page.
        for (int page = 3; page <= 4; page++) {
            // Back to the top, then a drag to the end loads the next page: 7 events for page 3 and
            // 0 for page 4.
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            AppStart.drag(list);
        }
        // 7 + 7 + 7 = 21: the last page, whose one id has no event, adds nothing and leaves the
        // earlier cards in place.
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheTabsBeforeTheirListsComeKeepsTheAppGoing() {
        seedEvent("e1", "2027-01-21 09:00", "2027-01-22 18:00", "Rachis");
        MainActivity main = AppStart.throughSplash(new Intent());
        // Tabs change without idling, so their list loads finish after the fragments are gone. The
        // final title shows the activity kept running.
        AppStart.switchTab(main, R.id.interest);
        AppStart.switchTab(main, R.id.home);
        AppStart.switchTab(main, R.id.info);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Info", main.getTitle().toString());
    }
}
