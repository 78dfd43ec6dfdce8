/*
 * Binds a LinearLayout root that holds a tab indicator, a ViewPager2 and a RecyclerView. bind
 * finds the three children by id in that order and, only if all exist, wraps them with the root.
 * The first missing one ends the search and is reported by its resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

public final class CardWaterV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabMediatorLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerView;

  private CardWaterV2Binding(@NonNull LinearLayout rootView, @NonNull TabMediatorLayout tabLayout,
      @NonNull ViewPager2 pager, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWaterV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is called tabLayout but the id is card_water_v2_page_indicator_layout; the
      // lookup uses the id.
      id = R.id.card_water_v2_page_indicator_layout;
      TabMediatorLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.card_water_v2_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.card_water_v2_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // even after all three children were found.
      return new CardWaterV2Binding((LinearLayout) rootView, tabLayout, pager, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
