/*
 * Binds the mobile_credentials_device_not_compatible layout: an error icon, a title, a subtitle
 * and an ok button, all required. inflate creates the tree and passes its root to bind, which
 * looks up the four children in order and either builds the binding or throws on the first one it
 * cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.DefaultButton;

public final class GalmeNiaDeviceNotCompatibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView credentialsErrorIcon;

  @NonNull
  public final DefaultButton credentialsOkButton;

  @NonNull
  public final AlarmTextView credentialsSubtitle;

  @NonNull
  public final AlarmTextView credentialsTitle;

  private GalmeNiaDeviceNotCompatibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView credentialsErrorIcon, @NonNull DefaultButton credentialsOkButton,
      @NonNull AlarmTextView credentialsSubtitle, @NonNull AlarmTextView credentialsTitle) {
    this.rootView = rootView;
    this.credentialsErrorIcon = credentialsErrorIcon;
    this.credentialsOkButton = credentialsOkButton;
    this.credentialsSubtitle = credentialsSubtitle;
    this.credentialsTitle = credentialsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalmeNiaDeviceNotCompatibleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root, not the parent, is what bind receives;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.mobile_credentials_device_not_compatible, parent, false);
    // With attachToParent true the caller must pass a non-null parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalmeNiaDeviceNotCompatibleBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error thrown below.
    int id;
    // Any failed lookup breaks out here with id naming the view that was missing, so lookup order
    // decides which id an error reports when several are absent.
    missingId: {
      id = R.id.credentials_error_icon;
      ImageView credentialsErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (credentialsErrorIcon == null) {
        break missingId;
      }

      id = R.id.credentials_ok_button;
      DefaultButton credentialsOkButton = ViewBindings.findChildViewById(rootView, id);
      if (credentialsOkButton == null) {
        break missingId;
      }

      id = R.id.credentials_subtitle;
      AlarmTextView credentialsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (credentialsSubtitle == null) {
        break missingId;
      }

      id = R.id.credentials_title;
      AlarmTextView credentialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (credentialsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new GalmeNiaDeviceNotCompatibleBinding((ConstraintLayout) rootView,
          credentialsErrorIcon, credentialsOkButton, credentialsSubtitle, credentialsTitle);
    }
    // getResourceName turns the numeric id back into its package:id/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
