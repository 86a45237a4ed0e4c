/*
 * Binds the fragment_interests layout to typed fields: an error note TextView, a
 * LinearProgressIndicator, a RecyclerView and a Toolbar, all under a ConstraintLayout root. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * view by ID and calls the private constructor only after all four are found. If a view is
 * missing, bind throws an exception naming its ID, so a caller never receives a binding with a
 * null field.
 */
package com.telvevel.orthoevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvevel.orthoevents.R;

/**
 * The implementation which holds named references to all views
 * having IDs in the layout.
 * <p>
 * Once the layout is inflated, the views can be accessed
 * without the need for `findViewById`.
 */
public final class FragmentInterestsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot as the ViewBinding root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView errorNote;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private FragmentInterestsBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView errorNote,
                                     @NonNull LinearProgressIndicator progressBar,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.errorNote = errorNote;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout attributes are not applied until the view is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root itself rather than
        // parent, which bind needs; parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_interests, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null despite its annotation, or this
            // call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInterestsBinding bind(@NonNull View rootView) {
        // ID of the view being looked up, reported by name if it is missing.
        int id;
        // Each lookup below breaks out of this block on its first null, which skips the return and
        // leaves id holding the missing view's ID. For example, if progressBar is absent,
        // errorNote is found, id becomes R.id.progressBar, the break fires, and the exception
        // names that resource while recycler_view and toolbar are never searched.
        missingId:
        {
            id = R.id.error_note;
            TextView errorNote = ViewBindings.findChildViewById(rootView, id);
            if (errorNote == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentInterestsBinding((ConstraintLayout) rootView, errorNote,
                    progressBar, recyclerView, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        // Reports a missing view as a NullPointerException whose message ends with the full
        // resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
