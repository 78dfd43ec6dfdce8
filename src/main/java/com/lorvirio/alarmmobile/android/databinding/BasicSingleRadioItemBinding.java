/*
 * Binds the basic_single_radio_item layout: a BrandedRadioButton and two AlarmTextView children
 * under a LinearLayout root. inflate creates the layout and hands its root to bind, which finds
 * the three children by id in order and throws on the first absent one. The private constructor is
 * reached only after all three are found.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class BasicSingleRadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedRadioButton radioButton;

  @NonNull
  public final AlarmTextView secondaryText;

  @NonNull
  public final AlarmTextView text;

  private BasicSingleRadioItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedRadioButton radioButton, @NonNull AlarmTextView secondaryText,
      @NonNull AlarmTextView text) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.secondaryText = secondaryText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicSingleRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Because the root is inflated unattached and
    // then passed to bind, getRoot returns the item's LinearLayout, never the parent.
    View root = inflater.inflate(R.layout.basic_single_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicSingleRadioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_button;
      BrandedRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AlarmTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.text;
      AlarmTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the three lookups
      // have succeeded.
      return new BasicSingleRadioItemBinding((LinearLayout) rootView, radioButton, secondaryText,
          text);
    }
    // Example: a layout lacking only text breaks at the third check, so the message ends in the
    // resource name for the id text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
