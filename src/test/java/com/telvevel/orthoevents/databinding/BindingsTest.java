/*
 * Checks under Robolectric that the eleven generated view binding classes listed can inflate their
 * layouts with the app theme applied, asserting a non-null root view for each.
 */
package com.telvevel.orthoevents.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.telvevel.orthoevents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // get() without setup() leaves the activity uncreated; it only serves as the Context for
        // the inflater.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The app theme must be in place before any inflate call, so that layouts using theme
        // attributes can resolve them.
        activity.setTheme(R.style.Theme_OrthoEvents);
        LayoutInflater inflater = LayoutInflater.from(activity);

        assertNotNull(ActivityEventDetailsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityImageViewerBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityMainBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityPdfViewerBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentInterestsBinding.inflate(inflater).getRoot());
        assertNotNull(LayoutAlertDialogBinding.inflate(inflater).getRoot());
        assertNotNull(ListItemBinding.inflate(inflater).getRoot());
        assertNotNull(MenuFilterBinding.inflate(inflater).getRoot());
        assertNotNull(NavFilterLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(SimpleAlertDialogBinding.inflate(inflater).getRoot());
        assertNotNull(SimpleProgressDialogBinding.inflate(inflater).getRoot());
    }
}
