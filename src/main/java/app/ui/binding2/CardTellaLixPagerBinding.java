/*
 * Binds an existing LinearLayout hierarchy that holds a ViewPager2 and its page indicator layout.
 * Only bind is offered, so the caller supplies a root that is already built.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

public final class CardTellaLixPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The IDs use a card_fog_shield_ prefix: R.id.card_fog_shield_page_indicator_layout and
   * R.id.card_fog_shield_pager.
   */
  @NonNull
  public final TabMediatorLayout pageIndicatorLayout;

  @NonNull
  public final ViewPager2 pager;

  private CardTellaLixPagerBinding(@NonNull LinearLayout rootView,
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
  public static CardTellaLixPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is looked up before the pager, so if both are missing the exception names
      // the indicator's ID.
      id = R.id.card_fog_shield_page_indicator_layout;
      TabMediatorLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.card_fog_shield_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new CardTellaLixPagerBinding((LinearLayout) rootView, pageIndicatorLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
