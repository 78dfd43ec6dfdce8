/*
 * Inflates R.layout.doorbell_call_screen_fragment and binds three of its descendants to final
 * fields, with the root kept as the ConstraintLayout that bind casts to. Every inflate call ends
 * in bind. bind looks up caller_name, accept_button and reject_button in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * The doorbell call screen: the caller's name and the accept and reject buttons.
 */
public final class BrireVoScreenFragmentBinding implements ViewBinding {
  /**
   * Holds the root after bind narrows it to ConstraintLayout; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView callerName;

  @NonNull
  public final ImageButton acceptButton;

  @NonNull
  public final ImageButton rejectButton;

  private BrireVoScreenFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AlarmTextView callerName, @NonNull ImageButton acceptButton, @NonNull ImageButton rejectButton) {
    this.rootView = rootView;
    this.callerName = callerName;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrireVoScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrireVoScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is doorbell_call_screen_fragment. bind itself works on any tree with a
    // ConstraintLayout root that contains the three ids.
    View root = inflater.inflate(R.layout.doorbell_call_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrireVoScreenFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to that lookup's value. Example: a
    // layout without accept_button reports accept_button, and reject_button is never searched.
    missingId: {
      id = R.id.caller_name;
      AlarmTextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.accept_button;
      ImageButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.reject_button;
      ImageButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast fails with ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new BrireVoScreenFragmentBinding((ConstraintLayout) rootView, callerName, acceptButton, rejectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
