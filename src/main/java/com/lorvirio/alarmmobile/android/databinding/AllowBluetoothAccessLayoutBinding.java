/*
 * Binds the Bluetooth access step's title, description and continue button from
 * allow_bluetooth_access_layout, either by inflating the layout or by binding a root already in a
 * view tree. bind finds the three views in order and throws a NullPointerException naming the
 * first one that is missing. The root must be a ConstraintLayout.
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
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * The Bluetooth access step of the camera installation: title, description and continue button.
 */
public final class AllowBluetoothAccessLayoutBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView titleText;

  @NonNull
  public final AlarmTextView mainDescriptionText;

  @NonNull
  public final ActionButton continueButton;

  private AllowBluetoothAccessLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AlarmTextView titleText, @NonNull AlarmTextView mainDescriptionText, @NonNull ActionButton continueButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.mainDescriptionText = mainDescriptionText;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowBluetoothAccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the layout's root element are ignored until the caller
    // adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowBluetoothAccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens by hand below.
    View root = inflater.inflate(R.layout.allow_bluetooth_access_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowBluetoothAccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left with id set to that view's id. For example, if only
    // continue_button is missing, the third check breaks and the exception names continue_button.
    missingId: {
      id = R.id.title_text;
      AlarmTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.main_description_text;
      AlarmTextView mainDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (mainDescriptionText == null) {
        break missingId;
      }

      id = R.id.continue_button;
      ActionButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all three views
      // exist.
      return new AllowBluetoothAccessLayoutBinding((ConstraintLayout) rootView, titleText, mainDescriptionText, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
