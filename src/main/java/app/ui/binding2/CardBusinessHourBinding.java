/*
 * Binds a layout whose root is a BusinessHourLayout containing one required LinearLayout child.
 * Both inflate overloads create it from card_business_hour_fragment and pass it to bind. bind
 * casts the root and looks up the single child by id.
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

import app.resources2.R2;

import com.lorvirio.alarmmobile.android.feature.businesshour.ui.view.BusinessHourLayout;

/**
 * ViewBinding for the card_business_hour_fragment layout.
 */
@SuppressWarnings("all")
public final class CardBusinessHourBinding implements ViewBinding {
  @NonNull
  private final BusinessHourLayout root;

  /**
   * The same object as root, because bind fills it with the cast root view instead of a lookup.
   */
  @NonNull
  public final BusinessHourLayout businessHourView;

  @NonNull
  public final LinearLayout cardBusinessHourRoot;

  private CardBusinessHourBinding(@NonNull BusinessHourLayout root,
      @NonNull BusinessHourLayout businessHourView,
      @NonNull LinearLayout cardBusinessHourRoot) {
    this.root = root;
    this.businessHourView = businessHourView;
    this.cardBusinessHourRoot = cardBusinessHourRoot;
  }

  @Override
  @NonNull
  public BusinessHourLayout getRoot() {
    return root;
  }

  /**
   * Convenience overload with no parent. The view is inflated without parent layout params and
   * left unattached.
   */
  @NonNull
  public static CardBusinessHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBusinessHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind must cast to BusinessHourLayout.
    // Attaching here would return parent instead.
    View root = inflater.inflate(R2.LayoutIds.card_business_hour_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBusinessHourBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup block, so a root of another type fails with
    // ClassCastException whether or not the child exists, and never reaches the missing-id
    // message.
    BusinessHourLayout businessHourView = (BusinessHourLayout) rootView;

    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      id = R2.ViewIds.card_business_hour_root;
      // Only card_business_hour_root is required. If it is absent, the message below names it.
      LinearLayout cardBusinessHourRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardBusinessHourRoot == null) {
        break missingId;
      }

      return new CardBusinessHourBinding((BusinessHourLayout) rootView, businessHourView,
          cardBusinessHourRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
