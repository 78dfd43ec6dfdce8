/*
 * Binds a ConstraintLayout-rooted screen made of two included layouts: one at edit_alarm_pin_view,
 * wrapped as WelbenorOtpBinding, and one at toolbar, wrapped as WelbenorHeaderBinding. bind looks
 * them up in that order and throws, naming the first absent id. There is no inflate method, so the
 * caller must already own the view tree.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class EditAlarmPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WelbenorOtpBinding editAlarmPinView;

  @NonNull
  public final WelbenorHeaderBinding toolbar;

  private EditAlarmPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelbenorOtpBinding editAlarmPinView, @NonNull WelbenorHeaderBinding toolbar) {
    this.rootView = rootView;
    this.editAlarmPinView = editAlarmPinView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAlarmPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_alarm_pin_view;
      View editAlarmPinView = ViewBindings.findChildViewById(rootView, id);
      if (editAlarmPinView == null) {
        break missingId;
      }
      // Building the child binding here means a gap inside it throws before toolbar is even looked
      // up.
      WelbenorOtpBinding binding_editAlarmPinView = WelbenorOtpBinding.bind(editAlarmPinView);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WelbenorHeaderBinding binding_toolbar = WelbenorHeaderBinding.bind(toolbar);

      // The root must be a ConstraintLayout; another class fails this cast after both children
      // were found.
      return new EditAlarmPinBinding((ConstraintLayout) rootView, binding_editAlarmPinView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
