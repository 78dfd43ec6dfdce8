/*
 * Binds a ConstraintLayout that holds a value text, two description texts and an included chart
 * layout, which is wrapped in its own ProductionChartBinding. inflate loads
 * solar_chart_with_description_layout_scaled and calls bind. bind checks the four children in
 * order, binds the chart as soon as it is found, and throws with the resource name of the first
 * child that is absent.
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

public final class SolarChartWithDescriptionBinding2 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final AlarmTextView firstDescription;

  public final AlarmTextView secondDescription;

  /**
   * A nested binding over the included chart view rather than the view itself; the chart's own
   * children are reached through it.
   */
  public final ProductionChartBinding solarChartLayout;

  public final AlarmTextView value;

  private SolarChartWithDescriptionBinding2(ConstraintLayout rootLayout,
      AlarmTextView firstDescription, AlarmTextView secondDescription,
      ProductionChartBinding solarChartLayout, AlarmTextView value) {
    this.rootLayout = rootLayout;
    this.firstDescription = firstDescription;
    this.secondDescription = secondDescription;
    this.solarChartLayout = solarChartLayout;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SolarChartWithDescriptionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.solar_chart_with_description_layout_scaled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolarChartWithDescriptionBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_description;
      AlarmTextView firstDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstDescription == null) {
        break missingId;
      }

      id = R.id.second_description;
      AlarmTextView secondDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondDescription == null) {
        break missingId;
      }

      id = R.id.solar_chart_layout;
      // Fetched as a plain View because ProductionChartBinding.bind does the typed lookups inside
      // it.
      View solarChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (solarChartLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at once, before value is looked up.
      ProductionChartBinding binding_solarChartLayout = ProductionChartBinding.bind(solarChartLayout);

      id = R.id.value;
      AlarmTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new SolarChartWithDescriptionBinding2((ConstraintLayout) rootView, firstDescription,
          secondDescription, binding_solarChartLayout, value);
    }
    // id still holds the lookup that failed; for example, it is R.id.value when only the value
    // text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
