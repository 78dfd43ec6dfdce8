/*
 * Binds the water_usage_page_view layout, a ConstraintLayout, to nine children: primary and
 * secondary description and value texts, a tertiary chevron, description and glyph, a combined
 * chart and a data range description. inflate creates the page and passes its root to bind. bind
 * looks up every child by ID in one fixed order and builds the binding only when all nine exist.
 * Otherwise it throws a NullPointerException naming the first missing ID. Each field name is its
 * ID without the water_ prefix.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.android.view.chart.AlarmCombinedChart;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class WaterUsagePageBinding implements ViewBinding {
    /**
     * The page root, returned by getRoot and typed as ConstraintLayout because bind casts rootView
     * to that type.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AlarmTextView primaryUsageInstanceDescription;

    @NonNull
    public final AlarmTextView primaryUsageInstanceValue;

    @NonNull
    public final AlarmTextView secondaryUsageInstanceDescription;

    @NonNull
    public final AlarmTextView secondaryUsageInstanceValue;

    @NonNull
    public final ImageView tertiaryUsageInstanceChevron;

    @NonNull
    public final AlarmTextView tertiaryUsageInstanceDescription;

    @NonNull
    public final ImageView tertiaryUsageInstanceGlyph;

    /**
     * The chart is found by ID like the texts. findChildViewById returns the declared type through
     * an unchecked assignment, so this fails with ClassCastException if the layout's view at
     * water_usage_chart is not an AlarmCombinedChart.
     */
    @NonNull
    public final AlarmCombinedChart usageChart;

    @NonNull
    public final AlarmTextView usageDataRangeDescription;

    private WaterUsagePageBinding(@NonNull ConstraintLayout root, @NonNull AlarmTextView primaryUsageInstanceDescription, @NonNull AlarmTextView primaryUsageInstanceValue, @NonNull AlarmTextView secondaryUsageInstanceDescription, @NonNull AlarmTextView secondaryUsageInstanceValue, @NonNull ImageView tertiaryUsageInstanceChevron, @NonNull AlarmTextView tertiaryUsageInstanceDescription, @NonNull ImageView tertiaryUsageInstanceGlyph, @NonNull AlarmCombinedChart usageChart, @NonNull AlarmTextView usageDataRangeDescription) {
        this.root = root;
        this.primaryUsageInstanceDescription = primaryUsageInstanceDescription;
        this.primaryUsageInstanceValue = primaryUsageInstanceValue;
        this.secondaryUsageInstanceDescription = secondaryUsageInstanceDescription;
        this.secondaryUsageInstanceValue = secondaryUsageInstanceValue;
        this.tertiaryUsageInstanceChevron = tertiaryUsageInstanceChevron;
        this.tertiaryUsageInstanceDescription = tertiaryUsageInstanceDescription;
        this.tertiaryUsageInstanceGlyph = tertiaryUsageInstanceGlyph;
        this.usageChart = usageChart;
        this.usageDataRangeDescription = usageDataRangeDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WaterUsagePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the page root, which bind can cast. The
        // manual addView requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.water_usage_page_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaterUsagePageBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Every step assigns it before searching, so when a null
        // result breaks out of missingId it still holds the failing view's ID.
        int id;
        missingId: {
            id = R.id.water_primary_usage_instance_description;
            AlarmTextView primaryUsageInstanceDescription = ViewBindings.findChildViewById(rootView, id);
            if (primaryUsageInstanceDescription == null) {
                break missingId;
            }

            id = R.id.water_primary_usage_instance_value;
            AlarmTextView primaryUsageInstanceValue = ViewBindings.findChildViewById(rootView, id);
            if (primaryUsageInstanceValue == null) {
                break missingId;
            }

            id = R.id.water_secondary_usage_instance_description;
            AlarmTextView secondaryUsageInstanceDescription = ViewBindings.findChildViewById(rootView, id);
            if (secondaryUsageInstanceDescription == null) {
                break missingId;
            }

            id = R.id.water_secondary_usage_instance_value;
            AlarmTextView secondaryUsageInstanceValue = ViewBindings.findChildViewById(rootView, id);
            if (secondaryUsageInstanceValue == null) {
                break missingId;
            }

            id = R.id.water_tertiary_usage_instance_chevron;
            ImageView tertiaryUsageInstanceChevron = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryUsageInstanceChevron == null) {
                break missingId;
            }

            id = R.id.water_tertiary_usage_instance_description;
            AlarmTextView tertiaryUsageInstanceDescription = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryUsageInstanceDescription == null) {
                break missingId;
            }

            id = R.id.water_tertiary_usage_instance_glyph;
            ImageView tertiaryUsageInstanceGlyph = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryUsageInstanceGlyph == null) {
                break missingId;
            }

            id = R.id.water_usage_chart;
            AlarmCombinedChart usageChart = ViewBindings.findChildViewById(rootView, id);
            if (usageChart == null) {
                break missingId;
            }

            id = R.id.water_usage_data_range_description;
            AlarmTextView usageDataRangeDescription = ViewBindings.findChildViewById(rootView, id);
            if (usageDataRangeDescription == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views, so every public field is
            // non-null. The cast needs rootView to be a ConstraintLayout.
            return new WaterUsagePageBinding((ConstraintLayout) rootView,
                    primaryUsageInstanceDescription, primaryUsageInstanceValue,
                    secondaryUsageInstanceDescription, secondaryUsageInstanceValue,
                    tertiaryUsageInstanceChevron, tertiaryUsageInstanceDescription,
                    tertiaryUsageInstanceGlyph, usageChart, usageDataRangeDescription);
        }
        // Example: suppose the first four texts and the chevron are found but
        // water_tertiary_usage_instance_description is not. The break leaves id at that ID, the
        // last three views are never searched, and the message ends with the resource name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
