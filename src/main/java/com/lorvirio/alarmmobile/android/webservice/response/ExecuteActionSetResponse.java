/*
 * Carries the results of running an action set as ten separate lists grouped by kind. Four lists
 * hold plain SimpleAction entries (simple, scene, output and zone), and six hold typed entries for
 * lights, thermostats, audio zones, access control doors, shades and partitions. Each list is a
 * plain field with a getter and a setter and stays null until its setter is called. Nothing in
 * this class fills, merges or copies them.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ActionShade;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.ActionAudioZone;
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse;

import java.util.ArrayList;

public class ExecuteActionSetResponse extends BaseCommandResponse {
	
	/**
	 * Setters store the caller's list itself and getters hand that same list back. Changes made
	 * through either reference therefore show up in this response.
	 */
	private ArrayList<SimpleAction> simpleActions;
	public ArrayList<SimpleAction> getSimpleActions() {
		return simpleActions;
	}
	public void setSimpleActions(ArrayList<SimpleAction> simpleActions) {
		this.simpleActions = simpleActions;
	}
	
	private ArrayList<SimpleAction> sceneActions;
	public ArrayList<SimpleAction> getSceneActions() {
		return sceneActions;
	}
	public void setSceneActions(ArrayList<SimpleAction> sceneActions) {
		this.sceneActions = sceneActions;
	}
	
	private ArrayList<SimpleAction> outputActions;
	public ArrayList<SimpleAction> getOutputActions() {
		return outputActions;
	}
	public void setOutputActions(ArrayList<SimpleAction> outputActions) {
		this.outputActions = outputActions;
	}
	
	private ArrayList<SimpleAction> zoneActions;
	public ArrayList<SimpleAction> getZoneActions() {
		return zoneActions;
	}
	public void setZoneActions(ArrayList<SimpleAction> zoneActions) {
		this.zoneActions = zoneActions;
	}
	
	/**
	 * The typed lists from here on are independent of the four SimpleAction lists above. One
	 * response may have some lists null and others filled.
	 */
	private ArrayList<ActionLight> lightActions;
	public ArrayList<ActionLight> getLightActions() {
		return lightActions;
	}
	public void setLightActions(ArrayList<ActionLight> lightActions) {
		this.lightActions = lightActions;
	}

	private ArrayList<ActionThermostat> thermostatActions;
	public ArrayList<ActionThermostat> getThermostatActions() {
		return thermostatActions;
	}
	public void setThermostatActions(ArrayList<ActionThermostat> thermostatActions) {
		this.thermostatActions = thermostatActions;
	}

	private ArrayList<ActionAudioZone> audioZoneActions;
	public ArrayList<ActionAudioZone> getAudioZoneActions() {
		return audioZoneActions;
	}
	public void setAudioZoneActions(ArrayList<ActionAudioZone> audioZoneActions) {
		this.audioZoneActions = audioZoneActions;
	}

	private ArrayList<ActionAccessControlDoor> accessControlDoorActions;
	public ArrayList<ActionAccessControlDoor> getAccessControlDoorActions() {
		return accessControlDoorActions;
	}
	public void setAccessControlDoorActions(ArrayList<ActionAccessControlDoor> accessControlDoorActions) {
		this.accessControlDoorActions = accessControlDoorActions;
	}

	private ArrayList<ActionShade> shadeActions;
	public ArrayList<ActionShade> getShadeActions() {
		return shadeActions;
	}
	public void setShadeActions(ArrayList<ActionShade> shadeActions) {
		this.shadeActions = shadeActions;
	}

	private ArrayList<ActionPartition> partitionActions;
	public ArrayList<ActionPartition> getPartitionActions() {
		return partitionActions;
	}
	public void setPartitionActions(ArrayList<ActionPartition> partitionActions) {
		this.partitionActions = partitionActions;
	}

}
