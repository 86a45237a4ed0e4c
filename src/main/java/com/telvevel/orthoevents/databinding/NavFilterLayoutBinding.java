/*
 * Binds nav_filter_layout to typed public fields: a ConstraintLayout root with twelve Chips, done
 * and reset MaterialButtons, an ImageButton named expandCategories, a LinearLayout named
 * moreCategoriesLayout and a TextView. The inflate overloads create the tree and pass its root to
 * bind. bind looks up all seventeen child views one by one in a fixed order and hands them to the
 * private constructor only when every lookup succeeds. Because the twelve chips share one type,
 * their positional order must line up between bind's constructor call and the constructor's
 * parameters. A missing view ends binding with an exception naming the first absent ID.
 */
package com.telvevel.orthoevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.telvevel.orthoevents.R;

/**
 * The implementation which holds named references to all views
 * having IDs in the layout.
 * <p>
 * Once the layout is inflated, the views can be accessed
 * without the need for `findViewById`.
 */
public final class NavFilterLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each Chip field holds the view found under the resource ID looked up for it in bind. Field
     * names stand as written, and several differ in spelling from their ID names.
     */
    @NonNull
    public final Chip Arthroscopie;

    @NonNull
    public final Chip HancheEtGenou;

    @NonNull
    public final Chip MedecineDurgence;

    @NonNull
    public final Chip MembreSupRieur;

    @NonNull
    public final Chip OrthopDieGNRale;

    @NonNull
    public final Chip Pied;

    @NonNull
    public final Chip PlaiesEtCicatrisation;

    @NonNull
    public final Chip REducationFonctionnelle;

    @NonNull
    public final Chip Rachis;

    @NonNull
    public final Chip Rhumatologie;

    @NonNull
    public final Chip SportEtOrthopDie;

    @NonNull
    public final Chip TumeurOsseuse;

    /**
     * The done and reset buttons, expandCategories, moreCategoriesLayout and textView are bound
     * the same way as the chips and are equally required.
     */
    @NonNull
    public final MaterialButton doneBtn;

    @NonNull
    public final ImageButton expandCategories;

    @NonNull
    public final LinearLayout moreCategoriesLayout;

    @NonNull
    public final MaterialButton resetBtn;

    @NonNull
    public final TextView textView;

    /**
     * Eighteen positional parameters, twelve of them Chips. Swapping two chip arguments here or in
     * bind's call would still compile but bind each field to the wrong view, so both lists must
     * keep the same order.
     */
    private NavFilterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Chip Arthroscopie,
                                   @NonNull Chip HancheEtGenou, @NonNull Chip MedecineDurgence,
                                   @NonNull Chip MembreSupRieur, @NonNull Chip OrthopDieGNRale,
                                   @NonNull Chip Pied, @NonNull Chip PlaiesEtCicatrisation,
                                   @NonNull Chip REducationFonctionnelle, @NonNull Chip Rachis,
                                   @NonNull Chip Rhumatologie, @NonNull Chip SportEtOrthopDie,
                                   @NonNull Chip TumeurOsseuse, @NonNull MaterialButton doneBtn,
                                   @NonNull ImageButton expandCategories,
                                   @NonNull LinearLayout moreCategoriesLayout,
                                   @NonNull MaterialButton resetBtn, @NonNull TextView textView) {
        this.rootView = rootView;
        this.Arthroscopie = Arthroscopie;
        this.HancheEtGenou = HancheEtGenou;
        this.MedecineDurgence = MedecineDurgence;
        this.MembreSupRieur = MembreSupRieur;
        this.OrthopDieGNRale = OrthopDieGNRale;
        this.Pied = Pied;
        this.PlaiesEtCicatrisation = PlaiesEtCicatrisation;
        this.REducationFonctionnelle = REducationFonctionnelle;
        this.Rachis = Rachis;
        this.Rhumatologie = Rhumatologie;
        this.SportEtOrthopDie = SportEtOrthopDie;
        this.TumeurOsseuse = TumeurOsseuse;
        this.doneBtn = doneBtn;
        this.expandCategories = expandCategories;
        this.moreCategoriesLayout = moreCategoriesLayout;
        this.resetBtn = resetBtn;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are left unset until the caller attaches
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root and not parent; bind depends
        // on receiving that root.
        View root = inflater.inflate(R.layout.nav_filter_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavFilterLayoutBinding bind(@NonNull View rootView) {
        // ID of the view being looked up, reported by name if it is missing.
        int id;
        // Every lookup below breaks out of this block on its first null, skipping the return and
        // reaching the throw with id set to that view's ID. For example, if Pied is missing, the
        // five chips before it are found, id becomes R.id.Pied, and the eleven later lookups never
        // run. Lookup order therefore only decides which ID is reported when several are absent.
        missingId:
        {
            id = R.id.Arthroscopie;
            Chip Arthroscopie = ViewBindings.findChildViewById(rootView, id);
            if (Arthroscopie == null) {
                break missingId;
            }

            id = R.id.HancheEtGenou;
            Chip HancheEtGenou = ViewBindings.findChildViewById(rootView, id);
            if (HancheEtGenou == null) {
                break missingId;
            }

            id = R.id.MedecineDurgence;
            Chip MedecineDurgence = ViewBindings.findChildViewById(rootView, id);
            if (MedecineDurgence == null) {
                break missingId;
            }

            // The local and field MembreSupRieur is filled from R.id.MembreSupérieur; this line is
            // the only link between the two spellings, so renaming the ID in the layout means
            // changing this reference.
            id = R.id.MembreSupérieur;
            Chip MembreSupRieur = ViewBindings.findChildViewById(rootView, id);
            if (MembreSupRieur == null) {
                break missingId;
            }

            // Same pairing as above: OrthopDieGNRale is filled from R.id.OrthopédieGénérale.
            id = R.id.OrthopédieGénérale;
            Chip OrthopDieGNRale = ViewBindings.findChildViewById(rootView, id);
            if (OrthopDieGNRale == null) {
                break missingId;
            }

            id = R.id.Pied;
            Chip Pied = ViewBindings.findChildViewById(rootView, id);
            if (Pied == null) {
                break missingId;
            }

            id = R.id.PlaiesEtCicatrisation;
            Chip PlaiesEtCicatrisation = ViewBindings.findChildViewById(rootView, id);
            if (PlaiesEtCicatrisation == null) {
                break missingId;
            }

            // REducationFonctionnelle is filled from R.id.RéeducationFonctionnelle; the ID and
            // field spellings are tied together only here.
            id = R.id.RéeducationFonctionnelle;
            Chip REducationFonctionnelle = ViewBindings.findChildViewById(rootView, id);
            if (REducationFonctionnelle == null) {
                break missingId;
            }

            id = R.id.Rachis;
            Chip Rachis = ViewBindings.findChildViewById(rootView, id);
            if (Rachis == null) {
                break missingId;
            }

            id = R.id.Rhumatologie;
            Chip Rhumatologie = ViewBindings.findChildViewById(rootView, id);
            if (Rhumatologie == null) {
                break missingId;
            }

            // SportEtOrthopDie is filled from R.id.SportEtOrthopédie.
            id = R.id.SportEtOrthopédie;
            Chip SportEtOrthopDie = ViewBindings.findChildViewById(rootView, id);
            if (SportEtOrthopDie == null) {
                break missingId;
            }

            id = R.id.TumeurOsseuse;
            Chip TumeurOsseuse = ViewBindings.findChildViewById(rootView, id);
            if (TumeurOsseuse == null) {
                break missingId;
            }

            // The remaining lookups cover the non-chip controls and are just as required; any one
            // missing view still fails the whole bind.
            id = R.id.done_btn;
            MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.expand_categories;
            ImageButton expandCategories = ViewBindings.findChildViewById(rootView, id);
            if (expandCategories == null) {
                break missingId;
            }

            id = R.id.more_categories_layout;
            LinearLayout moreCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreCategoriesLayout == null) {
                break missingId;
            }

            id = R.id.reset_btn;
            MaterialButton resetBtn = ViewBindings.findChildViewById(rootView, id);
            if (resetBtn == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
            // The arguments follow the constructor's parameter order exactly.
            return new NavFilterLayoutBinding((ConstraintLayout) rootView, Arthroscopie,
                    HancheEtGenou, MedecineDurgence, MembreSupRieur, OrthopDieGNRale, Pied,
                    PlaiesEtCicatrisation, REducationFonctionnelle, Rachis, Rhumatologie,
                    SportEtOrthopDie, TumeurOsseuse, doneBtn, expandCategories,
                    moreCategoriesLayout, resetBtn, textView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        // The message appends the full resource name of the first ID not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
