/*
 * Binds a linear layout holding a range seek bar and a title text from an existing root. It checks
 * the seek bar first and throws with the resource name of the first view that is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.RangeSeekBar;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetpointBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RangeSeekBar rangeSeekBar;

    public final AlarmTextView settingsTitle;

    private SetpointBinding(LinearLayout rootView,
                            RangeSeekBar rangeSeekBar, AlarmTextView settingsTitle) {
        this.rootView = rootView;
        this.rangeSeekBar = rangeSeekBar;
        this.settingsTitle = settingsTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * id is updated before each search, so on failure it names the view whose check broke out; a
     * root missing only the title reports the settings_title id.
     */
    public static SetpointBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = ViewIds.range_seekbar;
            RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rangeSeekBar == null) {
                break missingId;
            }

            id = ViewIds.settings_title;
            AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitle == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both views were found.
            return new SetpointBinding((LinearLayout) rootView, rangeSeekBar, settingsTitle);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
