/*
 * Binds the mobile_credentials_loading layout, whose one required child is a BrandedProgressBar;
 * inflate builds the tree and bind finds the spinner or throws naming its id.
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
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class GalmeNiaLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedProgressBar credentialsLoadingSpinner;

  private GalmeNiaLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedProgressBar credentialsLoadingSpinner) {
    this.rootView = rootView;
    this.credentialsLoadingSpinner = credentialsLoadingSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalmeNiaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching, when asked, happens
    // just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mobile_credentials_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalmeNiaLoadingBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error thrown below.
    int id;
    // Only one lookup: if the spinner is absent the block exits and id is
    // credentials_loading_spinner in the error.
    missingId: {
      id = R.id.credentials_loading_spinner;
      BrandedProgressBar credentialsLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLoadingSpinner == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new GalmeNiaLoadingBinding((ConstraintLayout) rootView,
          credentialsLoadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
