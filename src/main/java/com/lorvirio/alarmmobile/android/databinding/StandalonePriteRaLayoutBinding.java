/*
 * Holds the close button and text view of a single LinearLayout, looked up by panic_messages ids
 * even though the fields use priteRa names. bind checks the close button first and the text
 * second, and throws with the first missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binding for the panic messages layout. priteRaLayout and getRoot() are the same
 * LinearLayout.
 */
public final class StandalonePriteRaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView priteRaCloseButton;

  @NonNull
  public final LinearLayout priteRaLayout;

  @NonNull
  public final TextView priteRaText;

  private StandalonePriteRaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView priteRaCloseButton, @NonNull LinearLayout priteRaLayout,
      @NonNull TextView priteRaText) {
    this.rootView = rootView;
    this.priteRaCloseButton = priteRaCloseButton;
    this.priteRaLayout = priteRaLayout;
    this.priteRaText = priteRaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandalonePriteRaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ids differ from the field names, so a missing-view message names
      // panic_messages_close_button, not priteRaCloseButton.
      id = R.id.panic_messages_close_button;
      ImageView priteRaCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (priteRaCloseButton == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, hence the cast; it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout priteRaLayout = (LinearLayout) rootView;

      id = R.id.panic_messages_text;
      TextView priteRaText = ViewBindings.findChildViewById(rootView, id);
      if (priteRaText == null) {
        break missingId;
      }

      return new StandalonePriteRaLayoutBinding((LinearLayout) rootView,
          priteRaCloseButton, priteRaLayout, priteRaText);
    }
    // id still holds the id of the lookup that failed when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
