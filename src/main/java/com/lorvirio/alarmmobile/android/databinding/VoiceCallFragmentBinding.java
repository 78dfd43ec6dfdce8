/*
 * Gives typed access to the views of a voice call screen under a ConstraintLayout root: call-back,
 * end-call, mute and speaker FloatingActionButtons, each with an AlarmTextView label, plus a call
 * details card with an image and message, a Chronometer and a RecyclerView. Only bind exists, so
 * callers hand in an inflated view. bind looks up all thirteen ids in order and builds the holder
 * once every one is found, throwing NullPointerException on the first missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class VoiceCallFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each button and its label are held in separate fields; this class links them only by field
   * name.
   */
  @NonNull
  public final FloatingActionButton callBackButton;

  @NonNull
  public final AlarmTextView callBackButtonLabel;

  @NonNull
  public final ImageView callDetailsImage;

  @NonNull
  public final AlarmTextView callDetailsMessage;

  /**
   * callDetailsImage and callDetailsMessage are looked up from the root like every other view, not
   * from this card, so the binding does not require them to sit inside it.
   */
  @NonNull
  public final CardView callDetailsView;

  /**
   * The Chronometer is only referenced here; starting, stopping or setting its base is left to the
   * code using the binding.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final FloatingActionButton endCallButton;

  @NonNull
  public final AlarmTextView endCallLabel;

  /**
   * This class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView inThisCallRecyclerView;

  @NonNull
  public final FloatingActionButton muteButton;

  @NonNull
  public final AlarmTextView muteButtonLabel;

  @NonNull
  public final FloatingActionButton speakerButton;

  @NonNull
  public final AlarmTextView speakerButtonLabel;

  /**
   * Private and only called from bind, with arguments in field order; adding a view means changing
   * this signature, the fields and the bind lookups together.
   */
  private VoiceCallFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton callBackButton, @NonNull AlarmTextView callBackButtonLabel,
      @NonNull ImageView callDetailsImage, @NonNull AlarmTextView callDetailsMessage,
      @NonNull CardView callDetailsView, @NonNull Chronometer chronometer,
      @NonNull FloatingActionButton endCallButton, @NonNull AlarmTextView endCallLabel,
      @NonNull RecyclerView inThisCallRecyclerView, @NonNull FloatingActionButton muteButton,
      @NonNull AlarmTextView muteButtonLabel, @NonNull FloatingActionButton speakerButton,
      @NonNull AlarmTextView speakerButtonLabel) {
    this.rootView = rootView;
    this.callBackButton = callBackButton;
    this.callBackButtonLabel = callBackButtonLabel;
    this.callDetailsImage = callDetailsImage;
    this.callDetailsMessage = callDetailsMessage;
    this.callDetailsView = callDetailsView;
    this.chronometer = chronometer;
    this.endCallButton = endCallButton;
    this.endCallLabel = endCallLabel;
    this.inThisCallRecyclerView = inThisCallRecyclerView;
    this.muteButton = muteButton;
    this.muteButtonLabel = muteButtonLabel;
    this.speakerButton = speakerButton;
    this.speakerButtonLabel = speakerButtonLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceCallFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order and overwrite id each time, so if both mute_button and
    // speaker_button are absent the message names mute_button, the earlier one.
    missingId: {
      id = R.id.call_back_button;
      FloatingActionButton callBackButton = ViewBindings.findChildViewById(rootView, id);
      if (callBackButton == null) {
        break missingId;
      }

      id = R.id.call_back_button_label;
      AlarmTextView callBackButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (callBackButtonLabel == null) {
        break missingId;
      }

      id = R.id.call_details_image;
      ImageView callDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (callDetailsImage == null) {
        break missingId;
      }

      id = R.id.call_details_message;
      AlarmTextView callDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (callDetailsMessage == null) {
        break missingId;
      }

      id = R.id.call_details_view;
      CardView callDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (callDetailsView == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.end_call_button;
      FloatingActionButton endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = R.id.end_call_label;
      AlarmTextView endCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (endCallLabel == null) {
        break missingId;
      }

      id = R.id.in_this_call_recycler_view;
      RecyclerView inThisCallRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inThisCallRecyclerView == null) {
        break missingId;
      }

      id = R.id.mute_button;
      FloatingActionButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.mute_button_label;
      AlarmTextView muteButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (muteButtonLabel == null) {
        break missingId;
      }

      id = R.id.speaker_button;
      FloatingActionButton speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.speaker_button_label;
      AlarmTextView speakerButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (speakerButtonLabel == null) {
        break missingId;
      }

      // Only this return leaves the block normally; the root is cast after all thirteen lookups,
      // so a missing child is reported ahead of a wrong root type.
      return new VoiceCallFragmentBinding((ConstraintLayout) rootView, callBackButton,
          callBackButtonLabel, callDetailsImage, callDetailsMessage, callDetailsView, chronometer,
          endCallButton, endCallLabel, inThisCallRecyclerView, muteButton, muteButtonLabel,
          speakerButton, speakerButtonLabel);
    }
    // getResourceName gives the id's full package:type/entry name, which the message appends to
    // its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
