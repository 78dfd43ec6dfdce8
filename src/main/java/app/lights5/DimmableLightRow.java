/*
 * Renders one light as a row and turns user input into a TurnLightsOnOffWithDimmingRequest of
 * per-light commands. Binding picks a layout from the LightItem: a single toggle button for push
 * buttons, otherwise on/off buttons plus either a dimming slider or a centered name, with a color
 * badge when color is supported. A row whose light id equals defaultValue acts for all lights: a
 * click copies its on state into every child row, updates their buttons, and sends one command per
 * child. A regular row instead clears its parent row's highlight. Parent and child links come from
 * setParentRow and setChildRows after construction.
 */
package app.lights5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.analytics5.PendoAnalytics;
import app.devices2.IconResolver;
import app.events.model.IconIds;
import com.lorvirio.alarmmobile.android.util.LightsUtils;
import app.res.ColorRes;
import compat.ContextColors;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.ui.AccessibilityKt;
import app.util4.ColorUtils;
import alarm.icons.NotificationIcon;

import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightCommandListener;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;

import java.util.ArrayList;
import java.util.HashMap;

import lights.webservice.LightGroupCommand;
import lights.webservice.SingleLightCommandWithDimming;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;

public class DimmableLightRow extends LightRowBase {

	/**
	 * Assigned only after the base constructor returns, so it is still null while
	 * setupClickListeners runs there; it is read later, from click and slider callbacks.
	 */
	private final String analyticsLocation;
	protected LightItem light;
	/**
	 * Read by collectUpdates when this row's light id equals defaultValue; it must be set before
	 * such a row is clicked, because the loop iterates it without a null check.
	 */
	private ArrayList<DimmableLightRow> children;
	private DimmableLightRow parentRow;

	public DimmableLightRow(LightCommandListener fragment, Context context, LightItem light, int pos, boolean interactive) {
		this(fragment, context, null, light, pos, interactive);
	}

	public DimmableLightRow(LightCommandListener fragment, Context context, ViewGroup container, LightItem light, int pos, boolean interactive) {
		super(fragment, context, container, pos, interactive);

		analyticsLocation = fragment.getLocationForAnalytics();

		// Disabling comes before bindItem. showOnPressed and showOffPressed then keep the other
		// button on the disabled background when the row is not interactive.
		if (!this.interactive) {
			disableButtons();
		}

		bindItem(light);
	}

	protected void bindItem(LightItem light) {

		// light must be assigned first, because refreshViews and bindState both read it through
		// the overridden getters.
		this.light = light;
		refreshViews();
		bindState();
	}

	public void setParentRow(DimmableLightRow parentRow) {
		this.parentRow = parentRow;
	}

	public void setChildRows(ArrayList<DimmableLightRow> childRows) {
		this.children = childRows;
	}

	protected void bindState() {

		// Push buttons get the single toggle. Every other light gets the dimmable layout, even
		// when dimming is unsupported.
		if (light.isPushButton()) {
			bindSwitchOnly();
		} else {
			bindDimmableState();
		}
	}

	private void bindDimmableState() {

		binding.lightRowLightDimmer.setVisibility(View.VISIBLE);
		binding.lightRowLightDimmerLabel.setVisibility(View.VISIBLE);
		binding.lightRowLightSingleButton.setVisibility(View.GONE);

		// When the state is neither reported nor set locally, neither button is highlighted.
		if (light.getHasStatus() || light.isLightStateSet()) {
			if (light.getLightOnState()) {
				showOnPressed();
			} else {
				showOffPressed();
			}
		}

		if (light.getSupportsColorControl()) {
			bindColorPicker();
			setColorPickerLayout(light.getSupportsDimming());
		}

		if (light.getShowDimmerIfSupported()) {
			bindDimmableSlider();
		} else {
			bindPlainLabel();
		}
	}

	private void bindSwitchOnly() {

		binding.lightRowLightOffButton.setVisibility(View.GONE);
		binding.lightRowLightOnButton.setVisibility(View.GONE);
		// INVISIBLE rather than GONE keeps the name's space in the layout while the centered name
		// from bindOnOffState is shown.
		binding.lightRowLightName.setVisibility(View.INVISIBLE);
		binding.lightRowLightSingleButton.setVisibility(View.VISIBLE);

		bindOnOffState();
	}

	protected void bindDimmableSlider() {

		binding.lightRowLightDimmer.setVisibility(View.VISIBLE);
		binding.lightRowLightDimmerLabel.setVisibility(View.VISIBLE);
		binding.lightRowLightName.setText(getTitle());
		LightsUtils.setSeekBarColorOnOff(context, binding.lightRowLightDimmer, light.getLightOnState());

		// A level of 99 is shown as full brightness
		binding.lightRowLightDimmer.setProgress(light.getLightLevelPercent() == 99 ? 100 : light.getLightLevelPercent());

		// The label reads the progress back from the slider, so it shows the adjusted value: a
		// level of 99 is labelled 100.
		binding.lightRowLightDimmerLabel.setText(String.format(context.getString(StringResources.seekbar_label), binding.lightRowLightDimmer.getProgress()));
	}

	private void bindColorPicker() {

		LightsUtils.setBadgeColor(binding.lightRowLightColorBadge, light, context);
	}

	private void bindPlainLabel() {

		// The slider stays INVISIBLE and keeps its space, while its label is removed and the name
		// moves to the centered view.
		binding.lightRowLightDimmer.setVisibility(View.INVISIBLE);
		binding.lightRowLightDimmerLabel.setVisibility(View.GONE);
		binding.lightRowLightName.setVisibility(View.INVISIBLE);
		binding.lightRowLightNameCenter.setVisibility(View.VISIBLE);
		binding.lightRowLightNameCenter.setText(getTitle());
	}

	protected void bindOnOffState() {

		binding.lightRowLightNameCenter.setVisibility(View.VISIBLE);
		binding.lightRowLightNameCenter.setText(getTitle());

		// Only a last command of exactly 1 counts as on; any other value, including the no-command
		// case below, marks the light off.
		light.setLightOnState(light.getLastCommand() == 1);

		if (light.getLastCommand() < 0) {
			// No command has been sent yet, hide the state glyph.
			binding.lightRowLightSingleStateGlyph.setVisibility(View.GONE);
			return;
		}

		// Tint the state glyph by the last command sent.
		int color = light.getLastCommand() == 0
				? ContextColors.getColor(context, ColorRes.dark_gray)
				: ContextColors.getColor(context, ColorResources.lights_on);

		// Example: a last command of 0 tints dark gray; 1 or any higher value tints with the
		// lights-on color.
		ColorUtils.setDrawableTint(binding.lightRowLightSingleStateGlyph, color);
	}

	@Override
	protected TurnLightsOnOffWithDimmingRequest buildRowModel() {

		final ArrayList<SingleLightCommandWithDimming> lightCommands = collectUpdates();
		final ArrayList<LightGroupCommand> groupCommands = new ArrayList<>();

		return new TurnLightsOnOffWithDimmingRequest(position, lightCommands, groupCommands);
	}

	private ArrayList<SingleLightCommandWithDimming> collectUpdates() {

		final ArrayList<SingleLightCommandWithDimming> lightCommands = new ArrayList<>();

		// defaultValue is -1, the id used for the row that controls all lights.
		if (light.getLightId() == defaultValue) {
			//Control all specified lights from an all device
			for (DimmableLightRow childRow : children) {
				// If the child row has a light ID of -1 as well, don't update it.
				if (childRow.light.getLightId() != defaultValue) {
					childRow.light.setLightOnState(light.getLightOnState());

					if (light.getLightOnState()) {
						// turnOn runs before the dimming value is read, so a dimmable child stored
						// at level 0 is raised to 100 before its dimming value is computed.
						childRow.showOnPressed();
						childRow.turnOn();
					} else {
						childRow.showOffPressed();
						childRow.turnOff();
					}

					final int dimPercent = LightsUtils.getDimmingValueFromLightItem(childRow.light);
					lightCommands.add(LightsUtils.buildLightCommand(childRow.light, dimPercent, false));

					logDimPercentage(dimPercent);
				}
			}
		} else {
			//Control a regular light
			if (parentRow != null) {
				// A single light changed on its own, so the all-lights row's buttons are reset to
				// show neither state as pressed.
				parentRow.resetButtonStates();
			}

			final int dimPercent = LightsUtils.getDimmingValueFromLightItem(light);
			lightCommands.add(LightsUtils.buildLightCommand(light, dimPercent, false));

			logDimPercentage(dimPercent);
		}

		return lightCommands;
	}

	protected void disableButtons() {
		super.disableButtons();
		binding.lightRowLightDimmer.setEnabled(false);
	}

	@Override
	protected int getIconResource() {

		// The all-lights marker is checked on the subtype here, not on the light id.
		return light.getLightSubType() == defaultValue
				? IconIds.lightGroup
				: new IconResolver().getIconTint(light.getCustomIcon());
	}

	@Override
	protected String getTitle() {
		return light.getLightName();
	}

	@Override
	protected int getOffIconResource() {
		if (light.getLightSubType() == defaultValue) {
			return IconIds.lightOff;
		}

		int resource = new IconResolver().getSmallIconRes(light.getCustomIcon());
		// When the resolver yields colorPickerPointerGone, the standard off glyph is used instead.
		return resource == IconIds.colorPickerPointerGone ? IconIds.lightOff : resource;
	}

	@Override
	protected int getOnIconResource() {
		if (light.getLightSubType() == defaultValue) {
			return IconIds.lightOn;
		}

		int resource = new IconResolver().getLargeIconRes(light.getCustomIcon());
		// Same fallback as the off icon, using the large-icon lookup.
		return resource == IconIds.colorPickerPointerGone ? IconIds.lightOn : resource;
	}

	@Override
	protected String getContentDescription() {
		// Without a reported status, the description is just the name, with no on or off wording.
		if (light.getHasStatus()) {
			if (light.getLightId() == defaultValue) {
				return isOn()
						? context.getString(StringResources.accessibility_all_lights_and_switches_on)
						: context.getString(StringResources.accessibility_all_lights_and_switches_off);
			}

			// A custom icon other than NOT_SET or LIGHT makes the row read as a switch rather than
			// a light.
			if (light.getCustomIcon() == NotificationIcon.NOT_SET || light.getCustomIcon() == NotificationIcon.LIGHT) {
				return isOn()
						? String.format(context.getString(StringResources.accessibility_light_row_on), getTitle())
						: String.format(context.getString(StringResources.accessibility_light_row_off), getTitle());
			} else {
				return isOn()
						? String.format(context.getString(StringResources.accessibility_switch_row_on), getTitle())
						: String.format(context.getString(StringResources.accessibility_switch_row_off), getTitle());
			}
		}

		return getTitle();
	}

	@Override
	protected void setupClickListeners() {
		super.setupClickListeners();
		// This override runs from the base constructor, before light is assigned, so the listener
		// reads light only when it fires.
		binding.lightRowLightDimmer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The label updates on every progress change, including programmatic ones such as
				// turnOn's setProgress(100), because fromUser is ignored.
				binding.lightRowLightDimmerLabel.setText(String.format(context.getString(StringResources.seekbar_label), progress));
			}

			//Called when user touches slider
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			//Called when user releases slider, the dim command is submitted from here.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// Example: releasing at 0 stores level 0, marks the light off, highlights off, and
				// submits with userIsDimming true and setOn false. Releasing at 60 stores 60 and
				// marks the light on.
				light.setRawLightLevel(seekBar.getProgress());
				light.setLightOnState(seekBar.getProgress() != 0);

				if (light.getLightOnState()) {
					showOnPressed();
				} else {
					showOffPressed();
				}

				LightsUtils.setSeekBarColorOnOff(context, seekBar, light.getLightOnState());

				submitRowModel(buildRowModel(), true, light.getLightOnState());
			}
		});
	}

	@Override
	protected boolean isOn() {
		return light.getLightOnState();
	}

	@Override
	protected void turnOff() {

		PendoAnalytics.trackLocationEvent("Lights", analyticsLocation, "Turn Off");

		// The level is left untouched, so a later turnOn keeps it unless it is 0.
		light.setLightOnState(false);
		LightsUtils.setSeekBarColorOnOff(context, binding.lightRowLightDimmer, false);
	}

	@Override
	protected void turnOn() {

		PendoAnalytics.trackLocationEvent("Lights", analyticsLocation, "Turn On");

		// A dimmable light stored at 0% is set to full level, with the slider moved to match,
		// before it is marked on.
		if (light.getSupportsDimming() && light.getLightLevelPercent() == 0) {
			light.setRawLightLevel(100);
			binding.lightRowLightDimmer.setProgress(100);
		}

		light.setLightOnState(true);
		LightsUtils.setSeekBarColorOnOff(context, binding.lightRowLightDimmer, true);
	}

	@Override
	protected void toggleLight() {

		// Only ever sets the light on, never off, and only after some command has been sent; with
		// no prior command nothing changes.
		if (light.getLastCommand() >= 0) {
			light.setLightOnState(true);
			ColorUtils.setDrawableTint(binding.lightRowLightSingleStateGlyph, ContextColors.getColor(context, ColorResources.lights_on));
		}
	}

	// Log a Pendo event with the dim percentage of a light.
	private void logDimPercentage(int dimPercent) {
		HashMap<String, String> eventsMap = new HashMap<>();
		eventsMap.put("Dim Percentage", dimPercent + "%");
		PendoAnalytics.trackLocationEventWithParameters("Lights", analyticsLocation, "Dim", eventsMap);
	}

	private void setColorPickerLayout(boolean dimmable) {
		// The glyph frame becomes an accessibility target labelled as the color changer.
		binding.lightRowLightGlyphFrame.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		binding.lightRowLightGlyphFrame.setContentDescription(context.getResources().getString(StringResources.change_light_color));
		LinearLayout root;
		// The traversal calls pass the glyph frame, then the dimmer when dimmable, then the off
		// and on buttons, in that sequence.
		if (dimmable) {
			root = binding.getRoot();
			AccessibilityKt.setTraversalOrder(root, binding.lightRowLightGlyphFrame, binding.lightRowLightDimmer);
			AccessibilityKt.setTraversalOrder(binding.lightRowLightGlyphFrame, binding.lightRowLightDimmer, binding.lightRowLightOffButton);
			AccessibilityKt.setTraversalOrder(binding.lightRowLightDimmer, binding.lightRowLightOffButton, binding.lightRowLightOnButton);
		} else {
			root = binding.getRoot();
			AccessibilityKt.setTraversalOrder(root, binding.lightRowLightGlyphFrame, binding.lightRowLightOffButton);
			AccessibilityKt.setTraversalOrder(binding.lightRowLightGlyphFrame, binding.lightRowLightOffButton, binding.lightRowLightOnButton);
		}
	}
}
