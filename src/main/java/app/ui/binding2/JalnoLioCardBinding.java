/*
 * Gives typed access to a LinearLayout holding a tab indicator layout and a ViewPager2. bind finds
 * the indicator first and the pager second, then wraps both with the root, or throws naming the
 * first missing id. bind only locates the two views. Linking the indicator to the pager's pages is
 * left to whoever holds the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

import resources.R;

public final class JalnoLioCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabMediatorLayout pageIndicatorLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Parameters are ordered indicator then pager, matching the lookup order in bind.
   */
  private JalnoLioCardBinding(@NonNull LinearLayout rootView,
      @NonNull TabMediatorLayout pageIndicatorLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalnoLioCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_garage_doors_page_indicator_layout;
      // The indicator is checked first. With both views absent, the error names its id.
      TabMediatorLayout pageIndicatorLayout = (TabMediatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.card_garage_doors_pager;
      // The cast requires a ViewPager2. A view of another class carrying this id throws
      // ClassCastException rather than being reported as missing.
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after both children are found.
      return new JalnoLioCardBinding((LinearLayout) rootView, pageIndicatorLayout, pager);
    }
    // Reached only via a break, so id is one of the two ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
