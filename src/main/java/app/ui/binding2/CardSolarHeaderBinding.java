/*
 * Binds a header card rooted at a ConstraintLayout that contains a divider subtree and a solar
 * production text view. The divider is found as a plain View and wrapped in its own
 * DividerBinding, so the card exposes the nested binding rather than the raw view. The
 * one-argument inflate delegates with no parent and no attach, and the three-argument form
 * inflates the layout and passes the root to bind.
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

import app.ui.binding3.DividerBinding;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CardSolarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final AlarmTextView solarProductionTextview;

  private CardSolarHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final DividerBinding divider,
      @NonNull final AlarmTextView solarProductionTextview) {
    this.rootView = rootView;
    this.divider = divider;
    this.solarProductionTextview = solarProductionTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSolarHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout params from a container. Attach
    // stays false, so no addView happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSolarHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.card_solar_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSolarHeaderBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.card_solar_header_horizontal_divider;
      // Held as a View because it is only handed to DividerBinding.bind. That call runs before the
      // text view is checked, so anything it throws propagates first.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
        final DividerBinding binding_divider = DividerBinding.bind(divider);
        id = ViewIds.solar_production_textview;
        final AlarmTextView solarProductionTextview = ViewBindings.findChildViewById(rootView, id);
        if (solarProductionTextview != null) {
          return new CardSolarHeaderBinding((ConstraintLayout) rootView, binding_divider, solarProductionTextview);
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
