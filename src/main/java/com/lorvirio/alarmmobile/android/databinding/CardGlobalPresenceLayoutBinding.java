/*
 * Binds a ConstraintLayout-rooted card showing a mode icon, its mode text and a further image.
 * bind resolves the three children by id in order and returns the binding only when all are
 * present. The first absent child ends the search and is reported through a NullPointerException
 * with its resource name. Only bind is provided, so the layout must already be inflated.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardGlobalPresenceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView globalPresenceCardCarrot;

  @NonNull
  public final ImageView globalPresenceCardModeIcon;

  @NonNull
  public final AlarmTextView globalPresenceCardModeText;

  private CardGlobalPresenceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView globalPresenceCardCarrot, @NonNull ImageView globalPresenceCardModeIcon,
      @NonNull AlarmTextView globalPresenceCardModeText) {
    this.rootView = rootView;
    this.globalPresenceCardCarrot = globalPresenceCardCarrot;
    this.globalPresenceCardModeIcon = globalPresenceCardModeIcon;
    this.globalPresenceCardModeText = globalPresenceCardModeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGlobalPresenceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id naming the failed lookup. Assigning id before each call keeps the error
    // message pointing at the right view.
    missingId: {
      id = R.id.global_presence_card_carrot;
      ImageView globalPresenceCardCarrot = ViewBindings.findChildViewById(rootView, id);
      if (globalPresenceCardCarrot == null) {
        break missingId;
      }

      id = R.id.global_presence_card_mode_icon;
      ImageView globalPresenceCardModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (globalPresenceCardModeIcon == null) {
        break missingId;
      }

      id = R.id.global_presence_card_mode_text;
      AlarmTextView globalPresenceCardModeText = ViewBindings.findChildViewById(rootView, id);
      if (globalPresenceCardModeText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a ConstraintLayout root.
      return new CardGlobalPresenceLayoutBinding((ConstraintLayout) rootView,
          globalPresenceCardCarrot, globalPresenceCardModeIcon, globalPresenceCardModeText);
    }
    // getResourceName gives the full package:type/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
