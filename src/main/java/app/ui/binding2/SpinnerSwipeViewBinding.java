/*
 * Binds a ConstraintLayout holding a background image, a spinner and a view pager, reached through
 * inflate or through bind on an existing root. bind requires all three children and reuses the
 * root as container.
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

import com.lorvirio.alarmmobile.android.view.AlarmRTLViewPager;
import com.lorvirio.alarmmobile.android.view.SameSelectionBrandedSpinner;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class SpinnerSwipeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  /**
   * Same object as rootView; bind sets it by casting the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SameSelectionBrandedSpinner spinner;

  @NonNull
  public final AlarmRTLViewPager viewPager;

  private SpinnerSwipeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundView, @NonNull ConstraintLayout container,
      @NonNull SameSelectionBrandedSpinner spinner, @NonNull AlarmRTLViewPager viewPager) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.container = container;
    this.spinner = spinner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSwipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without being attached, so parent's layout params
    // still apply. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.layout_spinner_swipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSwipeViewBinding bind(@NonNull View rootView) {
    // Each required lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A missing child breaks out with id holding its id. If spinner_drop is absent, id was last
    // set to spinner_drop, so the message names it.
    missingId: {
      id = ViewIds.background;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast runs after the background check, so a missing background is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ViewIds.spinner_drop;
      SameSelectionBrandedSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      AlarmRTLViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SpinnerSwipeViewBinding((ConstraintLayout) rootView, backgroundView, container,
          spinner, viewPager);
    }
    // getResourceName gives the readable name of the absent view for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
