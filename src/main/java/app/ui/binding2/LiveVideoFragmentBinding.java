/*
 * Binds the live video fragment layout. inflate builds the view tree from
 * R.layout.live_video_fragment, and bind then finds a pager RecyclerView, a progress bar and a
 * no-cameras message inside it. The root ConstraintLayout is also exposed as contentLayout, so
 * both fields refer to the same object. Every field is required, and bind throws naming the first
 * missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class LiveVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerViewPager;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final AlarmTextView noCamerasText;

  private LiveVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerViewPager,
      @NonNull BrandedProgressBar progressBar, @NonNull AlarmTextView noCamerasText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerViewPager = recyclerViewPager;
    this.progressBar = progressBar;
    this.noCamerasText = noCamerasText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent false, so the parent is used only for layout params, then
   * adds the root by hand when asked. In that case parent must be non-null, since addView is
   * called on it.
   */
  @NonNull
  public static LiveVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // contentLayout is the root itself, cast rather than looked up, because findChildViewById
      // searches only the root's descendants. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, before any child lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view_pager;
      RecyclerView recyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPager == null) {
        break missingId;
      }

      id = R.id.video_live_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_live_root_view_no_cameras_text;
      AlarmTextView noCamerasText = ViewBindings.findChildViewById(rootView, id);
      if (noCamerasText == null) {
        break missingId;
      }

      return new LiveVideoFragmentBinding((ConstraintLayout) rootView, contentLayout,
          recyclerViewPager, progressBar, noCamerasText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
