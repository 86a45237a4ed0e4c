/*
 * Shows one event's details screen, filled either from intent extras or, when the intent carries
 * an id without a title, from the matching document in the Firestore Events collection. Both paths
 * fill the same fields and then run the same three steps. checkNullsData hides cards with no data,
 * setDataToViews formats values, binds them and wires the link buttons, and
 * setupInterestingFloatingBtn restores the star state. The star toggles interest for the event id
 * in three places at once: a boolean and an id set in default shared preferences, a Firebase
 * Messaging topic, and a counter field on the Firestore document.
 */
package com.telvevel.orthoevents.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telvevel.orthoevents.Models.Event;
import com.telvevel.orthoevents.R;
import com.telvevel.orthoevents.Tools.ImageViewerActivity;
import com.telvevel.orthoevents.Tools.PdfViewerActivity;
import com.telvevel.orthoevents.Tools.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class EventDetailsActivity extends AppCompatActivity {

    /**
     * Raw event values, filled by getStringsDataFromIntent or by the Firestore callback in
     * onCreate. id doubles as the shared preferences key and the messaging topic name, while time
     * is built by setDataToViews rather than read from either source.
     */
    String id,title,desc,place,location,country,image,contact,time,inscription,program,web;
    String submissionDateString;
    /**
     * startTime and endTime must be set before setDataToViews, since Calendar.setTime dereferences
     * them; heureTime is optional and only adds a clock time to a single-day event.
     */
    Date startTime,heureTime;
    Date endTime;
    Date submissionDate;
    /**
     * Starts empty and is replaced wholesale by whichever source fills the event; each entry
     * becomes one chip.
     */
    ArrayList<String> categoriesList = new ArrayList<>();
    ImageView imageView;
    TextView titleTextView,descTextView,timeTextView,submissionDateTextView,locationDetailedTextView;
    TextView programTextView;
    MaterialButton contactBtn,inscriptionBtn,programBtn,webBtn;
    ImageButton expandSubmissionDateBtn,expandLocationDetailedBtn,expandContactBtn,expandInscriptionBtn,expandProgramBtn,expandWebBtn;
    LinearProgressIndicator progressBar;
    LinearLayout locationDetailedLayout,submissionDateLayout,contactLayout,inscriptionLayout,programLayout,webLayout;
    MaterialCardView submissionDateCard,locationDetailedCard,contactCard,inscriptionCard,programCard,webCard;
    FloatingActionButton interestingFloatingBtn;
    LinearLayout interestingFloatingLayout;
    TextView interestingFloatingText;
    ChipGroup chipGroup;
    /**
     * Place, location and country joined with commas, skipping null parts; for example place null,
     * location Lyon and country France give ",Lyon,France".
     */
    String locationDetailed;
    NestedScrollView scrollView;
    /**
     * Assigned in setupInterestingFloatingBtn before the star click listeners are attached, so
     * onFloatBtnClicked always finds it set.
     */
    SharedPreferences preferences;

    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        // The up arrow shown here is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.background)));

        initialize();

        // An id without a title means only the event id was passed, so the whole document is
        // fetched; any intent with a title is read entirely from its extras.
        if (getIntent().hasExtra("id") && !getIntent().hasExtra("title")){
            // The star stays hidden until the fetch fills id, so no click can toggle interest for
            // a null key.
            interestingFloatingLayout.setVisibility(View.GONE);
            FirebaseFirestore.getInstance().collection("Events").document(getIntent().getStringExtra("id"))
                    .get()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()){
                            if (task.getResult().exists()) {
                                // toObject maps the document onto Event; the assignments that
                                // follow mirror getStringsDataFromIntent, so the two paths must be
                                // kept in step.
                                Event event = task.getResult().toObject(Event.class);

                                id = event.getId();
                                title = event.getTitle();
                                desc = event.getDesc();
                                place = event.getPlace();
                                location = event.getLocation();
                                country = event.getCountry();
                                startTime = event.getStartTime();
                                heureTime = event.getHeure();
                                endTime = event.getEndTime();
                                image = event.getImage();
                                // Same comma join as in getStringsDataFromIntent: parts are added
                                // only when non-null, and location and country each get a leading
                                // comma even if place is absent.
                                StringBuilder sb = new StringBuilder();
                                if (place != null)
                                    sb.append(place);
                                if (location != null){
                                    sb.append(",");
                                    sb.append(location);
                                }
                                if (country != null){
                                    sb.append(",");
                                    sb.append(country);
                                }
                                locationDetailed = sb.toString();
                                contact = event.getContact();
                                submissionDate = event.getSubmissionDate();
                                inscription = event.getInscription();
                                program = event.getProgram();
                                web = event.getWeb();
                                categoriesList = event.getCategories();

                                // Empty cards are hidden first and values bound after, the same
                                // order as the intent path; setupInterestingFloatingBtn needs id,
                                // which is only set by this point.
                                checkNullsData();
                                setDataToViews();
                                setupInterestingFloatingBtn();

                                progressBar.setVisibility(View.GONE);
                                interestingFloatingLayout.setVisibility(View.VISIBLE);
                            }else
                                errorGettingData();
                        }else
                            errorGettingData();
                    });
        }else {
            // Extras are available at once, so the progress bar is dropped before binding and the
            // star is left visible.
            progressBar.setVisibility(View.GONE);
            getStringsDataFromIntent();
            checkNullsData();
            setDataToViews();
            setupInterestingFloatingBtn();
        }





        // While the vertical offset is greater than the horizontal one, the star's text label is
        // hidden, leaving only the button; in every other case the label is shown. At the top both
        // offsets are 0, so the label appears again.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > scrollX) {
                interestingFloatingText.setVisibility(View.GONE);
            } else if (scrollX == scrollY) {
                interestingFloatingText.setVisibility(View.VISIBLE);
            } else {
                interestingFloatingText.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Shown when the fetch fails or the document is missing. The progress bar, the content and the
     * star are hidden.
     */
    private void errorGettingData() {
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        interestingFloatingLayout.setVisibility(View.GONE);
        findViewById(R.id.error_note).setVisibility(View.VISIBLE);
    }

    /**
     * Restores the star from the boolean stored under the event id, defaulting to not interested,
     * then routes clicks on both the layout and the button to the same toggle.
     */
    private void setupInterestingFloatingBtn() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (preferences.getBoolean(id,false)){
            interestingFloatingText.setText(getString(R.string.notInteresting));
            interestingFloatingBtn.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_star_filled));
        }else {
            interestingFloatingText.setText(getString(R.string.interesting));
            interestingFloatingBtn.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_star));
        }

        interestingFloatingLayout.setOnClickListener(v -> onFloatBtnClicked());
        interestingFloatingBtn.setOnClickListener(v -> onFloatBtnClicked());
    }

    /**
     * Toggles interest based on the stored boolean, not on the icon. Each branch updates the topic
     * subscription, the Firestore counter, the label, the icon and the toast, then records the new
     * state in the editor. Everything is written by the single apply at the end.
     */
    private void onFloatBtnClicked() {
        SharedPreferences.Editor editor = preferences.edit();
        if (preferences.getBoolean(id,false)){
            // Unsubscribing from the topic named by the id stops pushes for this event.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(id);

            Map<String, Object> updateEvent = new HashMap<>();
            // FieldValue.increment adjusts interestedDocs on the server without reading it first,
            // and the merge option leaves every other field of the document untouched.
            updateEvent.put("interestedDocs", FieldValue.increment(-1));
            FirebaseFirestore.getInstance().collection("Events").document(id).
                    set(updateEvent, SetOptions.merge());

            interestingFloatingText.setText(getString(R.string.interesting));
            interestingFloatingBtn.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_star));
            Toast.makeText(this, getString(R.string.eventNotInteresting), Toast.LENGTH_SHORT).show();
            editor.putBoolean(id,false);
            // The set returned by getStringSet must not be modified, so it is copied into a new
            // HashSet before the id is removed.
            Set<String> stringSet = new HashSet<>(preferences.getStringSet("interestedEvents",new HashSet<>()));
            stringSet.remove(id);
            editor.putStringSet("interestedEvents",stringSet);
        }else {
            FirebaseMessaging.getInstance().subscribeToTopic(id);

            Map<String, Object> updateEvent = new HashMap<>();
            updateEvent.put("interestedDocs", FieldValue.increment(1));
            FirebaseFirestore.getInstance().collection("Events").document(id).
                    set(updateEvent, SetOptions.merge());

            interestingFloatingText.setText(getString(R.string.notInteresting));
            interestingFloatingBtn.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_star_filled));
            Toast.makeText(this, getString(R.string.eventInteresting), Toast.LENGTH_SHORT).show();
            editor.putBoolean(id,true);
            // Copied for the same reason as in the removal branch; adding an id that is already
            // present leaves the set unchanged.
            Set<String> stringSet = new HashSet<>(preferences.getStringSet("interestedEvents",new HashSet<>()));
            stringSet.add(id);
            editor.putStringSet("interestedEvents",stringSet);

            // Only when calendar read permission is already granted are the start time, title,
            // description and joined location passed to Tools.showAlertDialog; no permission
            // request is made here.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALENDAR)==  PackageManager.PERMISSION_GRANTED){
                Tools.showAlertDialog(this,startTime,title,desc,locationDetailed);
            }
        }
        // apply stores the boolean and the set together in the background, whichever branch ran.
        editor.apply();
    }

    /**
     * Binds every field to its view and builds the display date. checkNullsData has already hidden
     * the cards whose values are empty, but their buttons are still given text and listeners here.
     */
    private void setDataToViews() {
        actionBar.setTitle(title);
        titleTextView.setText(title);
        descTextView.setText(desc);

        // French month names, used for both the event range and the submission date.
        ArrayList<String> listOfMonths = new ArrayList<>();
        listOfMonths.add("Janvier");
        listOfMonths.add("Février");
        listOfMonths.add("Mars");
        listOfMonths.add("Avril");
        listOfMonths.add("Mai");
        listOfMonths.add("Juin");
        listOfMonths.add("Juillet");
        listOfMonths.add("Aout");
        listOfMonths.add("Septembre");
        listOfMonths.add("Octobre");
        listOfMonths.add("Novembre");
        listOfMonths.add("Décembre");

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startTime);
        Calendar heureCal = Calendar.getInstance();
        // Without heureTime, heureCal keeps the current time, but it is read only when heureTime
        // is non-null.
        if(heureTime!=null)
            heureCal.setTime(heureTime);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endTime);
        // Year and month are compared, then the day of month. listOfMonths is indexed by the
        // zero-based Calendar.MONTH, so its January-to-December order must stay fixed.
        if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR) && startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)) {
            // Same day: day 5 of March with heureTime at 14:30 gives " 5 Mars YYYY  H 14:30";
            // without heureTime the trailing hour part is dropped.
            if (startCalendar.get(Calendar.DAY_OF_MONTH) == endCalendar.get(Calendar.DAY_OF_MONTH)) {
                if(heureTime!=null) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.FRENCH);
                    time = String.format(Locale.FRENCH, " %d %s %d  ", startCalendar.get(Calendar.DAY_OF_MONTH), listOfMonths.get(endCalendar.get(Calendar.MONTH)), endCalendar.get(Calendar.YEAR))+"H "+timeFormat.format(heureCal.getTime());
                }else {
                    time = String.format(Locale.FRENCH, " %d %s %d", startCalendar.get(Calendar.DAY_OF_MONTH), listOfMonths.get(endCalendar.get(Calendar.MONTH)), endCalendar.get(Calendar.YEAR));
                }
            } else {
                // Same month, different days: the 12th to the 14th of March gives " 12 - 14 Mars
                // YYYY".
                time = String.format(Locale.FRENCH, " %d - %d %s %d", startCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.DAY_OF_MONTH), listOfMonths.get(endCalendar.get(Calendar.MONTH)), endCalendar.get(Calendar.YEAR));
            }
        } else {
            // Example: 28 January to 2 February gives " 28 Janvier - 2 Février YYYY". The start
            // year is shown too when it differs from the end year.
            String startYear = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR) ? "" : " " + startCalendar.get(Calendar.YEAR);
            time = String.format(Locale.FRENCH, " %d %s%s - %d %s %d", startCalendar.get(Calendar.DAY_OF_MONTH), listOfMonths.get(startCalendar.get(Calendar.MONTH)), startYear, endCalendar.get(Calendar.DAY_OF_MONTH), listOfMonths.get(endCalendar.get(Calendar.MONTH)), endCalendar.get(Calendar.YEAR));
        }
        timeTextView.setText(time);

        try {
            // Both Glide callbacks return false, so Glide still places the loaded image, or the
            // logo error drawable, itself. The full-screen viewer is wired only in
            // onResourceReady, so a failed load leaves the logo unclickable.
            Glide.with(this)
                    .load(image)
                    .error(R.drawable.logo)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setOnClickListener(v -> openPhoto(image));
                            return false;
                        }
                    })
                    .into(imageView);
        }catch (Exception e){
            // Any exception from starting the load is only logged, and the rest of the screen is
            // still bound.
            Log.d("eererr",e.getMessage());
        }

        locationDetailedTextView.setText(locationDetailed);

        contactBtn.setText(contact);
        // Chooses the action by testing the contact text in order: an email address opens mail,
        // then a phone number opens the dialer, then a web address opens a custom tab. Text
        // matching none does nothing on click.
        contactBtn.setOnClickListener(v -> {
            if (Patterns.EMAIL_ADDRESS.matcher(contact).matches()){
                sendEmail(contact);
            }else if (Patterns.PHONE.matcher(contact).matches()){
                call(contact);
            }else if (Patterns.WEB_URL.matcher(contact).matches()){
                openLink(contact);
            }
        });

        // The submission date card is already hidden when there is no date
        if (submissionDate != null) {
            Calendar submissionDateCalendar = Calendar.getInstance();
            submissionDateCalendar.setTime(submissionDate);

            submissionDateString = String.format(Locale.FRENCH,"%d %s %d",submissionDateCalendar.get(Calendar.DAY_OF_MONTH),listOfMonths.get(submissionDateCalendar.get(Calendar.MONTH)),submissionDateCalendar.get(Calendar.YEAR));

            submissionDateTextView.setText(submissionDateString);
        }

        inscriptionBtn.setText(inscription);
        inscriptionBtn.setOnClickListener(v -> {
            if (Patterns.EMAIL_ADDRESS.matcher(inscription).matches()){
                sendEmail(inscription);
            }else {
                openLink(inscription);
            }
        });

        // A program that looks like a web address gets a button and the text view is hidden; any
        // other program text is shown as plain text and the button hidden.
        if (program != null){
            if (Patterns.WEB_URL.matcher(program).matches()){
                programTextView.setVisibility(View.GONE);
                programBtn.setOnClickListener(v -> {
                    // Substring checks pick the viewer: a URL containing .pdf goes to the PDF
                    // viewer, then .jpg or .png goes to the image viewer, and anything else opens
                    // in a custom tab. The .pdf test runs first, so a URL containing both opens as
                    // a PDF.
                    if (program.contains(".pdf")){
                        openPDF(program);
                    }else if (program.contains(".jpg") || program.contains(".png")){
                        openPhoto(program);
                    }else {
                        openLink(program);
                    }
                });
            }else{
                programBtn.setVisibility(View.GONE);
                programTextView.setText(program);
            }
        }

        webBtn.setText(web);
        webBtn.setOnClickListener(v -> openLink(web));

        // One display-only chip per category, in list order.
        for (String category : categoriesList){
            addChip(category);
        }


    }

    /**
     * The PDF viewer receives the event title as its heading along with the program URL.
     */
    private void openPDF(String program) {
        Intent intent = new Intent(this, PdfViewerActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",program);
        startActivity(intent);
    }

    private void openPhoto(String url) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        intent.putExtra("image",url);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    /**
     * Opens a mail app through a mailto: URI with the recipient in EXTRA_EMAIL and an empty
     * subject and body.
     */
    public void sendEmail(String email) {
        Intent email_Intent = new Intent(Intent.ACTION_VIEW);
        email_Intent.setData(Uri.parse("mailto:"));
        email_Intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        email_Intent.putExtra(Intent.EXTRA_SUBJECT, "");
        email_Intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(email_Intent);
    }

    /**
     * Chips are display-only, being neither checkable nor clickable and having no close icon, and
     * use yellow text on the background colour.
     */
    private void addChip(String category){
        Chip chip = new Chip(this);
        chip.setText(category);
        chip.setTextColor(ContextCompat.getColor(this,R.color.yellow));
        chip.setChipBackgroundColorResource(R.color.background);
        chip.setCloseIconVisible(false);
        chip.setCheckable(false);
        chip.setClickable(false);
        chipGroup.addView(chip);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user places the call, so no
     * call permission is needed.
     */
    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    /**
     * Opens the URL in a Custom Tab whose toolbar uses the app's background colour. Any exception,
     * from building the intent or from launching it, is caught and nothing is shown.
     */
    private void openLink(String url) {
        try {
            CustomTabColorSchemeParams.Builder customSchemeParams = new CustomTabColorSchemeParams.Builder();
            CustomTabColorSchemeParams params = customSchemeParams
                    .setToolbarColor(getResources().getColor(R.color.background))
                    .build();
            CustomTabsIntent intent = new CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(params)
                    .build();
            if (!url.startsWith("http"))
                url = "https://" + url;
            intent.launchUrl(this, Uri.parse(url));
        }catch (Exception e){

        }
    }


    /**
     * Hides each card whose value is null or empty. The location card is also hidden when the
     * joined text equals ", , " or contains "null".
     */
    private void checkNullsData() {
        if (locationDetailed == null || locationDetailed.isEmpty() || locationDetailed.equals(", , ") || locationDetailed.contains("null"))
            locationDetailedCard.setVisibility(View.GONE);
        // The submission date has no empty case, only null; setDataToViews skips formatting it
        // when it is null as well.
        if (submissionDate == null)
            submissionDateCard.setVisibility(View.GONE);
        if (contact == null || contact.isEmpty())
            contactCard.setVisibility(View.GONE);
        if (inscription == null || inscription.isEmpty())
            inscriptionCard.setVisibility(View.GONE);
        if (program == null || program.isEmpty())
            programCard.setVisibility(View.GONE);
        if (web == null || web.isEmpty())
            webCard.setVisibility(View.GONE);
    }

    /**
     * Reads every field from intent extras under fixed keys. Date values and the category list
     * arrive as Serializable and are cast back, so senders must put them as Date and ArrayList.
     */
    private void getStringsDataFromIntent() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        place = getIntent().getStringExtra("place");
        location = getIntent().getStringExtra("location");
        country = getIntent().getStringExtra("country");
        startTime = (Date) getIntent().getSerializableExtra("startTime");
        heureTime = (Date) getIntent().getSerializableExtra("heure");
        endTime = (Date) getIntent().getSerializableExtra("endTime");
        image = getIntent().getStringExtra("image");
        // Same join as the Firestore path; for example place "Hall A" and location "Lyon" with no
        // country give "Hall A,Lyon".
        StringBuilder sb = new StringBuilder();
        if (place != null)
            sb.append(place);
        if (location != null){
            sb.append(",");
            sb.append(location);
        }
        if (country != null){
            sb.append(",");
            sb.append(country);
        }
        locationDetailed = sb.toString();
        contact = getIntent().getStringExtra("contact");
        submissionDate = (Date) getIntent().getSerializableExtra("submissionDate");
        inscription = getIntent().getStringExtra("inscription");
        program = getIntent().getStringExtra("program");
        web = getIntent().getStringExtra("web");
        categoriesList = (ArrayList<String>) getIntent().getSerializableExtra("categories");
    }

    /**
     * Looks up every view and wires each card and its expand button to toggle the same section.
     * Each listener reads its layout field only when clicked, so it works even though that field
     * is assigned a few lines after the listener.
     */
    private void initialize() {
        imageView = findViewById(R.id.event_image);
        titleTextView = findViewById(R.id.event_title);
        descTextView = findViewById(R.id.event_desc);
        timeTextView = findViewById(R.id.event_time);

        expandLocationDetailedBtn = findViewById(R.id.event_expand_location_detailed_btn);
        expandLocationDetailedBtn.setOnClickListener(v ->
                collapseAndExpandView(expandLocationDetailedBtn, locationDetailedLayout)
        );
        locationDetailedCard = findViewById(R.id.event_location_detailed_card);
        locationDetailedCard.setOnClickListener(v ->
                collapseAndExpandView(expandLocationDetailedBtn, locationDetailedLayout)
        );
        locationDetailedLayout = findViewById(R.id.event_location_detailed_layout);
        locationDetailedTextView = findViewById(R.id.event_location_detailed);

        expandSubmissionDateBtn = findViewById(R.id.event_expand_submission_detailed_btn);
        expandSubmissionDateBtn.setOnClickListener(v ->
                collapseAndExpandView(expandSubmissionDateBtn, submissionDateLayout)
        );
        submissionDateCard = findViewById(R.id.event_submission_date_card);
        submissionDateCard.setOnClickListener(v ->
                collapseAndExpandView(expandSubmissionDateBtn, submissionDateLayout)
        );
        submissionDateLayout = findViewById(R.id.event_submission_date_layout);
        submissionDateTextView = findViewById(R.id.event_submission_date);

        expandContactBtn = findViewById(R.id.event_expand_contact_btn);
        expandContactBtn.setOnClickListener(v ->
                collapseAndExpandView(expandContactBtn, contactLayout)
        );
        contactCard = findViewById(R.id.event_contact_card);
        contactCard.setOnClickListener(v ->
                collapseAndExpandView(expandContactBtn, contactLayout)
        );
        contactLayout = findViewById(R.id.event_contact_layout);
        contactBtn = findViewById(R.id.event_contact);

        expandInscriptionBtn = findViewById(R.id.event_expand_inscription_btn);
        expandInscriptionBtn.setOnClickListener(v ->
                collapseAndExpandView(expandInscriptionBtn, inscriptionLayout)
        );
        inscriptionCard = findViewById(R.id.event_inscription_card);
        inscriptionCard.setOnClickListener(v ->
                collapseAndExpandView(expandInscriptionBtn, inscriptionLayout)
        );
        inscriptionLayout = findViewById(R.id.event_inscription_layout);
        inscriptionBtn = findViewById(R.id.event_inscription);

        expandProgramBtn = findViewById(R.id.event_expand_program_btn);
        expandProgramBtn.setOnClickListener(v ->
                collapseAndExpandView(expandProgramBtn, programLayout)
        );
        programCard = findViewById(R.id.event_program_card);
        programCard.setOnClickListener(v ->
                collapseAndExpandView(expandProgramBtn, programLayout)
        );
        programLayout = findViewById(R.id.event_program_layout);
        programBtn = findViewById(R.id.event_program_btn);
        programTextView = findViewById(R.id.event_program_text);

        expandWebBtn = findViewById(R.id.event_expand_web_btn);
        expandWebBtn.setOnClickListener(v ->
                collapseAndExpandView(expandWebBtn, webLayout)
        );
        webCard = findViewById(R.id.event_web_card);
        webCard.setOnClickListener(v ->
                collapseAndExpandView(expandWebBtn, webLayout)
        );
        webLayout = findViewById(R.id.event_web_layout);
        webBtn = findViewById(R.id.event_web);

        interestingFloatingLayout = findViewById(R.id.interesting_floating_layout);
        interestingFloatingBtn = findViewById(R.id.interesting_floating_btn);
        interestingFloatingText = findViewById(R.id.interesting_floating_text);

        chipGroup = findViewById(R.id.chipGroup);

        progressBar = findViewById(R.id.progressBar);
        scrollView = findViewById(R.id.scroll_view);
    }

    /**
     * The layout's visibility decides the direction: a GONE layout is expanded and the button
     * shows the collapse icon, otherwise the layout is collapsed and the button shows the expand
     * icon.
     */
    private void collapseAndExpandView(ImageButton imageButton, LinearLayout linearLayout) {
        if (linearLayout.getVisibility() == View.GONE){
            Tools.expand(linearLayout);
            imageButton.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.ic_collapse));
        }
        else {
            Tools.collapse(linearLayout);
            imageButton.setImageDrawable(AppCompatResources.getDrawable(this,R.drawable.ic_expand));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, behaves like the back button; the
        // superclass result is still returned for every item.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



}
