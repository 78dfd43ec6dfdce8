/*
 * Wraps the views of the tour_ending_content layout, whose root is a ScrollView, so callers reach
 * its back-to-login button, find-a-dealer button and text container as typed fields instead of by
 * id. inflate builds the view tree and hands its root to bind. bind looks up each child and throws
 * if one is absent, so any instance holds all three views.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class TourEndingContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmButton tourBackToLogin;

  @NonNull
  public final ActionButton tourFindADealer;

  @NonNull
  public final LinearLayout tourPageContentText;

  private TourEndingContentBinding(@NonNull ScrollView rootView,
      @NonNull AlarmButton tourBackToLogin, @NonNull ActionButton tourFindADealer,
      @NonNull LinearLayout tourPageContentText) {
    this.rootView = rootView;
    this.tourBackToLogin = tourBackToLogin;
    this.tourFindADealer = tourFindADealer;
    this.tourPageContentText = tourPageContentText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TourEndingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while
    // parent still supplies layout parameters; attachToParent is then applied by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tour_ending_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourEndingContentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    // Children are checked in a fixed order and the first one not found ends the block, so only
    // that id is reported even when several are absent.
    missingId: {
      id = R.id.tour_back_to_login;
      AlarmButton tourBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tourBackToLogin == null) {
        break missingId;
      }

      id = R.id.tour_find_a_dealer;
      ActionButton tourFindADealer = ViewBindings.findChildViewById(rootView, id);
      if (tourFindADealer == null) {
        break missingId;
      }

      id = R.id.tour_page_content_text;
      LinearLayout tourPageContentText = ViewBindings.findChildViewById(rootView, id);
      if (tourPageContentText == null) {
        break missingId;
      }

      // The cast expects the bound view to be the layout's ScrollView root; a view of any other
      // type throws ClassCastException here.
      return new TourEndingContentBinding((ScrollView) rootView, tourBackToLogin, tourFindADealer,
          tourPageContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
