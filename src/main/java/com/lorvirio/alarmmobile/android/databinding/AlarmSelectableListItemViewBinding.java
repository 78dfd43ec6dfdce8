/*
 * Binds an already inflated selectable list row: a LinearLayout root holding a divider, a glyph
 * image and an AlarmTextView label. There is no inflate method here, so callers inflate the row
 * themselves and pass its root to bind. bind resolves the three ids in order and throws, naming
 * the first one missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AlarmSelectableListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView glyph;

  @NonNull
  public final AlarmTextView text;

  private AlarmSelectableListItemViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView glyph, @NonNull AlarmTextView text) {
    this.rootView = rootView;
    this.divider = divider;
    this.glyph = glyph;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSelectableListItemViewBinding bind(@NonNull View rootView) {
    // id keeps the id of the last lookup attempted, so the error below names the one that failed.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.glyph;
      ImageView glyph = ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = R.id.text;
      AlarmTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed. A root that is not a
      // LinearLayout then fails with ClassCastException, not with the missing-id error.
      return new AlarmSelectableListItemViewBinding((LinearLayout) rootView, divider, glyph, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
