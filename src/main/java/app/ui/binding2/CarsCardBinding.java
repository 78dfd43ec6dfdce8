/*
 * Binds a car card page whose root is a LinearLayout holding a car name and a nested block of car
 * details. The details block is found by ID and handed to CarDetailsBinding.bind, so callers get a
 * ready nested binding rather than a bare view. inflate builds the layout and defers to bind.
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

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View-binding class for {@link LayoutIds#card_cars_content_page}
 */
public final class CarsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarDetailsBinding carDetailContainer;

  @NonNull
  public final AlarmTextView carName;

  private CarsCardBinding(@NonNull LinearLayout rootView, @NonNull CarDetailsBinding carDetailContainer,
      @NonNull AlarmTextView carName) {
    this.rootView = rootView;
    this.carDetailContainer = carDetailContainer;
    this.carName = carName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card_cars_content_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.car_detail_container;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by CarDetailsBinding.bind on the next step.
      View carDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (carDetailContainer == null) {
        break missingId;
      }
      // Runs before car_name is looked up, so if this nested bind throws, the car name is never
      // checked.
      CarDetailsBinding binding_carDetailContainer = CarDetailsBinding.bind(carDetailContainer);

      id = ViewIds.car_name;
      AlarmTextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout passes both
      // lookups and then throws ClassCastException.
      return new CarsCardBinding((LinearLayout) rootView, binding_carDetailContainer, carName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
