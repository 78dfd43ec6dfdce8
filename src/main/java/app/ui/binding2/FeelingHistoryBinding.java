/*
 * Binds a feeling history screen inflated from ambient_care_giver_feeling_history_fragment, with a
 * ConstraintLayout root, a RecyclerView list and a title text. inflate creates the tree and passes
 * its root to bind. bind finds the list before the title and returns a binding only when both
 * exist; otherwise it throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class FeelingHistoryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feelingHistoryRecyclerView;

  @NonNull
  public final AlarmTextView feelingTitle;

  private FeelingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView feelingHistoryRecyclerView, @NonNull AlarmTextView feelingTitle) {
    this.rootView = rootView;
    this.feelingHistoryRecyclerView = feelingHistoryRecyclerView;
    this.feelingTitle = feelingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeelingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives this layout's root. attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(LayoutIds.ambient_care_giver_feeling_history_fragment, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeelingHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If the RecyclerView is absent the title is never searched, so the error names
      // feeling_history_recycler_view even when both views are missing.
      id = ViewIds.feeling_history_recycler_view;
      RecyclerView feelingHistoryRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feelingHistoryRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.feeling_title;
      AlarmTextView feelingTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feelingTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FeelingHistoryBinding((ConstraintLayout) rootView, feelingHistoryRecyclerView,
          feelingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
