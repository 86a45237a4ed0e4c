/*
 * Binds the layout_alert_dialog layout to typed fields: a ConstraintLayout root holding a title, a
 * message and two MaterialButtons named okBtn and cancelBtn. The inflate overloads build the tree
 * and hand its root to bind. bind resolves the four views in the order cancel, message, ok, title,
 * and only then calls the private constructor. The first view not found ends the lookup with an
 * exception naming its ID, so every field of a returned binding is set.
 */
package com.telvevel.orthoevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
public final class LayoutAlertDialogBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; private so callers reach it only through the ViewBinding
     * contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final TextView message;

    @NonNull
    public final MaterialButton okBtn;

    @NonNull
    public final TextView title;

    private LayoutAlertDialogBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull MaterialButton cancelBtn, @NonNull TextView message,
                                     @NonNull MaterialButton okBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.message = message;
        this.okBtn = okBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params stay unset until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the dialog root and not parent;
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.layout_alert_dialog, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertDialogBinding bind(@NonNull View rootView) {
        // ID of the view being looked up, reported by name if it is missing.
        int id;
        // A null lookup breaks straight past the return to the throw. For example, with okBtn
        // missing, id is R.id.ok_btn at the break and title is never looked up.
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new LayoutAlertDialogBinding((ConstraintLayout) rootView, cancelBtn, message,
                    okBtn, title);
        }
        String missingName = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name of the first ID that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
