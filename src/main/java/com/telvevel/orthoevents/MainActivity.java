/*
 * Hosts one fragment container and changes what it shows from a bottom navigation bar. On creation
 * it asks for calendar read and write permission and subscribes the device to the "newEvents"
 * messaging topic. It then shows a home fragment. The selection listener swaps the container's
 * fragment. It keeps one cached instance for each tab except home, which is rebuilt on every
 * selection. A back press goes first to a fragment that implements IOnBackPressed, then falls back
 * to the home tab, and leaves the activity only from home.
 */
package com.telvevel.orthoevents;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telvevel.orthoevents.Fragments.AddEventFragment;
import com.telvevel.orthoevents.Fragments.ContactUsFragment;
import com.telvevel.orthoevents.Fragments.HomeFragment;
import com.telvevel.orthoevents.Fragments.InfoFragment;
import com.telvevel.orthoevents.Fragments.InterestsFragment;
import com.telvevel.orthoevents.Tools.IOnBackPressed;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {


// layout
BottomNavigationView bottomNavigationView;

// fragments
HomeFragment homeFragment = new HomeFragment();
/**
 * The four non-home tab fragments start as null. Each is created the first time its tab is
 * selected and kept here, so later selections reuse the same instance.
 */
InfoFragment infoFragment = null;
InterestsFragment interestsFragment = null;
AddEventFragment addEventFragment = null;
ContactUsFragment contactUsFragment = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // request permission
        List<String> permissions = new ArrayList<String>();
        // Both calendar permissions go into a single request, so the user sees them together.
        permissions.add(Manifest.permission.READ_CALENDAR);
        permissions.add(Manifest.permission.WRITE_CALENDAR);


        // Runtime permission requests exist only from API 23 (M). On older versions the manifest
        // grants apply at install time. The request code 1000 is handed back to
        // onRequestPermissionsResult.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] array = new String[permissions.size()];
            array = permissions.toArray(array);
            if(array.length >0)
                requestPermissions(array, 1000);
                }

        // subscribe to new events topic
        FirebaseMessaging.getInstance().subscribeToTopic("newEvents");

        // fragment manager to store fragments
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commit();

        // get the bottom navigation view from the layout
        bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        // Each tap picks or builds the fragment for that menu id and replaces the container's
        // content. Returning true lets the bar mark the tapped item as selected.
        bottomNavigationView.setOnItemSelectedListener(item -> {

            // current fragment
            Fragment fragment = null;

            // switch between cases
            if (item.getItemId() == R.id.home) {
                // save as home fragment
                homeFragment = new HomeFragment();
                // set current fragment
                fragment = homeFragment;
            }
            else
            if (item.getItemId() == R.id.interest) {
                if(interestsFragment == null)
                    interestsFragment = new InterestsFragment();
                // set current fragment
                fragment = interestsFragment;
            }
            else
            if (item.getItemId() == R.id.add) {
                if(addEventFragment == null)
                    addEventFragment = new AddEventFragment();
                // set current fragment
                fragment = addEventFragment;
            }
            else
            if (item.getItemId() == R.id.contact_us) {
                if(contactUsFragment == null)
                    contactUsFragment = new ContactUsFragment();
                // set current fragment
                fragment = contactUsFragment;
            }
            else
            if (item.getItemId() == R.id.info) {
                if(infoFragment == null)
                    infoFragment = new InfoFragment();
                // set current fragment
                fragment = infoFragment;
            }
            // Insert the fragment by replacing any existing fragment
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, fragment.getTag()).commit();

            // event has been consumed
            return true;
        });


    }

    /**
     * Back handling takes three steps: let the shown fragment consume the press, leave the
     * activity if home is shown, otherwise switch to the home tab.
     */
    @Override
    public void onBackPressed() {
    // get current fragment
    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);

    // check for fragment
    if(currentFragment instanceof IOnBackPressed) {
        // check if fragment handles it
        if(((IOnBackPressed) currentFragment).onBackPressed())
            // do nothing
            return;
    }

        // The container is read again after the fragment's own handler ran, so the check below
        // uses whatever fragment is shown now.
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if(currentFragment instanceof HomeFragment){
            super.onBackPressed();
     }
        else
        {
            // Selecting the home tab runs the listener above, which puts a fresh HomeFragment in
            // the container. For example, a back press on the info tab shows home, and a second
            // press then reaches super and leaves the activity.
            bottomNavigationView.setSelectedItemId(R.id.home);
        }



    }
}
