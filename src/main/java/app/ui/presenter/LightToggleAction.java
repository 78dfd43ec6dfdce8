/*
 * Flips the on state of one stored LightItem when a card item is accepted, then asks the view to
 * redraw that light using the card's icon resource. The LightItem is changed in place, so every
 * holder of that object sees the new state.
 */
package app.ui.presenter;

import app.dashboard2.DashboardView;
import app.ui.card.CardSpanItem;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;

public class LightToggleAction extends LightPresenterBase {

    private final LightItem light;

    public LightToggleAction(DashboardView view, LightItem light) {
        super(view);

        this.light = light;
    }

    @Override
    public void accept(CardSpanItem data) {
        boolean currentState = light.getLightOnState();

        // A dimmable light that is off at 0 percent is set to raw level 100 before it is switched
        // on; for example, off at 0 becomes on at 100 rather than on at 0.
        if (!currentState && light.getSupportsDimming() && light.getLightLevelPercent() == 0) {
            light.setRawLightLevel(100);
        }

        light.setLightOnState(!currentState);

        int bgResId = data.getIconRes();

        view.updateLight(bgResId, light);
    }
}
