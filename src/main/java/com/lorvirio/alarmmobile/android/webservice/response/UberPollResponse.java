/*
 * Carries the result of one poll as a plain data holder: a status code, status text, ready and
 * authorized flags, plus many lists of device and item records, grouped by item type into numbered
 * slots or primary/secondary pairs. Nothing here computes, merges or validates. Every setter
 * stores the passed value in its field and every getter hands that field back, so data goes in
 * through setters and out through getters with no required call order. Lists are kept by
 * reference, so this holder and whoever passed or fetched a list share the same ArrayList.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import app.model.GenericItem;

import items.RouterItem;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm;
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem;
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;

import java.util.ArrayList;

import app.gate.GateItem;

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ShadeItem;

import reminder.model.SystemReminderItem;

import app.model4.CommandItem;

import switches3.SwitchItem;

/**
 * The class declares no constructor or field initializer, so a new instance starts with every list
 * null, statusCode 0, ready and authorized false and statusText null. Code that iterates a list
 * straight from a getter throws NullPointerException when that list's setter was never called.
 */
public class UberPollResponse extends BaseMwsResponse
{

	/**
	 * A plain int with Java's default of 0, so an instance never given a code reports 0 rather
	 * than a separate unset marker.
	 */
	private int                              statusCode;
	/**
	 * False by default, so a fresh instance reports not ready until setReady(true) runs.
	 */
	private boolean                          ready;
	/**
	 * Stays null until setStatusText runs; no empty string is put in its place.
	 */
	private String                           statusText;
	/**
	 * False by default, so a response that never had setAuthorized called reads as not authorized.
	 */
	private boolean                          authorized;
	/**
	 * Lock records live in two lists of the same type, this one and secondaryLockItems. They are
	 * stored and returned independently, and nothing here merges or deduplicates them.
	 */
	private ArrayList<LockItem>              lockItems;
	private ArrayList<LockItem>              secondaryLockItems;
	/**
	 * Irrigation controllers are split across thirteen separate lists, first through thirteenth,
	 * each with its own getter and setter. No list refers to another, so adding a slot means
	 * adding a field and its own accessor pair.
	 */
	private ArrayList<IrrigationControllerItem> firstIrrigationControllers;
	private ArrayList<IrrigationControllerItem> secondIrrigationControllers;
	private ArrayList<IrrigationControllerItem> thirdIrrigationControllers;
	private ArrayList<IrrigationControllerItem> fourthIrrigationControllers;
	/**
	 * Reader records are spread over six lists, firstReaders through sixthReaders, with the first
	 * two declared at the end of the field block. Position in the source has no effect, since
	 * nothing indexes these fields.
	 */
	private ArrayList<ReaderItem> thirdReaders;
	private ArrayList<IrrigationControllerItem> fifthIrrigationControllers;
	private ArrayList<ReaderItem> fourthReaders;
	private ArrayList<IrrigationControllerItem> sixthIrrigationControllers;
	/**
	 * Elevator records occupy four independent lists, firstElevators through fourthElevators, each
	 * with its own getter and setter.
	 */
	private ArrayList<ElevatorItem> firstElevators;
	private ArrayList<IrrigationControllerItem> seventhIrrigationControllers;
	private ArrayList<ElevatorItem> secondElevators;
	private ArrayList<IrrigationControllerItem> eighthIrrigationControllers;
	private ArrayList<ElevatorItem> thirdElevators;
	private ArrayList<IrrigationControllerItem> ninthIrrigationControllers;
	private ArrayList<ElevatorItem> fourthElevators;
	private ArrayList<IrrigationControllerItem> tenthIrrigationControllers;
	/**
	 * Audio controllers are spread over fifteen lists, firstAudioControllers through
	 * fifteenthAudioControllers, declared among other fields. The ordinal in each name is the only
	 * link between them, and no method iterates or counts the set.
	 */
	private ArrayList<AudioControllerItem> firstAudioControllers;
	private ArrayList<IrrigationControllerItem> eleventhIrrigationControllers;
	/**
	 * Two command item lists; setting one never touches the other.
	 */
	private ArrayList<CommandItem> secondaryCommandItems;
	private ArrayList<CommandItem> commandItems;
	private ArrayList<AudioControllerItem> secondAudioControllers;
	private ArrayList<IrrigationControllerItem> twelfthIrrigationControllers;
	private ArrayList<AudioControllerItem> thirdAudioControllers;
	private ArrayList<IrrigationControllerItem> thirteenthIrrigationControllers;
	private ArrayList<AudioControllerItem> fourthAudioControllers;
	/**
	 * Thermostat records occupy six independent lists, first through sixth. Remote temperature
	 * sensors are held apart in their own pair of lists further down.
	 */
	private ArrayList<ThermostatItem> firstThermostats;
	private ArrayList<AudioControllerItem> fifthAudioControllers;
	private ArrayList<ThermostatItem> secondThermostats;
	private ArrayList<AudioControllerItem> sixthAudioControllers;
	private ArrayList<ThermostatItem> thirdThermostats;
	private ArrayList<AudioControllerItem> seventhAudioControllers;
	private ArrayList<ThermostatItem> fourthThermostats;
	private ArrayList<AudioControllerItem> eighthAudioControllers;
	private ArrayList<ThermostatItem> fifthThermostats;
	private ArrayList<AudioControllerItem> ninthAudioControllers;
	private ArrayList<ThermostatItem> sixthThermostats;
	private ArrayList<AudioControllerItem> tenthAudioControllers;
	/**
	 * Arming states occupy five independent lists, firstArmingStates through fifthArmingStates.
	 */
	private ArrayList<ArmingStateItem> firstArmingStates;
	private ArrayList<AudioControllerItem> eleventhAudioControllers;
	private ArrayList<ArmingStateItem> secondArmingStates;
	private ArrayList<AudioControllerItem> twelfthAudioControllers;
	private ArrayList<AudioControllerItem> thirteenthAudioControllers;
	private ArrayList<AudioControllerItem> fourteenthAudioControllers;
	private ArrayList<AudioControllerItem> fifteenthAudioControllers;
	private ArrayList<ArmingStateItem> thirdArmingStates;
	/**
	 * CynoRelAlarm records, paired with secondaryCynoRelAlarms; both are stored by reference like
	 * every other list here.
	 */
	private ArrayList<CynoRelAlarm> cynoRelAlarms;
	private ArrayList<CynoRelAlarm> secondaryCynoRelAlarms;
	private ArrayList<ArmingStateItem> fourthArmingStates;
	private ArrayList<RemoteTemperatureSensorItem> remoteTemperatureSensors;
	private ArrayList<RemoteTemperatureSensorItem> secondaryRemoteTemperatureSensors;
	private ArrayList<ArmingStateItem> fifthArmingStates;
	/**
	 * Holds SystemReminderItem records under the name valvoNix, with secondaryValvoNix as its
	 * pair; the accessors keep the same name, getValvoNix and setValvoNix.
	 */
	private ArrayList<SystemReminderItem> valvoNix;
	private ArrayList<GarageDoorItem> garageDoorItems;
	private ArrayList<SystemReminderItem> secondaryValvoNix;
	private ArrayList<GarageDoorItem> secondaryGarageDoorItems;
	/**
	 * SensorStatusItem has no import, so it resolves from this same package.
	 */
	private ArrayList<SensorStatusItem> sensorStatuses;
	private ArrayList<SensorStatusItem> secondarySensorStatuses;
	/**
	 * Shades, switches, gates and routers each come as a primary list and a secondary list of the
	 * same item type.
	 */
	private ArrayList<ShadeItem> shades;
	private ArrayList<ShadeItem> secondaryShades;
	private ArrayList<SwitchItem> switchItems;
	private ArrayList<SwitchItem> secondarySwitchItems;
	private ArrayList<GateItem> gateItems;
	private ArrayList<RouterItem> routerItems;
	private ArrayList<GateItem> secondaryGateItems;
	private ArrayList<RouterItem> secondaryRouterItems;
	/**
	 * Generic items occupy four independent lists, first through fourth, declared out of ordinal
	 * order; only the field name ties each list to its accessors.
	 */
	private ArrayList<GenericItem> firstGenericItems;
	private ArrayList<GenericItem> thirdGenericItems;
	private ArrayList<GenericItem> fourthGenericItems;
	private ArrayList<ReaderItem> fifthReaders;
	private ArrayList<GenericItem> secondGenericItems;
	private ArrayList<ReaderItem> sixthReaders;
	/**
	 * Cars and intercom readers each come as a primary and secondary pair. Intercom readers use
	 * IntercomReaderItem, a type distinct from the ReaderItem lists.
	 */
	private ArrayList<CarItem> carItems;
	private ArrayList<IntercomReaderItem> intercomReaders;
	private ArrayList<IntercomReaderItem> secondaryIntercomReaders;
	private ArrayList<CarItem> secondaryCarItems;
	private ArrayList<ReaderItem> firstReaders;
	private ArrayList<ReaderItem> secondReaders;

	/**
	 * Returns the stored list itself, not a copy, so adding to the result changes what later
	 * callers of this getter see. Returns null if setSecondElevators was never called.
	 */
	public ArrayList<ElevatorItem> getSecondElevators()
	{
		return secondElevators;
	}

	/**
	 * Keeps the caller's list reference, so a later change to that list by the caller is visible
	 * through getSensorStatuses. Passing null puts the slot back in its unset state.
	 */
	public void setSensorStatuses(ArrayList<SensorStatusItem> sensorStatuses)
	{
		this.sensorStatuses = sensorStatuses;
	}

	public void setSecondaryRouterItems(ArrayList<RouterItem> secondaryRouterItems)
	{
		this.secondaryRouterItems = secondaryRouterItems;
	}

	/**
	 * Returns the secondary garage door list as stored; null until setSecondaryGarageDoorItems is
	 * called.
	 */
	public ArrayList<GarageDoorItem> getSecondaryGarageDoorItems()
	{
		return secondaryGarageDoorItems;
	}

	/**
	 * Replaces any earlier list outright instead of appending. Calling it twice, with lists of 3
	 * and then 2 alarms, leaves getCynoRelAlarms returning the 2-item list.
	 */
	public void setCynoRelAlarms(ArrayList<CynoRelAlarm> cynoRelAlarms)
	{
		this.cynoRelAlarms = cynoRelAlarms;
	}

	/**
	 * Fills the last of the thirteen irrigation slots. Passing the same list to two slot setters
	 * makes both getters return one shared object.
	 */
	public void setThirteenthIrrigationControllers(ArrayList<IrrigationControllerItem> thirteenthIrrigationControllers)
	{
		this.thirteenthIrrigationControllers = thirteenthIrrigationControllers;
	}

	public ArrayList<AudioControllerItem> getSixthAudioControllers()
	{
		return sixthAudioControllers;
	}

	public void setTwelfthAudioControllers(ArrayList<AudioControllerItem> twelfthAudioControllers)
	{
		this.twelfthAudioControllers = twelfthAudioControllers;
	}

	/**
	 * Sets only commandItems; secondaryCommandItems keeps whatever it held.
	 */
	public void setCommandItems(ArrayList<CommandItem> commandItems)
	{
		this.commandItems = commandItems;
	}

	/**
	 * Returns null until setFirstReaders runs; the list is not filtered or sorted on the way out.
	 */
	public ArrayList<ReaderItem> getFirstReaders()
	{
		return firstReaders;
	}

	/**
	 * Reads secondaryGateItems only; gateItems is returned by getGateItems and the two are never
	 * combined here.
	 */
	public ArrayList<GateItem> getSecondaryGateItems()
	{
		return secondaryGateItems;
	}

	public void setThirdArmingStates(ArrayList<ArmingStateItem> thirdArmingStates)
	{
		this.thirdArmingStates = thirdArmingStates;
	}

	public void setSecondaryCarItems(ArrayList<CarItem> secondaryCarItems)
	{
		this.secondaryCarItems = secondaryCarItems;
	}

	/**
	 * Returns the same ArrayList instance held in the field, so sorting the result reorders the
	 * list that later calls return.
	 */
	public ArrayList<CommandItem> getSecondaryCommandItems()
	{
		return secondaryCommandItems;
	}

	public void setFirstElevators(ArrayList<ElevatorItem> firstElevators)
	{
		this.firstElevators = firstElevators;
	}

	public void setSecondaryLockItems(ArrayList<LockItem> secondaryLockItems)
	{
		this.secondaryLockItems = secondaryLockItems;
	}

	public ArrayList<AudioControllerItem> getSecondAudioControllers()
	{
		return secondAudioControllers;
	}

	public ArrayList<RouterItem> getSecondaryRouterItems()
	{
		return secondaryRouterItems;
	}

	/**
	 * Sets only the primary garage door list; secondaryGarageDoorItems keeps whatever it held.
	 */
	public void setGarageDoorItems(ArrayList<GarageDoorItem> garageDoorItems)
	{
		this.garageDoorItems = garageDoorItems;
	}

	public void setEleventhAudioControllers(ArrayList<AudioControllerItem> eleventhAudioControllers)
	{
		this.eleventhAudioControllers = eleventhAudioControllers;
	}

	public ArrayList<IrrigationControllerItem> getThirteenthIrrigationControllers()
	{
		return thirteenthIrrigationControllers;
	}

	public void setGateItems(ArrayList<GateItem> gateItems)
	{
		this.gateItems = gateItems;
	}

	public void setSeventhAudioControllers(ArrayList<AudioControllerItem> seventhAudioControllers)
	{
		this.seventhAudioControllers = seventhAudioControllers;
	}

	public ArrayList<RemoteTemperatureSensorItem> getRemoteTemperatureSensors()
	{
		return remoteTemperatureSensors;
	}

	public void setEleventhIrrigationControllers(ArrayList<IrrigationControllerItem> eleventhIrrigationControllers)
	{
		this.eleventhIrrigationControllers = eleventhIrrigationControllers;
	}

	public void setSecondReaders(ArrayList<ReaderItem> secondReaders)
	{
		this.secondReaders = secondReaders;
	}

	/**
	 * Reads the third irrigation slot only. An empty third slot says nothing about the others,
	 * since each ordinal list is set separately.
	 */
	public ArrayList<IrrigationControllerItem> getThirdIrrigationControllers()
	{
		return thirdIrrigationControllers;
	}

	public ArrayList<CommandItem> getCommandItems()
	{
		return commandItems;
	}

	public void setFirstAudioControllers(ArrayList<AudioControllerItem> firstAudioControllers)
	{
		this.firstAudioControllers = firstAudioControllers;
	}

	public void setThirdAudioControllers(ArrayList<AudioControllerItem> thirdAudioControllers)
	{
		this.thirdAudioControllers = thirdAudioControllers;
	}

	public ArrayList<AudioControllerItem> getFourteenthAudioControllers()
	{
		return fourteenthAudioControllers;
	}

	/**
	 * Returns shades exactly as last set; secondaryShades is reached through its own getter.
	 */
	public ArrayList<ShadeItem> getShades()
	{

		return shades;
	}

	public void setRouterItems(ArrayList<RouterItem> routerItems)
	{
		this.routerItems = routerItems;
	}

	public void setSecondaryRemoteTemperatureSensors(ArrayList<RemoteTemperatureSensorItem> secondaryRemoteTemperatureSensors)
	{
		this.secondaryRemoteTemperatureSensors = secondaryRemoteTemperatureSensors;
	}

	public ArrayList<CarItem> getSecondaryCarItems()
	{
		return secondaryCarItems;
	}

	public void setTwelfthIrrigationControllers(ArrayList<IrrigationControllerItem> twelfthIrrigationControllers)
	{
		this.twelfthIrrigationControllers = twelfthIrrigationControllers;
	}

	public void setFourthIrrigationControllers(ArrayList<IrrigationControllerItem> fourthIrrigationControllers)
	{
		this.fourthIrrigationControllers = fourthIrrigationControllers;
	}

	public ArrayList<AudioControllerItem> getFourthAudioControllers()
	{
		return fourthAudioControllers;
	}

	public ArrayList<LockItem> getSecondaryLockItems()
	{
		return secondaryLockItems;
	}

	public void setCarItems(ArrayList<CarItem> carItems)
	{
		this.carItems = carItems;
	}

	public void setSecondaryShades(ArrayList<ShadeItem> secondaryShades)
	{
		this.secondaryShades = secondaryShades;
	}

	public ArrayList<ArmingStateItem> getFirstArmingStates()
	{
		return firstArmingStates;
	}

	public ArrayList<AudioControllerItem> getEleventhAudioControllers()
	{
		return eleventhAudioControllers;
	}

	public void setFifthAudioControllers(ArrayList<AudioControllerItem> fifthAudioControllers)
	{
		this.fifthAudioControllers = fifthAudioControllers;
	}

	public void setLockItems(ArrayList<LockItem> lockItems)
	{
		this.lockItems = lockItems;
	}

	public void setTenthIrrigationControllers(ArrayList<IrrigationControllerItem> tenthIrrigationControllers)
	{
		this.tenthIrrigationControllers = tenthIrrigationControllers;
	}

	public ArrayList<ReaderItem> getFifthReaders()
	{
		return fifthReaders;
	}

	public ArrayList<AudioControllerItem> getSeventhAudioControllers()
	{
		return seventhAudioControllers;
	}

	public void setTenthAudioControllers(ArrayList<AudioControllerItem> tenthAudioControllers)
	{
		this.tenthAudioControllers = tenthAudioControllers;
	}

	public void setSixthIrrigationControllers(ArrayList<IrrigationControllerItem> sixthIrrigationControllers)
	{
		this.sixthIrrigationControllers = sixthIrrigationControllers;
	}

	public void setSixthAudioControllers(ArrayList<AudioControllerItem> sixthAudioControllers)
	{
		this.sixthAudioControllers = sixthAudioControllers;
	}

	public void setSecondarySwitchItems(ArrayList<SwitchItem> secondarySwitchItems)
	{
		this.secondarySwitchItems = secondarySwitchItems;
	}

	public ArrayList<ReaderItem> getSecondReaders()
	{
		return secondReaders;
	}

	public void setFirstReaders(ArrayList<ReaderItem> firstReaders)
	{
		this.firstReaders = firstReaders;
	}

	public void setSecondaryValvoNix(ArrayList<SystemReminderItem> secondaryValvoNix)
	{
		this.secondaryValvoNix = secondaryValvoNix;
	}

	public ArrayList<IrrigationControllerItem> getNinthIrrigationControllers()
	{
		return ninthIrrigationControllers;
	}

	public ArrayList<AudioControllerItem> getThirdAudioControllers()
	{
		return thirdAudioControllers;
	}

	public void setSecondAudioControllers(ArrayList<AudioControllerItem> secondAudioControllers)
	{
		this.secondAudioControllers = secondAudioControllers;
	}

	public void setFourthThermostats(ArrayList<ThermostatItem> fourthThermostats)
	{
		this.fourthThermostats = fourthThermostats;
	}

	public ArrayList<ElevatorItem> getThirdElevators()
	{
		return thirdElevators;
	}

	public ArrayList<RemoteTemperatureSensorItem> getSecondaryRemoteTemperatureSensors()
	{
		return secondaryRemoteTemperatureSensors;
	}

	/**
	 * Remote sensors are held apart from the thermostat lists; setting them leaves every
	 * ThermostatItem list unchanged.
	 */
	public void setRemoteTemperatureSensors(ArrayList<RemoteTemperatureSensorItem> remoteTemperatureSensors)
	{
		this.remoteTemperatureSensors = remoteTemperatureSensors;
	}

	public void setSecondThermostats(ArrayList<ThermostatItem> secondThermostats)
	{
		this.secondThermostats = secondThermostats;
	}

	/**
	 * Returns IntercomReaderItem records, separate from the six ReaderItem lists; null until
	 * setIntercomReaders runs.
	 */
	public ArrayList<IntercomReaderItem> getIntercomReaders()
	{
		return intercomReaders;
	}

	public ArrayList<IrrigationControllerItem> getFifthIrrigationControllers()
	{
		return fifthIrrigationControllers;
	}

	public ArrayList<IrrigationControllerItem> getFourthIrrigationControllers()
	{
		return fourthIrrigationControllers;
	}

	public void setThirdIrrigationControllers(ArrayList<IrrigationControllerItem> thirdIrrigationControllers)
	{
		this.thirdIrrigationControllers = thirdIrrigationControllers;
	}

	public void setSixthThermostats(ArrayList<ThermostatItem> sixthThermostats)
	{
		this.sixthThermostats = sixthThermostats;
	}

	public ArrayList<SwitchItem> getSwitchItems()
	{
		return switchItems;
	}

	public ArrayList<ShadeItem> getSecondaryShades()
	{

		return secondaryShades;
	}

	public void setShades(ArrayList<ShadeItem> shades)
	{
		this.shades = shades;
	}

	public void setEighthIrrigationControllers(ArrayList<IrrigationControllerItem> eighthIrrigationControllers)
	{
		this.eighthIrrigationControllers = eighthIrrigationControllers;
	}

	/**
	 * Returns the valvoNix list as stored, possibly null or empty. Neither getter nor setter turns
	 * null into an empty list or the reverse, so the two stay distinct.
	 */
	public ArrayList<SystemReminderItem> getValvoNix()
	{
		return valvoNix;
	}

	public void setFourthAudioControllers(ArrayList<AudioControllerItem> fourthAudioControllers)
	{
		this.fourthAudioControllers = fourthAudioControllers;
	}

	public void setSecondIrrigationControllers(ArrayList<IrrigationControllerItem> secondIrrigationControllers)
	{
		this.secondIrrigationControllers = secondIrrigationControllers;
	}

	public ArrayList<AudioControllerItem> getFifthAudioControllers()
	{
		return fifthAudioControllers;
	}

	public void setNinthIrrigationControllers(ArrayList<IrrigationControllerItem> ninthIrrigationControllers)
	{
		this.ninthIrrigationControllers = ninthIrrigationControllers;
	}

	public void setNinthAudioControllers(ArrayList<AudioControllerItem> ninthAudioControllers)
	{
		this.ninthAudioControllers = ninthAudioControllers;
	}

	public ArrayList<ReaderItem> getThirdReaders()
	{
		return thirdReaders;
	}

	public ArrayList<IrrigationControllerItem> getTenthIrrigationControllers()
	{
		return tenthIrrigationControllers;
	}

	public void setFifthIrrigationControllers(ArrayList<IrrigationControllerItem> fifthIrrigationControllers)
	{
		this.fifthIrrigationControllers = fifthIrrigationControllers;
	}

	public void setSecondGenericItems(ArrayList<GenericItem> secondGenericItems)
	{
		this.secondGenericItems = secondGenericItems;
	}

	/**
	 * Hands back the same reference that setSensorStatuses received, so the result and the
	 * caller's original list are one object.
	 */
	public ArrayList<SensorStatusItem> getSensorStatuses()
	{
		return sensorStatuses;
	}

	public ArrayList<ThermostatItem> getThirdThermostats()
	{
		return thirdThermostats;
	}

	public void setSwitchItems(ArrayList<SwitchItem> switchItems)
	{
		this.switchItems = switchItems;
	}

	public void setFourthGenericItems(ArrayList<GenericItem> fourthGenericItems)
	{
		this.fourthGenericItems = fourthGenericItems;
	}

	/**
	 * Returns the first thermostat list only. To see all thermostats, a caller reads first through
	 * sixth in turn, since this class has no getter that joins them.
	 */
	public ArrayList<ThermostatItem> getFirstThermostats()
	{
		return firstThermostats;
	}

	public ArrayList<IrrigationControllerItem> getSixthIrrigationControllers()
	{
		return sixthIrrigationControllers;
	}

	public void setValvoNix(ArrayList<SystemReminderItem> valvoNix)
	{
		this.valvoNix = valvoNix;
	}

	public void setFifthArmingStates(ArrayList<ArmingStateItem> fifthArmingStates)
	{
		this.fifthArmingStates = fifthArmingStates;
	}

	/**
	 * Returns the primary alarm list as last set; secondary alarms come from
	 * getSecondaryCynoRelAlarms.
	 */
	public ArrayList<CynoRelAlarm> getCynoRelAlarms()
	{
		return cynoRelAlarms;
	}

	public ArrayList<ThermostatItem> getFifthThermostats()
	{
		return fifthThermostats;
	}

	public void setThirdThermostats(ArrayList<ThermostatItem> thirdThermostats)
	{
		this.thirdThermostats = thirdThermostats;
	}

	/**
	 * Reports the ready flag as last set, false on a fresh instance. It is independent of
	 * statusCode and authorized, which this class never cross-checks.
	 */
	public boolean getReady()
	{
		return ready;
	}

	public ArrayList<IrrigationControllerItem> getSeventhIrrigationControllers()
	{
		return seventhIrrigationControllers;
	}

	public void setFirstThermostats(ArrayList<ThermostatItem> firstThermostats)
	{
		this.firstThermostats = firstThermostats;
	}

	/**
	 * Returns secondarySwitchItems as last set. switchItems has its own getter, and the two share
	 * a list only if a caller passes the same one to both setters.
	 */
	public ArrayList<SwitchItem> getSecondarySwitchItems()
	{

		return secondarySwitchItems;
	}

	public void setFifthThermostats(ArrayList<ThermostatItem> fifthThermostats)
	{
		this.fifthThermostats = fifthThermostats;
	}

	public ArrayList<AudioControllerItem> getTwelfthAudioControllers()
	{
		return twelfthAudioControllers;
	}

	public ArrayList<SystemReminderItem> getSecondaryValvoNix()
	{
		return secondaryValvoNix;
	}

	public void setSeventhIrrigationControllers(ArrayList<IrrigationControllerItem> seventhIrrigationControllers)
	{
		this.seventhIrrigationControllers = seventhIrrigationControllers;
	}

	public ArrayList<ArmingStateItem> getThirdArmingStates()
	{
		return thirdArmingStates;
	}

	public ArrayList<IrrigationControllerItem> getFirstIrrigationControllers()
	{
		return firstIrrigationControllers;
	}

	public void setFirstIrrigationControllers(ArrayList<IrrigationControllerItem> firstIrrigationControllers)
	{
		this.firstIrrigationControllers = firstIrrigationControllers;
	}

	public ArrayList<AudioControllerItem> getEighthAudioControllers()
	{
		return eighthAudioControllers;
	}

	public ArrayList<ThermostatItem> getFourthThermostats()
	{
		return fourthThermostats;
	}

	public void setEighthAudioControllers(ArrayList<AudioControllerItem> eighthAudioControllers)
	{
		this.eighthAudioControllers = eighthAudioControllers;
	}

	public ArrayList<GenericItem> getFirstGenericItems()
	{
		return firstGenericItems;
	}

	public ArrayList<ThermostatItem> getSecondThermostats()
	{
		return secondThermostats;
	}

	public void setFirstGenericItems(ArrayList<GenericItem> firstGenericItems)
	{
		this.firstGenericItems = firstGenericItems;
	}

	public ArrayList<ElevatorItem> getFirstElevators()
	{
		return firstElevators;
	}

	public ArrayList<GenericItem> getThirdGenericItems()
	{
		return thirdGenericItems;
	}

	public void setThirdGenericItems(ArrayList<GenericItem> thirdGenericItems)
	{
		this.thirdGenericItems = thirdGenericItems;
	}

	public ArrayList<GarageDoorItem> getGarageDoorItems()
	{
		return garageDoorItems;
	}

	/**
	 * Any int is accepted, negatives included, since no range check is made.
	 */
	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}

	/**
	 * Returns 0 when no code was set, which callers cannot tell apart from an explicit
	 * setStatusCode(0).
	 */
	public int getStatusCode()
	{
		return statusCode;
	}

	public ArrayList<ThermostatItem> getSixthThermostats()
	{
		return sixthThermostats;
	}

	/**
	 * Changes only the authorized flag; ready, statusCode and statusText keep their values.
	 */
	public void setAuthorized(boolean authorized)
	{
		this.authorized = authorized;
	}

	public ArrayList<GateItem> getGateItems()
	{
		return gateItems;
	}

	/**
	 * Returns the highest-numbered audio slot, the fifteenth; like the rest, it is null if never
	 * set.
	 */
	public ArrayList<AudioControllerItem> getFifteenthAudioControllers()
	{
		return fifteenthAudioControllers;
	}

	public ArrayList<IrrigationControllerItem> getEighthIrrigationControllers()
	{
		return eighthIrrigationControllers;
	}

	/**
	 * Overwrites the ready flag without touching any list, so readiness and the data lists can be
	 * set in any order.
	 */
	public void setReady(boolean ready)
	{
		this.ready = ready;
	}

	public ArrayList<IrrigationControllerItem> getEleventhIrrigationControllers()
	{
		return eleventhIrrigationControllers;
	}

	public ArrayList<ArmingStateItem> getSecondArmingStates()
	{
		return secondArmingStates;
	}

	public void setFifteenthAudioControllers(ArrayList<AudioControllerItem> fifteenthAudioControllers)
	{
		this.fifteenthAudioControllers = fifteenthAudioControllers;
	}

	public ArrayList<ReaderItem> getSixthReaders()
	{
		return sixthReaders;
	}

	public void setSecondArmingStates(ArrayList<ArmingStateItem> secondArmingStates)
	{
		this.secondArmingStates = secondArmingStates;
	}

	/**
	 * Returns the last elevator slot; nothing here checks that lower slots are filled before
	 * higher ones.
	 */
	public ArrayList<ElevatorItem> getFourthElevators()
	{
		return fourthElevators;
	}

	public void setSixthReaders(ArrayList<ReaderItem> sixthReaders)
	{
		this.sixthReaders = sixthReaders;
	}

	public ArrayList<AudioControllerItem> getFirstAudioControllers()
	{
		return firstAudioControllers;
	}

	public ArrayList<IntercomReaderItem> getSecondaryIntercomReaders()
	{
		return secondaryIntercomReaders;
	}

	public ArrayList<IrrigationControllerItem> getSecondIrrigationControllers()
	{
		return secondIrrigationControllers;
	}

	public void setFourthElevators(ArrayList<ElevatorItem> fourthElevators)
	{
		this.fourthElevators = fourthElevators;
	}

	public ArrayList<AudioControllerItem> getNinthAudioControllers()
	{
		return ninthAudioControllers;
	}

	public void setSecondaryIntercomReaders(ArrayList<IntercomReaderItem> secondaryIntercomReaders)
	{
		this.secondaryIntercomReaders = secondaryIntercomReaders;
	}

	public ArrayList<RouterItem> getRouterItems()
	{
		return routerItems;
	}

	public ArrayList<ReaderItem> getFourthReaders()
	{
		return fourthReaders;
	}

	/**
	 * Returns the second generic slot as stored, which may be null even when firstGenericItems is
	 * set.
	 */
	public ArrayList<GenericItem> getSecondGenericItems()
	{
		return secondGenericItems;
	}

	public void setFourthReaders(ArrayList<ReaderItem> fourthReaders)
	{
		this.fourthReaders = fourthReaders;
	}

	public ArrayList<GenericItem> getFourthGenericItems()
	{
		return fourthGenericItems;
	}

	public void setSecondarySensorStatuses(ArrayList<SensorStatusItem> secondarySensorStatuses)
	{
		this.secondarySensorStatuses = secondarySensorStatuses;
	}

	public ArrayList<ArmingStateItem> getFifthArmingStates()
	{
		return fifthArmingStates;
	}

	public void setSecondaryCynoRelAlarms(ArrayList<CynoRelAlarm> secondaryCynoRelAlarms)
	{
		this.secondaryCynoRelAlarms = secondaryCynoRelAlarms;
	}

	public ArrayList<IrrigationControllerItem> getTwelfthIrrigationControllers()
	{
		return twelfthIrrigationControllers;
	}

	public ArrayList<SensorStatusItem> getSecondarySensorStatuses()
	{
		return secondarySensorStatuses;
	}

	/**
	 * Returns false for a fresh instance, and otherwise the last value passed to setAuthorized.
	 */
	public boolean getAuthorized()
	{
		return authorized;
	}

	public void setThirteenthAudioControllers(ArrayList<AudioControllerItem> thirteenthAudioControllers)
	{
		this.thirteenthAudioControllers = thirteenthAudioControllers;
	}

	/**
	 * Returns carItems as set; secondaryCarItems stays separate behind getSecondaryCarItems.
	 */
	public ArrayList<CarItem> getCarItems()
	{
		return carItems;
	}

	public ArrayList<CynoRelAlarm> getSecondaryCynoRelAlarms()
	{
		return secondaryCynoRelAlarms;
	}

	public void setFourteenthAudioControllers(ArrayList<AudioControllerItem> fourteenthAudioControllers)
	{
		this.fourteenthAudioControllers = fourteenthAudioControllers;
	}

	public void setFourthArmingStates(ArrayList<ArmingStateItem> fourthArmingStates)
	{
		this.fourthArmingStates = fourthArmingStates;
	}

	public ArrayList<AudioControllerItem> getThirteenthAudioControllers()
	{
		return thirteenthAudioControllers;
	}

	public void setFirstArmingStates(ArrayList<ArmingStateItem> firstArmingStates)
	{
		this.firstArmingStates = firstArmingStates;
	}

	/**
	 * Stores the text as given, null included. It is not derived from statusCode, so the two can
	 * disagree.
	 */
	public void setStatusText(String statusText)
	{
		this.statusText = statusText;
	}

	/**
	 * Returns primary locks only. For the full set a caller also reads getSecondaryLockItems,
	 * since this class does not join them.
	 */
	public ArrayList<LockItem> getLockItems()
	{
		return lockItems;
	}

	public ArrayList<ArmingStateItem> getFourthArmingStates()
	{
		return fourthArmingStates;
	}

	public void setFifthReaders(ArrayList<ReaderItem> fifthReaders)
	{
		this.fifthReaders = fifthReaders;
	}

	public void setSecondElevators(ArrayList<ElevatorItem> secondElevators)
	{
		this.secondElevators = secondElevators;
	}

	/**
	 * Returns null if setStatusText was never called.
	 */
	public String getStatusText()
	{
		return statusText;
	}

	public void setThirdElevators(ArrayList<ElevatorItem> thirdElevators)
	{
		this.thirdElevators = thirdElevators;
	}

	public void setSecondaryGarageDoorItems(ArrayList<GarageDoorItem> secondaryGarageDoorItems)
	{
		this.secondaryGarageDoorItems = secondaryGarageDoorItems;
	}

	public void setIntercomReaders(ArrayList<IntercomReaderItem> intercomReaders)
	{
		this.intercomReaders = intercomReaders;
	}

	public void setSecondaryGateItems(ArrayList<GateItem> secondaryGateItems)
	{
		this.secondaryGateItems = secondaryGateItems;
	}

	public ArrayList<AudioControllerItem> getTenthAudioControllers()
	{
		return tenthAudioControllers;
	}

	public void setThirdReaders(ArrayList<ReaderItem> thirdReaders)
	{
		this.thirdReaders = thirdReaders;
	}

	/**
	 * Like the other setters, keeps the passed reference, so later edits the caller makes to that
	 * list show up in getSecondaryCommandItems.
	 */
	public void setSecondaryCommandItems(ArrayList<CommandItem> secondaryCommandItems)
	{
		this.secondaryCommandItems = secondaryCommandItems;
	}
}
