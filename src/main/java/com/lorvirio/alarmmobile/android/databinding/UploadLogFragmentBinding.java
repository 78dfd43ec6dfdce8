/*
 * Binds upload_log_fragment and exposes four of its children: three as plain View and
 * feature_desc_text as a TextView. The inflate overloads feed the new tree to bind. bind checks
 * loading_progress_bar, send_log_button, feature_pii_text and feature_desc_text in that order and
 * throws for the first one missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class UploadLogFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This field and the next two are typed as View, so callers must cast them to reach any
   * widget-specific methods of the views at these IDs.
   */
  @NonNull
  public final View loadingProgressBar;

  @NonNull
  public final View sendLogButton;

  @NonNull
  public final View featurePiiText;

  @NonNull
  public final TextView featureDescText;

  private UploadLogFragmentBinding(@NonNull View rootView, @NonNull View loadingProgressBar, @NonNull View sendLogButton, @NonNull View featurePiiText, @NonNull TextView featureDescText) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.sendLogButton = sendLogButton;
    this.featurePiiText = featurePiiText;
    this.featureDescText = featureDescText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadLogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only informs the root's layout params here; attaching is left to the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.upload_log_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadLogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so the exception names exactly the view whose absence
    // broke out.
    missingId: {
      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.send_log_button;
      View sendLogButton = ViewBindings.findChildViewById(rootView, id);
      if (sendLogButton == null) {
        break missingId;
      }

      id = R.id.feature_pii_text;
      View featurePiiText = ViewBindings.findChildViewById(rootView, id);
      if (featurePiiText == null) {
        break missingId;
      }

      id = R.id.feature_desc_text;
      TextView featureDescText = ViewBindings.findChildViewById(rootView, id);
      if (featureDescText == null) {
        break missingId;
      }

      // The root is kept as a plain View with no narrowing, so a root of any view type is
      // accepted.
      return new UploadLogFragmentBinding((View) rootView, loadingProgressBar, sendLogButton, featurePiiText, featureDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
