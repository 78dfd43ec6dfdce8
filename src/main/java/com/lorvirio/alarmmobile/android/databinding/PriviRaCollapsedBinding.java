/*
 * Binds a collapsed header laid out as a ConstraintLayout with an alert icon, an expand arrow and
 * a date text. inflate builds it from car_history_collapsed and passes the root to bind. bind
 * finds the three children, reports the first missing id, and stores the root twice, as rootView
 * and as headerCollapsed.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class PriviRaCollapsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView arrowExpand;

  /**
   * Same object as rootView; bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout headerCollapsed;

  @NonNull
  public final AlarmTextView headerDate;

  private PriviRaCollapsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull ImageView arrowExpand,
      @NonNull ConstraintLayout headerCollapsed, @NonNull AlarmTextView headerDate) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.arrowExpand = arrowExpand;
    this.headerCollapsed = headerCollapsed;
    this.headerDate = headerDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the car_history_collapsed layout. The inflater never attaches, so the header itself is
   * returned. It is added to parent only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static PriviRaCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_history_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriviRaCollapsedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.arrow_expand;
      ImageView arrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpand == null) {
        break missingId;
      }

      // This cast sits between lookups: a missing alert_icon or arrow_expand is reported first,
      // but a wrong root type fails with ClassCastException before header_date is checked.
      ConstraintLayout headerCollapsed = (ConstraintLayout) rootView;

      id = R.id.header_date;
      AlarmTextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      return new PriviRaCollapsedBinding((ConstraintLayout) rootView, alertIcon, arrowExpand,
          headerCollapsed, headerDate);
    }
    // id names whichever of alert_icon, arrow_expand or header_date failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
