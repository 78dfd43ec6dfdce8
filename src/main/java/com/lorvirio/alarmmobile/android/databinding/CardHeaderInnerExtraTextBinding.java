/*
 * Binds a hierarchy consisting of a single AlarmTextView; the root and cardHeaderInnerExtraText
 * are the same object, so callers may use either.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardHeaderInnerExtraTextBinding implements ViewBinding {
  @NonNull
  private final AlarmTextView rootView;

  @NonNull
  public final AlarmTextView cardHeaderInnerExtraText;

  private CardHeaderInnerExtraTextBinding(@NonNull AlarmTextView rootView,
      @NonNull AlarmTextView cardHeaderInnerExtraText) {
    this.rootView = rootView;
    this.cardHeaderInnerExtraText = cardHeaderInnerExtraText;
  }

  @Override
  @NonNull
  public AlarmTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderInnerExtraTextBinding bind(@NonNull View rootView) {
    // Explicit null check, since the method does no child lookup that would fail first. A root
    // that is not an AlarmTextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AlarmTextView cardHeaderInnerExtraText = (AlarmTextView) rootView;

    return new CardHeaderInnerExtraTextBinding((AlarmTextView) rootView, cardHeaderInnerExtraText);
  }
}
