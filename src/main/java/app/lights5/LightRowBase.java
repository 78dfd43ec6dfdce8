/*
 * Shared base for light rows: it inflates one LightsRowBinding and wires its off, on and single
 * buttons. Each click runs in the same order: update the button visuals, let the subclass change
 * its model through turnOff, turnOn or toggleLight, build the request with buildRowModel, then
 * pass it to the listener's onCommandCompleted. The constructor calls setupClickListeners after
 * assigning its own fields but before any subclass field or constructor body runs. Overrides may
 * therefore use binding, context and interactive, but not subclass state.
 */
package app.lights5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res.ColorRes;
import compat.ContextColors;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import app.ui.binding2.LightsRowBinding;
import app.util4.ColorUtils;

import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightCommandListener;

import lights.webservice.TurnLightsOnOffWithDimmingRequest;

public abstract class LightRowBase {

	/**
	 * Marker value -1 that DimmableLightRow compares light ids and subtypes against to spot the
	 * all-lights row.
	 */
	protected final int defaultValue = -1;
	protected LightCommandListener fragment;

	protected int position;
	protected boolean interactive;

	protected LightsRowBinding binding;
	protected Context context;

	public LightRowBase(LightCommandListener fragment, Context context, ViewGroup container, int pos, boolean interactive) {

		this.fragment = fragment;
		this.context = context;
		this.position = pos;
		this.interactive = interactive;

		// Inflated without a parent, so the caller attaches getRootView to a layout.
		this.binding = LightsRowBinding.inflate(LayoutInflater.from(context));

		setupClickListeners();
	}

	protected abstract TurnLightsOnOffWithDimmingRequest buildRowModel();
	protected abstract int getIconResource();
	protected abstract String getTitle();
	protected abstract int getOffIconResource();
	protected abstract int getOnIconResource();
	protected abstract String getContentDescription();
	protected abstract boolean isOn();
	protected abstract void turnOff();
	protected abstract void turnOn();
	protected abstract void toggleLight();

	/**
	 * The off button is highlighted. The on button returns to its normal background, or to the
	 * disabled one when the row is not interactive.
	 */
	protected void showOffPressed() {
		binding.lightRowLightOffButton.setBackgroundResource(DrawableResources.background_lights_off_button_pressed);
		ColorUtils.setDrawableTint(binding.lightRowLightOffButtonGlyph, ContextColors.getColor(context, ColorRes.gray_0));
		binding.lightRowLightOnButton.setBackgroundResource(this.interactive ? DrawableResources.background_lights_on_button : DrawableResources.background_button_single_disabled);
		ColorUtils.setDrawableTint(binding.lightRowLightOnButtonGlyph, ContextColors.getColor(context, ColorResources.lights_on));
	}

	protected void showOnPressed() {
		binding.lightRowLightOnButton.setBackgroundResource(DrawableResources.background_lights_on_button_pressed);
		ColorUtils.setDrawableTint(binding.lightRowLightOnButtonGlyph, ContextColors.getColor(context, ColorRes.gray_0));
		binding.lightRowLightOffButton.setBackgroundResource(this.interactive ? DrawableResources.background_lights_off_button : DrawableResources.background_button_single_disabled);
		ColorUtils.setDrawableTint(binding.lightRowLightOffButtonGlyph, ContextColors.getColor(context, ColorResources.lights_off));
	}

	/**
	 * Icons are set before descriptions; both read subclass state, so the model must be bound
	 * first.
	 */
	protected void refreshViews() {
		updateIcons();
		updateContentDescriptions();
	}

	protected void disableButtons() {
		disableView(binding.lightRowLightOffButton);
		disableView(binding.lightRowLightOnButton);
		disableView(binding.lightRowLightSingleButton);
	}

	private void disableView(View button) {
		// Disabling also swaps the background, so the button looks inactive as well as ignoring
		// clicks.
		button.setEnabled(false);
		button.setBackgroundResource(DrawableResources.background_button_single_disabled);
	}

	public LightsRowBinding getBinding() {
		return binding;
	}

	public View getRootView() {
		return binding.getRoot();
	}

	protected void setupClickListeners() {
		binding.lightRowLightOffButton.setOnClickListener(this::onOffClicked);
		binding.lightRowLightOnButton.setOnClickListener(this::onOnClicked);
		binding.lightRowLightSingleButton.setOnClickListener(this::onToggleClicked);
	}

	/**
	 * buildRowModel must come after turnOff so the request reflects the new state.
	 */
	private void onOffClicked(View v) {
		showOffPressed();
		turnOff();
		submitRowModel(buildRowModel(), false, false);
	}

	private void onOnClicked(View v) {
		showOnPressed();
		turnOn();
		// setOn is true even when turnOn leaves the model unchanged.
		submitRowModel(buildRowModel(), false, true);
	}

	private void onToggleClicked(View v) {
		toggleLight();
		// The on flag is read after toggleLight has run.
		submitRowModel(buildRowModel(), false, isOn());
	}

	/**
	 * DimmableLightRow's slider calls this with userIsDimming true; button clicks pass false.
	 */
	public void submitRowModel(TurnLightsOnOffWithDimmingRequest row, boolean userIsDimming, boolean setOn) {

		fragment.onCommandCompleted(row, userIsDimming, setOn);
	}

	protected void updateContentDescriptions() {
		String contentDescription = getContentDescription();
		getRootView().setContentDescription(contentDescription);
		// The off and on buttons name their fixed action. The single button names the opposite of
		// the current state, so a light that is on announces the off action.
		binding.lightRowLightOffButton.setContentDescription(
				String.format(context.getString(StringResources.accessibility_light_switch_off_button), getTitle()));
		binding.lightRowLightOnButton.setContentDescription(
				String.format(context.getString(StringResources.accessibility_light_switch_on_button), getTitle()));
		binding.lightRowLightSingleButton.setContentDescription(
				String.format(context.getString(isOn() ? StringResources.accessibility_light_switch_off_button : StringResources.accessibility_light_switch_on_button), getTitle()));
	}

	protected void updateIcons() {
		binding.lightRowLightGlyph.setImageResource(getIconResource());
		binding.lightRowLightOffButtonGlyph.setImageResource(getOffIconResource());
		binding.lightRowLightOnButtonGlyph.setImageResource(getOnIconResource());
	}

	protected void resetButtonStates() {
		// Both buttons return to unpressed backgrounds and default tints, showing neither state.
		binding.lightRowLightOnButton.setBackgroundResource(DrawableResources.background_lights_on_button);
		ColorUtils.setDrawableTint(binding.lightRowLightOnButtonGlyph, ContextColors.getColor(context, ColorResources.lights_on));
		binding.lightRowLightOffButton.setBackgroundResource(DrawableResources.background_lights_off_button);
		ColorUtils.setDrawableTint(binding.lightRowLightOffButtonGlyph, ContextColors.getColor(context, ColorResources.lights_off));
	}
}
