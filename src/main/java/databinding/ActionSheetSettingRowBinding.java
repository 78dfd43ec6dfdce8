/*
 * The root of the row is a FrameLayout, and the holder carries its icon, name text and selection
 * check. Each inflate overload inflates the row unattached and passes it to bind. bind looks up
 * the views in the order icon, name, selection_check, then either builds the holder or throws for
 * the first view that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of action_sheet_setting_row: the views its screen reads, looked up by id.
 */
public final class ActionSheetSettingRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final View selectionCheck;

  private ActionSheetSettingRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull View selectionCheck) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.selectionCheck = selectionCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetSettingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetSettingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached lets bind receive the row itself; when attachToParent is true the row
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.action_sheet_setting_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetSettingRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each look-up, so a break leaves it naming the missing view. For example, a
    // row with no name view breaks with id R.id.name, and the exception message carries that
    // view's resource name.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selection_check;
      View selectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheck == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActionSheetSettingRowBinding((FrameLayout) rootView, icon, name, selectionCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
