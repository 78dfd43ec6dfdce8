/*
 * Wraps a ConstraintLayout-rooted device row in typed, final fields. The row holds a guideline, an
 * image and a name text view, plus an included view that is itself wrapped by a nested
 * WaterStatusBinding. inflate builds the row from its layout resource, optionally adds it to
 * parent, and calls bind. bind casts the root before any lookup, checks the children in order, and
 * builds the nested binding from the included view. A missing child produces a
 * NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * A view binding class for the layout {@code water_valve_device_view.xml} that holds ViewBinding's
 * view information. The instance provided can be injected in place of the layout itself with all of the findViewById() calls being
 * replaced by a pre-initialized reference.
 */
public final class ZalneRoDeviceBinding implements ViewBinding {
    /**
     * The view passed to bind. It is the same object as container.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Refers to the root view itself, because bind casts rootView to obtain it. It is not a
     * separate child.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * A Guideline is found by id like any other child, so it must also be present in the layout or
     * bind throws.
     */
    @NonNull
    public final Guideline startVerticalCenterGuideline;

    @NonNull
    public final ImageView valveGlyph;

    @NonNull
    public final AlarmTextView valveName;

    /**
     * Holds a nested binding rather than a view. Callers reach the included view's children
     * through it.
     */
    @NonNull
    public final WaterStatusBinding waterStatusView;

    /**
     * container is passed right after root, and both receive the same object from bind.
     */
    private ZalneRoDeviceBinding(@NonNull ConstraintLayout root,
                                    @NonNull ConstraintLayout container,
                                    @NonNull Guideline startVerticalCenterGuideline,
                                    @NonNull ImageView valveGlyph,
                                    @NonNull AlarmTextView valveName,
                                    @NonNull WaterStatusBinding waterStatusView) {
        this.root = root;
        this.container = container;
        this.startVerticalCenterGuideline = startVerticalCenterGuideline;
        this.valveGlyph = valveGlyph;
        this.valveName = valveName;
        this.waterStatusView = waterStatusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZalneRoDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, which bind casts to
        // ConstraintLayout before anything else.
        View root = inflater.inflate(R.layout.water_valve_device_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZalneRoDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike the other lookups, the root is cast first. A rootView of the wrong type
            // therefore fails with ClassCastException before any child is looked up.
            final ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.start_vertical_center_guideline;
            final Guideline startVerticalCenterGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startVerticalCenterGuideline == null) {
                break missingId;
            }

            id = R.id.water_valve_glyph;
            final ImageView valveGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (valveGlyph == null) {
                break missingId;
            }

            id = R.id.water_valve_name;
            final AlarmTextView valveName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (valveName == null) {
                break missingId;
            }

            // Only the presence of the included view is checked here. Its children are checked
            // inside WaterStatusBinding.bind.
            id = R.id.water_valve_water_status_view;
            // No cast is applied, because the included view is handed to the nested binding as a
            // plain View.
            final View waterStatusView = ViewBindings.findChildViewById(rootView, id);
            if (waterStatusView == null) {
                break missingId;
            }
            // Runs only after the included view was found. Any exception it throws leaves this
            // method directly and does not produce the message below.
            final WaterStatusBinding waterWaterStatusBinding = WaterStatusBinding.bind(waterStatusView);

            // rootView is passed again as root, alongside container, so both fields share one
            // view.
            return new ZalneRoDeviceBinding((ConstraintLayout) rootView, container,
                startVerticalCenterGuideline, valveGlyph, valveName, waterWaterStatusBinding);
        }
        // Example: if the guideline and glyph exist but water_valve_name does not, id equals
        // R.id.water_valve_name, and its package-qualified name completes the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
