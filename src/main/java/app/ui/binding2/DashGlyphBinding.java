/*
 * Binds an existing LinearLayout holding a dash text and a glyph image. bind finds both children
 * by id and hands them to the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class DashGlyphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dash;

  @NonNull
  public final ImageView glyph;

  private DashGlyphBinding(@NonNull final LinearLayout rootView, @NonNull final TextView dash,
      @NonNull final ImageView glyph) {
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
  @CheckResult
  public static DashGlyphBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // dash is checked first, so a layout missing both children reports the dash id.
      id = R.id.dash;
      final TextView dash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.glyph;
      final ImageView glyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      return new DashGlyphBinding((LinearLayout) rootView, dash, glyph);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
