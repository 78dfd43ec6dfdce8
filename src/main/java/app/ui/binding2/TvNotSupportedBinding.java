/*
 * Binds a single AlarmTextView at tv_not_supported under a root of any view class, throwing if
 * that text view is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class TvNotSupportedBinding implements ViewBinding {
  /**
   * Kept as plain View, so bind needs no cast on the root and works whatever class the layout's
   * root has.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmTextView tvNotSupported;

  private TvNotSupportedBinding(@NonNull View rootView, @NonNull AlarmTextView tvNotSupported) {
    this.rootView = rootView;
    this.tvNotSupported = tvNotSupported;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvNotSupportedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a thrown message can only ever name tv_not_supported.
      id = R.id.tv_not_supported;
      AlarmTextView tvNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupported == null) {
        break missingId;
      }

      return new TvNotSupportedBinding(rootView, tvNotSupported);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
