/*
 * Binds the pelre_rel_confirm_phone_number_fragment layout, whose root must be a LinearLayout, to
 * two buttons, a phone number TextView and a nested toolbar binding. Every path goes through bind,
 * which runs four lookups in a fixed order. The last lookup finds the toolbar view and hands it to
 * ToolbarBinding.bind, so the field exposes that nested binding rather than the raw view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.ToolbarBinding;
import com.lorvirio.alarmmobile.android.R;

/** Binds pelre_rel_confirm_phone_number_fragment: myPhoneNumberButton, notMyPhoneNumberButton, phoneNumber, toolbar. */
public final class PelreRelConfirmPhoneNumberFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button myPhoneNumberButton;

  @NonNull
  public final Button notMyPhoneNumberButton;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Holds the ToolbarBinding made from the view with ID toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private PelreRelConfirmPhoneNumberFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button myPhoneNumberButton, @NonNull Button notMyPhoneNumberButton, @NonNull TextView phoneNumber, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.myPhoneNumberButton = myPhoneNumberButton;
    this.notMyPhoneNumberButton = notMyPhoneNumberButton;
    this.phoneNumber = phoneNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelConfirmPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelreRelConfirmPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the inflated root itself rather than
    // parent, which is what bind needs; the manual addView below then attaches it.
    View root = inflater.inflate(R.layout.pelre_rel_confirm_phone_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelConfirmPhoneNumberFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_phone_number_button;
      Button myPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (myPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.not_my_phone_number_button;
      Button notMyPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (notMyPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, since only ToolbarBinding.bind works with its concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout only here, so a layout whose root is another class fails
      // with ClassCastException after all four children were found.
      return new PelreRelConfirmPhoneNumberFragmentBinding((LinearLayout) rootView, myPhoneNumberButton, notMyPhoneNumberButton, phoneNumber, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
