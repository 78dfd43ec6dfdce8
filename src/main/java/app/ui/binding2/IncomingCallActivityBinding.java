/*
 * Binds the call screen layout. It collects the controls for accepting, cancelling, ending and
 * calling back, the mute and speaker buttons with their labels, a call details card, a chronometer
 * text, and a recycler with its progress bar. Only bind is provided, so the layout must already be
 * inflated before its root is passed in. bind resolves every child in a fixed sequence inside a
 * labeled block; the first null lookup breaks out and the method throws with that view's resource
 * name, so no partly filled instance is ever returned. Every field is final and set once in the
 * private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class IncomingCallActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * acceptCallButton and cancelCallButton are plain image views, while the end, mute, speaker and
   * call back controls are floating action buttons, so code that sets icons or listeners must use
   * the matching type.
   */
  @NonNull
  public final ImageView acceptCallButton;

  @NonNull
  public final FloatingActionButton callBackButton;

  @NonNull
  public final AlarmTextView callBackLabel;

  @NonNull
  public final ImageView callDetailsImage;

  @NonNull
  public final AlarmTextView callDetailsMessage;

  @NonNull
  public final CardView callDetailsView;

  @NonNull
  public final ImageView cancelCallButton;

  /**
   * Declared as the custom text view type rather than a Chronometer, so it offers only that text
   * view's API.
   */
  @NonNull
  public final AlarmTextView chronometer;

  @NonNull
  public final FloatingActionButton endCallButton;

  @NonNull
  public final AlarmTextView endCallLabel;

  /**
   * The binding sets up no relation between the recycler and its progress bar; each is only a
   * reference found by its own ID.
   */
  @NonNull
  public final RecyclerView inThisCallRecycler;

  @NonNull
  public final BrandedProgressBar inThisCallProgressBar;

  @NonNull
  public final LinearLayout incomingCallView;

  @NonNull
  public final AlarmTextView incomingCallMessage;

  @NonNull
  public final FloatingActionButton muteButton;

  @NonNull
  public final AlarmTextView muteLabel;

  @NonNull
  public final FloatingActionButton speakerButton;

  @NonNull
  public final AlarmTextView speakerLabel;

  /**
   * Private so that instances come only from bind, which has already verified that every argument
   * is non-null.
   */
  private IncomingCallActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acceptCallButton, @NonNull FloatingActionButton callBackButton,
      @NonNull AlarmTextView callBackLabel, @NonNull ImageView callDetailsImage,
      @NonNull AlarmTextView callDetailsMessage, @NonNull CardView callDetailsView,
      @NonNull ImageView cancelCallButton, @NonNull AlarmTextView chronometer,
      @NonNull FloatingActionButton endCallButton, @NonNull AlarmTextView endCallLabel,
      @NonNull RecyclerView inThisCallRecycler,
      @NonNull BrandedProgressBar inThisCallProgressBar, @NonNull LinearLayout incomingCallView,
      @NonNull AlarmTextView incomingCallMessage, @NonNull FloatingActionButton muteButton,
      @NonNull AlarmTextView muteLabel, @NonNull FloatingActionButton speakerButton,
      @NonNull AlarmTextView speakerLabel) {
    this.root = rootView;
    this.acceptCallButton = acceptCallButton;
    this.callBackButton = callBackButton;
    this.callBackLabel = callBackLabel;
    this.callDetailsImage = callDetailsImage;
    this.callDetailsMessage = callDetailsMessage;
    this.callDetailsView = callDetailsView;
    this.cancelCallButton = cancelCallButton;
    this.chronometer = chronometer;
    this.endCallButton = endCallButton;
    this.endCallLabel = endCallLabel;
    this.inThisCallRecycler = inThisCallRecycler;
    this.inThisCallProgressBar = inThisCallProgressBar;
    this.incomingCallView = incomingCallView;
    this.incomingCallMessage = incomingCallMessage;
    this.muteButton = muteButton;
    this.muteLabel = muteLabel;
    this.speakerButton = speakerButton;
    this.speakerLabel = speakerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncomingCallActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // Each step assigns id, looks the view up and breaks on null. The 18 lookups run in this
    // order, so a layout missing both the mute and the speaker buttons reports the mute button.
    missingId: {
      id = R2.ViewIds.accept_incoming_call_button;
      // findChildViewById is generic in its result type, so a view with this ID but of another
      // class fails with ClassCastException at this assignment instead of yielding null.
      ImageView acceptCallButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptCallButton == null) {
        break missingId;
      }

      id = R2.ViewIds.call_back_button;
      FloatingActionButton callBackButton = ViewBindings.findChildViewById(rootView, id);
      if (callBackButton == null) {
        break missingId;
      }

      id = R2.ViewIds.call_back_button_label;
      AlarmTextView callBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (callBackLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.call_details_image;
      ImageView callDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (callDetailsImage == null) {
        break missingId;
      }

      id = R2.ViewIds.call_details_message;
      AlarmTextView callDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (callDetailsMessage == null) {
        break missingId;
      }

      id = R2.ViewIds.call_details_view;
      CardView callDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (callDetailsView == null) {
        break missingId;
      }

      id = R2.ViewIds.cancel_incoming_call_button;
      ImageView cancelCallButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelCallButton == null) {
        break missingId;
      }

      id = R2.ViewIds.chronometer;
      AlarmTextView chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R2.ViewIds.end_call_button;
      FloatingActionButton endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = R2.ViewIds.end_call_label;
      AlarmTextView endCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (endCallLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.in_this_call_recycler_view;
      RecyclerView inThisCallRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inThisCallRecycler == null) {
        break missingId;
      }

      id = R2.ViewIds.in_this_call_recycler_view_progress_bar;
      BrandedProgressBar inThisCallProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (inThisCallProgressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.incoming_call_view;
      LinearLayout incomingCallView = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallView == null) {
        break missingId;
      }

      id = R2.ViewIds.incoming_call_view_message;
      AlarmTextView incomingCallMessage = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallMessage == null) {
        break missingId;
      }

      id = R2.ViewIds.mute_button;
      FloatingActionButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R2.ViewIds.mute_button_label;
      AlarmTextView muteLabel = ViewBindings.findChildViewById(rootView, id);
      if (muteLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.speaker_button;
      FloatingActionButton speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R2.ViewIds.speaker_button_label;
      AlarmTextView speakerLabel = ViewBindings.findChildViewById(rootView, id);
      if (speakerLabel == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; the root cast still requires a
      // ConstraintLayout root.
      return new IncomingCallActivityBinding((ConstraintLayout) rootView, acceptCallButton,
          callBackButton, callBackLabel, callDetailsImage, callDetailsMessage, callDetailsView,
          cancelCallButton, chronometer, endCallButton, endCallLabel, inThisCallRecycler,
          inThisCallProgressBar, incomingCallView, incomingCallMessage, muteButton, muteLabel,
          speakerButton, speakerLabel);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource, and that
    // exception then replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
