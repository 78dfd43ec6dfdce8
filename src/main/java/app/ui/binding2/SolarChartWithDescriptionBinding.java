/*
 * Wraps a solar chart layout with descriptions whose root is a ConstraintLayout, exposing two
 * description texts, a value text, a vertical Guideline and a nested SolarChartLayoutBinding.
 * inflate loads the solar_chart_with_description_layout layout and hands its root to bind. bind
 * finds each child by ID in order, wraps the chart view with SolarChartLayoutBinding.bind, and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.databinding.SolarChartLayoutBinding;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SolarChartWithDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlarmTextView firstDescription;

    @NonNull
    public final AlarmTextView secondDescription;

    /**
     * A binding object, not a view, built by SolarChartLayoutBinding.bind from the view found
     * under the solar_chart_layout ID.
     */
    @NonNull
    public final SolarChartLayoutBinding solarChartLayout;

    @NonNull
    public final AlarmTextView value;

    /**
     * Guideline is a ConstraintLayout helper, but it is still a child with an ID, so bind requires
     * it like any other.
     */
    @NonNull
    public final Guideline verticalGuideline;

    private SolarChartWithDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AlarmTextView firstDescription, @NonNull AlarmTextView secondDescription,
            @NonNull SolarChartLayoutBinding solarChartLayout, @NonNull AlarmTextView value,
            @NonNull Guideline verticalGuideline) {
        this.rootView = rootView;
        this.firstDescription = firstDescription;
        this.secondDescription = secondDescription;
        this.solarChartLayout = solarChartLayout;
        this.value = value;
        this.verticalGuideline = verticalGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolarChartWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so parent only contributes layout parameters; when
        // attachToParent is true the next line adds it, and parent must then be non-null.
        View root = inflater.inflate(R2.LayoutIds.solar_chart_with_description_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolarChartWithDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R2.ViewIds.first_description;
            AlarmTextView firstDescription = ViewBindings.findChildViewById(rootView, id);
            if (firstDescription == null) {
                break missingId;
            }

            id = R2.ViewIds.second_description;
            AlarmTextView secondDescription = ViewBindings.findChildViewById(rootView, id);
            if (secondDescription == null) {
                break missingId;
            }

            id = R2.ViewIds.solar_chart_layout;
            // Kept as a plain View because the typed wrapper is created from it right after the
            // null check.
            View solarChartLayout = ViewBindings.findChildViewById(rootView, id);
            if (solarChartLayout == null) {
                break missingId;
            }
            // Runs before value and vertical_guideline are checked, so it takes effect even if one
            // of those is missing and bind then throws.
            SolarChartLayoutBinding binding_solarChartLayout = SolarChartLayoutBinding.bind(solarChartLayout);

            id = R2.ViewIds.value;
            AlarmTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R2.ViewIds.vertical_guideline;
            Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            return new SolarChartWithDescriptionBinding((ConstraintLayout) rootView, firstDescription,
                    secondDescription, binding_solarChartLayout, value, verticalGuideline);
        }
        // Example: if only vertical_guideline is absent, four lookups succeed, id is left at
        // R2.ViewIds.vertical_guideline, and that ID's resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
