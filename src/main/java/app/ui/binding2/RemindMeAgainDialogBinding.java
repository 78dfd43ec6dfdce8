/*
 * Wraps the LinearLayout root of the remind_me_again_bottomsheet_dialog layout, together with its
 * cancel AlarmTextView and a RecyclerView of distance options. The one-argument inflate builds a
 * detached hierarchy. The three-argument inflate can also attach it to a parent. Both hand the new
 * root to bind, which throws on the first missing child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class RemindMeAgainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView cancelButton;

  @NonNull
  public final RecyclerView distanceOptionsRecyclerView;

  private RemindMeAgainDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView cancelButton, @NonNull RecyclerView distanceOptionsRecyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.distanceOptionsRecyclerView = distanceOptionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindMeAgainDialogBinding bind(@NonNull View view) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If cancel_button is present but distance_options_recycler_view is not, the break leaves id
    // at the RecyclerView's id, and that is the name reported.
    missingId: {
      id = ViewIds.cancel_button;
      AlarmTextView cancelButton = ViewBindings.findChildViewById(view, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.distance_options_recycler_view;
      RecyclerView distanceOptionsRecyclerView = ViewBindings.findChildViewById(view, id);
      if (distanceOptionsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RemindMeAgainDialogBinding((LinearLayout) view, cancelButton,
          distanceOptionsRecyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RemindMeAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root receives no parent layout parameters and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindMeAgainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. addView attaches the root afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.remind_me_again_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
