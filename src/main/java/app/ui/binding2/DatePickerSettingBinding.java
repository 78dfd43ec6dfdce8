/*
 * Binds a date picker setting row rooted at a ConstraintLayout: an expired-item icon, the selected
 * date and setting name texts, and a required-setting warning subtree wrapped in LinearBinding.
 * inflate creates the layout and forwards its root to bind. bind resolves the children in order,
 * reuses the root as datePickerSettingLayout and binds the warning subtree last; a missing child
 * raises a NullPointerException carrying its resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DatePickerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, exposed under its own name rather than as a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout datePickerSettingLayout;

  @NonNull
  public final ImageView expiredItemIcon;

  @NonNull
  public final AlarmTextView selectedDate;

  @NonNull
  public final AlarmTextView settingName;

  /**
   * Holds the nested binding built from the warning subtree, not the raw view.
   */
  @NonNull
  public final LinearBinding settingRequiredWarningLayout;

  private DatePickerSettingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView expiredItemIcon, @NonNull final AlarmTextView selectedDate,
      @NonNull final AlarmTextView settingName,
      @NonNull final ConstraintLayout datePickerSettingLayout,
      @NonNull final LinearBinding settingRequiredWarningLayout) {
    this.rootView = rootView;
    this.expiredItemIcon = expiredItemIcon;
    this.selectedDate = selectedDate;
    this.settingName = settingName;
    this.datePickerSettingLayout = datePickerSettingLayout;
    this.settingRequiredWarningLayout = settingRequiredWarningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerSettingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true the root is added to parent,
    // which must then be non-null.
    final View root = inflater.inflate(LayoutIds.date_picker_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerSettingBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.date_picker_expired_item_icon;
      final ImageView expiredItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiredItemIcon != null) {
        id = ViewIds.date_picker_selected_date;
        final AlarmTextView selectedDate = ViewBindings.findChildViewById(rootView, id);
        if (selectedDate != null) {
          id = ViewIds.date_picker_setting_name;
          final AlarmTextView settingName = ViewBindings.findChildViewById(rootView, id);
          if (settingName != null) {
            // Taken from the root by cast rather than by lookup, so it can never be the ID
            // reported missing. The cast throws a ClassCastException if the root is not a
            // ConstraintLayout.
            final ConstraintLayout datePickerSettingLayout = (ConstraintLayout) rootView;
            id = ViewIds.setting_required_warning_layout;
            // The subtree is located as a plain View, and only a view that was found is passed to
            // LinearBinding.bind. This check comes after the three direct children above.
            final View settingRequiredWarningLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingRequiredWarningLayout != null) {
              final LinearBinding binding_settingRequiredWarningLayout = LinearBinding.bind(settingRequiredWarningLayout);
              return new DatePickerSettingBinding((ConstraintLayout) rootView, expiredItemIcon, selectedDate, settingName, datePickerSettingLayout, binding_settingRequiredWarningLayout);
            }
          }
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
