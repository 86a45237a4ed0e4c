/*
 * Drives the contact form through Robolectric. Each test opens the main activity past the splash
 * screen, selects the contact tab, fills the five text inputs and presses send. It then runs the
 * main looper so the click's work finishes before anything is asserted. A sent message counts as
 * one file in an "outbox" folder under the app's files directory, and the file is read back to
 * find each field's text. The cases are a send that clears the form and shows a confirmation
 * Snackbar, a send made while the tab is left, validation errors on the email and the subject, and
 * a write failure that the Snackbar's action retries.
 */
package com.telvevel.orthoevents.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.telvevel.orthoevents.AppStart;
import com.telvevel.orthoevents.MainActivity;
import com.telvevel.orthoevents.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContactUsFragmentTest {
    MainActivity activity;
    /**
     * Folder whose file count stands for the number of messages sent; sent() reads it as zero
     * while the folder is absent.
     */
    File outbox;

    @Before
    public void setUp() {
        AppStart.firebase();
        activity = AppStart.throughSplash(new Intent());
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.contact_us);
        // Idles so the tab switch's fragment transaction runs and the form's views exist before
        // any lookup.
        shadowOf(Looper.getMainLooper()).idle();
        outbox = new File(activity.getFilesDir(), "outbox");
    }

    /**
     * Lets a shown Snackbar time out. Material's SnackbarManager outlives the test and holds the
     * next Snackbar only weakly while an earlier one is still current, so a leftover could lose it.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private TextInputLayout field(int id) {
        return activity.findViewById(id);
    }

    private void fill(String name, String email, String phone, String subject, String message) {
        // The name goes into the input with id event_image_view and the email into
        // event_link_text_input, which the email assertions below read back.
        field(R.id.event_image_view).getEditText().setText(name);
        field(R.id.event_link_text_input).getEditText().setText(email);
        field(R.id.phone_text_input).getEditText().setText(phone);
        field(R.id.subject_text_input).getEditText().setText(subject);
        field(R.id.message_text_input).getEditText().setText(message);
    }

    private void send() {
        activity.findViewById(R.id.send_email_btn).performClick();
        // Work the click posts to the main thread runs here, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String snackbar() {
        // The Snackbar's text view is found from the window's decor view. If no Snackbar is shown,
        // findViewById gives null and this throws a NullPointerException.
        return ((TextView) activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private int sent() {
        // listFiles gives null when the path is missing or is a plain file, so the count is 0. In
        // the failure test the outbox is a file, so nothing counts as sent.
        File[] mails = outbox.listFiles();
        return mails == null ? 0 : mails.length;
    }

    @Test
    public void aFilledFormIsSentAndCleared() throws Exception {
        fill("Anne Martin", "anne@example.org", "0600000000", "Un congrès", "Pouvez-vous l'ajouter ?");
        send();

        assertEquals(1, sent());
        // One file exists, so index 0 is the message; reading it as UTF-8 lets accented text such
        // as the subject match.
        String mail = new String(Files.readAllBytes(outbox.listFiles()[0].toPath()), StandardCharsets.UTF_8);
        for (String part : new String[]{"Anne Martin", "anne@example.org", "0600000000", "Un congrès", "Pouvez-vous l'ajouter ?"}) {
            // The mail is the assertion's message, so a failure prints the whole text.
            assertTrue(mail, mail.contains(part));
        }
        assertEquals("", field(R.id.event_link_text_input).getEditText().getText().toString());
        assertEquals("", field(R.id.message_text_input).getEditText().getText().toString());
        assertEquals("Message envoyé", snackbar());
    }

    @Test
    public void aMessageSentAsTheScreenIsLeftIsSent() {
        fill("", "anne@example.org", "", "Objet", "Message");
        // Click without idling, then switch tabs, so the send's posted work runs only while the
        // fragment is being left; one file afterwards shows it still completes.
        activity.findViewById(R.id.send_email_btn).performClick();
        AppStart.switchTab(activity, R.id.info);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent());
        // The title shows that the tab switch went through despite the pending send.
        assertEquals("Info", activity.getTitle().toString());
    }

    @Test
    public void anEmptyThenAMalformedEmailIsRefused() {
        // Each step fixes the previous error and leaves the next one: first an empty email, then a
        // malformed one, then an empty subject.
        fill("", "", "", "Objet", "Message");
        send();
        assertEquals("Entrez votre email", field(R.id.event_link_text_input).getError().toString());

        field(R.id.event_link_text_input).getEditText().setText("anne@");
        send();
        assertEquals("Entrez un email valide", field(R.id.event_link_text_input).getError().toString());

        field(R.id.event_link_text_input).getEditText().setText("anne@example.org");
        field(R.id.subject_text_input).getEditText().setText("");
        send();
        assertEquals("Entrez l'objet", field(R.id.subject_text_input).getError().toString());
        // None of the three refused attempts wrote a file.
        assertEquals(0, sent());
    }

    @Test
    public void aFailedSendKeepsTheFormAndRetrySendsIt() throws Exception {
        // A file where the outbox folder goes: no message can be written.
        assertTrue(outbox.createNewFile());
        fill("", "anne@example.org", "", "Objet", "Message");
        send();
        // The failure shows as a Snackbar, and the typed email stays in its field.
        assertEquals("Erreur, réessayez", snackbar());
        assertEquals("anne@example.org", field(R.id.event_link_text_input).getEditText().getText().toString());

        // With the blocking file gone, the retry can create the folder and write into it.
        assertTrue(outbox.delete());
        // The retry button is the Snackbar's action view, looked up in the decor view like its
        // text.
        TextView retry = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Réessayer", retry.getText().toString());
        retry.performClick();
        // Idles so the retried send completes; afterwards there is one file and the email field is
        // cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent());
        assertEquals("", field(R.id.event_link_text_input).getEditText().getText().toString());
    }
}
