/*
 * Binds a layout whose root is an AlarmSwipeRefreshLayout wrapping a RecyclerView. inflate creates
 * it from configure_camera_fragment and passes it to bind. bind requires the
 * installing_recycler_view child and reuses the root as refreshLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

/**
 * ViewBinding for the configure_camera_fragment layout.
 */
@SuppressWarnings("all")
public final class ConfigureCameraBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout root;

  @NonNull
  public final RecyclerView installingRecyclerView;

  /**
   * The same object as root, assigned from the cast root view rather than found by id.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout refreshLayout;

  private ConfigureCameraBinding(@NonNull AlarmSwipeRefreshLayout root,
      @NonNull RecyclerView installingRecyclerView,
      @NonNull AlarmSwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.installingRecyclerView = installingRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ConfigureCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind casts to AlarmSwipeRefreshLayout.
    View root = inflater.inflate(R2.LayoutIds.configure_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureCameraBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      id = R2.ViewIds.installing_recycler_view;
      RecyclerView installingRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (installingRecyclerView == null) {
        break missingId;
      }

      // The root cast runs after the recycler lookup, so a missing recycler is reported by id
      // before a wrong root type is detected.
      AlarmSwipeRefreshLayout refreshLayout = (AlarmSwipeRefreshLayout) rootView;

      return new ConfigureCameraBinding((AlarmSwipeRefreshLayout) rootView, installingRecyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
