/*
 * Binds the simple_progress_dialog layout, a ConstraintLayout root holding a message TextView and
 * a ProgressBar, to typed fields. Both inflate overloads build the tree and pass its root to bind.
 * bind finds the two views and constructs the holder only when both exist, otherwise it throws
 * with the missing ID's name.
 */
package com.telvevel.orthoevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvevel.orthoevents.R;

/**
 * The implementation which holds named references to all views
 * having IDs in the layout.
 * <p>
 * Once the layout is inflated, the views can be accessed
 * without the need for `findViewById`.
 */
public final class SimpleProgressDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind, which guarantees both views were found.
     */
    private SimpleProgressDialogBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView message, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.message = message;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout params remain unset until it is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, not parent; attaching happens
        // only through the check below.
        View root = inflater.inflate(R.layout.simple_progress_dialog, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleProgressDialogBinding bind(@NonNull View rootView) {
        // ID of the view being looked up, reported by name if it is missing.
        int id;
        // Either lookup breaks to the throw on null; if message is missing, id is R.id.message at
        // the break and the progress bar is never searched.
        missingId:
        {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
            return new SimpleProgressDialogBinding((ConstraintLayout) rootView, message,
                    progressBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        // The message reports the full resource name of whichever ID was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
