/*
 * Binds a map-history screen rooted at a ConstraintLayout, where some views are required and
 * others may be absent from the layout being bound. bind requires the map fragment container, the
 * progress bar and the trip header ComposeView. It leaves tripHeader, tripInfoBar and
 * tripInfoDragComposeView null when their views are not found, so callers must null-check those
 * three fields before use. There is no inflate, so the view is inflated elsewhere.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class CarMapHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view with id bar_container, whose name differs from the field's, and null when
   * that container is not in the layout.
   */
  @Nullable
  public final TripInfoBinding tripHeader;

  @NonNull
  public final FragmentContainerView mapHistoryFragment;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final ComposeView tripHeaderCompose;

  @Nullable
  public final LinearLayout tripInfoBar;

  @Nullable
  public final ComposeView tripInfoDragComposeView;

  private CarMapHistoryBinding(@NonNull final ConstraintLayout rootView,
      @Nullable final TripInfoBinding tripHeader,
      @NonNull final FragmentContainerView mapHistoryFragment,
      @NonNull final BrandedProgressBar progressBar,
      @NonNull final ComposeView tripHeaderCompose, @Nullable final LinearLayout tripInfoBar,
      @Nullable final ComposeView tripInfoDragComposeView) {
    this.rootView = rootView;
    this.tripHeader = tripHeader;
    this.mapHistoryFragment = mapHistoryFragment;
    this.progressBar = progressBar;
    this.tripHeaderCompose = tripHeaderCompose;
    this.tripInfoBar = tripInfoBar;
    this.tripInfoDragComposeView = tripInfoDragComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static CarMapHistoryBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The optional lookups pass their ids directly and never assign id, so they cannot change
      // the error message. A missing bar_container yields a null binding instead of an exception.
      final View barContainer = ViewBindings.findChildViewById(rootView, R.id.bar_container);
      final TripInfoBinding binding_tripHeader;
      if (barContainer != null) {
        // This runs before the required lookups below, so anything TripInfoBinding.bind throws for
        // this container surfaces ahead of a missing-view error for this screen.
        binding_tripHeader = TripInfoBinding.bind(barContainer);
      } else {
        binding_tripHeader = null;
      }

      id = R.id.car_map_history_fragment;
      final FragmentContainerView mapHistoryFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mapHistoryFragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      final BrandedProgressBar progressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.trip_header_compose;
      final ComposeView tripHeaderCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (tripHeaderCompose == null) {
        break missingId;
      }

      // Like the drag ComposeView on the next lookup, this view may be null. Casting a null
      // reference succeeds in Java, so no check is needed before storing it.
      final LinearLayout tripInfoBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.trip_info_bar);

      final ComposeView tripInfoDragComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.trip_info_drag_compose_view);

      return new CarMapHistoryBinding((ConstraintLayout) rootView, binding_tripHeader,
          mapHistoryFragment, progressBar, tripHeaderCompose, tripInfoBar, tripInfoDragComposeView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
