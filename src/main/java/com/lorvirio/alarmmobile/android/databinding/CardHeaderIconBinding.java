/*
 * Binds a hierarchy that consists of one ImageView, so getRoot and cardHeaderIcon give the same
 * object.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardHeaderIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView cardHeaderIcon;

  private CardHeaderIconBinding(@NonNull ImageView rootView, @NonNull ImageView cardHeaderIcon) {
    this.rootView = rootView;
    this.cardHeaderIcon = cardHeaderIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderIconBinding bind(@NonNull View rootView) {
    // The null check is explicit because no lookup runs. A root of another type fails at the
    // ImageView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView cardHeaderIcon = (ImageView) rootView;

    return new CardHeaderIconBinding((ImageView) rootView, cardHeaderIcon);
  }
}
