/*
 * Holds typed references to the views of the card_business_hour_item layout: two images, two text
 * views, an inner LinearLayout and a divider. inflate creates the layout and hands it to bind, and
 * bind can also take a view inflated elsewhere. bind resolves the six children by id in a fixed
 * order and builds the binding only when each one is found. The first missing id stops the lookup
 * and is reported by its resource name in a NullPointerException, and the root must be a
 * LinearLayout.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class CardBusinessHourItemBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBusinessArrow;

  @NonNull
  public final TextView cardBusinessHourEventText;

  @NonNull
  public final ImageView cardBusinessHourStatusGlyphMedium;

  @NonNull
  public final TextView cardBusinessHourTimeStamp;

  @NonNull
  public final LinearLayout cardBusinessItemAll;

  @NonNull
  public final View cardDivider;

  private CardBusinessHourItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBusinessArrow, @NonNull TextView cardBusinessHourEventText,
      @NonNull ImageView cardBusinessHourStatusGlyphMedium,
      @NonNull TextView cardBusinessHourTimeStamp, @NonNull LinearLayout cardBusinessItemAll,
      @NonNull View cardDivider) {
    this.rootView = rootView;
    this.cardBusinessArrow = cardBusinessArrow;
    this.cardBusinessHourEventText = cardBusinessHourEventText;
    this.cardBusinessHourStatusGlyphMedium = cardBusinessHourStatusGlyphMedium;
    this.cardBusinessHourTimeStamp = cardBusinessHourTimeStamp;
    this.cardBusinessItemAll = cardBusinessItemAll;
    this.cardDivider = cardDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBusinessHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here and does not attach the root.
    // Attachment, if asked for, is done by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_business_hour_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBusinessHourItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // and the lines after the block report it. Setting id before each lookup keeps that report
    // accurate.
    missingId: {
      id = R.id.card_business_arrow;
      ImageView cardBusinessArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardBusinessArrow == null) {
        break missingId;
      }

      id = R.id.card_business_hour_event_text;
      TextView cardBusinessHourEventText = ViewBindings.findChildViewById(rootView, id);
      if (cardBusinessHourEventText == null) {
        break missingId;
      }

      id = R.id.card_business_hour_status_glyph_medium;
      ImageView cardBusinessHourStatusGlyphMedium = ViewBindings.findChildViewById(rootView, id);
      if (cardBusinessHourStatusGlyphMedium == null) {
        break missingId;
      }

      id = R.id.card_business_hour_time_stamp;
      TextView cardBusinessHourTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (cardBusinessHourTimeStamp == null) {
        break missingId;
      }

      id = R.id.card_business_item_all;
      LinearLayout cardBusinessItemAll = ViewBindings.findChildViewById(rootView, id);
      if (cardBusinessItemAll == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new CardBusinessHourItemBinding((LinearLayout) rootView, cardBusinessArrow,
          cardBusinessHourEventText, cardBusinessHourStatusGlyphMedium, cardBusinessHourTimeStamp,
          cardBusinessItemAll, cardDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
