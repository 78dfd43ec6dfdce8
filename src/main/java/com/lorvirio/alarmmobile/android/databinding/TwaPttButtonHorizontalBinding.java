/*
 * Binds a FrameLayout whose single required child is the PushTalkImageButton found under
 * talk_button. Only bind is offered, so the caller must already hold the inflated view; bind then
 * either returns a binding with talkButton set or throws naming the missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton;

public final class TwaPttButtonHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PushTalkImageButton talkButton;

  private TwaPttButtonHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull PushTalkImageButton talkButton) {
    this.rootView = rootView;
    this.talkButton = talkButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwaPttButtonHorizontalBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.talk_button;
      // With one lookup, the exception thrown below can only ever name talk_button.
      PushTalkImageButton talkButton = ViewBindings.findChildViewById(rootView, id);
      if (talkButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child was
      // found.
      return new TwaPttButtonHorizontalBinding((FrameLayout) rootView, talkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
