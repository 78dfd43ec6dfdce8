/*
 * Wraps a view that is itself a TintableImageView, exposing it both through getRoot and as
 * imageSmall. There is no inflate method, so the caller supplies the view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

import androidx.viewbinding.ViewBinding;

public final class TintableImageBinding2 implements ViewBinding {
  @NonNull
  private final TintableImageView rootView;

  @NonNull
  public final TintableImageView imageSmall;

  private TintableImageBinding2(@NonNull TintableImageView rootView,
      @NonNull TintableImageView imageSmall) {
    this.rootView = rootView;
    this.imageSmall = imageSmall;
  }

  @Override
  @NonNull
  public TintableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TintableImageBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast rather than a lookup: nothing is searched by id, and a root that is not a
    // TintableImageView throws ClassCastException.
    TintableImageView imageSmall = (TintableImageView) rootView;

    return new TintableImageBinding2((TintableImageView) rootView, imageSmall);
  }
}
