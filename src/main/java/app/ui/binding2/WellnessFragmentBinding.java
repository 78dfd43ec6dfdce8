/*
 * Binds a tabbed screen inflated from wellness_fragment_base: a LinearLayout root that also serves
 * as container, a BrandedTabLayout and a ViewPager2. inflate creates and optionally attaches the
 * tree. bind takes the root as container, then finds the tabs and the pager in order, throwing
 * with the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.BrandedTabLayout;

public final class WellnessFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, kept under its own name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BrandedTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private WellnessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull BrandedTabLayout slidingTabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WellnessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. The addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.wellness_fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WellnessFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.sliding_tab_layout;
      BrandedTabLayout slidingTabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WellnessFragmentBinding((LinearLayout) rootView, container, slidingTabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
