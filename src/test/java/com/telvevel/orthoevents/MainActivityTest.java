/*
 * Checks that the main activity, reached through the splash screen, shows the home fragment in its
 * container. Each bottom bar item then swaps in its own fragment and sets the activity title. Back
 * from the last tab returns to home, shown as a new fragment instance rather than the first one.
 */
package com.telvevel.orthoevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvevel.orthoevents.Fragments.AddEventFragment;
import com.telvevel.orthoevents.Fragments.ContactUsFragment;
import com.telvevel.orthoevents.Fragments.HomeFragment;
import com.telvevel.orthoevents.Fragments.InfoFragment;
import com.telvevel.orthoevents.Fragments.InterestsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppStart.firebase();
    }

    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above commits any pending fragment transaction; this returns whatever sits in
        // the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void splashLeadsToHomeAndTheBottomBarSwitchesTabs() {
        MainActivity activity = AppStart.throughSplash(new Intent());
        Fragment home = shown(activity);
        assertTrue(home instanceof HomeFragment);
        assertEquals("Accueil", activity.getTitle().toString());

        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation_view);
        bar.setSelectedItemId(R.id.interest);
        assertTrue(shown(activity) instanceof InterestsFragment);
        assertEquals("Intérêts", activity.getTitle().toString());
        // The add tab's title is not checked.
        bar.setSelectedItemId(R.id.add);
        assertTrue(shown(activity) instanceof AddEventFragment);
        bar.setSelectedItemId(R.id.contact_us);
        assertTrue(shown(activity) instanceof ContactUsFragment);
        assertEquals("Nous contacter", activity.getTitle().toString());
        bar.setSelectedItemId(R.id.info);
        assertTrue(shown(activity) instanceof InfoFragment);
        assertEquals("Info", activity.getTitle().toString());

        activity.onBackPressed();
        Fragment again = shown(activity);
        assertTrue(again instanceof HomeFragment);
        // One back press after four tab changes lands on home, in a different instance from the
        // first one shown.
        assertTrue(again != home);
    }
}
