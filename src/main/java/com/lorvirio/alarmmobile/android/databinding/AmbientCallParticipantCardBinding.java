/*
 * Binds one participant card: a ConstraintLayout root holding a status text, a ShapeableImageView
 * contact image, a name text and a divider view. inflate always creates the card detached, adds it
 * to parent if asked, and passes it to bind. bind resolves the four ids in order and exposes the
 * root a second time as userCardView. Each inflate call yields a new view tree and a new binding,
 * so several cards can come from one inflater and parent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class AmbientCallParticipantCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView callStatus;

  @NonNull
  public final ShapeableImageView contactImage;

  @NonNull
  public final AlarmTextView contactName;

  /**
   * Same object as rootView: bind casts the root rather than looking this view up by id.
   */
  @NonNull
  public final ConstraintLayout userCardView;

  @NonNull
  public final View voiceElementDivider;

  private AmbientCallParticipantCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView callStatus, @NonNull ShapeableImageView contactImage,
      @NonNull AlarmTextView contactName, @NonNull ConstraintLayout userCardView,
      @NonNull View voiceElementDivider) {
    this.rootView = rootView;
    this.callStatus = callStatus;
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.userCardView = userCardView;
    this.voiceElementDivider = voiceElementDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCallParticipantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card root, not the parent, reaches bind. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.ambient_call_participant_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCallParticipantCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_status;
      AlarmTextView callStatus = ViewBindings.findChildViewById(rootView, id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ShapeableImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_name;
      AlarmTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // The cast sits between the contact_name and voice_element_divider lookups. A root that is
      // not a ConstraintLayout and also lacks voice_element_divider throws ClassCastException
      // here, not the missing-id error.
      ConstraintLayout userCardView = (ConstraintLayout) rootView;

      id = R.id.voice_element_divider;
      View voiceElementDivider = ViewBindings.findChildViewById(rootView, id);
      if (voiceElementDivider == null) {
        break missingId;
      }

      return new AmbientCallParticipantCardBinding((ConstraintLayout) rootView, callStatus,
          contactImage, contactName, userCardView, voiceElementDivider);
    }
    // The failed id is turned into its resource name so the NullPointerException states which
    // required view the card layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
