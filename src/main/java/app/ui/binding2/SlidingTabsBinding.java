/*
 * Creates and binds a LinearLayout-rooted screen with a tab layout and a ViewPager2. inflate
 * builds the layout, optionally adds it to the parent, and calls bind. bind finds both children by
 * id in order and passes them with the cast root to the private constructor, which only stores
 * them; getRoot returns that root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.view.BrandedTabLayout;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class SlidingTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private SlidingTabsBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedTabLayout slidingTabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, not the parent. The manual
    // addView below then does the attaching, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.camera_installations_setup_network_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bind(root);
  }

  @NonNull
  public static SlidingTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // The tab layout is checked first, so when both children are missing only its id is
      // reported.
      id = ViewIds.sliding_tab_layout;
      BrandedTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view error.
      return new SlidingTabsBinding((LinearLayout) rootView, slidingTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
