/*
 * Binds the top item of the solar efficiency explainer action sheet, which holds three text views:
 * a dialog title, a dialog body, and a title named after a recycler view. inflate builds the view
 * from its layout resource and passes the root to bind. bind finds the three views by id in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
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

public final class SolarEfficiencyExplainerActionSheetTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView solarDialogBody;

  @NonNull
  public final AlarmTextView solarDialogTitle;

  @NonNull
  public final AlarmTextView solarRecyclerViewTitle;

  private SolarEfficiencyExplainerActionSheetTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView solarDialogBody, @NonNull AlarmTextView solarDialogTitle,
      @NonNull AlarmTextView solarRecyclerViewTitle) {
    this.rootView = rootView;
    this.solarDialogBody = solarDialogBody;
    this.solarDialogTitle = solarDialogTitle;
    this.solarRecyclerViewTitle = solarRecyclerViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolarEfficiencyExplainerActionSheetTopItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's own root; attaching, if requested,
    // happens through addView.
    View root = inflater.inflate(R.layout.solar_efficiency_explainer_action_sheet_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the freshly inflated root, so a layout missing one of the three ids fails here
    // immediately.
    return bind(root);
  }

  @NonNull
  public static SolarEfficiencyExplainerActionSheetTopItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Order here decides the reported id: with body and title both absent, the message names
      // solar_dialog_body.
      id = R.id.solar_dialog_body;
      AlarmTextView solarDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (solarDialogBody == null) {
        break missingId;
      }

      id = R.id.solar_dialog_title;
      AlarmTextView solarDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (solarDialogTitle == null) {
        break missingId;
      }

      id = R.id.solar_recycler_view_title;
      AlarmTextView solarRecyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (solarRecyclerViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new SolarEfficiencyExplainerActionSheetTopItemBinding((ConstraintLayout) rootView,
          solarDialogBody, solarDialogTitle, solarRecyclerViewTitle);
    }
    // id holds the last value assigned before the break, i.e. the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
