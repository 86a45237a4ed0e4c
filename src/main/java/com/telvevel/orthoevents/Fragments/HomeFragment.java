/*
 * Shows the Firestore "Events" collection as a list ordered by startTime, with a drawer of
 * category chips that filters it. onCreateView sets up the toolbar, the drawer and the chips, then
 * getAndRenderData picks one of four queries from selectedCategories and country and hands the
 * result to a matching completion listener. Each listener builds a new EventsAdapter from fresh
 * lists, stores the last document in lastResult, and installs a scroll listener. When the last row
 * comes into view, that listener fetches the next 8 documents after the cursor into the same
 * lists. The flags isScrolling, gettingData and isLastItemReached are fields shared by whichever
 * listener is current, so clearFilter and doFilter reset the end-of-list flag before they start a
 * new query. Checking a chip only edits selectedCategories; the Done and Reset buttons are what
 * rerun the query.
 */
package com.telvevel.orthoevents.Fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.orthoevents.Adapter.EventsAdapter;
import com.telvevel.orthoevents.MainActivity;
import com.telvevel.orthoevents.Models.Event;
import com.telvevel.orthoevents.R;
import com.telvevel.orthoevents.Tools.IOnBackPressed;
import com.telvevel.orthoevents.Tools.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fragment that also implements IOnBackPressed: onBackPressed reports whether it used a back press
 * to close the open filter drawer.
 */
public class HomeFragment extends Fragment implements IOnBackPressed {
    /**
     * The filter drawer, which opens from the END edge. onBackPressed and the filter menu item
     * both use it, so initDrawerFliter must set it before either can run.
     */
    DrawerLayout drawer;
    /**
     * Shown when a first-page query fails and hidden again on the next first-page success. A
     * failed later page does not change it.
     */
    TextView errorNote;
    /**
     * Country filter, where null means no country condition. getAndRenderData reads it to choose a
     * branch, and the country-based scroll listeners read it again on each page request, so a
     * change between pages changes what the next page matches.
     */
    String country;
    /**
     * Made visible whenever a first or later query starts, and hidden when that query's completion
     * listener runs, whether it succeeded or failed.
     */
    LinearProgressIndicator progressBar;

    //___Firebase pagnination
    boolean isScrolling;
    boolean gettingData;//to solve the problem of duplication items when scrolling fast
    /**
     * Set once any result has fewer than 8 documents; after that the scroll listener requests
     * nothing more. Only clearFilter and doFilter set it back to false, and they do so just before
     * their new query.
     */
    boolean isLastItemReached = false;
   /**
    * Vertical list layout, created once per view in onCreateView. The scroll listeners read its
    * positions to decide when the last row is on screen.
    */
   LinearLayoutManager layoutManager;

    /**
     * Cursor for startAfter: the last document of the latest first page or later page. It is
     * replaced only when a result has at least one document. An empty first result keeps the old
     * cursor, but that same result also sets isLastItemReached, so no page request uses it.
     */
    DocumentSnapshot lastResult = null;

    //Categories Chips__________________________________________________________________________________________________
    Chip OrthopédieGénérale, MembreSupérieur, Rachis, HancheEtGenou, Pied, Arthroscopie, SportEtOrthopédie, Rhumatologie, PlaiesEtCicatrisation, RéeducationFonctionnelle, MedecineDurgence, TumeurOsseuse;
    /**
     * Labels of the checked chips, in the order they were checked. The chip listeners keep it in
     * step with the chips. The query branches use it only when it holds 1 to 10 entries.
     */
    List<String> selectedCategories = new ArrayList<>();

    /**
     * The list whose adapter each successful first query replaces; its scroll listeners are
     * cleared and replaced at the same moment.
     */
    RecyclerView mRecyclerView;
    Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not call onCreateOptionsMenu for this fragment, and
        // the filter item that reopens the drawer would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // errorNote and progressBar must be found before getAndRenderData runs, because it shows
        // the progress bar at once and its listeners change both views.
        errorNote = view.findViewById(R.id.error_note);
        progressBar = view.findViewById(R.id.progressBar);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Sets up the toolbar, the drawer and the chip fields, then opens the drawer. The chip
        // fields must exist before clearFilter can run, since it calls setChecked on each of them.
        initDrawerFliter(view);
        // The list's own bounds do not depend on its contents, so RecyclerView can skip resizing
        // itself when pages are inserted.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The first query runs on every view creation, so a newly created view starts again from
        // the first page with the current filter fields.
        getAndRenderData();

        return view;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the drawer was open and this call closed it. False means the
        // press was not consumed here.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Makes this fragment's toolbar the activity's action bar, attaches a drawer toggle, and wires
     * the drawer header: the expand button, the twelve category chips, and the Done and Reset
     * buttons. getActivity() is cast to MainActivity, so any other host activity would throw
     * ClassCastException here.
     */
    private void initDrawerFliter(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background)));

        drawer = view.findViewById(R.id.drawer_layout);

        // The toggle follows the drawer's open and close events, and syncState sets its indicator
        // to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = view.findViewById(R.id.nav_view);

        // The filter controls sit in the NavigationView header at index 0, not in its menu, so
        // every control below is looked up in headerView.
        View headerView = navigationView.getHeaderView(0);

        LinearLayout moreCategoriesLayout = headerView.findViewById(R.id.more_categories_layout);
        ImageButton expandCategoriesBtn = headerView.findViewById(R.id.expand_categories);
        // Uses the section's visibility as its state. GONE means collapsed, so a click expands the
        // section and shows the collapse icon; any other visibility collapses it and shows the
        // expand icon.
        expandCategoriesBtn.setOnClickListener(view1 -> {
            if (moreCategoriesLayout.getVisibility() == View.GONE) {
                Tools.expand(moreCategoriesLayout);
                expandCategoriesBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_collapse));

            } else {
                Tools.collapse(moreCategoriesLayout);
                expandCategoriesBtn.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_expand));
            }

        });
        // Chips must be found and given listeners here, before the Done and Reset buttons can be
        // used, because both read the state those listeners build.
        initCategoriesChips(headerView);

        MaterialButton doneFilterBtn = headerView.findViewById(R.id.done_btn);
        doneFilterBtn.setOnClickListener(view1 -> {
            doFilter();
        });

        MaterialButton clearFilterBtn = headerView.findViewById(R.id.reset_btn);
        clearFilterBtn.setOnClickListener(view1 -> {
            clearFilter();
        });

        // The drawer opens every time the view is created, so the filter is the first thing shown
        // on this screen.
        drawer.openDrawer(GravityCompat.END);
    }

    private void clearFilter() {
        // Unchecking each checked chip fires its listener, which removes that label. The clear()
        // call that follows empties whatever the listeners left.
        clearCategoriesChips();
        selectedCategories.clear();
        // With country null and no categories, getAndRenderData takes the unfiltered branch.
        country = null;
        // The end-of-list flag is reset here and in doFilter. Without it, the fresh query could
        // not page past its first result.
        isLastItemReached = false;
        // The query is asynchronous, so the drawer closes right away and does not wait for the
        // result.
        getAndRenderData();
        drawer.closeDrawer(GravityCompat.END);
        // getActivity() is null once the fragment is detached, so the keyboard is hidden only
        // while the fragment is attached.
        if (getActivity() != null) {
            Tools.hidekeyboard(getActivity());
        }
    }

    private void doFilter() {
        // The filter state is whatever the chips and country hold at this moment. The end-of-list
        // flag is reset, as in clearFilter, so the fresh query can page past its first result.
        isLastItemReached = false;
        // Checking chips only edits selectedCategories; this call is the step that turns them into
        // a query.
        getAndRenderData();
        drawer.closeDrawer(GravityCompat.END);
        if (getActivity() != null) {
            Tools.hidekeyboard(getActivity());
        }
    }
    /**
     * setChecked(false) on a checked chip fires that chip's change listener, which removes its
     * label from selectedCategories. Chips that are already unchecked fire nothing.
     */
    private void clearCategoriesChips() {
        OrthopédieGénérale.setChecked(false);
        MembreSupérieur.setChecked(false);
        Rachis.setChecked(false);
        HancheEtGenou.setChecked(false);
        Pied.setChecked(false);
        Arthroscopie.setChecked(false);
        SportEtOrthopédie.setChecked(false);
        Rhumatologie.setChecked(false);
        PlaiesEtCicatrisation.setChecked(false);
        RéeducationFonctionnelle.setChecked(false);
        MedecineDurgence.setChecked(false);
        TumeurOsseuse.setChecked(false);
    }

    private void initCategoriesChips(View headerView) {
        OrthopédieGénérale = headerView.findViewById(R.id.OrthopédieGénérale);
        MembreSupérieur = headerView.findViewById(R.id.MembreSupérieur);
        Rachis = headerView.findViewById(R.id.Rachis);
        HancheEtGenou = headerView.findViewById(R.id.HancheEtGenou);
        Pied = headerView.findViewById(R.id.Pied);
        Arthroscopie = headerView.findViewById(R.id.Arthroscopie);
        SportEtOrthopédie = headerView.findViewById(R.id.SportEtOrthopédie);
        Rhumatologie = headerView.findViewById(R.id.Rhumatologie);
        PlaiesEtCicatrisation = headerView.findViewById(R.id.PlaiesEtCicatrisation);
        RéeducationFonctionnelle = headerView.findViewById(R.id.RéeducationFonctionnelle);
        MedecineDurgence = headerView.findViewById(R.id.MedecineDurgence);
        TumeurOsseuse = headerView.findViewById(R.id.TumeurOsseuse);

        // The label given to each listener is the exact string sent to whereArrayContainsAny, so
        // it must match the values stored in the events' categories arrays, accents and case
        // included. Field name and label can differ, as with Pied and "Pied et cheville".
        OrthopédieGénérale.setOnCheckedChangeListener(onCheckedChangeListener("Orthopédie générale"));
        MembreSupérieur.setOnCheckedChangeListener(onCheckedChangeListener("Membre supérieur"));
        Rachis.setOnCheckedChangeListener(onCheckedChangeListener("Rachis"));
        HancheEtGenou.setOnCheckedChangeListener(onCheckedChangeListener("Hanche et genou"));
        Pied.setOnCheckedChangeListener(onCheckedChangeListener("Pied et cheville"));
        Arthroscopie.setOnCheckedChangeListener(onCheckedChangeListener("Arthroscopie"));
        SportEtOrthopédie.setOnCheckedChangeListener(onCheckedChangeListener("Sport et orthopédie"));
        Rhumatologie.setOnCheckedChangeListener(onCheckedChangeListener("Rhumatologie"));
        PlaiesEtCicatrisation.setOnCheckedChangeListener(onCheckedChangeListener("Plaies et cicatrisation"));
        RéeducationFonctionnelle.setOnCheckedChangeListener(onCheckedChangeListener("Réeducation fonctionnelle"));
        MedecineDurgence.setOnCheckedChangeListener(onCheckedChangeListener("Medecine d'urgence"));
        TumeurOsseuse.setOnCheckedChangeListener(onCheckedChangeListener("Tumeur osseuse"));
    }

    /**
     * Builds one listener per chip that holds that chip's label. Checking adds the label and
     * unchecking removes its first occurrence. A CompoundButton fires only on a real change of
     * state, so repeated taps cannot add the same label twice.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener(String category) {
        return (compoundButton, b) -> {
            if (b) {
                selectedCategories.add(category);
            } else {
                selectedCategories.remove(category);
            }
        };
    }

    private void getAndRenderData() {
        // progressBar is hidden again by whichever completion listener runs for this query.
        progressBar.setVisibility(View.VISIBLE);
        // Picks the most specific query the state allows, in this order: categories and country,
        // categories alone, country alone, no filter. Categories count only with 1 to 10 entries,
        // so with 11 or 12 chips checked they are dropped and the country or unfiltered branch
        // runs. Example: 3 chips checked and country null take the second branch.
        if (!selectedCategories.isEmpty() && selectedCategories.size() <= 10 && country != null) {
            // The first three branches set no limit, so their first result holds every matching
            // event. Only their later pages come 8 at a time.
            FirebaseFirestore.getInstance().collection("Events")
                    .whereEqualTo("country", country)
                    .whereArrayContainsAny("categories", selectedCategories)
                    .orderBy("startTime", Query.Direction.ASCENDING).get().addOnCompleteListener(categoryAndCountryOnCompleteListener());
        } else if ((!selectedCategories.isEmpty()) && (selectedCategories.size() <= 10)) {
            FirebaseFirestore.getInstance().collection("Events")
                    .whereArrayContainsAny("categories", selectedCategories)
                    .orderBy("startTime", Query.Direction.ASCENDING).get().addOnCompleteListener(categoryOnCompleteListener());
        } else if (country != null) {
            FirebaseFirestore.getInstance().collection("Events")
                    .whereEqualTo("country", country)
                    .orderBy("startTime", Query.Direction.ASCENDING).get().addOnCompleteListener(countryOnCompleteListener());
        } else {
            // no filter: first page of all events
            FirebaseFirestore.getInstance().collection("Events")
                    .orderBy("startTime", Query.Direction.ASCENDING)
                    .limit(8).get()
                    .addOnCompleteListener(onCompleteListener());
        }
    }


    /**
     * Returns the completion handler for the country-and-categories query. On success it rebuilds
     * the list and installs the pager. On failure it only shows errorNote and leaves the previous
     * adapter and scroll listener in place.
     */
    private OnCompleteListener<QuerySnapshot> categoryAndCountryOnCompleteListener() {
        // The later pages continue this query, so they keep the categories it was made with,
        // whatever chips change before Done is tapped again.
        List<String> categories = new ArrayList<>(selectedCategories);
        return task -> {
            if (task.isSuccessful()) {
                // A note left by an earlier failed query is hidden.
                errorNote.setVisibility(View.GONE);
                // The two lists run in parallel: entry i of datesList is the month key of entry i
                // of mList, and both go to the adapter.
                ArrayList<Event> mList = new ArrayList<>();
                ArrayList<Calendar> datesList = new ArrayList<>();

                for (DocumentSnapshot document :
                        task.getResult().getDocuments()) {
                    Event event = document.toObject(Event.class);
                    // Reduces the start time to a month key by setting the day to 2 and the time
                    // to midnight, so every event in the same month and year gives an equal
                    // Calendar. Example: 5 March 14:30 and 20 March 09:00 both become 2 March
                    // 00:00.
                    Calendar thisData = Calendar.getInstance();
                    thisData.setTime(event.getStartTime());
                    thisData.set(Calendar.DATE, 2);
                    thisData.set(Calendar.HOUR_OF_DAY, 0);
                    thisData.set(Calendar.MINUTE, 0);
                    thisData.set(Calendar.SECOND, 0);
                    thisData.set(Calendar.MILLISECOND, 0);

                    // Calendar.equals compares the instant and the calendar settings, so contains
                    // finds an earlier event from the same month. With ascending startTime, the
                    // first event of each month gets showDate true and the rest get false.
                    // Example: 5 March, 20 March and 1 April give true, false, true.
                    event.setShowDate(!datesList.contains(thisData));
                    mList.add(event);
                    datesList.add(thisData);
                }

                // A new adapter with fresh lists replaces whatever the previous query showed. The
                // scroll listener below appends into these same mList, datesList and mAdapter
                // instances. It takes the list's own context, which is still there when the tab
                // was left, and the fragment detached, before the result came.
                EventsAdapter mAdapter = new EventsAdapter(mRecyclerView.getContext(), mList, datesList);
                mRecyclerView.setAdapter(mAdapter);

                if (mAdapter.getItemCount() != 0) {
                    // size() - 1 is the last and latest document in the ascending order, and it
                    // becomes the cursor for startAfter.
                    lastResult = task.getResult().getDocuments().get(task.getResult().size() - 1);
                }

                // A result shorter than the page size of 8 means no later page exists. This first
                // query has no limit, so a result of 8 or more leaves paging on, and the next
                // request continues after its last document.
                if (task.getResult().size() < 8) {
                    isLastItemReached = true;
                }
                // Clears a flag that a request from the previous pager may have left set, so the
                // new pager can start.
                gettingData = false;
                // onScrollStateChanged sets isScrolling when the user starts dragging. onScrolled
                // loads the next page only while that flag is set, and starting a load clears it,
                // so each page request needs a fresh drag.
                RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isScrolling = true;
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // The first visible position plus the visible child count equals the item
                        // count when the last row is on screen. Example: 8 items, first visible 3
                        // and 5 children give 3 + 5 = 8, so a page is requested.
                        int currentItems = layoutManager.findFirstVisibleItemPosition();
                        int scrollOutItems = layoutManager.getChildCount();
                        int totalItems = layoutManager.getItemCount();

                        if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                            // gettingData blocks a second request while one is still in flight,
                            // and isLastItemReached blocks requests after a short result.
                            if (!isLastItemReached && !gettingData) {
                                gettingData = true;
                                isScrolling = false;
                                progressBar.setVisibility(View.VISIBLE);

                                // This must repeat the filters and ordering of the first query
                                // exactly, or startAfter(lastResult) would continue a different
                                // result set. The categories are the ones copied when the first
                                // query was made; country is read when the scroll happens.
                                FirebaseFirestore.getInstance().collection("Events")
                                        .whereEqualTo("country", country)
                                        .whereArrayContainsAny("categories", categories)
                                        .orderBy("startTime", Query.Direction.ASCENDING)
                                        .startAfter(lastResult)
                                        .limit(8)
                                        .get().addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        QuerySnapshot querySnapshot = task.getResult();
                                        // An empty page adds nothing and leaves gettingData true,
                                        // so this pager makes no further requests until a new
                                        // first result resets that flag.
                                        if (!querySnapshot.getDocuments().isEmpty()) {
                                            for (QueryDocumentSnapshot document : querySnapshot) {
                                                Event event = document.toObject(Event.class);
                                                Calendar thisData = Calendar.getInstance();
                                                thisData.setTime(event.getStartTime());
                                                thisData.set(Calendar.DATE, 2);
                                                thisData.set(Calendar.HOUR_OF_DAY, 0);
                                                thisData.set(Calendar.MINUTE, 0);
                                                thisData.set(Calendar.SECOND, 0);
                                                thisData.set(Calendar.MILLISECOND, 0);

                                                // datesList already holds the keys of every earlier
                                                // page, so a month that started on an earlier page
                                                // does not show its date again.
                                                event.setShowDate(!datesList.contains(thisData));

                                                mList.add(event);
                                                datesList.add(thisData);
                                            }
                                            // The start index is the list size before this page.
                                            // Example: 8 rows plus a page of 5 make mList 13 long,
                                            // so rows 8 to 12 are announced as inserted.
                                            mAdapter.notifyItemRangeInserted(mList.size() - querySnapshot.size(), querySnapshot.size());

                                            if (querySnapshot.getDocuments().size() != 0) {
                                                // Moves the cursor forward so the next request
                                                // continues after this page.
                                                lastResult = querySnapshot.getDocuments().get(querySnapshot.size() - 1);
                                            }

                                            if (querySnapshot.size() < 8) {
                                                isLastItemReached = true;

                                            }
                                            gettingData = false;

                                        }
                                    } else {
                                        // The failed page is asked for again on the next drag.
                                        gettingData = false;
                                        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);

                                            }
                                        });
                                    }
                                    // Runs on success and failure alike, so the progress bar never
                                    // stays up after a page request.
                                    progressBar.setVisibility(View.GONE);

                                });
                            }
                        }
                    }
                };
                // drop listeners of an earlier result so only this query pages
                mRecyclerView.clearOnScrollListeners();
                mRecyclerView.addOnScrollListener(scrollListener);
            } else {
                // On failure the old list and its pager stay in place; only the error note
                // changes.
                errorNote.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
        };
    }

    /**
     * Same flow as the country-and-categories handler, but for the categories-only query. Its
     * later pages filter on the categories copied below and have no country condition.
     */
    private OnCompleteListener<QuerySnapshot> categoryOnCompleteListener() {
        // The later pages continue this query, so they keep the categories it was made with,
        // whatever chips change before Done is tapped again.
        List<String> categories = new ArrayList<>(selectedCategories);
        return task -> {
            if (task.isSuccessful()) {
                errorNote.setVisibility(View.GONE);
                ArrayList<Event> mList = new ArrayList<>();
                ArrayList<Calendar> datesList = new ArrayList<>();

                for (DocumentSnapshot document : task.getResult().getDocuments()) {
                    Event event = document.toObject(Event.class);
                    Calendar thisData = Calendar.getInstance();
                    thisData.setTime(event.getStartTime());
                    thisData.set(Calendar.DATE, 2);
                    thisData.set(Calendar.HOUR_OF_DAY, 0);
                    thisData.set(Calendar.MINUTE, 0);
                    thisData.set(Calendar.SECOND, 0);
                    thisData.set(Calendar.MILLISECOND, 0);

                    event.setShowDate(!datesList.contains(thisData));
                    mList.add(event);
                    datesList.add(thisData);
                }

                // As in the first handler, a new adapter over new lists replaces the previous
                // result. This pager's later pages append into these same instances.
                EventsAdapter mAdapter = new EventsAdapter(mRecyclerView.getContext(), mList, datesList);
                mRecyclerView.setAdapter(mAdapter);

                if (mAdapter.getItemCount() != 0) {
                    lastResult = task.getResult().getDocuments().get(task.getResult().size() - 1);
                }

                // No limit is set on the first query here either, so only a result below 8 stops
                // paging at once.
                if (task.getResult().size() < 8) {
                    isLastItemReached = true;
                }
                gettingData = false;
                RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isScrolling = true;
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        int currentItems = layoutManager.findFirstVisibleItemPosition();
                        int scrollOutItems = layoutManager.getChildCount();
                        int totalItems = layoutManager.getItemCount();

                        if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                            if (!isLastItemReached && !gettingData) {
                                gettingData = true;
                                isScrolling = false;
                                progressBar.setVisibility(View.VISIBLE);

                                // Repeats the first query's categories filter and ordering, using
                                // the copy made when the first query was built, so
                                // startAfter(lastResult) continues the same result set.
                                FirebaseFirestore.getInstance().collection("Events")
                                        .whereArrayContainsAny("categories", categories)
                                        .orderBy("startTime", Query.Direction.ASCENDING)
                                        .startAfter(lastResult)
                                        .limit(8)
                                        .get().addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        QuerySnapshot querySnapshot = task.getResult();
                                        if (!querySnapshot.getDocuments().isEmpty()) {
                                            for (QueryDocumentSnapshot document : querySnapshot) {
                                                Event event = document.toObject(Event.class);
                                                Calendar thisData = Calendar.getInstance();
                                                thisData.setTime(event.getStartTime());
                                                thisData.set(Calendar.DATE, 2);
                                                thisData.set(Calendar.HOUR_OF_DAY, 0);
                                                thisData.set(Calendar.MINUTE, 0);
                                                thisData.set(Calendar.SECOND, 0);
                                                thisData.set(Calendar.MILLISECOND, 0);

                                                event.setShowDate(!datesList.contains(thisData));

                                                mList.add(event);
                                                datesList.add(thisData);
                                            }
                                            // Same index arithmetic as the other pagers: the
                                            // inserted range starts at the size before this page.
                                            mAdapter.notifyItemRangeInserted(mList.size() - querySnapshot.size(), querySnapshot.size());

                                            if (querySnapshot.getDocuments().size() != 0) {
                                                lastResult = querySnapshot.getDocuments().get(querySnapshot.size() - 1);
                                            }

                                            if (querySnapshot.size() < 8) {
                                                isLastItemReached = true;

                                            }
                                            gettingData = false;

                                        }
                                    } else {
                                        // Resetting the flag lets the next drag request the failed
                                        // page again.
                                        gettingData = false;
                                        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);

                                            }
                                        });
                                    }
                                    progressBar.setVisibility(View.GONE);

                                });
                            }
                        }
                    }
                };
                // drop listeners of an earlier result so only this query pages
                mRecyclerView.clearOnScrollListeners();
                mRecyclerView.addOnScrollListener(scrollListener);
            } else {
                errorNote.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
        };
    }

    /**
     * Same flow for the country-only query. country is not copied, so each later page uses the
     * field's value at scroll time.
     */
    private OnCompleteListener<QuerySnapshot> countryOnCompleteListener() {
        return task -> {
            if (task.isSuccessful()) {
                errorNote.setVisibility(View.GONE);
                ArrayList<Event> mList = new ArrayList<>();
                ArrayList<Calendar> datesList = new ArrayList<>();

                for (DocumentSnapshot document :
                        task.getResult().getDocuments()) {
                    Event event = document.toObject(Event.class);
                    Calendar thisData = Calendar.getInstance();
                    thisData.setTime(event.getStartTime());
                    thisData.set(Calendar.DATE, 2);
                    thisData.set(Calendar.HOUR_OF_DAY, 0);
                    thisData.set(Calendar.MINUTE, 0);
                    thisData.set(Calendar.SECOND, 0);
                    thisData.set(Calendar.MILLISECOND, 0);

                    event.setShowDate(!datesList.contains(thisData));
                    mList.add(event);
                    datesList.add(thisData);
                }

                EventsAdapter mAdapter = new EventsAdapter(mRecyclerView.getContext(), mList, datesList);
                mRecyclerView.setAdapter(mAdapter);

                if (mAdapter.getItemCount() != 0) {
                    lastResult = task.getResult().getDocuments().get(task.getResult().size() - 1);
                }

                // A first result of 8 or more leaves paging on, and the next request starts after
                // its last document.
                if (task.getResult().size() < 8) {
                    isLastItemReached = true;
                }
                gettingData = false;
                RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isScrolling = true;
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        int currentItems = layoutManager.findFirstVisibleItemPosition();
                        int scrollOutItems = layoutManager.getChildCount();
                        int totalItems = layoutManager.getItemCount();

                        if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                            if (!isLastItemReached && !gettingData) {
                                gettingData = true;
                                isScrolling = false;
                                progressBar.setVisibility(View.VISIBLE);

                                // The paged query must keep the same country filter and ordering
                                // as the first query, and country is read at scroll time.
                                FirebaseFirestore.getInstance().collection("Events")
                                        .whereEqualTo("country", country)
                                        .orderBy("startTime", Query.Direction.ASCENDING)
                                        .startAfter(lastResult)
                                        .limit(8)
                                        .get().addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        QuerySnapshot querySnapshot = task.getResult();
                                        if (!querySnapshot.getDocuments().isEmpty()) {
                                            for (QueryDocumentSnapshot document : querySnapshot) {
                                                Event event = document.toObject(Event.class);
                                                Calendar thisData = Calendar.getInstance();
                                                thisData.setTime(event.getStartTime());
                                                thisData.set(Calendar.DATE, 2);
                                                thisData.set(Calendar.HOUR_OF_DAY, 0);
                                                thisData.set(Calendar.MINUTE, 0);
                                                thisData.set(Calendar.SECOND, 0);
                                                thisData.set(Calendar.MILLISECOND, 0);

                                                event.setShowDate(!datesList.contains(thisData));

                                                mList.add(event);
                                                datesList.add(thisData);
                                            }
                                            mAdapter.notifyItemRangeInserted(mList.size() - querySnapshot.size(), querySnapshot.size());

                                            if (querySnapshot.getDocuments().size() != 0) {
                                                lastResult = querySnapshot.getDocuments().get(querySnapshot.size() - 1);
                                            }

                                            if (querySnapshot.size() < 8) {
                                                isLastItemReached = true;

                                            }
                                            gettingData = false;

                                        }
                                    } else {
                                        // Resetting the flag lets the next drag request the failed
                                        // page again.
                                        gettingData = false;
                                        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);

                                            }
                                        });
                                    }
                                    progressBar.setVisibility(View.GONE);

                                });
                            }
                        }
                    }
                };
                // drop listeners of an earlier result so only this query pages
                mRecyclerView.clearOnScrollListeners();
                mRecyclerView.addOnScrollListener(scrollListener);
            } else {
                errorNote.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
        };
    }

    /**
     * Handles the unfiltered first page, the only first query that has limit(8). A full page of 8
     * leaves paging on; fewer than 8 ends it at once.
     */
    private OnCompleteListener<QuerySnapshot> onCompleteListener() {
        return task -> {
            if (task.isSuccessful()) {
                errorNote.setVisibility(View.GONE);
                ArrayList<Event> mList = new ArrayList<>();
                ArrayList<Calendar> datesList = new ArrayList<>();
                for (DocumentSnapshot document :
                        task.getResult().getDocuments()) {
                    Event event = document.toObject(Event.class);
                    Calendar thisData = Calendar.getInstance();
                    thisData.setTime(event.getStartTime());
                    thisData.set(Calendar.DATE, 2);
                    thisData.set(Calendar.HOUR_OF_DAY, 0);
                    thisData.set(Calendar.MINUTE, 0);
                    thisData.set(Calendar.SECOND, 0);
                    thisData.set(Calendar.MILLISECOND, 0);

                    event.setShowDate(!datesList.contains(thisData));
                    mList.add(event);
                    datesList.add(thisData);
                }

                EventsAdapter mAdapter = new EventsAdapter(mRecyclerView.getContext(), mList, datesList);
                mRecyclerView.setAdapter(mAdapter);

                if (mAdapter.getItemCount() != 0) {
                    lastResult = task.getResult().getDocuments().get(task.getResult().size() - 1);
                }

                // Example: a first page of 5 documents sets the flag here, so the pager below
                // never requests anything.
                if (task.getResult().size() < 8) {
                    isLastItemReached = true;
                }
                gettingData = false;
                RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isScrolling = true;
                        }
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        int currentItems = layoutManager.findFirstVisibleItemPosition();
                        int scrollOutItems = layoutManager.getChildCount();
                        int totalItems = layoutManager.getItemCount();

                        if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                            if (!isLastItemReached && !gettingData) {
                                gettingData = true;
                                isScrolling = false;
                                progressBar.setVisibility(View.VISIBLE);

                                // No filter and the same ordering as the first page, so
                                // startAfter(lastResult) continues it 8 documents at a time.
                                // Example: 20 events come as pages of 8, 8 and 4, and the page of
                                // 4 sets isLastItemReached.
                                FirebaseFirestore.getInstance().collection("Events")
                                        .orderBy("startTime", Query.Direction.ASCENDING)
                                        .startAfter(lastResult)
                                        .limit(8)
                                        .get().addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        QuerySnapshot querySnapshot = task.getResult();
                                        if (!querySnapshot.getDocuments().isEmpty()) {
                                            for (QueryDocumentSnapshot document : querySnapshot) {
                                                Event event = document.toObject(Event.class);
                                                Calendar thisData = Calendar.getInstance();
                                                thisData.setTime(event.getStartTime());
                                                thisData.set(Calendar.DATE, 2);
                                                thisData.set(Calendar.HOUR_OF_DAY, 0);
                                                thisData.set(Calendar.MINUTE, 0);
                                                thisData.set(Calendar.SECOND, 0);
                                                thisData.set(Calendar.MILLISECOND, 0);

                                                event.setShowDate(!datesList.contains(thisData));

                                                mList.add(event);
                                                datesList.add(thisData);
                                            }
                                            mAdapter.notifyItemRangeInserted(mList.size() - querySnapshot.size(), querySnapshot.size());

                                            if (querySnapshot.getDocuments().size() != 0) {
                                                lastResult = querySnapshot.getDocuments().get(querySnapshot.size() - 1);
                                            }

                                            if (querySnapshot.size() < 8) {
                                                isLastItemReached = true;

                                            }
                                            gettingData = false;

                                        }
                                    } else {
                                        // Resetting the flag lets the next drag request the failed
                                        // page again.
                                        gettingData = false;
                                        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);

                                            }
                                        });
                                    }
                                    progressBar.setVisibility(View.GONE);

                                });
                            }
                        }
                    }
                };
                // drop listeners of an earlier result so only this query pages
                mRecyclerView.clearOnScrollListeners();
                mRecyclerView.addOnScrollListener(scrollListener);
            } else {
                errorNote.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
        };
    }

    @Override
    public void onResume() {
        // Runs on every resume, not only when the fragment is created, so the title is set again
        // each time this fragment returns to the front.
        getActivity().setTitle(getString(R.string.accueil));
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_filter, menu);
        MenuItem filter = menu.findItem(R.id.action_filter);
        // The filter item uses a custom action view, and clicks on an action view do not reach
        // onOptionsItemSelected by themselves, so this click listener forwards them there.
        View filter_view = filter.getActionView();
        filter_view.setOnClickListener(view -> {
            onOptionsItemSelected(menu.findItem(R.id.action_filter));
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Opens the filter drawer from the END edge. Any other item returns false, which leaves it
        // unhandled by this fragment.
        if (item.getItemId() == R.id.action_filter) {
            drawer.openDrawer(GravityCompat.END);
            return true;
        }
        return false;
    }
}
