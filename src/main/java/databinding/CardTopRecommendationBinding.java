/*
 * Resolves seven required children of a card_top_recommendation tree into final fields, including
 * three ViewPager2 instances and a TabMediatorLayout, so callers skip repeated id lookups. inflate
 * inflates the layout without attaching it, optionally adds the root to the parent itself, and
 * then runs bind. bind looks the views up in a fixed order and builds the object only when every
 * one is found. Any miss throws NullPointerException with the resource name of the first id that
 * failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of card_top_recommendation: the views its screen reads, looked up by id.
 */
public final class CardTopRecommendationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 footerPager;

  @NonNull
  public final ViewPager2 mainPager;

  /**
   * pager_indicator, primary_action and secondary_action are held as plain View. The lookup
   * therefore accepts any view class for them, and callers must cast to reach subclass methods.
   */
  @NonNull
  public final View pagerIndicator;

  @NonNull
  public final View primaryAction;

  @NonNull
  public final View secondaryAction;

  @NonNull
  public final TabMediatorLayout tabMediatorLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private CardTopRecommendationBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 footerPager, @NonNull ViewPager2 mainPager, @NonNull View pagerIndicator, @NonNull View primaryAction, @NonNull View secondaryAction, @NonNull TabMediatorLayout tabMediatorLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.footerPager = footerPager;
    this.mainPager = mainPager;
    this.pagerIndicator = pagerIndicator;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.tabMediatorLayout = tabMediatorLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTopRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTopRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params built for that
    // parent, and the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.card_top_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTopRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run footer_pager, main_pager, pager_indicator, primary_action, secondary_action,
    // tab_mediator_layout, view_pager. If both main_pager and view_pager are absent, the break
    // after main_pager leaves id at main_pager, and that is the name reported.
    missingId: {
      id = R.id.footer_pager;
      ViewPager2 footerPager = ViewBindings.findChildViewById(rootView, id);
      if (footerPager == null) {
        break missingId;
      }

      id = R.id.main_pager;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      View pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.primary_action;
      View primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      View secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.tab_mediator_layout;
      TabMediatorLayout tabMediatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabMediatorLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException when the layout's top element is
      // another class.
      return new CardTopRecommendationBinding((FrameLayout) rootView, footerPager, mainPager, pagerIndicator, primaryAction, secondaryAction, tabMediatorLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
