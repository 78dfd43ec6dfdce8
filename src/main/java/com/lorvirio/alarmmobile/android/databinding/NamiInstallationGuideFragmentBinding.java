/*
 * Binds the nami_installation_guide_fragment layout to its next button only. inflate creates the
 * layout and calls bind. bind either returns a binding holding that button or throws
 * NullPointerException with the resource name of next_button.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class NamiInstallationGuideFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as View, so any view class carrying the id next_button satisfies bind, and no
   * ClassCastException can arise for this field.
   */
  @NonNull
  public final View nextButton;

  private NamiInstallationGuideFragmentBinding(@NonNull View rootView, @NonNull View nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NamiInstallationGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamiInstallationGuideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only while attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.nami_installation_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamiInstallationGuideFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // rootView is stored as given; the only failure path in bind is a missing next_button.
      return new NamiInstallationGuideFragmentBinding(rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
