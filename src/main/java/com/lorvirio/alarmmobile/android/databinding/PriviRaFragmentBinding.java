/*
 * Binds a screen made of a recycler view, a placeholder text view and a progress bar inside a
 * FrameLayout root. bind looks the three up by id in that order and builds the binding only if all
 * are present. Otherwise it throws with the resource name of the first one missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class PriviRaFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView priviRaRecyclerView;

  @NonNull
  public final AlarmTextView noPriviRaPlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  private PriviRaFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView priviRaRecyclerView,
      @NonNull AlarmTextView noPriviRaPlaceholder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.priviRaRecyclerView = priviRaRecyclerView;
    this.noPriviRaPlaceholder = noPriviRaPlaceholder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriviRaFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The id used here is car_history_recycler_view, and the next lookup uses
      // no_car_history_placeholder; the field names differ from these ids, so trace layout changes
      // by id.
      id = R.id.car_history_recycler_view;
      RecyclerView priviRaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priviRaRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_car_history_placeholder;
      AlarmTextView noPriviRaPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noPriviRaPlaceholder == null) {
        break missingId;
      }

      // progress_bar is checked last, so it is reported missing only when the other two were
      // found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another type throws ClassCastException even when all three
      // children exist.
      return new PriviRaFragmentBinding((FrameLayout) rootView, priviRaRecyclerView,
          noPriviRaPlaceholder, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
