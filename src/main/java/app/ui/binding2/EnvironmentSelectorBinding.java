/*
 * Binds a linear layout holding two buttons, found by id from an existing root. bind throws with
 * the resource name of the first button it cannot find, checking the production button before the
 * staging one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnvironmentSelectorBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final AlarmButton productionButton;

    public final AlarmButton stagingButton;

    private EnvironmentSelectorBinding(LinearLayout rootView,
                                       AlarmButton productionButton, AlarmButton stagingButton) {
        this.rootView = rootView;
        this.productionButton = productionButton;
        this.stagingButton = stagingButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If both buttons are absent, only the production button's id is reported, since its check
     * breaks out first.
     */
    public static EnvironmentSelectorBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = ViewIds.production_button;
            AlarmButton productionButton = ViewBindings.findChildViewById(rootView, id);
            if (productionButton == null) {
                break missingId;
            }

            id = ViewIds.staging_button;
            AlarmButton stagingButton = ViewBindings.findChildViewById(rootView, id);
            if (stagingButton == null) {
                break missingId;
            }

            // The LinearLayout cast waits until both buttons are found.
            return new EnvironmentSelectorBinding((LinearLayout) rootView, productionButton,
                    stagingButton);
        }
        // getResourceName turns the id kept from the failing step into its full resource name for
        // the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
