/*
 * Pairs a ViewPager2 with its TabMediatorLayout page indicator under a LinearLayout root, exposing
 * both as typed final fields. bind finds the indicator first and the pager second, so a view
 * lacking both reports the indicator's id in the thrown NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

public final class CardDronePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TabMediatorLayout cardDronePageIndicator;

  @NonNull
  public final ViewPager2 cardDronePager;

  private CardDronePagerBinding(@NonNull LinearLayout root,
      @NonNull TabMediatorLayout cardDronePageIndicator, @NonNull ViewPager2 cardDronePager) {
    this.root = root;
    this.cardDronePageIndicator = cardDronePageIndicator;
    this.cardDronePager = cardDronePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Callers provide an already inflated view whose root must be a LinearLayout. The two children
   * are only found here, not connected to each other.
   */
  @NonNull
  public static CardDronePagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.card_drone_page_indicator;
      TabMediatorLayout cardDronePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardDronePageIndicator == null) {
        break missingId;
      }

      id = ViewIds.card_drone_pager;
      ViewPager2 cardDronePager = ViewBindings.findChildViewById(rootView, id);
      if (cardDronePager == null) {
        break missingId;
      }

      return new CardDronePagerBinding((LinearLayout) rootView, cardDronePageIndicator,
          cardDronePager);
    }
    // The message names whichever of the two ids was tried last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
