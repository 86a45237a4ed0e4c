/*
 * Lets a user suggest an event by choosing a picture from the gallery, typing a web link, or both,
 * and stores the suggestion in Firebase. A click on the image field opens a chooser, and
 * onActivityResult keeps the returned Uri in eventImageUri and previews it. uploadEvent checks the
 * input and shows a blocking progress dialog. When there is a picture, it uploads it to Firebase
 * Storage and fetches its download URL, then hands off to uploadEventToFirestore, which writes a
 * document to the SuggestedEvents collection. The outcome of that write opens either a success
 * dialog that clears the form or an error dialog whose retry button runs uploadEvent again.
 */
package com.telvevel.orthoevents.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.telvevel.orthoevents.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AddEventFragment extends Fragment {

    /**
     * Set in onAttach and used to build the dialogs.
     */
    Context context;

    ShapeableImageView eventImageView;
    TextInputLayout eventLinkTextInput;
    MaterialButton uploadEventBtn;
    TextView errorNoteTextView,textOnImageView;

    /**
     * Kept on the fragment rather than in the view, so it outlives a rebuilt view; null means no
     * picture has been chosen.
     */
    Uri eventImageUri=null;
    /**
     * Filled with the Storage download URL after an upload, and cleared together with the Uri on
     * success.
     */
    String eventImageUrl=null;

    /**
     * Request code passed with the picker Intent.
     */
    private static final int GalleryPick = 123;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context=ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewRoot = inflater.inflate(R.layout.fragment_add_event, container, false);

        initialize(viewRoot);


        eventImageView.setOnClickListener(view -> {

            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The chooser's result comes back in onActivityResult.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.choosePicture)), GalleryPick);

        });

        uploadEventBtn.setOnClickListener(view -> uploadEvent());

        // When the view is rebuilt while the fragment keeps its fields, the earlier choice is
        // previewed again instead of the placeholder text.
        if (eventImageUri != null) {
            textOnImageView.setVisibility(View.GONE);
            Glide.with(this).load(eventImageUri).error(R.drawable.logo).into(eventImageView);
        }else{
            textOnImageView.setVisibility(View.VISIBLE);
        }

        return viewRoot;
    }

    private void uploadEvent() {
        // Input is refused only when there is neither a picture nor a link matching
        // Patterns.WEB_URL. With a picture chosen, the link text is not checked, so any non-empty
        // text is stored.
        if (eventImageUri == null
                && !Patterns.WEB_URL.matcher(eventLinkTextInput.getEditText().getText().toString()).matches()) {
            errorNoteTextView.setVisibility(View.VISIBLE);
            return;
        }

        errorNoteTextView.setVisibility(View.GONE);

        View customLayout = getLayoutInflater().inflate(R.layout.simple_progress_dialog, null);

        // Not cancelable, so it stays up until one of the completion paths dismisses it.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setView(customLayout)
                .setCancelable(false)
                .create();
        alertDialog.show();

        if (eventImageUri != null) {

            // The file name is fourteen digits running from year down to second, taken from the
            // device clock at upload time, followed by .jpg.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.FRANCE);
            StorageReference filePath = FirebaseStorage.getInstance().getReference().child("SuggestedEvents")
                    .child(sdf.format(Calendar.getInstance().getTime()) + ".jpg");

            filePath.putFile(eventImageUri).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // Fetching the download URL is a second asynchronous step, and the Firestore
                    // write starts only once it succeeds. A failure in either step dismisses the
                    // progress dialog and shows the error dialog.
                    task.getResult().getStorage().getDownloadUrl().addOnCompleteListener(task1 -> {
                        if (task1.isSuccessful()) {
                            eventImageUrl = task1.getResult().toString();

                            uploadEventToFirestore(alertDialog, eventImageUrl,
                                    eventLinkTextInput.getEditText().getText().toString());

                        } else {
                            alertDialog.dismiss();
                            showErrorAlertDialog();
                        }
                    });
                } else {
                    alertDialog.dismiss();
                    showErrorAlertDialog();
                }
            });
        } else {
            // Without a picture, the current eventImageUrl field is passed. It is set only by a
            // finished upload and cleared on success, and uploadEventToFirestore leaves out the
            // key when it is null or empty.
            uploadEventToFirestore(alertDialog, eventImageUrl,
                    eventLinkTextInput.getEditText().getText().toString());
        }
    }

    private void uploadEventToFirestore(AlertDialog alertDialog, String eventImageUrl, String eventlinkUrl) {

        // document() with no id creates a reference with a new generated id, which is also written
        // into the data as id.
        DocumentReference documentReference=FirebaseFirestore.getInstance().collection("SuggestedEvents").document();
        Map<String, Object> suggestedEvent = new HashMap<>();

        // Empty values get no key at all rather than an empty string, so a document holds the
        // link, the image URL, or both.
        if(eventlinkUrl!=null && !eventlinkUrl.isEmpty()) {
            suggestedEvent.put("eventurl", eventlinkUrl);
        }

        if(eventImageUrl!=null && !eventImageUrl.isEmpty()) {
            suggestedEvent.put("eventimageurl", eventImageUrl);
        }

        // Submission time, taken from the device clock.
        suggestedEvent.put("date", Calendar.getInstance().getTime());
        suggestedEvent.put("id", documentReference.getId());

        documentReference.set(suggestedEvent, SetOptions.merge())
                .addOnCompleteListener(task2 -> {
                    if (task2.isSuccessful()) {
                        showUploadedSuccessfullAlertDialog();
                    } else {
                        showErrorAlertDialog();
                    }
                    // Dismissed on both outcomes, after the result dialog has been requested.
                    alertDialog.dismiss();
                });

    }

    private void showUploadedSuccessfullAlertDialog() {
        // The screen may have been left while the upload ran: a detached form shows no dialog.
        if (!isAdded())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View customLayout = getLayoutInflater().inflate(R.layout.simple_alert_dialog, null);
        builder.setView(customLayout);

        AlertDialog dialog = builder.create();

        TextView titleTV = customLayout.findViewById(R.id.title);
        titleTV.setText(getString(R.string.thanks));

        TextView messageTV = customLayout.findViewById(R.id.message);
        messageTV.setText(getString(R.string.thanksMsg));

        MaterialButton okBtn = customLayout.findViewById(R.id.ok_btn);
        okBtn.setText(getString(R.string.OK));

        MaterialButton cancelBtn = customLayout.findViewById(R.id.cancel_btn);
        cancelBtn.setVisibility(View.GONE);

        // Clearing both fields matters: uploadEvent checks eventImageUri, so a stale Uri would
        // upload the old picture again with the next suggestion.
        okBtn.setOnClickListener(v -> {
            dialog.dismiss();

            //reset all fields
            eventImageUri = null;
            eventImageUrl = null;
            eventLinkTextInput.getEditText().setText("");
            eventLinkTextInput.getEditText().clearFocus();
            eventLinkTextInput.clearFocus();
            // Resource 0 clears the preview image.
            eventImageView.setImageResource(0);
            textOnImageView.setVisibility(View.VISIBLE);

        });

        dialog.show();
    }

    private void showErrorAlertDialog() {
        // As for the success dialog, a form left during the upload shows nothing.
        if (!isAdded())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View customLayout = getLayoutInflater().inflate(R.layout.simple_alert_dialog, null);
        builder.setView(customLayout);

        AlertDialog dialog = builder.create();

        TextView titleTV = customLayout.findViewById(R.id.title);
        titleTV.setText(getString(R.string.error));

        TextView messageTV = customLayout.findViewById(R.id.message);
        messageTV.setText(getString(R.string.tryAgain));

        MaterialButton okBtn = customLayout.findViewById(R.id.ok_btn);
        okBtn.setText(getString(R.string.tryAgainBtn));

        MaterialButton cancelBtn = customLayout.findViewById(R.id.cancel_btn);
        cancelBtn.setText(getString(R.string.cancel));

        okBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // Retries from the start: the input is checked again and, if a picture is still set,
            // it is uploaded again under a name built from the new time.
            uploadEvent();
        });
        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    private void initialize(View viewRoot) {
        eventImageView=viewRoot.findViewById(R.id.event_image_view);
        eventLinkTextInput=viewRoot.findViewById(R.id.event_link_text_input);
        uploadEventBtn=viewRoot.findViewById(R.id.upload_event_btn);
        errorNoteTextView=viewRoot.findViewById(R.id.error_note_text_view);
        textOnImageView=viewRoot.findViewById(R.id.text_on_image_view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a non-null data Intent is needed; the request and result codes are not compared,
        // and getData on it gives the chosen picture's Uri.
        if ( data != null) {
            eventImageUri = data.getData();
            Glide.with(this).load(eventImageUri).into(eventImageView);
            textOnImageView.setVisibility(View.GONE);

        }

    }
}
