/*
 * Binds a ScrollView root that holds an instruction text and a SensorStatusView; bind looks up
 * both in order and throws naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainInstructionsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final AlarmTextView mainInstructions;
    public final SensorStatusView sensorStatus;

    private MainInstructionsBinding(ScrollView rootView, AlarmTextView mainInstructions, SensorStatusView sensorStatus) {
        this.rootView = rootView;
        this.mainInstructions = mainInstructions;
        this.sensorStatus = sensorStatus;
    }
    public static MainInstructionsBinding bind(View view) {
        int id;
        id = ViewIds.main_instructions_text;
        AlarmTextView mainInstructions = ViewBindings.findChildViewById(view, id);
        if (mainInstructions != null) {
            id = ViewIds.sensors;
            // The sensors ID must resolve to a SensorStatusView; a view of another class there
            // throws ClassCastException on assignment.
            SensorStatusView sensorStatus = ViewBindings.findChildViewById(view, id);
            if (sensorStatus != null) {
                return new MainInstructionsBinding((ScrollView) view, mainInstructions, sensorStatus);
            }
        }
        // Reached when either lookup returned null; `id` names the instruction text if it is
        // missing, otherwise the sensors view.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
