/*
 * Binds a ConstraintLayout card that holds a name text and a nested car status section, exposing
 * the section as its own CarStatusBinding. inflate builds the card layout and delegates to bind.
 * bind requires both ids and otherwise throws a NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardCarsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView cardName;

  /**
   * Holds the nested binding built over the car_detail_container view, not the raw container view.
   */
  @NonNull
  public final CarStatusBinding detailContainer;

  private CardCarsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView cardName, @NonNull CarStatusBinding detailContainer) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.detailContainer = detailContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCarsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it. With
    // false, parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.card_cars_content_page_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCarsContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.car_card_name;
      AlarmTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.car_detail_container;
      View detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }
      // Reached only after the container was found, so CarStatusBinding.bind never receives null
      // here. Any exception it throws for its own children propagates out of this bind unchanged.
      CarStatusBinding binding_detailContainer = CarStatusBinding.bind(detailContainer);

      return new CardCarsContentBinding((ConstraintLayout) rootView, cardName,
          binding_detailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
