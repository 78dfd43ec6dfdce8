/*
 * Binds a swipe-refresh-rooted car map screen. bind resolves each child by ID in a fixed order,
 * wraps the bar_container subtree in its own CarDetailBinding and passes everything to the private
 * constructor. Nine child views are required, and the first one missing stops the bind with a
 * NullPointerException that names it. car_map_container and progress_bar are looked up but never
 * checked, so their fields may be null. The root doubles as container.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

import resources.R;

public final class CarMapBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  /**
   * Typed binding for the bar_container subtree, built by CarDetailBinding.bind instead of being
   * stored as a plain view.
   */
  @NonNull
  public final CarDetailBinding barContainer;

  @NonNull
  public final ComposeView barContainerV2;

  @NonNull
  public final ComposeView barTroubleContainer;

  @NonNull
  public final ConstraintLayout carInfoBar;

  /**
   * Null when the car_map_container ID is not found under the root, because bind does not treat
   * that as an error.
   */
  @Nullable
  public final FrameLayout carMapContainer;

  @NonNull
  public final FragmentContainerView carMapFragment;

  @NonNull
  public final FrameLayout carMapLoadingView;

  @NonNull
  public final AlarmSwipeRefreshLayout container;

  @NonNull
  public final ImageView fullscreenMapButton;

  @NonNull
  public final View mapButton;

  /**
   * Null when progress_bar is absent; like carMapContainer, it is optional.
   */
  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout viewContent;

  private CarMapBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull CarDetailBinding barContainer, @NonNull ComposeView barContainerV2,
      @NonNull ComposeView barTroubleContainer, @NonNull ConstraintLayout carInfoBar,
      @Nullable FrameLayout carMapContainer, @NonNull FragmentContainerView carMapFragment,
      @NonNull FrameLayout carMapLoadingView, @NonNull AlarmSwipeRefreshLayout container,
      @NonNull ImageView fullscreenMapButton, @NonNull View mapButton,
      @Nullable ProgressBar progressBar, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.barContainer = barContainer;
    this.barContainerV2 = barContainerV2;
    this.barTroubleContainer = barTroubleContainer;
    this.carInfoBar = carInfoBar;
    this.carMapContainer = carMapContainer;
    this.carMapFragment = carMapFragment;
    this.carMapLoadingView = carMapLoadingView;
    this.container = container;
    this.fullscreenMapButton = fullscreenMapButton;
    this.mapButton = mapButton;
    this.progressBar = progressBar;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarMapBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup. Breaking out of this block skips the return and
    // reaches the throw below with that ID.
    missingId: {
      id = R.id.bar_container;
      View barContainer = ViewBindings.findChildViewById(rootView, id);
      if (barContainer == null) {
        break missingId;
      }
      // The nested binding is created right after bar_container is found, before the remaining
      // lookups run.
      CarDetailBinding binding_barContainer = CarDetailBinding.bind(barContainer);

      id = R.id.bar_container_v2;
      ComposeView barContainerV2 = ViewBindings.findChildViewById(rootView, id);
      if (barContainerV2 == null) {
        break missingId;
      }

      id = R.id.bar_trouble_container;
      ComposeView barTroubleContainer = ViewBindings.findChildViewById(rootView, id);
      if (barTroubleContainer == null) {
        break missingId;
      }

      id = R.id.car_info_bar;
      ConstraintLayout carInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (carInfoBar == null) {
        break missingId;
      }

      id = R.id.car_map_container;
      // There is no null check here, so a missing container leaves null. The next step overwrites
      // id, so an error message never names this optional ID.
      FrameLayout carMapContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.car_map_fragment;
      FragmentContainerView carMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (carMapFragment == null) {
        break missingId;
      }

      id = R.id.car_map_loading_view;
      FrameLayout carMapLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (carMapLoadingView == null) {
        break missingId;
      }

      // The root itself is exposed as container. A root that is not an AlarmSwipeRefreshLayout
      // throws ClassCastException here, only after the earlier lookups have succeeded.
      AlarmSwipeRefreshLayout container = (AlarmSwipeRefreshLayout) rootView;

      id = R.id.fullscreen_map_button;
      ImageView fullscreenMapButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenMapButton == null) {
        break missingId;
      }

      id = R.id.map_button;
      View mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // This view is optional as well. If view_content is then missing, the message names
      // view_content, not progress_bar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_content;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new CarMapBinding((AlarmSwipeRefreshLayout) rootView, binding_barContainer,
          barContainerV2, barTroubleContainer, carInfoBar, carMapContainer, carMapFragment,
          carMapLoadingView, container, fullscreenMapButton, mapButton, progressBar, viewContent);
    }
    // For example, when bar_container exists but bar_trouble_container does not, id is
    // R.id.bar_trouble_container and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
