/*
 * Inflates or wraps a bottom-sheet action item layout and exposes its single action text. Both
 * inflate overloads funnel into bind, which checks for that text view and casts the root to
 * FrameLayout before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of add_family_member_bottom_sheet_action_item: the views its screen reads, looked up by id.
 */
public final class AddFamilyMemberBottomSheetActionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  private AddFamilyMemberBottomSheetActionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFamilyMemberBottomSheetActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFamilyMemberBottomSheetActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_family_member_bottom_sheet_action_item, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, after inflation has
    // already happened. The one-argument overload never does this, because it always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFamilyMemberBottomSheetActionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_text;
      // findChildViewById searches below the root and skips the root itself.
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a FrameLayout,
      // even when the action text was found.
      return new AddFamilyMemberBottomSheetActionItemBinding((FrameLayout) rootView, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
