/*
 * Wraps the matter_device_commissioning_error_button layout, whose root view is an AlarmButton.
 * inflate creates the layout and passes the root to bind, which null-checks and casts it without
 * looking anything up by id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;

/**
 * The root is the button itself. getRoot and button return the same
 * AlarmButton instance.
 */
public final class MatterDeviceCommissioningErrorButtonBinding implements ViewBinding {
  @NonNull
  private final AlarmButton rootView;

  @NonNull
  public final AlarmButton button;

  private MatterDeviceCommissioningErrorButtonBinding(@NonNull AlarmButton rootView,
      @NonNull AlarmButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public AlarmButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MatterDeviceCommissioningErrorButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout parameters
    // without attaching it. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.matter_device_commissioning_error_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatterDeviceCommissioningErrorButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an AlarmButton. No id is
    // involved, so there is no missing-view message on this path.
    AlarmButton button = (AlarmButton) rootView;

    return new MatterDeviceCommissioningErrorButtonBinding((AlarmButton) rootView,
         button);
  }
}
