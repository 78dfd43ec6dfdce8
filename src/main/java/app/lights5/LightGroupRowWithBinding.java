/*
 * Adds no behaviour to LightGroupRow: the constructor forwards every argument, and updateIcons
 * only calls the inherited version.
 */
package app.lights5;

import android.content.Context;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightCommandListener;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;

public class LightGroupRowWithBinding extends LightGroupRow {
    public LightGroupRowWithBinding(LightCommandListener fragment, Context context, ViewGroup container, LightGroupItem group, int pos, boolean interactive) {
        super(fragment, context, container, group, pos, interactive);
    }

    /**
     * Called from refreshViews during the super constructor's bindGroup.
     */
    @Override
    protected void updateIcons() {
        super.updateIcons();
    }
}
