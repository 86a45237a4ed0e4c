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
public final class MenuFilterBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private MenuFilterBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; the root is added by hand only when attachToParent is true, and a
     * null parent then throws.
     */
    @NonNull
    public static MenuFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout root is itself the TextView, so there is no child lookup. Any other view type
     * throws ClassCastException at the cast.
     */
    @NonNull
    public static MenuFilterBinding bind(@NonNull View rootView) {
        // A null view fails here with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");

        return new MenuFilterBinding((TextView) rootView);
    }
}
