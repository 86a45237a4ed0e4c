/*
 * Gives typed access to every view in the event-details layout that this class names. The layout
 * is built by inflate, or an existing root is passed straight to bind. bind looks up each view by
 * id under that root in a fixed order and, only once all are found, hands them to the private
 * constructor, which stores them in final public fields. Binding is all or nothing: the first id
 * not found stops the lookups and ends in a NullPointerException. A binding holds no other state
 * and never changes after it is built.
 */
package com.telvevel.orthoevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvevel.orthoevents.R;

/**
 * Holds no logic beyond lookup: callers read the public fields directly and use getRoot for the
 * view to show. Because the constructor is private, bind is the only way to get an instance.
 */
public final class ActivityEventDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its type is ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView errorNote;

  /**
   * Starts the contact group of card, inner LinearLayout, content view and expand ImageButton. The
   * inscription, location, program, submission-date and web groups follow the same shape, each
   * with its own expand ImageButton field.
   */
  @NonNull
  public final MaterialButton eventContact;

  @NonNull
  public final MaterialCardView eventContactCard;

  @NonNull
  public final LinearLayout eventContactLayout;

  @NonNull
  public final TextView eventDesc;

  @NonNull
  public final ImageButton eventExpandContactBtn;

  @NonNull
  public final ImageButton eventExpandInscriptionBtn;

  @NonNull
  public final ImageButton eventExpandLocationDetailedBtn;

  @NonNull
  public final ImageButton eventExpandProgramBtn;

  @NonNull
  public final ImageButton eventExpandSubmissionDetailedBtn;

  @NonNull
  public final ImageButton eventExpandWebBtn;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final MaterialButton eventInscription;

  @NonNull
  public final MaterialCardView eventInscriptionCard;

  @NonNull
  public final LinearLayout eventInscriptionLayout;

  @NonNull
  public final TextView eventLocationDetailed;

  @NonNull
  public final MaterialCardView eventLocationDetailedCard;

  @NonNull
  public final LinearLayout eventLocationDetailedLayout;

  /**
   * The program group is the only one with two content views: this button and eventProgramText.
   */
  @NonNull
  public final MaterialButton eventProgramBtn;

  @NonNull
  public final MaterialCardView eventProgramCard;

  @NonNull
  public final LinearLayout eventProgramLayout;

  @NonNull
  public final TextView eventProgramText;

  @NonNull
  public final TextView eventSubmissionDate;

  @NonNull
  public final MaterialCardView eventSubmissionDateCard;

  @NonNull
  public final LinearLayout eventSubmissionDateLayout;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final MaterialButton eventWeb;

  @NonNull
  public final MaterialCardView eventWebCard;

  @NonNull
  public final LinearLayout eventWebLayout;

  @NonNull
  public final FloatingActionButton interestingFloatingBtn;

  @NonNull
  public final LinearLayout interestingFloatingLayout;

  @NonNull
  public final TextView interestingFloatingText;

  /**
   * materialCardView and materialCardView1 are two distinct views with their own ids, and bind
   * requires both.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView1;

  /**
   * The field names progressBar, errorNote and toolbar also appear in the other screen bindings
   * here, but each binding finds them only under its own root, so each holds the views of its own
   * layout.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after every lookup has returned non-null, so no field is ever null.
   * Many parameters share a type (six ImageButtons, eight MaterialCardViews), so swapping two
   * arguments here or in bind would still compile but wire the wrong view.
   */
  private ActivityEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull TextView errorNote,
      @NonNull MaterialButton eventContact, @NonNull MaterialCardView eventContactCard,
      @NonNull LinearLayout eventContactLayout, @NonNull TextView eventDesc,
      @NonNull ImageButton eventExpandContactBtn, @NonNull ImageButton eventExpandInscriptionBtn,
      @NonNull ImageButton eventExpandLocationDetailedBtn,
      @NonNull ImageButton eventExpandProgramBtn,
      @NonNull ImageButton eventExpandSubmissionDetailedBtn, @NonNull ImageButton eventExpandWebBtn,
      @NonNull ImageView eventImage, @NonNull MaterialButton eventInscription,
      @NonNull MaterialCardView eventInscriptionCard, @NonNull LinearLayout eventInscriptionLayout,
      @NonNull TextView eventLocationDetailed, @NonNull MaterialCardView eventLocationDetailedCard,
      @NonNull LinearLayout eventLocationDetailedLayout, @NonNull MaterialButton eventProgramBtn,
      @NonNull MaterialCardView eventProgramCard, @NonNull LinearLayout eventProgramLayout,
      @NonNull TextView eventProgramText, @NonNull TextView eventSubmissionDate,
      @NonNull MaterialCardView eventSubmissionDateCard,
      @NonNull LinearLayout eventSubmissionDateLayout, @NonNull TextView eventTime,
      @NonNull TextView eventTitle, @NonNull MaterialButton eventWeb,
      @NonNull MaterialCardView eventWebCard, @NonNull LinearLayout eventWebLayout,
      @NonNull FloatingActionButton interestingFloatingBtn,
      @NonNull LinearLayout interestingFloatingLayout,
      @NonNull TextView interestingFloatingText, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialCardView materialCardView1,
      @NonNull LinearProgressIndicator progressBar, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.errorNote = errorNote;
    this.eventContact = eventContact;
    this.eventContactCard = eventContactCard;
    this.eventContactLayout = eventContactLayout;
    this.eventDesc = eventDesc;
    this.eventExpandContactBtn = eventExpandContactBtn;
    this.eventExpandInscriptionBtn = eventExpandInscriptionBtn;
    this.eventExpandLocationDetailedBtn = eventExpandLocationDetailedBtn;
    this.eventExpandProgramBtn = eventExpandProgramBtn;
    this.eventExpandSubmissionDetailedBtn = eventExpandSubmissionDetailedBtn;
    this.eventExpandWebBtn = eventExpandWebBtn;
    this.eventImage = eventImage;
    this.eventInscription = eventInscription;
    this.eventInscriptionCard = eventInscriptionCard;
    this.eventInscriptionLayout = eventInscriptionLayout;
    this.eventLocationDetailed = eventLocationDetailed;
    this.eventLocationDetailedCard = eventLocationDetailedCard;
    this.eventLocationDetailedLayout = eventLocationDetailedLayout;
    this.eventProgramBtn = eventProgramBtn;
    this.eventProgramCard = eventProgramCard;
    this.eventProgramLayout = eventProgramLayout;
    this.eventProgramText = eventProgramText;
    this.eventSubmissionDate = eventSubmissionDate;
    this.eventSubmissionDateCard = eventSubmissionDateCard;
    this.eventSubmissionDateLayout = eventSubmissionDateLayout;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.eventWeb = eventWeb;
    this.eventWebCard = eventWebCard;
    this.eventWebLayout = eventWebLayout;
    this.interestingFloatingBtn = interestingFloatingBtn;
    this.interestingFloatingLayout = interestingFloatingLayout;
    this.interestingFloatingText = interestingFloatingText;
    this.materialCardView = materialCardView;
    this.materialCardView1 = materialCardView1;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object that was passed to bind, so adding it to a window shows the views
   * held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root is not attached anywhere; the caller adds
   * getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent here only lets it build layout params for
    // the root from the layout's attributes. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds these ids, whether it came from inflate or from elsewhere. Views
   * are checked in the order written below, and the first one not found decides the id in the
   * error message.
   */
  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break and reaches the error path.
    int id;
    // A labeled block used as a jump target: every break leaves it straight for the error code
    // after it, and its only normal exit is the return at its end.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that failed. Example:
      // if chipGroup is found but error_note is not, the break after the error_note lookup leaves
      // id equal to R.id.error_note.
      id = R.id.chipGroup;
      // The result type is taken from the variable, so a view that has this id but is not a
      // ChipGroup raises ClassCastException here instead of taking the missing-id path.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      // null means no view with this id exists under rootView; all remaining lookups are then
      // skipped.
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.error_note;
      TextView errorNote = ViewBindings.findChildViewById(rootView, id);
      if (errorNote == null) {
        break missingId;
      }

      id = R.id.event_contact;
      MaterialButton eventContact = ViewBindings.findChildViewById(rootView, id);
      if (eventContact == null) {
        break missingId;
      }

      id = R.id.event_contact_card;
      MaterialCardView eventContactCard = ViewBindings.findChildViewById(rootView, id);
      if (eventContactCard == null) {
        break missingId;
      }

      id = R.id.event_contact_layout;
      LinearLayout eventContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventContactLayout == null) {
        break missingId;
      }

      id = R.id.event_desc;
      TextView eventDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventDesc == null) {
        break missingId;
      }

      id = R.id.event_expand_contact_btn;
      ImageButton eventExpandContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventExpandContactBtn == null) {
        break missingId;
      }

      id = R.id.event_expand_inscription_btn;
      ImageButton eventExpandInscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventExpandInscriptionBtn == null) {
        break missingId;
      }

      id = R.id.event_expand_location_detailed_btn;
      ImageButton eventExpandLocationDetailedBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventExpandLocationDetailedBtn == null) {
        break missingId;
      }

      id = R.id.event_expand_program_btn;
      ImageButton eventExpandProgramBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventExpandProgramBtn == null) {
        break missingId;
      }

      id = R.id.event_expand_submission_detailed_btn;
      ImageButton eventExpandSubmissionDetailedBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventExpandSubmissionDetailedBtn == null) {
        break missingId;
      }

      id = R.id.event_expand_web_btn;
      ImageButton eventExpandWebBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventExpandWebBtn == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_inscription;
      MaterialButton eventInscription = ViewBindings.findChildViewById(rootView, id);
      if (eventInscription == null) {
        break missingId;
      }

      id = R.id.event_inscription_card;
      MaterialCardView eventInscriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (eventInscriptionCard == null) {
        break missingId;
      }

      id = R.id.event_inscription_layout;
      LinearLayout eventInscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventInscriptionLayout == null) {
        break missingId;
      }

      id = R.id.event_location_detailed;
      TextView eventLocationDetailed = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationDetailed == null) {
        break missingId;
      }

      id = R.id.event_location_detailed_card;
      MaterialCardView eventLocationDetailedCard = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationDetailedCard == null) {
        break missingId;
      }

      id = R.id.event_location_detailed_layout;
      LinearLayout eventLocationDetailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationDetailedLayout == null) {
        break missingId;
      }

      id = R.id.event_program_btn;
      MaterialButton eventProgramBtn = ViewBindings.findChildViewById(rootView, id);
      if (eventProgramBtn == null) {
        break missingId;
      }

      id = R.id.event_program_card;
      MaterialCardView eventProgramCard = ViewBindings.findChildViewById(rootView, id);
      if (eventProgramCard == null) {
        break missingId;
      }

      id = R.id.event_program_layout;
      LinearLayout eventProgramLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventProgramLayout == null) {
        break missingId;
      }

      id = R.id.event_program_text;
      TextView eventProgramText = ViewBindings.findChildViewById(rootView, id);
      if (eventProgramText == null) {
        break missingId;
      }

      id = R.id.event_submission_date;
      TextView eventSubmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (eventSubmissionDate == null) {
        break missingId;
      }

      id = R.id.event_submission_date_card;
      MaterialCardView eventSubmissionDateCard = ViewBindings.findChildViewById(rootView, id);
      if (eventSubmissionDateCard == null) {
        break missingId;
      }

      id = R.id.event_submission_date_layout;
      LinearLayout eventSubmissionDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventSubmissionDateLayout == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.event_web;
      MaterialButton eventWeb = ViewBindings.findChildViewById(rootView, id);
      if (eventWeb == null) {
        break missingId;
      }

      id = R.id.event_web_card;
      MaterialCardView eventWebCard = ViewBindings.findChildViewById(rootView, id);
      if (eventWebCard == null) {
        break missingId;
      }

      id = R.id.event_web_layout;
      LinearLayout eventWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventWebLayout == null) {
        break missingId;
      }

      id = R.id.interesting_floating_btn;
      FloatingActionButton interestingFloatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (interestingFloatingBtn == null) {
        break missingId;
      }

      id = R.id.interesting_floating_layout;
      LinearLayout interestingFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestingFloatingLayout == null) {
        break missingId;
      }

      id = R.id.interesting_floating_text;
      TextView interestingFloatingText = ViewBindings.findChildViewById(rootView, id);
      if (interestingFloatingText == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // Looked up from rootView by its own id, not inside materialCardView, so the two cards can
      // sit anywhere under the root.
      id = R.id.materialCardView1;
      MaterialCardView materialCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other class throws
      // ClassCastException, and only after all ids were found. Arguments follow the constructor's
      // order exactly.
      return new ActivityEventDetailsBinding((ConstraintLayout) rootView, chipGroup, errorNote,
          eventContact, eventContactCard, eventContactLayout, eventDesc, eventExpandContactBtn,
          eventExpandInscriptionBtn, eventExpandLocationDetailedBtn, eventExpandProgramBtn,
          eventExpandSubmissionDetailedBtn, eventExpandWebBtn, eventImage, eventInscription,
          eventInscriptionCard, eventInscriptionLayout, eventLocationDetailed,
          eventLocationDetailedCard, eventLocationDetailedLayout, eventProgramBtn,
          eventProgramCard, eventProgramLayout, eventProgramText, eventSubmissionDate,
          eventSubmissionDateCard, eventSubmissionDateLayout, eventTime, eventTitle, eventWeb,
          eventWebCard, eventWebLayout, interestingFloatingBtn, interestingFloatingLayout,
          interestingFloatingText, materialCardView, materialCardView1, progressBar, scrollView,
          toolbar);
    }
    // Turns the numeric id into its full resource name so the crash message is readable. For
    // example, a missing toolbar gives "com.telvevel.orthoevents:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the rule that a returned binding has every field
    // set; getResourceName would itself throw Resources.NotFoundException for an id these
    // resources do not know.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
