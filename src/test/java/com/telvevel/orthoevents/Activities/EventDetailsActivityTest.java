/*
 * Robolectric tests of the event details screen, reached three ways: by tapping a card on the main
 * list, by an intent that carries only an "id" looked up in Firestore, and by an intent that
 * carries the values as extras. The tests check the texts, the formats of the date line, which
 * cards show and how a section expands and collapses. They also check the intents that taps on
 * contact, program and web start. Each test starts from a fresh FirebaseApp.
 */
package com.telvevel.orthoevents.Activities;

import static com.telvevel.orthoevents.AppStart.date;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.telvevel.orthoevents.AppStart;
import com.telvevel.orthoevents.MainActivity;
import com.telvevel.orthoevents.R;
import com.telvevel.orthoevents.Tools.PdfViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventDetailsActivityTest {

    @Before
    public void setUp() {
        // Clears the previous test's FirebaseApp instances before starting again, since
        // Robolectric gives each test a new application.
        AppStart.firebase();
    }

    private static EventDetailsActivity open(Intent intent) {
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
        // Runs the main-thread tasks posted during set-up, so results delivered on the main thread
        // show before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(EventDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(EventDetailsActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** What a tap starts, as the app passes it on. */
    private static Intent tap(EventDetailsActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aCardOpensTheEventWithEveryFieldAndItsLinks() {
        Map<String, Object> event = new HashMap<>();
        event.put("id", "full");
        event.put("title", "Congrès complet");
        event.put("desc", "Tout y est.");
        event.put("place", "Palais");
        event.put("location", "Lyon");
        event.put("country", "France");
        event.put("contact", "contact@example.org");
        event.put("inscription", "https://inscription.example.org");
        event.put("program", "https://example.org/programme.pdf");
        event.put("web", "web.example.org");
        event.put("startTime", date("2027-03-05 09:00"));
        event.put("heure", date("2027-03-05 14:30"));
        event.put("endTime", date("2027-03-05 18:00"));
        event.put("submissionDate", date("2027-10-15 00:00"));
        event.put("categories", Arrays.asList("Rachis", "Arthroscopie"));
        // Every optional field is set, so every detail card is expected to show.
        FirebaseFirestore.getInstance().collection("Events").document("full").set(event, SetOptions.merge());

        // An intent without "id" makes the splash open only MainActivity.
        MainActivity main = AppStart.throughSplash(new Intent());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // View type 0 at position 0: the first card of the list, bound as the adapter would bind
        // it.
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(card, 0);
        card.itemView.findViewById(R.id.event_card_view).performClick();
        // The card's tap only records an intent, so the details activity is built from it.
        EventDetailsActivity activity = open(shadowOf(main).getNextStartedActivity());

        assertEquals("Congrès complet", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Congrès complet", text(activity, R.id.event_title));
        assertEquals("Tout y est.", text(activity, R.id.event_desc));
        // Start and end fall on the same day and "heure" is set, so the line shows the day and
        // then the "heure" time, 14:30, not the 09:00 start.
        assertEquals(" 5 Mars 2027  H 14:30", text(activity, R.id.event_time));
        // Place, location and country are joined by commas without spaces.
        assertEquals("Palais,Lyon,France", text(activity, R.id.event_location_detailed));
        assertEquals("15 Octobre 2027", text(activity, R.id.event_submission_date));
        // One chip per category, so two here.
        assertEquals(2, ((ChipGroup) activity.findViewById(R.id.chipGroup)).getChildCount());
        for (int cardId : new int[]{R.id.event_location_detailed_card, R.id.event_submission_date_card, R.id.event_contact_card,
                R.id.event_inscription_card, R.id.event_program_card, R.id.event_web_card}) {
            assertEquals(View.VISIBLE, visibility(activity, cardId));
        }

        // A section opens from its button and closes from its card.
        activity.findViewById(R.id.event_expand_contact_btn).performClick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.event_contact_layout));
        activity.findViewById(R.id.event_contact_card).performClick();
        assertEquals(View.GONE, visibility(activity, R.id.event_contact_layout));

        Intent email = tap(activity, R.id.event_contact);
        assertEquals(Intent.ACTION_VIEW, email.getAction());
        // The address travels in EXTRA_EMAIL with a bare mailto: Uri.
        assertEquals(Uri.parse("mailto:"), email.getData());
        assertArrayEquals(new String[]{"contact@example.org"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        Intent pdf = tap(activity, R.id.event_program_btn);
        // A program link opens the in-app PDF viewer, with the link in "url".
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://example.org/programme.pdf", pdf.getStringExtra("url"));

        Intent web = tap(activity, R.id.event_web);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://web.example.org"), web.getData());
    }

    @Test
    public void anIdAloneLoadsTheEventAndAnUnknownOneShowsTheErrorNote() {
        AppStart.seedEvent("e1", "2027-01-28 09:00", "2027-02-02 18:00", "Rachis");

        EventDetailsActivity activity = open(new Intent().putExtra("id", "e1"));
        // The title comes from seedEvent's "Event " + id.
        assertEquals("Event e1", text(activity, R.id.event_title));
        // Different months in one year: each day with its month, and the year once.
        assertEquals(" 28 Janvier - 2 Février 2027", text(activity, R.id.event_time));
        assertEquals(View.VISIBLE, visibility(activity, R.id.interesting_floating_layout));
        assertEquals(View.GONE, visibility(activity, R.id.error_note));

        activity = open(new Intent().putExtra("id", "unknown"));
        // An id with no document shows the error note and hides the content and the floating
        // layout.
        assertEquals(View.VISIBLE, visibility(activity, R.id.error_note));
        assertEquals(View.GONE, visibility(activity, R.id.scroll_view));
        assertEquals(View.GONE, visibility(activity, R.id.interesting_floating_layout));
    }

    @Test
    public void theTimeLineAndTheCardsFollowTheValues() {
        // The values come as extras here; the empty inscription and the absent contact, web and
        // submission date must hide their cards.
        Intent intent = new Intent()
                .putExtra("id", "e1")
                .putExtra("title", "T")
                .putExtra("startTime", date("2027-03-05 09:00"))
                .putExtra("endTime", date("2027-03-05 18:00"))
                .putExtra("inscription", "")
                .putExtra("program", "Matin : ateliers")
                .putExtra("categories", new ArrayList<String>());
        EventDetailsActivity activity = open(intent);
        assertEquals(" 5 Mars 2027", text(activity, R.id.event_time));
        for (int cardId : new int[]{R.id.event_submission_date_card, R.id.event_contact_card,
                R.id.event_inscription_card, R.id.event_web_card}) {
            assertEquals(View.GONE, visibility(activity, cardId));
        }
        // Program text that is no link is shown as it is, without the button.
        assertEquals("Matin : ateliers", text(activity, R.id.event_program_text));
        assertEquals(View.GONE, visibility(activity, R.id.event_program_btn));

        intent.putExtra("startTime", date("2027-03-03 09:00"));
        // Same month, different days: the days are joined, with the month and year once.
        assertEquals(" 3 - 5 Mars 2027", text(open(intent), R.id.event_time));
        intent.putExtra("endTime", date("2028-03-03 18:00"));
        // Different years: both full dates.
        assertEquals(" 3 Mars 2027 - 3 Mars 2028", text(open(intent), R.id.event_time));
    }
}
