/*
 * Gives typed access to a ConstraintLayout row with arrow and glyph images, a divider, a switch,
 * and title, title-info and subtitle texts. inflate creates the row detached, optionally adds it
 * to parent, and calls bind. bind resolves seven ids in a fixed order and throws with the name of
 * the first one that is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class LayoutAlarmRowSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView rowArrow;

  /**
   * Typed as plain View, so a view of any class under row_divider satisfies the lookup.
   */
  @NonNull
  public final View rowDivider;

  @NonNull
  public final RtlImageView rowGlyph;

  @NonNull
  public final AlarmTextView rowSubtitle;

  @NonNull
  public final BrandedSwitch rowSwitch;

  @NonNull
  public final AlarmTextView rowTitle;

  @NonNull
  public final AlarmTextView rowTitleInfo;

  private LayoutAlarmRowSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView rowArrow, @NonNull View rowDivider, @NonNull RtlImageView rowGlyph,
      @NonNull AlarmTextView rowSubtitle, @NonNull BrandedSwitch rowSwitch,
      @NonNull AlarmTextView rowTitle, @NonNull AlarmTextView rowTitleInfo) {
    this.rootView = rootView;
    this.rowArrow = rowArrow;
    this.rowDivider = rowDivider;
    this.rowGlyph = rowGlyph;
    this.rowSubtitle = rowSubtitle;
    this.rowSwitch = rowSwitch;
    this.rowTitle = rowTitle;
    this.rowTitleInfo = rowTitleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmRowSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root as the inflated row; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_alarm_row_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmRowSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order: row_arrow, row_divider, row_glyph, row_subtitle, row_switch, row_title,
    // row_title_info. If row_switch is missing, the first four have been found, the exception
    // names row_switch, and the two title lookups never run.
    missingId: {
      id = R.id.row_arrow;
      RtlImageView rowArrow = ViewBindings.findChildViewById(rootView, id);
      if (rowArrow == null) {
        break missingId;
      }

      id = R.id.row_divider;
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      // rowGlyph and rowArrow are both RtlImageView, so only their ids keep them apart.
      id = R.id.row_glyph;
      RtlImageView rowGlyph = ViewBindings.findChildViewById(rootView, id);
      if (rowGlyph == null) {
        break missingId;
      }

      id = R.id.row_subtitle;
      AlarmTextView rowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSubtitle == null) {
        break missingId;
      }

      id = R.id.row_switch;
      BrandedSwitch rowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rowSwitch == null) {
        break missingId;
      }

      // row_subtitle, row_title and row_title_info are all AlarmTextView; swapping these ids in
      // the layout would swap the fields without any error.
      id = R.id.row_title;
      AlarmTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.row_title_info;
      AlarmTextView rowTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutAlarmRowSubtitleBinding((ConstraintLayout) rootView, rowArrow, rowDivider,
          rowGlyph, rowSubtitle, rowSwitch, rowTitle, rowTitleInfo);
    }
    // id names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
