/*
 * Binds a hierarchy made of a single ImageView; getRoot and cardHeaderInnerImage return the same
 * object.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardHeaderInnerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView cardHeaderInnerImage;

  private CardHeaderInnerImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView cardHeaderInnerImage) {
    this.rootView = rootView;
    this.cardHeaderInnerImage = cardHeaderInnerImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderInnerImageBinding bind(@NonNull View rootView) {
    // No child lookup happens, so a null root is rejected here. Any root that is not an ImageView
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView cardHeaderInnerImage = (ImageView) rootView;

    return new CardHeaderInnerImageBinding((ImageView) rootView, cardHeaderInnerImage);
  }
}
