/*
 * Binds the views of a call participant card: status and name text, a shaped contact image and a
 * divider, plus the root layout. inflate creates the layout and hands its root to bind. bind
 * checks each required child and builds the instance only when all are present; otherwise it
 * throws with the resource name of the first absent one. The root is stored twice, once as root
 * and once as cardLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class AmbientCallParticipantCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AlarmTextView callStatus;

  @NonNull
  public final ShapeableImageView contactImage;

  @NonNull
  public final AlarmTextView contactName;

  /**
   * Same object as root, because bind assigns the root view to both, so changes made through
   * either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final View voiceDivider;

  private AmbientCallParticipantCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView callStatus, @NonNull ShapeableImageView contactImage,
      @NonNull AlarmTextView contactName, @NonNull ConstraintLayout cardLayout,
      @NonNull View voiceDivider) {
    this.root = rootView;
    this.callStatus = callStatus;
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.cardLayout = cardLayout;
    this.voiceDivider = voiceDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AmbientCallParticipantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.ambient_call_participant_card, parent, false);
    // When attachToParent is true, parent must not be null, since the root is inflated detached
    // and then added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCallParticipantCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.call_status;
      AlarmTextView callStatus = ViewBindings.findChildViewById(rootView, id);
      if (callStatus == null) {
        break missingId;
      }

      id = R2.ViewIds.contact_image;
      ShapeableImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R2.ViewIds.contact_name;
      AlarmTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // No lookup is done here because the card layout is the root view itself, so this cast fails
      // with ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R2.ViewIds.voice_element_divider;
      View voiceDivider = ViewBindings.findChildViewById(rootView, id);
      if (voiceDivider == null) {
        break missingId;
      }

      return new AmbientCallParticipantCardBinding((ConstraintLayout) rootView, callStatus,
          contactImage, contactName, cardLayout, voiceDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
