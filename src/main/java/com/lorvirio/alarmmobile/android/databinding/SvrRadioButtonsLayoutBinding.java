/*
 * Binds the svr_radio_buttons_layout layout, whose root must be a ScrollView, to its radio-button
 * container and its title text. inflate inflates the layout without attaching it, optionally adds
 * it to the parent and then calls bind. bind looks up both ids in order and throws a
 * NullPointerException that names the first one missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class SvrRadioButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout radioButtonsLayout;

  @NonNull
  public final TextView title;

  private SvrRadioButtonsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout radioButtonsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioButtonsLayout = radioButtonsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SvrRadioButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.svr_radio_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvrRadioButtonsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to that view's id, which the error path
    // reports.
    missingId: {
      id = R.id.radio_buttons_layout;
      LinearLayout radioButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast runs only after both lookups succeed; a root of another type throws a
      // ClassCastException here.
      return new SvrRadioButtonsLayoutBinding((ScrollView) rootView, radioButtonsLayout, title);
    }
    // Builds the message from the full resource name of the missing id, for example one ending in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
