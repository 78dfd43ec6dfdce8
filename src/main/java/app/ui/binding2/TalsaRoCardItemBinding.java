/*
 * Binds a card item layout with two ConstraintLayout barriers, a glyph image and name, status and
 * description texts. Fields named talsaRo* are filled from views with noise_monitor_* IDs, and
 * inflate uses the noise_monitor_card_item layout. inflate always goes through bind, which checks
 * all six children in a fixed order. The first child that is missing raises a NullPointerException
 * naming its resource, so a returned binding has every field non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TalsaRoCardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * The Barrier is a required child, so a layout variant without it fails bind, even though it
     * is only a positioning helper.
     */
    @NonNull
    public final Barrier monitorNameBarrier;

    @NonNull
    public final Barrier monitorStatusBarrier;

    @NonNull
    public final AlarmTextView talsaRoDescription;

    @NonNull
    public final ImageView talsaRoGlyph;

    @NonNull
    public final AlarmTextView talsaRoName;

    @NonNull
    public final AlarmTextView talsaRoStatus;

    private TalsaRoCardItemBinding(@NonNull ConstraintLayout root,
            @NonNull Barrier monitorNameBarrier, @NonNull Barrier monitorStatusBarrier,
            @NonNull AlarmTextView talsaRoDescription, @NonNull ImageView talsaRoGlyph,
            @NonNull AlarmTextView talsaRoName, @NonNull AlarmTextView talsaRoStatus) {
        this.root = root;
        this.monitorNameBarrier = monitorNameBarrier;
        this.monitorStatusBarrier = monitorStatusBarrier;
        this.talsaRoDescription = talsaRoDescription;
        this.talsaRoGlyph = talsaRoGlyph;
        this.talsaRoName = talsaRoName;
        this.talsaRoStatus = talsaRoStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TalsaRoCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root only when asked; parent must then be non-null or
        // addView throws.
        View root = inflater.inflate(LayoutIds.noise_monitor_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalsaRoCardItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failure it names the exact missing view.
        int id;
        missingId: {
            id = ViewIds.monitor_name_barrier;
            Barrier monitorNameBarrier = ViewBindings.findChildViewById(rootView, id);
            if (monitorNameBarrier != null) {
                id = ViewIds.monitor_status_barrier;
                Barrier monitorStatusBarrier = ViewBindings.findChildViewById(rootView, id);
                if (monitorStatusBarrier != null) {
                    // Field and ID names differ from here on: talsaRoDescription comes from
                    // noise_monitor_description, and the same pattern holds for glyph, name and
                    // status.
                    id = ViewIds.noise_monitor_description;
                    AlarmTextView talsaRoDescription = ViewBindings.findChildViewById(rootView, id);
                    if (talsaRoDescription != null) {
                        id = ViewIds.noise_monitor_glyph;
                        ImageView talsaRoGlyph = ViewBindings.findChildViewById(rootView, id);
                        if (talsaRoGlyph != null) {
                            id = ViewIds.noise_monitor_name;
                            AlarmTextView talsaRoName = ViewBindings.findChildViewById(rootView, id);
                            if (talsaRoName != null) {
                                id = ViewIds.noise_monitor_status;
                                AlarmTextView talsaRoStatus = ViewBindings.findChildViewById(rootView, id);
                                if (talsaRoStatus != null) {
                                    // Reached only when all six lookups succeed; the root cast
                                    // requires a ConstraintLayout.
                                    return new TalsaRoCardItemBinding((ConstraintLayout) rootView, monitorNameBarrier, monitorStatusBarrier, talsaRoDescription, talsaRoGlyph, talsaRoName, talsaRoStatus);
                                }
                            }
                        }
                    }
                }
            }
            // Falling out of the nested ifs lands here with id holding the first ID that was not
            // found; later IDs were never searched.
            break missingId;
        }
        // Resolves the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
