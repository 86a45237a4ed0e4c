/*
 * Binds one Event through EventsAdapter and checks the card's date line and location line. card()
 * passes only the location, country, start, "heure" and end, with the other fields null, and
 * returns the view the adapter bound at position 0.
 */
package com.telvevel.orthoevents.Adapter;

import static com.telvevel.orthoevents.AppStart.date;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvevel.orthoevents.Models.Event;
import com.telvevel.orthoevents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class EventsAdapterTest {

    private static View card(String location, String country, Date start, Date heure, Date end) {
        // The app theme is applied so the card's Material views can inflate outside an activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_OrthoEvents);
        ArrayList<Event> events = new ArrayList<>();
        events.add(new Event("e1", "Title", "Desc", null, location, country, null, null, null, null, null,
                start, heure, end, null, true, new ArrayList<>()));
        ArrayList<Calendar> dates = new ArrayList<>();
        // The adapter also takes a list of Calendars; one, set to now, is given along with the one
        // event.
        dates.add(Calendar.getInstance());
        EventsAdapter adapter = new EventsAdapter(context, events, dates);
        // A bare FrameLayout is enough as the parent; view type 0.
        EventsAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String time(View card) {
        return ((TextView) card.findViewById(R.id.event_time)).getText().toString();
    }

    @Test
    public void theDateLineIsOneDayWithOrWithoutHourOrASpan() {
        // The same day without "heure" gives the day alone; the next cases add "heure", then a
        // span across months, then one across years.
        assertEquals(" 5 Mars 2027", time(card("Lyon", "France",
                date("2027-03-05 09:00"), null, date("2027-03-05 18:00"))));
        assertEquals(" 5 Mars 2027  H 14:30", time(card("Lyon", "France",
                date("2027-03-05 09:00"), date("2027-03-05 14:30"), date("2027-03-05 18:00"))));
        assertEquals(" 28 Janvier - 2 Février 2027", time(card("Lyon", "France",
                date("2027-01-28 09:00"), null, date("2027-02-02 18:00"))));
        assertEquals(" 5 Mars 2027 - 5 Mars 2028", time(card("Lyon", "France",
                date("2027-03-05 09:00"), null, date("2028-03-05 18:00"))));
    }

    @Test
    public void theLocationLineIsHiddenWhenAPartIsMissing() {
        View card = card("Lyon", "France", date("2027-03-05 09:00"), null, date("2027-03-05 18:00"));
        TextView location = card.findViewById(R.id.event_location);
        // City and country are joined by a comma and a space.
        assertEquals("Lyon, France", location.getText().toString());
        assertEquals(View.VISIBLE, location.getVisibility());

        // A null country or empty strings hide the whole line rather than showing part of it.
        card = card("Lyon", null, date("2027-03-05 09:00"), null, date("2027-03-05 18:00"));
        assertEquals(View.GONE, card.findViewById(R.id.event_location).getVisibility());
        card = card("", "", date("2027-03-05 09:00"), null, date("2027-03-05 18:00"));
        assertEquals(View.GONE, card.findViewById(R.id.event_location).getVisibility());
    }
}
