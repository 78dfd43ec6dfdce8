/*
 * Wraps an already inflated view for a command-timeout message, with a LinearLayout root and
 * header and body text views. There is no inflate here, so the caller creates the view and passes
 * it to bind. bind finds the body first, then the header, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class ViewDisarmCommandTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commandTimeoutBody;

  @NonNull
  public final TextView commandTimeoutHeader;

  private ViewDisarmCommandTimeoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commandTimeoutBody, @NonNull TextView commandTimeoutHeader) {
    this.rootView = rootView;
    this.commandTimeoutBody = commandTimeoutBody;
    this.commandTimeoutHeader = commandTimeoutHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisarmCommandTimeoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commandTimeoutBody;
      TextView commandTimeoutBody = ViewBindings.findChildViewById(rootView, id);
      if (commandTimeoutBody == null) {
        break missingId;
      }

      id = R.id.commandTimeoutHeader;
      TextView commandTimeoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (commandTimeoutHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both text views are found; any other
      // root type raises ClassCastException.
      return new ViewDisarmCommandTimeoutBinding((LinearLayout) rootView, commandTimeoutBody,
          commandTimeoutHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
