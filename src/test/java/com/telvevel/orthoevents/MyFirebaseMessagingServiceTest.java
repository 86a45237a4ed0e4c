/*
 * Tests the messaging service by building RemoteMessage bundles with notification keys and an "id"
 * data entry, passing them to onMessageReceived and reading the posted notifications through the
 * shadow NotificationManager. The image URL points at a Loopback server on the local host. Since
 * the server is closed once receive returns, any picture must be fetched inside onMessageReceived.
 * A tap on the notification goes through the splash screen, which starts the main activity and
 * then the event details.
 */
package com.telvevel.orthoevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.telvevel.orthoevents.Activities.EventDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    NotificationManager notifications;

    @Before
    public void setUp() {
        AppStart.firebase();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the service a message as FCM would. */
    private static void receive(String title, String imageUrl, String id) {
        Bundle data = new Bundle();
        // This flag makes the bundle a notification message. A bundle holding only an id, as in
        // the last test, posts nothing.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", "Inscriptions ouvertes");
        data.putString("gcm.n.image", imageUrl);
        data.putString("id", id);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void aNewEventMessageIsShownAndItsTapOpensTheEvent() throws Exception {
        AppStart.seedEvent("e1", "2027-01-21 09:00", "2027-01-22 18:00", "Rachis");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (Loopback server = new Loopback()) {
            // The title sent says "nouveau"; the shown title is the fixed "nouvel" text, while the
            // next test shows other titles pass through.
            receive("Un nouveau événement a été ajouté", server.serve("/affiche.png", png.toByteArray()), "e1");
        }

        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The single notification posted has id 1.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Reminder", notification.getChannelId());
        assertEquals("Un nouvel événement a été ajouté", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Inscriptions ouvertes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));

        notification.contentIntent.send();
        // Sending the content intent starts the splash screen with the intent the tap carries.
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, tap).setup().get();
        // Two seconds let the splash screen's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Started last, the details come above the main screen.
        Intent opened = shadowOf(splash).getNextStartedActivity();
        // The first intent read is the details one; the next is the main activity's.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The seeded title shows the event id reached the details screen.
        assertEquals("Event e1", ((TextView) details.findViewById(R.id.event_title)).getText().toString());
    }

    @Test
    public void anotherTitleIsShownAsSent() throws Exception {
        try (Loopback server = new Loopback()) {
            // Nothing is served at /none.png, so the server answers 404; the notification is still
            // posted with the title as sent.
            receive("Programme publié", server.url("/none.png"), "e1");
        }
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Programme publié", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void aMessageWithoutTitleOrImageIsShownAndADataOnlyOneIsNot() {
        // With no title and no image, the body text is still shown.
        receive(null, null, "e1");
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Inscriptions ouvertes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notifications.cancelAll();
        Bundle data = new Bundle();
        data.putString("id", "e1");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // The data-only bundle has no notification keys and posts nothing.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
