/*
 * Binds the base_action_sheet_page layout: two FadingEdgeRecyclerView children found by id, plus
 * the root ConstraintLayout, which is also stored as content. inflate builds the layout and
 * forwards its root to bind. bind throws on the first child it cannot find, so returned instances
 * hold only non-null references.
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
import com.lorvirio.alarmmobile.android.feature.actionsheet.view.FadingEdgeRecyclerView;

public final class BaseActionSheetPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FadingEdgeRecyclerView buttons;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FadingEdgeRecyclerView recyclerView;

  private BaseActionSheetPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadingEdgeRecyclerView buttons, @NonNull ConstraintLayout content,
      @NonNull FadingEdgeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true with a null parent fails in addView; otherwise the root stays detached
   * until the caller adds it.
   */
  @NonNull
  public static BaseActionSheetPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_action_sheet_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActionSheetPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttons is looked up first, so when both recycler views are missing the message names
      // buttons.
      id = R.id.buttons;
      FadingEdgeRecyclerView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it never triggers the missing-id path;
      // a root of another class throws ClassCastException instead.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      FadingEdgeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BaseActionSheetPageBinding((ConstraintLayout) rootView, buttons, content,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
