/*
 * Binds a layout whose root is a LinearLayout with no child views referenced, so the binding
 * exposes only getRoot. inflate creates the layout detached, adds it to parent when asked, and
 * delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.R2;

public final class VideoSettingsDeviceStatusHistoryInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private VideoSettingsDeviceStatusHistoryInfoItemBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoSettingsDeviceStatusHistoryInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.video_settings_device_status_history_info_item,
        parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingsDeviceStatusHistoryInfoItemBinding bind(@NonNull View rootView) {
    // With no child IDs to check, bind only rejects a null view, throwing before the cast; a root
    // that is not a LinearLayout fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VideoSettingsDeviceStatusHistoryInfoItemBinding((LinearLayout) rootView);
  }
}
