/*
 * Gives typed access to a fence list screen: a RecyclerView, two text views and a
 * BrandedProgressBar under a ConstraintLayout root. bind looks up the four children in declaration
 * order and returns a binding only if all exist; otherwise the exception names the first absent
 * id. Instances come from bind alone, so the caller must inflate the matching layout first.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class FencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView fencesRecyclerView;

  @NonNull
  public final AlarmTextView goToPlacesLink;

  @NonNull
  public final AlarmTextView selectInstructionText;

  /**
   * bind guarantees this is non-null but does not touch its visibility, which stays whatever the
   * layout sets.
   */
  @NonNull
  public final BrandedProgressBar selectionChangeProgressBar;

  private FencesBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView fencesRecyclerView, @NonNull AlarmTextView goToPlacesLink,
      @NonNull AlarmTextView selectInstructionText,
      @NonNull BrandedProgressBar selectionChangeProgressBar) {
    this.root = root;
    this.fencesRecyclerView = fencesRecyclerView;
    this.goToPlacesLink = goToPlacesLink;
    this.selectInstructionText = selectInstructionText;
    this.selectionChangeProgressBar = selectionChangeProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FencesBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The list is checked first, so a layout missing both it and go_to_places_link reports
      // fences_recycler_view.
      id = ViewIds.fences_recycler_view;
      RecyclerView fencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fencesRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.go_to_places_link;
      AlarmTextView goToPlacesLink = ViewBindings.findChildViewById(rootView, id);
      if (goToPlacesLink == null) {
        break missingId;
      }

      id = ViewIds.select_instruction_text;
      AlarmTextView selectInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (selectInstructionText == null) {
        break missingId;
      }

      id = ViewIds.selection_change_progress_bar;
      BrandedProgressBar selectionChangeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionChangeProgressBar == null) {
        break missingId;
      }

      // All four references are final, so replacing a child view later means calling bind again on
      // the new hierarchy.
      return new FencesBinding((ConstraintLayout) rootView, fencesRecyclerView, goToPlacesLink,
          selectInstructionText, selectionChangeProgressBar);
    }
    // getResourceName resolves id through the root's Resources, so the message shows the resource
    // name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
