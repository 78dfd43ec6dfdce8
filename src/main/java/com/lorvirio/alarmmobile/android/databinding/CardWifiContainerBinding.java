/*
 * Inflates or wraps a container whose root view is itself the wifiCardContainer, so no child
 * lookup is done. inflate builds the tree from R.layout.card_wifi_container and passes it to bind,
 * which only checks for null and casts.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;

public final class CardWifiContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wifiCardContainer;

  private CardWifiContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wifiCardContainer) {
    this.rootView = rootView;
    this.wifiCardContainer = wifiCardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWifiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_wifi_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWifiContainerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and rootView end up as the same object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout wifiCardContainer = (LinearLayout) rootView;

    return new CardWifiContainerBinding((LinearLayout) rootView, wifiCardContainer);
  }
}
