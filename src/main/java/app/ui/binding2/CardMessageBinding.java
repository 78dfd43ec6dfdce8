/*
 * Binds a card message layout whose root is a ConstraintLayout, exposing its barrier, title, body,
 * image, dismiss image and action button as final fields. Only bind is offered, so the caller must
 * already hold an inflated view. bind looks up six children by ID, in the order the fields are
 * declared, and builds the binding only when all are present. A missing child ends the lookup at
 * that point and raises a NullPointerException whose message carries the resource name of the
 * absent ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

public final class CardMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierMessage;

  @NonNull
  public final AlarmTextView cardMessageBody;

  @NonNull
  public final ActionButton cardMessageButton;

  @NonNull
  public final ImageView cardMessageDismiss;

  @NonNull
  public final ImageView cardMessageImage;

  @NonNull
  public final AlarmTextView cardMessageTitle;

  private CardMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierMessage,
      @NonNull AlarmTextView cardMessageBody, @NonNull ActionButton cardMessageButton,
      @NonNull ImageView cardMessageDismiss, @NonNull ImageView cardMessageImage,
      @NonNull AlarmTextView cardMessageTitle) {
    this.rootView = rootView;
    this.barrierMessage = barrierMessage;
    this.cardMessageBody = cardMessageBody;
    this.cardMessageButton = cardMessageButton;
    this.cardMessageDismiss = cardMessageDismiss;
    this.cardMessageImage = cardMessageImage;
    this.cardMessageTitle = cardMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.barrier_message;
      // The Barrier is required just like the visible views: a layout without barrier_message
      // fails here before any other child is checked.
      Barrier barrierMessage = ViewBindings.findChildViewById(rootView, id);
      if (barrierMessage == null) {
        break missingId;
      }

      id = ViewIds.card_message_body;
      AlarmTextView cardMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageBody == null) {
        break missingId;
      }

      id = ViewIds.card_message_button;
      ActionButton cardMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageButton == null) {
        break missingId;
      }

      id = ViewIds.card_message_dismiss;
      ImageView cardMessageDismiss = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageDismiss == null) {
        break missingId;
      }

      id = ViewIds.card_message_image;
      ImageView cardMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageImage == null) {
        break missingId;
      }

      id = ViewIds.card_message_title;
      AlarmTextView cardMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root view that is not a ConstraintLayout
      // fails with ClassCastException even when every child was found.
      return new CardMessageBinding((ConstraintLayout) rootView, barrierMessage, cardMessageBody, cardMessageButton, cardMessageDismiss, cardMessageImage, cardMessageTitle);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so when only the
    // title is absent, id was last set to card_message_title and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
