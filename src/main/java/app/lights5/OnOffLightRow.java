/*
 * Specialises DimmableLightRow for lights bound only by their last command. Binding always takes
 * the on/off path, icons and content descriptions are never applied, and turnOn and turnOff do
 * nothing. When an all-lights row drives this row, only the state it copies and the pressed
 * visuals take effect. A click on the row root flips or sets the state in toggleLight, then
 * submits the request built by the inherited collectUpdates.
 */
package app.lights5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.analytics5.PendoAnalytics;
import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.res.ColorRes;
import compat.ContextColors;
import app.util2.AnalyticsEvents;
import app.util4.ColorUtils;

import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightCommandListener;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;

/**
 * Row for lights that can only be switched on or off. When interactive, the whole row acts as a
 * single button that toggles the light.
 */
public class OnOffLightRow extends DimmableLightRow {

    public OnOffLightRow(LightCommandListener fragment,
                         Context context,
                         LightItem light,
                         int pos,
                         boolean interactive) {
        this(fragment, context, null, light, pos, interactive);
    }

    public OnOffLightRow(LightCommandListener fragment,
                         Context context,
                         ViewGroup container,
                         LightItem light,
                         int pos,
                         boolean interactive) {
        super(fragment, context, container, light, pos, interactive);
    }

    private void onRowClicked(View view) {
        // toggleLight changes the state first, so isOn reports the new value.
        toggleLight();
        submitRowModel(buildRowModel(), false, isOn());
    }

    @Override
    protected void setupClickListeners() {

        // Runs from the base constructor, where interactive is already set. There is no super
        // call, so the on, off and single buttons get no listeners.
        if (this.interactive) {
            binding.getRoot().setOnClickListener(this::onRowClicked);
        } else {
            disableButtons();
        }
    }

    @Override
    protected void disableButtons() {

        super.disableButtons();

        // The root is disabled too, because it is the click target here.
        binding.getRoot().setEnabled(false);
        binding.getRoot().setBackgroundResource(DrawableResources.background_button_single_disabled);
    }

    @Override
    protected void toggleLight() {

        if (light.isPushButton()) {
            // Push buttons log a fixed "Turn On" and defer to DimmableLightRow, which only ever
            // sets the light on.
            PendoAnalytics.trackLocationEvent(
                    "Lights",
                    "Feature Screen",
                    "Turn On");

            super.toggleLight();
        } else {
            // Analytics here use the fixed location "Feature Screen", not the fragment's location.
            light.setLightOnState(!light.getLightOnState());

            PendoAnalytics.trackLocationEvent(
                    "Lights",
                    "Feature Screen",
                    AnalyticsEvents.booleanText(light.getLightOnState()));
            // The glyph is tinted only after some command has been sent, matching bindOnOffState,
            // which hides it otherwise.
            if (light.getLastCommand() >= 0) {
                int color = light.getLightOnState()
                        ? ContextColors.getColor(context, ColorResources.lights_on)
                        : ContextColors.getColor(context, ColorRes.dark_gray);

                ColorUtils.setDrawableTint(binding.lightRowLightSingleStateGlyph, color);
            }
        }
    }

    @Override
    protected void bindState() {
        bindOnOffState();
    }

    @Override
    protected void updateContentDescriptions() {
    }

    @Override
    protected int getIconResource() {
        return IconIds.colorPickerPointerGone;
    }

    @Override
    protected int getOffIconResource() {
        return IconIds.colorPickerPointerGone;
    }

    @Override
    protected int getOnIconResource() {
        return IconIds.colorPickerPointerGone;
    }

    @Override
    protected void updateIcons() {
    }

    @Override
    protected void turnOff() {
    }

    @Override
    protected void turnOn() {
    }
}
