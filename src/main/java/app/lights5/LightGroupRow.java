/*
 * Renders a light group as a row and sends a single group command when toggled. The base click
 * handlers call turnOn or turnOff before buildRowModel, so the command level follows the state
 * just set: 0xFF when isOn, otherwise 0, with no per-light commands. isOn and the content
 * description compare the group index with LightGroupState values.
 */
package app.lights5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.analytics5.PendoAnalytics;
import app.events.model.IconIds;
import lightstate.LightGroupState;
import lightstate.LightGroupType;
import app.resources2.StringResources;

import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightCommandListener;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;

import java.util.ArrayList;

import lights.webservice.LightGroupCommand;
import lights.webservice.SingleLightCommandWithDimming;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;

public class LightGroupRow extends LightRowBase {
	private final String analyticsLocation;
	private LightGroupItem group;

	public LightGroupRow(LightCommandListener fragment, Context context, LightGroupItem group, int pos, boolean interactive) {
		this(fragment, context, null, group, pos, interactive);
	}

	public LightGroupRow(LightCommandListener fragment, Context context, ViewGroup container, LightGroupItem group, int pos, boolean interactive) {
		super(fragment, context, container, pos, interactive);
		// Set after the base constructor, which has already run setupClickListeners; that override
		// touches only views.
		analyticsLocation = fragment.getLocationForAnalytics();
		bindGroup(group);
		// A group with no light ids is shown disabled even on an interactive screen.
		if (!interactive || group.getLightIds().size() == 0) {
			disableButtons();
		}
	}

	private void bindGroup(LightGroupItem group) {

		this.group = group;
		refreshViews();
		// The centered name carries the title; setupClickListeners has already hidden the regular
		// name view.
		binding.lightRowLightNameCenter.setText(getTitle());
	}

	@Override
	protected TurnLightsOnOffWithDimmingRequest buildRowModel() {

		final ArrayList<SingleLightCommandWithDimming> lightCommands = new ArrayList<>();
		final ArrayList<LightGroupCommand> groupCommands = new ArrayList<>();
		// Example: when isOn is true the command carries 0xFF (255), otherwise 0; the click
		// handler has already applied turnOn or turnOff.
		int level = (isOn()) ? 0xFF : 0;
		groupCommands.add(new LightGroupCommand(group.getGroupId(), level));

		return new TurnLightsOnOffWithDimmingRequest(position, lightCommands, groupCommands);
	}

	@Override
	protected int getIconResource() {

		// Logical groups pick an icon by group id, and unlisted ids fall back to the generic group
		// icon. Other types pick an icon by type.
		if (group.getGroupType() == LightGroupType.LOGICAL) {
			switch (group.getGroupId()) {

				case 1:
					return IconIds.lutronPico;

				case 4:
					return IconIds.lutronKeypad;

				case 3:
					return IconIds.favorite;

				case 5:
					return IconIds.shadesClosedAliasTwo;

				default:
					return IconIds.lightGroup;
			}
		} else {
			switch (group.getGroupType()) {

				case FAVORITE:
					return IconIds.favorite;

				case LUTRON:
					return IconIds.lutron;

				default:
					return IconIds.lightGroup;
			}
		}
	}

	@Override
	protected String getTitle() {
		return group.getGroupName();
	}

	protected int getOffIconResource() {
		return IconIds.lightOff;
	}

	protected int getOnIconResource() {
		return IconIds.lightOn;
	}

	@Override
	protected String getContentDescription() {
		// Return just the title, if the group status is unknown
		if (group.getIndex() == LightGroupState.NO_STATE.getValue()) {
			return getTitle();
		}

		return isOn()
				? String.format(context.getString(StringResources.accessibility_light_group_row_on), getTitle())
				: String.format(context.getString(StringResources.accessibility_light_group_row_off), getTitle());
	}

	@Override
	protected void setupClickListeners() {

		super.setupClickListeners();

		binding.lightRowLightNameCenter.setVisibility(View.VISIBLE);
		binding.lightRowLightName.setVisibility(View.INVISIBLE);
	}

	@Override
	protected boolean isOn() {
		return group.getIndex() == LightGroupState.ALL_ON.getValue();
	}

	@Override
	protected void turnOff() {
		group.setLightState(LightGroupState.ALL_OFF);
		// Descriptions are refreshed right after the state change, so the spoken on/off wording
		// and the single-button action follow it.
		updateContentDescriptions();

		PendoAnalytics.trackLocationEvent("Lights", analyticsLocation, "Turn_Off_Group");

	}

	@Override
	protected void turnOn() {
		group.setLightState(LightGroupState.ALL_ON);
		updateContentDescriptions();

		PendoAnalytics.trackLocationEvent("Lights", analyticsLocation, "Turn_On_Group");

	}

	/**
	 * Does nothing, so a single-button click submits the group's current state unchanged.
	 */
	@Override
	protected void toggleLight() {
	}
}
