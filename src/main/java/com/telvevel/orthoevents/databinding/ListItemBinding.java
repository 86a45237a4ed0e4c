package com.telvevel.orthoevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvevel.orthoevents.R;

import java.util.Objects;

/**
 * The implementation which holds named references to all views
 * having IDs in the layout.
 * <p>
 * Once the layout is inflated, the views can be accessed
 * without the need for `findViewById`.
 */
public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ListItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the only bound view, so nothing is looked up. Any view that is not a TextView
     * fails the cast.
     */
    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");

        return new ListItemBinding((TextView) rootView);
    }
}
