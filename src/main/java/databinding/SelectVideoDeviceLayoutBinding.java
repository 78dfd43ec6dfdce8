/*
 * Binds the video device selection layout to a FrameLayout for the device list and a loading view
 * typed only as View. inflate builds the tree and hands it to bind. bind requires both children
 * and throws NullPointerException naming the first absent id. The instance keeps final references
 * to them and to the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of select_video_device_layout: the views its screen reads, looked up by id.
 */
public final class SelectVideoDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deviceList;

  /**
   * Declared as View, so callers can use only View methods such as visibility, whatever widget the
   * layout places there.
   */
  @NonNull
  public final View loadingPanel;

  private SelectVideoDeviceLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout deviceList, @NonNull View loadingPanel) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.loadingPanel = loadingPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVideoDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVideoDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_video_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVideoDeviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_list;
      FrameLayout deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.loading_panel;
      View loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      // The object is built only when device_list and loading_panel were both found. The root must
      // be a FrameLayout for the cast to succeed.
      return new SelectVideoDeviceLayoutBinding((FrameLayout) rootView, deviceList, loadingPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
