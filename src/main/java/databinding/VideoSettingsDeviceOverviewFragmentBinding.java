/*
 * Binds video_settings_device_overview_fragment, a FrameLayout root holding a progress bar, a
 * RecyclerView and a SwipeRefreshLayout. Callers obtain it through inflate or bind. bind finds the
 * three views in a fixed order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of video_settings_device_overview_fragment: the views its screen reads, looked up by id.
 */
public final class VideoSettingsDeviceOverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Each lookup searches the whole tree under the root, so bind does not depend on whether
   * recycler sits inside swipeRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private VideoSettingsDeviceOverviewFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSettingsDeviceOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSettingsDeviceOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout root rather than the parent. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.video_settings_device_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingsDeviceOverviewFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The root must be a FrameLayout or
      // the cast throws.
      return new VideoSettingsDeviceOverviewFragmentBinding((FrameLayout) rootView, progressBar, recycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
