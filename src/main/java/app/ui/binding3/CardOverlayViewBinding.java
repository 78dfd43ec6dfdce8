/*
 * Gives typed access to the card overlay's title, close button, holders for the checkbox and
 * button rows, bypass text, and message glyph and text. inflate builds the layout detached, adds
 * it to the parent only when asked, and hands it to bind. bind looks up each child in a fixed
 * order and fails on the first one missing. contentLayout is the root itself rather than a
 * looked-up child, so it and getRoot refer to the same ConstraintLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binds the card overlay: title and close button, checkbox rows, bypass text, button row and the
 * message glyph and text, all required, under a ConstraintLayout root that is also contentLayout.
 */
public final class CardOverlayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bypassDescriptionText;

  @NonNull
  public final LinearLayout buttonHolderLayout;

  @NonNull
  public final LinearLayout checkBoxHolderLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private CardOverlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bypassDescriptionText, @NonNull LinearLayout buttonHolderLayout,
      @NonNull LinearLayout checkBoxHolderLayout, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView messageIcon,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bypassDescriptionText = bypassDescriptionText;
    this.buttonHolderLayout = buttonHolderLayout;
    this.checkBoxHolderLayout = checkBoxHolderLayout;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still supplies the
    // root's layout params. Attaching happens once, below, and only when attachToParent is set, so
    // that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.card_overlay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOverlayViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a labeled break it still holds the id of the
    // child that was not found. For example, if the first three lookups succeed and the close
    // button is missing, the message names the close button's resource.
    int id;
    missingId: {
      id = R.id.bypass_description_text;
      TextView bypassDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bypassDescriptionText == null) {
        break missingId;
      }

      id = R.id.button_holder_layout;
      LinearLayout buttonHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolderLayout == null) {
        break missingId;
      }

      id = R.id.check_box_holder_layout;
      LinearLayout checkBoxHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHolderLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is taken as contentLayout without a lookup, so this step cannot fail on a missing
      // id; it only needs the root to be a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardOverlayViewBinding((ConstraintLayout) rootView, bypassDescriptionText,
          buttonHolderLayout, checkBoxHolderLayout, closeButton, contentLayout, messageIcon,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
