/*
 * Binds the ambient_enable_location_fragment tree, rooted in a ScrollView, to typed fields for its
 * title, message and two buttons. inflate builds the tree from the layout and passes the root to
 * bind. bind looks up the four children in a fixed order and stops at the first one not found,
 * reporting its resource name in a NullPointerException. When all are found, the private
 * constructor stores them with the root, and getRoot returns that same root.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.DefaultButton;

public final class AmbientEnableLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DefaultButton dismissButton;

  @NonNull
  public final AlarmTextView messageText;

  @NonNull
  public final ActionButton resolveButton;

  @NonNull
  public final AlarmTextView titleText;

  /**
   * Private, so bind is the single caller and has already checked each argument for null.
   */
  private AmbientEnableLocationFragmentBinding(@NonNull ScrollView rootView,
      @NonNull DefaultButton dismissButton, @NonNull AlarmTextView messageText,
      @NonNull ActionButton resolveButton, @NonNull AlarmTextView titleText) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.messageText = messageText;
    this.resolveButton = resolveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientEnableLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and the attach step below adds the root by
    // hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ambient_enable_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientEnableLocationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // Lookups go dismiss, message, resolve, title. If both message_text and title_text are absent,
    // the exception names message_text because it is checked first.
    missingId: {
      id = R.id.dismiss_button;
      DefaultButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      AlarmTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.resolve_button;
      ActionButton resolveButton = ViewBindings.findChildViewById(rootView, id);
      if (resolveButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AlarmTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new AmbientEnableLocationFragmentBinding((ScrollView) rootView, dismissButton,
          messageText, resolveButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
