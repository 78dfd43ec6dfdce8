/*
 * Wraps a LinearLayout header root that contains a title TextView and a glyph ImageView. bind
 * finds the title first, then the glyph, and builds the object only if both exist.
 * DeviceDialogBinding.bind calls it with the view it found for the header id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Typed access to the device dialog's header: its layout, title and glyph.
 */
public final class DeviceDialogHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both.
     */
    public final LinearLayout deviceDialogHeaderLayout;

    public final TextView deviceDialogTitle;

    public final ImageView deviceDialogHeaderGlyph;

    private DeviceDialogHeaderBinding(LinearLayout rootView, LinearLayout deviceDialogHeaderLayout, TextView deviceDialogTitle, ImageView deviceDialogHeaderGlyph) {
        this.rootView = rootView;
        this.deviceDialogHeaderLayout = deviceDialogHeaderLayout;
        this.deviceDialogTitle = deviceDialogTitle;
        this.deviceDialogHeaderGlyph = deviceDialogHeaderGlyph;
    }

    /**
     * The header's root is its layout; the title and glyph are required children.
     */
    public static DeviceDialogHeaderBinding bind(View rootView) {
        // device_dialog_title is checked before device_dialog_header_glyph, so when both are
        // missing the exception names the title.
        int id = R.id.device_dialog_title;
        TextView deviceDialogTitle = ViewBindings.findChildViewById(rootView, id);
        if (deviceDialogTitle != null) {
            id = R.id.device_dialog_header_glyph;
            ImageView deviceDialogHeaderGlyph = ViewBindings.findChildViewById(rootView, id);
            if (deviceDialogHeaderGlyph != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                LinearLayout layout = (LinearLayout) rootView;
                return new DeviceDialogHeaderBinding(layout, layout, deviceDialogTitle, deviceDialogHeaderGlyph);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only this three-argument overload exists here. attachToParent true requires a non-null
     * parent for the addView call.
     */
    public static DeviceDialogHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.device_dialog_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
