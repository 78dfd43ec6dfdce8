/*
 * Binds the solar_efficiency_explainer_item layout, a ConstraintLayout holding one contributor
 * text and its glyph. inflate creates the view tree and passes its root to bind. bind finds both
 * children by ID and throws an exception naming whichever one is absent first.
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

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SolarEfficiencyExplainerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AlarmTextView solarContributor;

    @NonNull
    public final ImageView solarContributorGlyph;

    private SolarEfficiencyExplainerItemBinding(@NonNull ConstraintLayout root, @NonNull AlarmTextView solarContributor, @NonNull ImageView solarContributorGlyph) {
        this.root = root;
        this.solarContributor = solarContributor;
        this.solarContributorGlyph = solarContributorGlyph;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SolarEfficiencyExplainerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the layout root. The manual
        // addView needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.solar_efficiency_explainer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolarEfficiencyExplainerItemBinding bind(@NonNull View rootView) {
        int id;
        // solar_contributor is checked before solar_contributor_glyph. If both are absent, the
        // message names solar_contributor, because the first break leaves id at that value.
        missingId: {
            id = R.id.solar_contributor;
            AlarmTextView solarContributor = ViewBindings.findChildViewById(rootView, id);
            if (solarContributor == null) {
                break missingId;
            }

            id = R.id.solar_contributor_glyph;
            ImageView solarContributorGlyph = ViewBindings.findChildViewById(rootView, id);
            if (solarContributorGlyph == null) {
                break missingId;
            }

            // The root cast requires rootView to be a ConstraintLayout, and it runs only after
            // both children were found.
            return new SolarEfficiencyExplainerItemBinding((ConstraintLayout) rootView, solarContributor,
                    solarContributorGlyph);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
