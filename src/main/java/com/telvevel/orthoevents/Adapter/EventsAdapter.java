/*
 * Binds a list of events to cards in a RecyclerView, one card per position. The constructor builds
 * a twelve-entry list of month names from string resources. onBindViewHolder uses that list both
 * for an optional month header and for the date text. Each bind reads the event at its position,
 * hides the location line when it has no usable value, loads the image with Glide, and sets a
 * click listener that copies the event's fields into an Intent for EventDetailsActivity. The
 * header date comes from datesAvailable at the same position, so that list has to line up with
 * eventsList by index.
 */
package com.telvevel.orthoevents.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.telvevel.orthoevents.Activities.EventDetailsActivity;
import com.telvevel.orthoevents.Models.Event;
import com.telvevel.orthoevents.R;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.MyViewHolder> {

    Context context;
    ArrayList<Event> eventsList;
    /**
     * Read at the same index as eventsList, and only for rows whose event has showDate set; its
     * month and year fill the header text.
     */
    ArrayList<Calendar> datesAvailable;

    /**
     * Holds month names in Calendar.MONTH order, index 0 for January up to 11 for December, so a
     * Calendar month value can index it directly.
     */
    ArrayList<String> monthsList=new ArrayList<>();

    public EventsAdapter(Context context, ArrayList<Event> eventsList,ArrayList<Calendar> datesAvailable) {
        this.context = context;
        this.eventsList = eventsList;
        this.datesAvailable=datesAvailable;

        // Must run in the constructor: every bind reads monthsList, and an empty list would throw
        // on the first get.
        defineMonths();
    }

    /**
     * The add order is what ties each name to its Calendar.MONTH value, so inserting or reordering
     * a line shifts every month shown after it.
     */
    private void defineMonths() {
        monthsList.add(context.getResources().getString(R.string.january));
        monthsList.add(context.getString(R.string.february));
        monthsList.add(context.getString(R.string.march));
        monthsList.add(context.getString(R.string.april));
        monthsList.add(context.getString(R.string.may));
        monthsList.add(context.getString(R.string.june));
        monthsList.add(context.getString(R.string.july));
        monthsList.add(context.getString(R.string.august));
        monthsList.add(context.getString(R.string.september));
        monthsList.add(context.getResources().getString(R.string.october));
        monthsList.add(context.getResources().getString(R.string.november));
        monthsList.add(context.getResources().getString(R.string.december));
    }

    @NonNull
    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.event_display_layout, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder myViewHolder, int position) {

        // The header is shown or hidden on every bind, because a recycled holder keeps the
        // visibility left by the event it showed before.
        if(eventsList.get(position).isShowDate()){
            myViewHolder.monthIndicatorLayout.setVisibility(View.VISIBLE);

            myViewHolder.monthIndicatorTextView.
                    setText(String.format(Locale.FRENCH,"%s %d",
                    monthsList.get(datesAvailable.get(position).get(Calendar.MONTH)),
                                    datesAvailable.get(position).get(Calendar.YEAR)));
        }
        else {
            myViewHolder.monthIndicatorLayout.setVisibility(View.GONE);
        }

        myViewHolder.eventTitle.setText(eventsList.get(position).getTitle());
        myViewHolder.eventDesc.setText(eventsList.get(position).getDesc());
        myViewHolder.eventLocation.setText(eventsList.get(position).getLocation()+", "+eventsList.get(position).getCountry());

        // String concatenation turns a null location or country into the text null, and two empty
        // values give just the separator. Either case hides the line; for example, a location with
        // a null country gives the location followed by ", null", which is hidden.
        if ((eventsList.get(position).getLocation()+", "+eventsList.get(position).getCountry()).contains("null") ||
                (eventsList.get(position).getLocation()+", "+eventsList.get(position).getCountry()).equals(", "))
            myViewHolder.eventLocation.setVisibility(View.GONE);
        else
            myViewHolder.eventLocation.setVisibility(View.VISIBLE);

        String timeString;

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(eventsList.get(position).getStartTime());

        // Starts at the current time and is overwritten only when the event has an hour; it is
        // read only in the single-day branch, which also checks heure for null.
        Calendar calendarHeure = Calendar.getInstance();
        Date heure=eventsList.get(position).getHeure();
        if(heure!=null) {
            calendarHeure.setTime(heure);
        }

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(eventsList.get(position).getEndTime());

        // One day gives " d month year", plus "  H HH:mm" when an hour is set. A longer span in
        // one month gives " d1 - d2 month year". A span over two months names both, for example
        // " 28 Janvier - 2 Février 2027", and the start year too when the years differ.
        if (calendarStart.get(Calendar.YEAR) == calendarEnd.get(Calendar.YEAR) && calendarStart.get(Calendar.MONTH) == calendarEnd.get(Calendar.MONTH)) {
            // Same year and month, so the day alone decides: equal days mean a one-day event, and
            // only that case can show the hour.
            if (calendarStart.get(Calendar.DAY_OF_MONTH) == calendarEnd.get(Calendar.DAY_OF_MONTH)) {
                if (heure!=null) {
                    // HH gives a 24-hour clock, so two in the afternoon prints as 14:00.
                    SimpleDateFormat sdfHeure = new SimpleDateFormat("HH:mm", Locale.FRENCH);
                    timeString =String.format(Locale.FRENCH, " %d %s %d  ",
                            calendarStart.get(Calendar.DAY_OF_MONTH), monthsList.get(calendarEnd.get(Calendar.MONTH)), calendarEnd.get(Calendar.YEAR))+
                            "H "+ sdfHeure.format(calendarHeure.getTime());

                } else {
                    timeString = String.format(Locale.FRENCH, " %d %s %d", calendarStart.get(Calendar.DAY_OF_MONTH),
                            monthsList.get(calendarEnd.get(Calendar.MONTH)),calendarEnd.get(Calendar.YEAR));
                }
            }
            else {
                timeString=String.format(Locale.FRENCH," %d - %d %s %d",calendarStart.get(Calendar.DAY_OF_MONTH), calendarEnd.get(Calendar.DAY_OF_MONTH),
                        monthsList.get(calendarEnd.get(Calendar.MONTH)),calendarEnd.get(Calendar.YEAR));
            }
        } else {
            String startYear = calendarStart.get(Calendar.YEAR) == calendarEnd.get(Calendar.YEAR) ? "" : " " + calendarStart.get(Calendar.YEAR);
            timeString=String.format(Locale.FRENCH," %d %s%s - %d %s %d",calendarStart.get(Calendar.DAY_OF_MONTH), monthsList.get(calendarStart.get(Calendar.MONTH)), startYear,
                    calendarEnd.get(Calendar.DAY_OF_MONTH), monthsList.get(calendarEnd.get(Calendar.MONTH)),calendarEnd.get(Calendar.YEAR));
        }

        myViewHolder.eventTime.setText(timeString);

        try {
            // error shows the app logo when the load fails; the catch only handles exceptions
            // thrown synchronously by the call itself.
            Glide.with(context).load(eventsList.get(position).getImage()).error(R.drawable.logo).into(myViewHolder.eventImage);
        } catch (Exception e) {
            Log.d("eererr", e.getMessage());
        }

        // The listener captures position at bind time and reads the event again when clicked. Each
        // field goes in as its own extra under a fixed key, and extras are looked up by these
        // exact key strings.
        myViewHolder.eventCardView.setOnClickListener(view -> {

            Intent intent = new Intent(myViewHolder.itemView.getContext(), EventDetailsActivity.class);
            intent.putExtra("id", eventsList.get(position).getId());
            intent.putExtra("title", eventsList.get(position).getTitle());
            intent.putExtra("desc", eventsList.get(position).getDesc());
            // The start, hour and end Dates travel as Serializable extras.
            intent.putExtra("startTime", eventsList.get(position).getStartTime());
            intent.putExtra("heure", eventsList.get(position).getHeure());
            intent.putExtra("endTime", eventsList.get(position).getEndTime());
            intent.putExtra("image", eventsList.get(position).getImage());
            intent.putExtra("place", eventsList.get(position).getPlace());
            intent.putExtra("location", eventsList.get(position).getLocation());
            intent.putExtra("country", eventsList.get(position).getCountry());
            intent.putExtra("contact", eventsList.get(position).getContact());

            intent.putExtra("submissionDate", eventsList.get(position).getSubmissionDate());
            intent.putExtra("inscription", eventsList.get(position).getInscription());
            intent.putExtra("program", eventsList.get(position).getProgram());
            intent.putExtra("web", eventsList.get(position).getWeb());

            intent.putExtra("categories", eventsList.get(position).getCategories());
            myViewHolder.itemView.getContext().startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from eventsList alone.
        return eventsList.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so each bind only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout monthIndicatorLayout;
        TextView monthIndicatorTextView,eventTitle, eventDesc, eventLocation, eventTime;
        ImageView eventImage;
        MaterialCardView eventCardView;

        public MyViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            eventCardView=itemView.findViewById(R.id.event_card_view);

            monthIndicatorLayout=itemView.findViewById(R.id.month_indicator_layout);
            monthIndicatorTextView=itemView.findViewById(R.id.month_indicator_text_view);

            eventTitle = itemView.findViewById(R.id.event_title);
            eventDesc = itemView.findViewById(R.id.event_desc);
            eventLocation = itemView.findViewById(R.id.event_location);
            eventTime = itemView.findViewById(R.id.event_time);
            eventImage = itemView.findViewById(R.id.event_image);
        }
    }

}
