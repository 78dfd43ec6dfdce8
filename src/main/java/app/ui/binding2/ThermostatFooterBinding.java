/*
 * Binds a layout with a ConstraintLayout root holding one AlarmTextView found under
 * header_description. inflate builds it from card_thermostats_footer_section_title_layout, and
 * bind checks that the child exists.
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

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class ThermostatFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlarmTextView description;

    private ThermostatFooterBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AlarmTextView description
    ) {
        this.rootView = rootView;
        this.description = description;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThermostatFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The layout is inflated without attaching, so parent only shapes the layout params. With
        // attachToParent true, addView needs a non-null parent, and a failing bind afterwards
        // leaves the root already added.
        View root = inflater.inflate(R2.LayoutIds.card_thermostats_footer_section_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ThermostatFooterBinding bind(@NonNull View rootView) {
        // The id is kept in a local so the same value feeds both the lookup and the resource name
        // in the error message.
        int viewId = R2.ViewIds.header_description;
        AlarmTextView description = ViewBindings.findChildViewById(rootView, viewId);
        if (description == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ThermostatFooterBinding((ConstraintLayout) rootView, description);
    }
}
