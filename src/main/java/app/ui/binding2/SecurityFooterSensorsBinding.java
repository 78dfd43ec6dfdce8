/*
 * Binds a view tree with a LinearLayout root. inflate creates it from its layout, optionally adds
 * it to a parent, and passes it to bind. bind finds a button, a SensorStatusView, a separator and
 * a text view, in that order. The returned object holds those four views plus the root; if any of
 * them is absent, bind throws and names the first id it could not find.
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

import resources.R2;
import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusView;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * SecurityFooterSensorsBinding is a ViewBinding class that contains
 * references to the views defined in layout card_security_footer_sensors_content_layout.xml
 * for easier access when using ViewBindings
 */
public final class SecurityFooterSensorsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AlarmButton bypassButton;
    @NonNull
    public final SensorStatusView contentList;
    /**
     * Declared as a plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View  separator;
    @NonNull
    public final AlarmTextView noActiveSensorsText;

    /**
     * Private; bind calls it only after every lookup has succeeded and the root has been cast.
     */
    private SecurityFooterSensorsBinding(@NonNull LinearLayout rootView, @NonNull AlarmButton bypassButton, @NonNull SensorStatusView contentList, @NonNull View separator, @NonNull AlarmTextView noActiveSensorsText) {
        this.rootView = rootView;
        this.bypassButton = bypassButton;
        this.contentList = contentList;
        this.separator = separator;
        this.noActiveSensorsText = noActiveSensorsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent with false lets inflation use the parent's layout params while leaving
     * attachment to addView below. An attachToParent of true with a null parent throws at addView.
     */
    @NonNull
    public static SecurityFooterSensorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.layout.card_security_footer_sensors_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecurityFooterSensorsBinding bind(@NonNull View rootView) {
        int id;
        // Each of the first two lookups sets id and then breaks out of this block on a miss, so
        // the code after the block reports the id that was being searched.
        missingId: {
            id = R2.id.bypass_sensors;
            AlarmButton bypassButton = ViewBindings.findChildViewById(rootView, id);
            if (bypassButton == null) {
                break missingId;
            }

            id = R2.id.footer_content_list;
            SensorStatusView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            // The last two lookups use nested ifs instead of breaks, with the same effect. If
            // separator is null, the block ends with id still set to footer_content_separator. If
            // the text view is null, id is no_active_sensors_text. Either way the message names
            // whichever lookup failed.
            View separator;
            id = R2.id.footer_content_separator;
            separator = ViewBindings.findChildViewById(rootView, id);
            if (separator != null) {
                id = R2.id.no_active_sensors_text;
                AlarmTextView noActiveSensorsText = ViewBindings.findChildViewById(rootView, id);
                if (noActiveSensorsText != null) {
                    // This is the only path that returns. The LinearLayout cast throws
                    // ClassCastException for any other root type, even after all four children
                    // were found.
                    return new SecurityFooterSensorsBinding((LinearLayout) rootView, bypassButton,
                            contentList, separator, noActiveSensorsText);
                }
            }
        }
        // Reported as an unchecked NullPointerException, so callers need no handler and a layout
        // that does not match fails at the moment bind is called.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
