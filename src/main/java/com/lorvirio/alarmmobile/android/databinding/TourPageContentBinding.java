/*
 * Wraps the tour_page_content layout, a LinearLayout with an image, a title, a subtitle and a text
 * container, as typed fields. inflate creates the tree without attaching it, optionally adds it to
 * parent, then hands the root to bind. bind resolves every child by id and either returns a fully
 * filled binding or throws NullPointerException naming the first id it could not find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class TourPageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tourPageContentImage;

  @NonNull
  public final AlarmTextView tourPageContentSubtitle;

  @NonNull
  public final LinearLayout tourPageContentText;

  @NonNull
  public final AlarmTextView tourPageContentTitle;

  private TourPageContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tourPageContentImage, @NonNull AlarmTextView tourPageContentSubtitle,
      @NonNull LinearLayout tourPageContentText, @NonNull AlarmTextView tourPageContentTitle) {
    this.rootView = rootView;
    this.tourPageContentImage = tourPageContentImage;
    this.tourPageContentSubtitle = tourPageContentSubtitle;
    this.tourPageContentText = tourPageContentText;
    this.tourPageContentTitle = tourPageContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new LinearLayout itself, which
    // bind needs, while parent still shapes its layout parameters; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.tour_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourPageContentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    // Lookups run image, subtitle, text, title; if both subtitle and title are absent, the
    // exception names tour_page_content_subtitle, because the block is left at the second lookup.
    missingId: {
      id = R.id.tour_page_content_image;
      ImageView tourPageContentImage = ViewBindings.findChildViewById(rootView, id);
      if (tourPageContentImage == null) {
        break missingId;
      }

      id = R.id.tour_page_content_subtitle;
      AlarmTextView tourPageContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tourPageContentSubtitle == null) {
        break missingId;
      }

      id = R.id.tour_page_content_text;
      LinearLayout tourPageContentText = ViewBindings.findChildViewById(rootView, id);
      if (tourPageContentText == null) {
        break missingId;
      }

      id = R.id.tour_page_content_title;
      AlarmTextView tourPageContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tourPageContentTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException instead of
      // the missing-view message.
      return new TourPageContentBinding((LinearLayout) rootView, tourPageContentImage,
          tourPageContentSubtitle, tourPageContentText, tourPageContentTitle);
    }
    // getResourceName gives the full "package:id/name" form, so the message reads like "Missing
    // required view with ID: com.lorvirio.alarmmobile.android:id/tour_page_content_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
