/*
 * Static helpers for views, the soft keyboard and the device calendar. showAlertDialog builds a
 * yes/no dialog whose yes button calls addToCalendar. That method takes the first calendar ID the
 * CalendarContract provider returns and inserts the event into that calendar. It then reads the
 * new row's ID from the returned Uri and inserts a ten-day alert reminder for it.
 */
package com.telvevel.orthoevents.Tools;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.telvevel.orthoevents.R;
import com.telvevel.orthoevents.databinding.LayoutAlertDialogBinding;

import java.util.Date;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens.
 */
public class Tools {

    /**
     * Shows a collapsed section. Callers read the visibility to know its state.
     */
    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        view.setVisibility(View.GONE);
    }

    public static void hidekeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token covers the whole window, so the keyboard hides whichever view
        // holds focus.
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Asks whether to add the event to the device calendar; yes inserts it into the first calendar
     * found, with a reminder ten days before.
     */
    public static void showAlertDialog(Context context, Date startTime, String title, String desc, String location) {
        LayoutAlertDialogBinding binding = LayoutAlertDialogBinding.inflate(LayoutInflater.from(context));
        // Created but not shown yet, so the click listeners below can refer to it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();

        binding.title.setText(context.getString(R.string.addToCalendar));
        binding.message.setText(context.getString(R.string.tenDaysBefore));
        binding.okBtn.setText(context.getString(R.string.yes));
        binding.cancelBtn.setText(context.getString(R.string.no));

        binding.okBtn.setOnClickListener(v -> {
            // The calendar writes run on the main thread before the dialog closes.
            addToCalendar(context.getContentResolver(), startTime, title, desc, location);
            dialog.dismiss();
        });
        binding.cancelBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    private static void addToCalendar(ContentResolver contentResolver, Date startTime, String title, String desc, String location) {
        long calendarId;
        try (Cursor cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // Without a calendar on the device there is nothing to add the event to.
            if (cursor == null || !cursor.moveToFirst()) {
                // With no calendar, the event is not saved and no message is shown.
                return;
            }
            // Column 0 is _ID, the projection's only column; the first row is whatever comes first
            // in the provider's order.
            calendarId = cursor.getLong(0);
        }

        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.DTSTART, startTime.getTime());
        // End equals start, so the event has zero length.
        event.put(CalendarContract.Events.DTEND, startTime.getTime());
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, desc);
        event.put(CalendarContract.Events.EVENT_LOCATION, location);
        // The calendar provider needs a time zone for timed events, so the device's default is
        // given.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, event);

        ContentValues reminder = new ContentValues();
        // The inserted event's Uri ends with its row ID, e.g. .../events/42 gives 42.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        // 10 × 24 × 60 = 14400 minutes, ten days before the start.
        reminder.put(CalendarContract.Reminders.MINUTES, 10 * 24 * 60);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }
}
