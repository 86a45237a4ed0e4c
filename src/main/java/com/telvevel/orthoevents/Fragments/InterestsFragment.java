/*
 * Lists the events whose ids the user saved under "interestedEvents" in the default shared
 * preferences, loading them from the Firestore "Events" collection eight ids at a time.
 * onCreateView finds the views and calls getAndRenderData. That method resets the paging state,
 * queries the first page and builds the list and its adapter, and only then attaches a scroll
 * listener that loads later pages into the same lists. firstIndex, lastIndex and lastItemTimes
 * track the current page, while gettingData and isLastItemReached decide whether a scroll may
 * start another query. Each loaded event is flagged to show its date when it is the first one
 * loaded in its month.
 */
package com.telvevel.orthoevents.Fragments;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.telvevel.orthoevents.Adapter.EventsAdapter;
import com.telvevel.orthoevents.MainActivity;
import com.telvevel.orthoevents.Models.Event;
import com.telvevel.orthoevents.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class InterestsFragment extends Fragment {
    Toolbar toolbar;
    RecyclerView mRecyclerView;
    LinearLayoutManager layoutManager;
    LinearProgressIndicator progressBar;
    TextView errorNote;
    /**
     * Set when the user starts a drag and cleared when a page load starts, so each further page
     * needs a new drag.
     */
    boolean isScrolling;
    /**
     * True while a page query is pending; the scroll listener starts no new query until it is
     * false again.
     */
    boolean gettingData;
    /**
     * Set once no ids remain after the page just fetched; after that, scrolling loads nothing
     * more.
     */
    boolean isLastItemReached;
    DocumentSnapshot lastResult = null;
    /**
     * Start (inclusive) of the current page within the saved-id list; moves in steps of 8.
     */
    int firstIndex = 0;
    /**
     * End (exclusive) of the current page, kept 8 ahead of firstIndex; the last-page checks
     * compare the id count with it.
     */
    int lastIndex = 8;
    /**
     * One-based number of the current page; it moves together with lastIndex, so lastItemTimes * 8
     * always equals lastIndex.
     */
    int lastItemTimes = 1;
    /**
     * Ids of the current page, held as a sub-list view of the saved-id list.
     */
    List<String> limitedGroups;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_interests, container, false);

        // Set the toolbar
        toolbar = view.findViewById(R.id.toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        ((MainActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background)));

        errorNote = view.findViewById(R.id.error_note);
        progressBar = view.findViewById(R.id.progressBar);
        mRecyclerView = view.findViewById(R.id.recycler_view);

        //Show events corresponding to interests
        getAndRenderData();

        return view;
    }

    // Get the data of events from the fireStore
    private void getAndRenderData() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);

        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The fragment is kept across tab switches: each new view starts again from the first page.
        firstIndex = 0;
        lastIndex = 8;
        lastItemTimes = 1;
        isLastItemReached = false;

        // Get event IDs from shared preferences and prepare it for the Firestore
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Pages are slices of this list in the set's iteration order, so ordering by start time
        // happens only within each page's query.
        ArrayList<String> interestedEventsList = new ArrayList<>(sharedPref.getStringSet("interestedEvents", new HashSet<>()));
        // The first page is the first 8 ids, or all of them when fewer are saved; with 5 saved ids
        // it is indices 0 to 5.
        if (interestedEventsList.size() < 8) {
            limitedGroups = interestedEventsList.subList(firstIndex, interestedEventsList.size());
        } else {
            limitedGroups = interestedEventsList.subList(firstIndex, lastIndex);
        }
        if (limitedGroups.isEmpty()) {
            // Firestore rejects a whereIn filter with an empty list, so a placeholder id is used
            // when nothing is saved. The add writes through the sub-list into
            // interestedEventsList, which then holds this one entry, so the last-page check below
            // also fires.
            limitedGroups.add("1");
        }
        gettingData = true;

        // Get the data from the event collection with specific IDs list
        FirebaseFirestore.getInstance()
                .collection("Events")
                .whereIn("id", limitedGroups)
                .orderBy("startTime", Query.Direction.ASCENDING)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        ArrayList<Event> eventsList = new ArrayList<>();
                        ArrayList<Calendar> datesAvailable = new ArrayList<>();
                        List<DocumentSnapshot> documentSnapshots = task.getResult().getDocuments();
                        for (DocumentSnapshot document : documentSnapshots) {
                            Event event = document.toObject(Event.class);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(event.getStartTime());
                            // Pinning the day to 2 and the time to midnight makes every start time
                            // in the same month and year, in the device time zone, give an equal
                            // Calendar; the 5th and the 28th of one month both become the 2nd at
                            // 00:00.
                            calendar.set(Calendar.DATE, 2);
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            // Only the first event of a month shows its date; later ones find
                            // their month already in datesAvailable.
                            event.setShowDate(!datesAvailable.contains(calendar));
                            eventsList.add(event);
                            // datesAvailable stays index-aligned with eventsList and is reused for
                            // later pages, so a month already shown on the first page is not shown
                            // again.
                            datesAvailable.add(calendar);
                        }
                        // The list's own context and resources are used here and below, since the
                        // tab may have been left, and the fragment detached, before the result came.
                        EventsAdapter mAdapter = new EventsAdapter(mRecyclerView.getContext(), eventsList, datesAvailable);
                        mRecyclerView.setAdapter(mAdapter);
                        gettingData = false;

                        // Check if there is not data to display to show error note
                        if (eventsList.isEmpty()) {
                            errorNote.setText(R.string.noFavEvents);
                            errorNote.setVisibility(View.VISIBLE);
                        }

                        // Check if the last item was reached
                        if (interestedEventsList.size() <= lastIndex) {
                            // No id is left after this page. A page may bring fewer documents than
                            // ids, when saved events were deleted.
                            isLastItemReached = true;
                        }
                        // Adding the on Scroll Listener
                        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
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
                                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                int visibleItemCount = layoutManager.getChildCount();
                                int totalItemCount = layoutManager.getItemCount();

                                // Loads only after a drag, when the last adapter item is on
                                // screen, more ids remain and no query is pending; with 3 children
                                // visible from position 5 of 8 items, 5 + 3 = 8 triggers it.
                                if (isScrolling && (firstVisibleItemPosition + visibleItemCount == totalItemCount) && !isLastItemReached && !gettingData) {
                                    isScrolling = false;
                                    gettingData = true;
                                    lastItemTimes++;

                                    // Moves the window one page on; the failure branch below
                                    // undoes these steps.
                                    firstIndex = firstIndex + 8;
                                    lastIndex = lastIndex + 8;
                                    // lastItemTimes * 8 equals the new lastIndex, so this clamps
                                    // the last page at the id count; with 20 ids the pages are
                                    // 0-8, 8-16, then 16-20 because 20 < 24.
                                    if (interestedEventsList.size() < lastItemTimes * 8) {
                                        limitedGroups = interestedEventsList.subList(firstIndex, interestedEventsList.size());
                                    } else {
                                        limitedGroups = interestedEventsList.subList(firstIndex, lastIndex);
                                    }

                                    // An empty slice means no ids are left, so the end is marked
                                    // without any query.
                                    if (limitedGroups.isEmpty()) {
                                        isLastItemReached = true;
                                    } else {
                                        // Get the data from the event collection with specific IDs list
                                        progressBar.setVisibility(View.VISIBLE);
                                        FirebaseFirestore.getInstance()
                                                .collection("Events")
                                                .whereIn("id", limitedGroups)
                                                .orderBy("startTime", Query.Direction.ASCENDING)
                                                .get()
                                                .addOnCompleteListener(task2 -> {
                                                    if (task2.isSuccessful()) {
                                                        List<DocumentSnapshot> documentSnapshots = task2.getResult().getDocuments();
                                                        for (DocumentSnapshot document2 : documentSnapshots) {
                                                            Event event2 = document2.toObject(Event.class);
                                                            Calendar calendar2 = Calendar.getInstance();
                                                            calendar2.setTime(event2.getStartTime());
                                                            calendar2.set(Calendar.DATE, 2);
                                                            calendar2.set(Calendar.HOUR_OF_DAY, 0);
                                                            calendar2.set(Calendar.MINUTE, 0);
                                                            calendar2.set(Calendar.SECOND, 0);
                                                            calendar2.set(Calendar.MILLISECOND, 0);
                                                            // Uses the same datesAvailable as the first page, so
                                                            // a month keeps a single shown date across pages.
                                                            event2.setShowDate(!datesAvailable.contains(calendar2));
                                                            eventsList.add(event2);
                                                            datesAvailable.add(calendar2);
                                                        }
                                                        // New events sit at the end of eventsList, so the
                                                        // range starts at the old size; 8 events followed by
                                                        // 5 new ones give start 8 and count 5.
                                                        mAdapter.notifyItemRangeInserted(eventsList.size() - documentSnapshots.size(), documentSnapshots.size());
                                                        gettingData = false;
                                                        if (!documentSnapshots.isEmpty()) {
                                                            lastResult = documentSnapshots.get(documentSnapshots.size() - 1);
                                                        }
                                                        // With 20 ids, loading page 16-20 sets this because
                                                        // 20 <= 24.
                                                        if (interestedEventsList.size() <= lastIndex) {
                                                            isLastItemReached = true;
                                                        }
                                                    } else {
                                                        // The same page is asked for again on the next drag.
                                                        firstIndex = firstIndex - 8;
                                                        lastIndex = lastIndex - 8;
                                                        lastItemTimes--;
                                                        gettingData = false;
                                                    }
                                                    // Hidden whether the page loaded or failed.
                                                    progressBar.setVisibility(View.GONE);
                                                });

                                    }
                                }
                            }
                        };
                        // Attached only after the first page succeeds, so a failed first query
                        // leaves the list without paging.
                        mRecyclerView.addOnScrollListener(onScrollListener);
                    } else {
                        // Only a failed first query shows this note; failures of later pages show
                        // none.
                        errorNote.setText(R.string.connexionError);
                        errorNote.setVisibility(View.VISIBLE);
                    }
                    progressBar.setVisibility(View.GONE);
                });
    }

    // Set the title of the tab
    @Override
    public void onResume() {
        // The title is set on every resume, so it is restored each time this tab comes back into
        // view.
        getActivity().setTitle(getString(R.string.intérêts));
        super.onResume();
    }
}
