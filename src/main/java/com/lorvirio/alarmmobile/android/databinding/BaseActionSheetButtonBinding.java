/*
 * Wraps the base_action_sheet_button layout, whose root is itself the AlarmButton. Root and button
 * are therefore one and the same view, and no child lookup is needed.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class BaseActionSheetButtonBinding implements ViewBinding {
  @NonNull
  private final AlarmButton rootView;

  @NonNull
  public final AlarmButton actionSheetButton;

  private BaseActionSheetButtonBinding(@NonNull AlarmButton rootView,
      @NonNull AlarmButton actionSheetButton) {
    this.rootView = rootView;
    this.actionSheetButton = actionSheetButton;
  }

  @Override
  @NonNull
  public AlarmButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActionSheetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_action_sheet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActionSheetButtonBinding bind(@NonNull View rootView) {
    // Checks the argument explicitly, since @NonNull is only an annotation; a null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root directly, so a root of any other class throws ClassCastException;
    // actionSheetButton and getRoot return the same object.
    AlarmButton actionSheetButton = (AlarmButton) rootView;

    return new BaseActionSheetButtonBinding((AlarmButton) rootView, actionSheetButton);
  }
}
