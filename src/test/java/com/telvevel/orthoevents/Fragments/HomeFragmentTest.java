/*
 * Tests the home list against events seeded before the activity starts. The list shows eight
 * events per page in start-date order, with a month header on the first card of each month, and
 * dragging the list fetches the next page. In the expected strings from AppStart.cards, a card
 * that carries a header reads as the header, " / " and the title. The other tests work the
 * category filter in the end-side drawer: chips with the done button filter the list, reset clears
 * the chips, and back and the filter action close and open the drawer.
 */
package com.telvevel.orthoevents.Fragments;

import static com.telvevel.orthoevents.AppStart.cards;
import static com.telvevel.orthoevents.AppStart.drag;
import static com.telvevel.orthoevents.AppStart.seedEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;
import com.telvevel.orthoevents.AppStart;
import com.telvevel.orthoevents.MainActivity;
import com.telvevel.orthoevents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    MainActivity activity;
    RecyclerView list;

    @Before
    public void setUp() {
        AppStart.firebase();
        // Written out of order, over three months: 7 in January, 3 in February, 1 in March.
        seedEvent("e11", "2027-03-02 09:00", "2027-03-02 18:00", "Rachis");
        // Day 10 down to 4 gives e07 on January 10 down to e01 on January 4. Id order therefore
        // matches date order while insertion order runs the other way.
        for (int day = 10; day >= 4; day--) {
            seedEvent("e0" + (day - 3), "2027-01-" + day + " 09:00", "2027-01-" + day + " 18:00", "Arthroscopie");
        }
        seedEvent("e08", "2027-02-01 09:00", "2027-02-01 18:00", "Rachis", "Pied et cheville");
        // e09 spans two days; it and e01–e07 are the Arthroscopie events.
        seedEvent("e09", "2027-02-15 09:00", "2027-02-16 18:00", "Arthroscopie");
        seedEvent("e10", "2027-02-20 09:00", "2027-02-20 18:00", "Rhumatologie");
        activity = AppStart.throughSplash(new Intent());
        list = activity.findViewById(R.id.recycler_view);
    }

    /** Runs what is due on the main thread, and the drawer's slide, which moves as it is drawn. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second idle runs whatever this slide step posts to the main thread.
        activity.findViewById(R.id.drawer_layout).computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsEightByDateWithMonthHeadersThenPagesOnDrag() {
        // The first page holds eight of the eleven events: all seven from January plus e08. Only
        // e01 and e08 open a month.
        assertEquals(List.of("Janvier 2027 / Event e01", "Event e02", "Event e03", "Event e04", "Event e05",
                "Event e06", "Event e07", "Février 2027 / Event e08"), cards(list));

        // The drag adds e09, e10 and e11 at positions 8 to 10, and e11 opens March.
        drag(list);
        assertEquals(List.of("Event e09", "Event e10", "Mars 2027 / Event e11"), cards(list).subList(8, 11));

        // The second page was short: the list has ended, and a later event is not asked for.
        seedEvent("e12", "2027-04-01 09:00", "2027-04-01 18:00");
        drag(list);
        // The count stays 11 rather than 12, so no request reached e12.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void theDrawerFiltersByCategoryAndResets() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer starts open at the end side when home first shows.
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        View filters = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);

        ((Chip) filters.findViewById(R.id.Rachis)).setChecked(true);
        filters.findViewById(R.id.done_btn).performClick();
        // Only e08 and e11 carry Rachis, and each opens a different month, so both get headers.
        assertEquals(List.of("Février 2027 / Event e08", "Mars 2027 / Event e11"), cards(list));
        settle();
        // Done also closes the drawer; settle lets the close finish before the check.
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));

        ((Chip) filters.findViewById(R.id.Pied)).setChecked(true);
        ((Chip) filters.findViewById(R.id.Rhumatologie)).setChecked(true);
        filters.findViewById(R.id.done_btn).performClick();
        // Checked chips combine as any-of: Rachis, Pied and Rhumatologie bring e08, e10 and e11.
        // e10 shares February with e08, so it has no header.
        assertEquals(List.of("Février 2027 / Event e08", "Event e10", "Mars 2027 / Event e11"), cards(list));

        // Reset unchecks the chips and brings back the unfiltered first page of eight.
        filters.findViewById(R.id.reset_btn).performClick();
        assertFalse(((Chip) filters.findViewById(R.id.Rachis)).isChecked());
        assertEquals(8, cards(list).size());
    }

    @Test
    public void doneWithNoCategoryAfterAShortFilteredListPagesAgain() {
        View filters = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        Chip rachis = filters.findViewById(R.id.Rachis);
        rachis.setChecked(true);
        filters.findViewById(R.id.done_btn).performClick();
        assertEquals(2, cards(list).size());

        rachis.setChecked(false);
        filters.findViewById(R.id.done_btn).performClick();
        // The earlier two-card result was a short page. Done with no chip reloads eight, and the
        // drag then reaches all eleven, so the short page did not leave the list ended.
        assertEquals(8, cards(list).size());
        drag(list);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void chipsChangedWithoutDoneLeaveTheShownListsPagesAlone() {
        View filters = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        Chip arthroscopie = filters.findViewById(R.id.Arthroscopie);
        arthroscopie.setChecked(true);
        filters.findViewById(R.id.done_btn).performClick();
        // Arthroscopie matches e01–e07 and e09, exactly one full page.
        assertEquals(8, cards(list).size());

        arthroscopie.setChecked(false);
        drag(list);
        // Still 8: the drag pages under the filter last applied with done, which has nothing
        // beyond e09, and ignores the unchecked chip.
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void backClosesTheDrawerAndTheFilterActionOpensIt() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        // Back first closes the drawer and leaves the activity running.
        assertFalse(activity.isFinishing());

        // The filter action in the toolbar opens the drawer again.
        activity.findViewById(R.id.action_filter).performClick();
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
    }
}
