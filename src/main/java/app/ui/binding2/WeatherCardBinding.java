/*
 * Binds the weather card's page indicator and ViewPager2 under a LinearLayout root. With no
 * inflate method, callers pass an inflated tree to bind, which finds both views by id and throws
 * on the first one missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;
import app.resources2.ViewIds;

public final class WeatherCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabMediatorLayout pageIndicatorLayout;

  public final ViewPager2 pager;

  private WeatherCardBinding(LinearLayout rootView,
      TabMediatorLayout pageIndicatorLayout, ViewPager2 pager) {
    this.rootView = rootView;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.pager = pager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the indicator first, then the pager, so a tree lacking both reports only
   * card_weather_page_indicator_layout.
   */
  public static WeatherCardBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.card_weather_page_indicator_layout;
      TabMediatorLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.card_weather_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new WeatherCardBinding((LinearLayout) rootView, pageIndicatorLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
