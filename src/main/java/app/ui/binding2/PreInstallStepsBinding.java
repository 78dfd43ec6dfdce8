/*
 * Binds a layout of a tab strip and a ViewPager2 under a ConstraintLayout root. The bind method
 * finds both children in order, breaks out of the labeled block on the first null with that id
 * still held, and throws with its resource name. Otherwise it builds the binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.ViewIds;

import com.google.android.material.tabs.TabLayout;

public final class PreInstallStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private PreInstallStepsBinding(@NonNull final ConstraintLayout root, @NonNull final TabLayout tabLayout,
      @NonNull final ViewPager2 viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreInstallStepsBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The field is named tabLayout, but the id is page_indicator_layout. The view found must be
      // a TabLayout, or the assignment throws ClassCastException.
      id = ViewIds.page_indicator_layout;
      final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.pre_install_steps_view_pager;
      final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after both children were found.
      return new PreInstallStepsBinding((ConstraintLayout) rootView, tabLayout, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
