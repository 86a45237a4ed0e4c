/*
 * Binds the simple_alert_dialog layout to typed fields: a RelativeLayout root with a title, a
 * message, ok and cancel MaterialButtons and a ProgressBar. The inflate overloads build the tree
 * and pass its root to bind. bind finds the five views in the order cancel, message, ok, progress
 * bar, title, and constructs the holder only when all are present. The first view not found stops
 * binding with an exception naming its ID, so no field of a returned binding is null.
 */
package com.telvevel.orthoevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvevel.orthoevents.R;

/**
 * The implementation which holds named references to all views
 * having IDs in the layout.
 * <p>
 * Once the layout is inflated, the views can be accessed
 * without the need for `findViewById`.
 */
public final class SimpleAlertDialogBinding implements ViewBinding {
    /**
     * Root view of this layout, a RelativeLayout, unlike the ConstraintLayout roots of the other
     * dialog layouts.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final TextView message;

    @NonNull
    public final MaterialButton okBtn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    /**
     * Parameter order matches bind's constructor call; cancelBtn and okBtn share a type, so
     * swapping them would compile but bind the wrong buttons.
     */
    private SimpleAlertDialogBinding(@NonNull RelativeLayout rootView,
                                     @NonNull MaterialButton cancelBtn, @NonNull TextView message,
                                     @NonNull MaterialButton okBtn, @NonNull ProgressBar progressBar,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.message = message;
        this.okBtn = okBtn;
        this.progressBar = progressBar;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root layout params stay unset until the caller adds the view
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root instead of parent, which bind
        // requires; parent still provides layout params.
        View root = inflater.inflate(R.layout.simple_alert_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleAlertDialogBinding bind(@NonNull View rootView) {
        // ID of the view being looked up, reported by name if it is missing.
        int id;
        // A null lookup breaks out of this block to the throw with id still set. For example, if
        // progressBar is missing, cancel, message and ok are found, id is R.id.progress_bar at the
        // break, and title is never searched.
        missingId:
        {
            id = R.id.cancel_btn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            // Looks up R.id.progress_bar, the underscore ID, not the progressBar ID used by the
            // interests layout.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, otherwise
            // ClassCastException is thrown.
            return new SimpleAlertDialogBinding((RelativeLayout) rootView, cancelBtn, message,
                    okBtn, progressBar, title);
        }
        String missingName = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the missing view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
