/*
 * Turns each incoming Firebase Cloud Messaging message that has a notification part into a system
 * notification that opens SplashScreenActivity. The data payload's "id" travels with the tap. The
 * title is replaced by a localized string when it exactly matches one of two known server texts.
 * When an image URL is given, the image is downloaded synchronously and used as both the large
 * icon and the expanded picture. Every notification is posted under the same id, so a new one
 * replaces any that is still showing.
 */
package com.telvevel.orthoevents;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows every message reaching this service with a notification part as a notification.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // Notification ID
    public static int NOTIFICATION_CHEF_ID = 1001;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d("OnMessage", "Received");
        super.onMessageReceived(message);
        // A data-only message has no notification part to show.
        if (message.getNotification() != null)
            sendCustomNotification(message);
    }

    /**
     * Builds the tap intent, makes sure a channel exists, picks the title and image, and posts the
     * result.
     */
    private void sendCustomNotification(RemoteMessage message) {

        Intent intent = new Intent(this, SplashScreenActivity.class);

        // The "id" value from the data map is forwarded to the splash screen. A message without
        // that key passes null.
        intent.putExtra("id", message.getData().get("id"));
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK drops any
        // existing task, so a tap starts the app again from the splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE is required for pending intents from API 31. ONE_SHOT lets the intent be
        // sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager mNotificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder;
        // Notification channels exist from API 26 (O). Creating a channel whose id already exists
        // leaves its user-visible settings unchanged, so this runs on every message without
        // resetting anything.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("Reminder", "Reminder", NotificationManager.IMPORTANCE_MAX);
            notificationChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), notificationChannel.getId());
        } else {
            // Before API 26 there are no channels, so the builder is made without one and the
            // channel id set below has no effect.
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
        }
        String title;
        // Titles must match the server text exactly to be replaced by localized strings; any other
        // title, or none, is shown as sent.
        if("Il reste 10 jours Pour votre événement favori".equals(message.getNotification().getTitle()))
            title = getString(R.string.tenDaysBeforeNotificationTitle);
        else if("Un nouveau événement a été ajouté".equals(message.getNotification().getTitle()))
            title = getString(R.string.newEventAddedNotificationTitle);
        else
            title = message.getNotification().getTitle();

        // A message without an image shows none.
        Bitmap image = message.getNotification().getImageUrl() == null ? null : getBitmapFromURL(message.getNotification().getImageUrl().toString());

        // The fixed id 1 means each new notification overwrites the previous one rather than
        // stacking. With a null image, the large icon and big picture are simply absent.
        mNotificationManager.notify(1,
                mBuilder.setSmallIcon(R.drawable.notification_logo)
                        .setColor(ContextCompat.getColor(getApplicationContext(), R.color.background)) // small icon background color
                        .setContentTitle(title)
                        .setChannelId("Reminder")
                        .setTicker(title)
                        .setContentText(message.getNotification().getBody())
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setLargeIcon(image)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null))
                        .setAutoCancel(true)
                        .build());
    }



    /**
     * Opens the URL, decodes the response stream into a Bitmap and closes the stream and
     * connection. Returns null if an IOException is thrown, and decodeStream itself returns null
     * for data it cannot decode. The call blocks and must run off the main thread, where Android
     * forbids network access. FirebaseMessagingService calls onMessageReceived on a background
     * thread.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection)
                    url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }



    }
