/*
 * Contact form that checks its fields and sends them to the Firebase callable function
 * sendEmailFromApp. callSendEmailFunc validates, in order, that the email is filled, that it is
 * well formed, and that the subject and message are filled. It then disables the button and shows
 * a progress bar while callSendEmailFromAppFunction makes the call. Both outcomes hide the
 * progress bar and enable the button again; name and phone are sent but never required.
 */
package com.telvevel.orthoevents.Fragments;

import static android.content.ContentValues.TAG;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.telvevel.orthoevents.R;

import java.util.HashMap;
import java.util.Map;

public class ContactUsFragment extends Fragment {

    TextInputLayout nameTextInputLayout,emailTextInputLayout,phoneTextInputLayout,subjectTextInputLayout,
            messageTextInputLayout;

    MaterialButton sendEmailBtn;

    LinearProgressIndicator progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewRoot= inflater.inflate(R.layout.fragment_contact_us, container, false);

        initialize(viewRoot);

        sendEmailBtn.setOnClickListener(view -> callSendEmailFunc(view));

        return viewRoot;
    }

    /**
     * Stops at the first failing check and focuses that field, so only one error shows at a time.
     * For example, an empty email and an empty subject show only the email error, and the subject
     * error appears on the next tap once the email is filled. Each passing check turns its field's
     * error off, clearing one left by an earlier tap.
     */
    private void callSendEmailFunc(View view) {
        if(emailTextInputLayout.getEditText().getText().toString().isEmpty()){
            emailTextInputLayout.setError(getString(R.string.enterEmail));
            emailTextInputLayout.getEditText().requestFocus();
            return;
        } else {
            emailTextInputLayout.setErrorEnabled(false);
        }


        // Patterns.EMAIL_ADDRESS must match the whole text, so trailing spaces fail this check.
        if(!Patterns.EMAIL_ADDRESS.matcher(emailTextInputLayout.getEditText().getText().toString()).matches()){
            emailTextInputLayout.setError(getString(R.string.enterValidEmail));
            emailTextInputLayout.getEditText().requestFocus();
            return;
        } else {
            emailTextInputLayout.setErrorEnabled(false);
        }


        // Only an empty field fails; a subject made only of spaces passes.
        if (subjectTextInputLayout.getEditText().getText().toString().equals("")) {
            subjectTextInputLayout.setError(getString(R.string.enterSubject));
            subjectTextInputLayout.getEditText().requestFocus();
            return;
        } else {
            subjectTextInputLayout.setErrorEnabled(false);
        }

        if (messageTextInputLayout.getEditText().getText().toString().equals("")) {
            messageTextInputLayout.setError(getString(R.string.enterMsg));
            messageTextInputLayout.getEditText().requestFocus();
            return;
        } else {
            messageTextInputLayout.setErrorEnabled(false);
        }

        // The disabled button stops a second send while one is in flight; both listeners enable it
        // again.
        view.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        // The fields are cleared only on success. On failure they are kept, so the Snackbar retry
        // validates and sends the same content again. A Snackbar needs the button still on screen,
        // so a screen left before the answer came shows none.
        callSendEmailFromAppFunction()
                .addOnSuccessListener(result -> {
                    // INVISIBLE keeps the bar's space in the layout, so the form does not shift.
                    progressBar.setVisibility(View.INVISIBLE);
                    Log.d(TAG, "Function Call Success");
                    view.setEnabled(true);

                    //reset all fields
                    nameTextInputLayout.getEditText().setText("");
                    emailTextInputLayout.getEditText().setText("");
                    phoneTextInputLayout.getEditText().setText("");
                    subjectTextInputLayout.getEditText().setText("");
                    messageTextInputLayout.getEditText().setText("");

                    if (view.isAttachedToWindow())
                        Snackbar.make(view, getString(R.string.emailSent), Snackbar.LENGTH_LONG).show();
                })
                .addOnFailureListener(e -> {
                    progressBar.setVisibility(View.INVISIBLE);
                    Log.d(TAG, "Function Call failure", e);
                    view.setEnabled(true);

                    if (view.isAttachedToWindow())
                        Snackbar.make(view, getString(R.string.errorTryAgain), Snackbar.LENGTH_LONG)
                                .setAction("Réessayer", v -> callSendEmailFunc(view)).show();
                });
    }

    /**
     * Reads all five fields at the moment it is called, so the values sent are those on screen
     * then, including on a Snackbar retry.
     */
    private Task<String> callSendEmailFromAppFunction() {
        // Create the arguments to the callable function.

        Map<String, Object> data = new HashMap<>();
        data.put("name", nameTextInputLayout.getEditText().getText().toString());
        data.put("email", emailTextInputLayout.getEditText().getText().toString());
        data.put("phone", phoneTextInputLayout.getEditText().getText().toString());
        data.put("subject", subjectTextInputLayout.getEditText().getText().toString());
        data.put("message", messageTextInputLayout.getEditText().getText().toString());


        return FirebaseFunctions.getInstance()
                .getHttpsCallable("sendEmailFromApp")
                .call(data)
                .continueWith(new Continuation<HttpsCallableResult, String>() {
                    @Override
                    public String then(@NonNull Task<HttpsCallableResult> task) {
                        // getResult throws if the call failed, and a missing ResponseMetadata key
                        // makes toString throw. Either way the returned task fails and the
                        // caller's failure listener runs.
                        HashMap<String, Object> result = (HashMap<String, Object>) task.getResult().getData();

                        return result.get("ResponseMetadata").toString();
                    }
                });
    }

    private void initialize(View viewRoot) {
        nameTextInputLayout=viewRoot.findViewById(R.id.event_image_view);
        emailTextInputLayout=viewRoot.findViewById(R.id.event_link_text_input);
        phoneTextInputLayout=viewRoot.findViewById(R.id.phone_text_input);
        subjectTextInputLayout=viewRoot.findViewById(R.id.subject_text_input);
        messageTextInputLayout=viewRoot.findViewById(R.id.message_text_input);

        sendEmailBtn=viewRoot.findViewById(R.id.send_email_btn);

        progressBar=viewRoot.findViewById(R.id.progressBar);
    }

    @Override
    public void onResume() {

        // Sets the host activity's title each time this screen comes back to the front.
        getActivity().setTitle(getString(R.string.nous_contacter));

        super.onResume();
    }
}
