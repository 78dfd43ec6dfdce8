/*
 * Binds a small timeline event icon: a LinearLayout root with a dash TextView and a glyph
 * ImageView. bind needs both, checks the dash first, and throws naming the first one missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class TimelineEventIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dash;

  @NonNull
  public final ImageView glyph;

  private TimelineEventIconBinding(@NonNull LinearLayout rootView, @NonNull TextView dash,
      @NonNull ImageView glyph) {
    this.rootView = rootView;
    this.dash = dash;
    this.glyph = glyph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineEventIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only views below rootView, so views with the same common IDs elsewhere
      // in a larger tree are not picked up.
      id = R.id.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.glyph;
      ImageView glyph = ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new TimelineEventIconBinding((LinearLayout) rootView, dash, glyph);
    }
    // If both views are missing, id is the dash's ID, because the dash is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
