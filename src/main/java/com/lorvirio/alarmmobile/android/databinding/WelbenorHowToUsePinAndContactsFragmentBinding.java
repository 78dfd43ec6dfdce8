/*
 * Supplies the how-to screen for PIN and contacts with its LinearLayout root and its title and
 * description text views. inflate creates the layout and passes its root to bind; bind checks both
 * children, description first, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/** Binds welbenor_how_to_use_pin_and_contacts_fragment: textViewHowToConfigureDescription, textViewHowToConfigureTitle. */
public final class WelbenorHowToUsePinAndContactsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewHowToConfigureDescription;

  @NonNull
  public final TextView textViewHowToConfigureTitle;

  private WelbenorHowToUsePinAndContactsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewHowToConfigureDescription, @NonNull TextView textViewHowToConfigureTitle) {
    this.rootView = rootView;
    this.textViewHowToConfigureDescription = textViewHowToConfigureDescription;
    this.textViewHowToConfigureTitle = textViewHowToConfigureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorHowToUsePinAndContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout
    // params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelbenorHowToUsePinAndContactsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added to parent afterwards,
    // and the returned binding holds the layout root either way.
    View root = inflater.inflate(R.layout.welbenor_how_to_use_pin_and_contacts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelbenorHowToUsePinAndContactsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below with id left on that view; reaching the
    // constructor call means both views were found.
    missingId: {
      id = R.id.text_view_how_to_configure_description;
      TextView textViewHowToConfigureDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToConfigureDescription == null) {
        break missingId;
      }

      id = R.id.text_view_how_to_configure_title;
      TextView textViewHowToConfigureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowToConfigureTitle == null) {
        break missingId;
      }

      return new WelbenorHowToUsePinAndContactsFragmentBinding((LinearLayout) rootView, textViewHowToConfigureDescription, textViewHowToConfigureTitle);
    }
    // When only the title is absent, id ends as R.id.text_view_how_to_configure_title and the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
