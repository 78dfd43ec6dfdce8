/*
 * Holds one dashboard reply as many independent mutable fields: device lists, flags, counters,
 * strings and nested responses. Plain accessors store and return references as given, with no
 * copying, checking or defaults beyond Java's null, false and zero. Apart from setDateText, which
 * also fills parsedDate, no setter touches more than one field, so callers may fill the object in
 * any order. getBaaOverlayType reads through cardInfo, and isFullDashboard answers a constant.
 * GetDoorbellCameraListResponse builds itself from one of these, taking its token status, shared
 * cameras and doorbell recovery info.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import activity.ActivityLevel;

import app.ambient5.AmbientDeviceItem;

import camera.CameraStatus;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem;
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.AlarmAssessmentInfo;
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm;
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem;
import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup;
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.talsaro.model.NoiseSensorItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.GetWelleTroAlertResponse;
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem;
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterItem;
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterWifiNetworkItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem;
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatus;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.model.solar.webservices.response.SolarSessionSummary;
import com.lorvirio.alarmmobile.model.solar.webservices.response.TodaySolarProductionData;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;

import dashboard.DashboardTileItem;

import app.gate.GateItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model.GenericItem;
import app.model.SensorData;
import app.model.ObtaViaItem;

import app.overlay2.BaaCardInfo;
import app.overlay2.OverlayState;

import app.pritera.StandalonePanicMessageItem;

import app.model4.DashboardCardSettings;
import app.model4.DroneItem;
import app.model4.ProvisioningEntry;

import reminder.model.SystemReminderItem;

import app.bravenex.PelreRelConfiguration;

import app.cylanix.CylaNixType;

import app.shades.Shade;

import sleep.SleepGoal;

import solar.ProductionLevel;
import solar.SolarPage;

import switches3.SwitchItem;

import app.util4.DateUtils2;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field below at null,
 * false or 0 until its setter runs.
 */
public class GetDashboardResponse extends BaseMwsResponse {
    private ArrayList<SystemReminderItem> valvoNix;
    /**
     * alarmReady and ready are separate flags with separate accessors; setting one leaves the
     * other unchanged.
     */
    private boolean alarmReady;
    private boolean ready;
    /**
     * total, count, sessionCount, pageCount, armedCount and sensorCount are independent ints. None
     * is computed from a list size, so armedCount can differ from armingStates.size() unless the
     * caller keeps them in step.
     */
    private int total;
    private ArrayList<ArmingStateItem> armingStates;
    private ArrayList<SensorStatusItem> sensorStatuses;
    private int count;
    private ArrayList<PanicItem> panicItems;
    /**
     * Plain String kept by setToken/getToken. It is separate from the inherited token status,
     * which is what GetDoorbellCameraListResponse copies.
     */
    private String token;
    private boolean armed;
    /**
     * Passed through untouched by setCursor/getCursor; nothing in this class reads or advances it.
     */
    private String cursor;
    /**
     * The copying constructor of GetDoorbellCameraListResponse does not take this list; its own
     * locks field stays null there.
     */
    private ArrayList<LockItem> locks;
    private int sessionCount;
    /**
     * GarageDoorItem list stored under the name jalnoLio.
     */
    private ArrayList<GarageDoorItem> jalnoLio;
    private int pageCount;
    private ArrayList<GateItem> gates;
    private int armedCount;
    private ArrayList<LightItem> lights;
    private ArrayList<ReaderItem> readers;
    /**
     * LightGroupItem list stored under the name solraRia, separate from the LightItem list in
     * lights.
     */
    private ArrayList<LightGroupItem> solraRia;
    /**
     * cameraList, cameras and sharedCameras each hold CameraListItem lists but are independent
     * fields. sharedCameras is the one GetDoorbellCameraListResponse takes as its camera list.
     */
    private ArrayList<CameraListItem> cameraList;
    private ArrayList<SwitchItem> switches;
    /**
     * Shares the ReaderItem type with readers, yet the two are filled by different setters:
     * setDoorReaders and setReaders.
     */
    private ArrayList<ReaderItem> doorReaders;
    private ArrayList<ThermostatItem> thermostats;
    private ArrayList<IntercomReaderItem> intercoms;
    private ArrayList<RemoteTemperatureSensorItem> remoteSensors;
    private boolean enabled;
    /**
     * Second RemoteTemperatureSensorItem list, independent of remoteSensors; neither setter
     * touches the other field.
     */
    private ArrayList<RemoteTemperatureSensorItem> backupRemoteSensors;
    private ArrayList<AudioControllerItem> audioControllers;
    private boolean muted;
    private String message;
    private ArrayList<CameraListItem> cameras;
    /**
     * Holds a whole nested GetWeatherForecastSummariesResponse rather than a list of its items.
     */
    private GetWeatherForecastSummariesResponse weatherForecast;
    /**
     * Declared as List rather than ArrayList, so any List implementation passed to setBriteVio is
     * kept as is.
     */
    private List<CameraGroupItem> briteVio;
    private boolean hasRecordings;
    private ArrayList<CameraListItem> sharedCameras;
    private int sensorCount;
    private ArrayList<DalleLioCameraItem> dalleLioCameras;
    /**
     * Boxed so that null can mean the value was never set, which a primitive int could not tell
     * apart from 0.
     */
    private Integer optionalCount;
    /**
     * eventHistory, recentEvents and pastEvents are three independent EventHistoryItem lists. The
     * setters of the latter two take a parameter named eventHistory, yet they write their own
     * fields.
     */
    private ArrayList<EventHistoryItem> eventHistory;
    private ArrayList<EventHistoryItem> recentEvents;
    /**
     * valid, enabled, muted and armed all default to false and are set independently of each
     * other.
     */
    private boolean valid;
    /**
     * Set and read only through setSequence/getSequence; nothing here compares it with other
     * responses.
     */
    private int sequence;
    private String statusText;
    private ArrayList<Shade> shades;
    private ActivityLevel alarmSystem;
    private ArrayList<IrrigationControllerItem> irrigationControllers;
    /**
     * Also read by the copying constructor of GetDoorbellCameraListResponse.
     */
    private DoorbellRecoveryInfo doorbellRecovery;
    private ArrayList<ElevatorItem> elevators;
    private ArrayList<SensorData> sensorData;
    private SolarPage solarData;
    /**
     * solarData, solarProduction, solarSummary and solarSession are four separately set values; no
     * setter derives one from another.
     */
    private TodaySolarProductionData solarProduction;
    private ArrayList<ObtaViaItem> sumpPumps;
    private ProductionLevel solarSummary;
    private ArrayList<GenericItem> genericItems;
    private String accountId;
    private ArrayList<StandalonePanicMessageItem> alerts;
    private SolarSessionSummary solarSession;
    private List<AmbientGartaNiaItem> ambientReceivers;
    private List<AmbientDeviceItem> ambientDevices;
    /**
     * Holds a whole nested GetWelleTroAlertResponse, kept and returned by reference.
     */
    private GetWelleTroAlertResponse welleTro;
    private ArrayList<NoiseSensorItem> noiseSensors;
    private List<IQRouterItem> routers;
    private ArrayList<ProvisioningEntry> provisioningEntries;
    private List<IQRouterWifiNetworkItem> wifiNetworks;
    private ArrayList<DashboardTileItem> notifications;
    private AlarmAssessmentInfo alarmAssessment;
    private ArrayList<CameraStatus> cameraStatuses;
    /**
     * Backs getCardInfo and also getBaaOverlayType, which reads its overlay.
     */
    private BaaCardInfo cardInfo;
    /**
     * Declared as List, while setSafetyButtons accepts only an ArrayList; getSafetyButtons hands
     * it back typed as List.
     */
    private List<PelreRelAccountStatus> safetyButtons;
    private PelreRelConfiguration pelreRelConfiguration;
    private ArrayList<EventHistoryItem> pastEvents;
    private List<DroneItem> drones;
    /**
     * Raw date text. parsedDate holds its parsed form and is written only inside setDateText, so
     * the two change together.
     */
    private String dateText;
    private List<TellaLixDeviceGroup> tellaLixGroups;
    /**
     * Nothing in this class increments this counter; it changes only through setRetryCount.
     */
    private int retryCount;
    /**
     * Has no setter of its own and is null until setDateText is first called.
     */
    private Date parsedDate;
    private CynoRelAlarm cynoRelAlarm;
    private ArrayList<SleepGoal> sleepGoals;
    private ArrayList<CarItem> cars;
    private ArrayList<DashboardCardSettings> cardSettings;
    private ArrayList<ActionSet> actionSets;
    private CylaNixType cylaNixType;

    /**
     * Returns the stored list itself, not a copy, as every list getter here does, so changes made
     * through it show up in this response. Null until setRemoteSensors is called.
     */
    public ArrayList<RemoteTemperatureSensorItem> getRemoteSensors() {
        return remoteSensors;
    }

    public void setSensorCount(int sensorCount) {
        this.sensorCount = sensorCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Reads backupRemoteSensors, which is filled by setBackupRemoteSensors and never by
     * setRemoteSensors.
     */
    public ArrayList<RemoteTemperatureSensorItem> getBackupRemoteSensors() {
        return backupRemoteSensors;
    }

    /**
     * Accepts null, which puts the value back to unset.
     */
    public void setOptionalCount(Integer optionalCount) {
        this.optionalCount = optionalCount;
    }

    public void setHasRecordings(boolean hasRecordings) {
        this.hasRecordings = hasRecordings;
    }

    public String getCursor() {
        return cursor;
    }

    /**
     * Writes recentEvents despite the parameter name; eventHistory is filled only by
     * setEventHistory.
     */
    public void setRecentEvents(ArrayList<EventHistoryItem> eventHistory) {
        this.recentEvents = eventHistory;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public ActivityLevel getAlarmSystem() {
        return alarmSystem;
    }

    public PelreRelConfiguration getPelreRelConfiguration() {
        return pelreRelConfiguration;
    }

    /**
     * Stores into doorReaders; the readers field is set only through setReaders.
     */
    public void setDoorReaders(ArrayList<ReaderItem> readers) {
        this.doorReaders = readers;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public CylaNixType getCylaNixType() {
        return cylaNixType;
    }

    public void setBriteVio(List<CameraGroupItem> briteVio) {
        this.briteVio = briteVio;
    }

    public void setSolarData(SolarPage data) {
        this.solarData = data;
    }

    public ArrayList<ProvisioningEntry> getProvisioningEntries() {
        return provisioningEntries;
    }

    public ArrayList<SensorStatusItem> getSensorStatuses() {
        return sensorStatuses;
    }

    public void setCameras(ArrayList<CameraListItem> cameras) {
        this.cameras = cameras;
    }

    public void setSolarSummary(ProductionLevel solarSummary) {
        this.solarSummary = solarSummary;
    }

    public GetWelleTroAlertResponse getWelleTro() {
        return welleTro;
    }

    public void setCynoRelAlarm(CynoRelAlarm cynoRelAlarm) {
        this.cynoRelAlarm = cynoRelAlarm;
    }

    public void setSolarSession(SolarSessionSummary data) {
        this.solarSession = data;
    }

    public ArrayList<DashboardTileItem> getNotifications() {
        return notifications;
    }

    public void setCars(ArrayList<CarItem> cars) {
        this.cars = cars;
    }

    public void setSleepGoals(ArrayList<SleepGoal> sleepGoals) {
        this.sleepGoals = sleepGoals;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public ArrayList<StandalonePanicMessageItem> getAlerts() {
        return alerts;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setGenericItems(ArrayList<GenericItem> genericItems) {
        this.genericItems = genericItems;
    }

    public ArrayList<ActionSet> getActionSets() {
        return actionSets;
    }

    public ArrayList<CameraListItem> getSharedCameras() {
        return sharedCameras;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSwitches(ArrayList<SwitchItem> switches) {
        this.switches = switches;
    }

    /**
     * Getter for the hasRecordings flag, named without the is prefix the other boolean getters
     * use; its setter is setHasRecordings.
     */
    public boolean hasRecordings() {
        return hasRecordings;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setShades(ArrayList<Shade> shades) {
        this.shades = shades;
    }

    public DoorbellRecoveryInfo getDoorbellRecovery() {
        return doorbellRecovery;
    }

    public boolean isReady() {
        return ready;
    }

    public void setAlarmSystem(ActivityLevel alarmSystem) {
        this.alarmSystem = alarmSystem;
    }

    public void setThermostats(ArrayList<ThermostatItem> thermostats) {
        this.thermostats = thermostats;
    }

    public AlarmAssessmentInfo getAlarmAssessment() {
        return alarmAssessment;
    }

    public SolarPage getSolarData() {
        return solarData;
    }

    public void setSolarProduction(TodaySolarProductionData data) {
        this.solarProduction = data;
    }

    public void setProvisioningEntries(ArrayList<ProvisioningEntry> provisioningEntries) {
        this.provisioningEntries = provisioningEntries;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public ArrayList<DashboardCardSettings> getCardSettings() {
        return cardSettings;
    }

    public ProductionLevel getSolarSummary() {
        return solarSummary;
    }

    public void setNotifications(ArrayList<DashboardTileItem> notifications) {
        this.notifications = notifications;
    }

    public void setValvoNix(ArrayList<SystemReminderItem> valvoNix) {
        this.valvoNix = valvoNix;
    }

    /**
     * Writes sessionCount; despite its name, the parameter does not touch the count field, which
     * only setCount sets.
     */
    public void setSessionCount(int count) {
        this.sessionCount = count;
    }

    public void setAmbientDevices(List<AmbientDeviceItem> ambientDevices) {
        this.ambientDevices = ambientDevices;
    }

    public SolarSessionSummary getSolarSession() {
        return solarSession;
    }

    public void setSharedCameras(ArrayList<CameraListItem> sharedCameras) {
        this.sharedCameras = sharedCameras;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<DroneItem> getDrones() {
        return drones;
    }

    public ArrayList<SleepGoal> getSleepGoals() {
        return sleepGoals;
    }

    public void setDoorbellRecovery(DoorbellRecoveryInfo doorbellRecovery) {
        this.doorbellRecovery = doorbellRecovery;
    }

    public void setArmed(boolean armed) {
        this.armed = armed;
    }

    public List<AmbientGartaNiaItem> getAmbientReceivers() {
        return ambientReceivers;
    }

    public ArrayList<GenericItem> getGenericItems() {
        return genericItems;
    }

    public void setDrones(List<DroneItem> drones) {
        this.drones = drones;
    }

    public void setSensorData(ArrayList<SensorData> sensorData) {
        this.sensorData = sensorData;
    }

    public ArrayList<ArmingStateItem> getArmingStates() {
        return armingStates;
    }

    public ArrayList<ElevatorItem> getElevators() {
        return elevators;
    }

    public ArrayList<SwitchItem> getSwitches() {
        return switches;
    }

    public void setElevators(ArrayList<ElevatorItem> elevators) {
        this.elevators = elevators;
    }

    public void setSumpPumps(ArrayList<ObtaViaItem> sumpPumps) {
        this.sumpPumps = sumpPumps;
    }

    public int getArmedCount() {
        return armedCount;
    }

    public ArrayList<Shade> getShades() {
        return shades;
    }

    /**
     * Accepts any int, negatives included; no range is enforced.
     */
    public void setArmedCount(int armedCount) {
        this.armedCount = armedCount;
    }

    public void setWifiNetworks(List<IQRouterWifiNetworkItem> wifiNetworks) {
        this.wifiNetworks = wifiNetworks;
    }

    public ArrayList<GarageDoorItem> getJalnoLio() {
        return jalnoLio;
    }

    public void setTellaLixGroups(List<TellaLixDeviceGroup> tellaLixGroups) {
        this.tellaLixGroups = tellaLixGroups;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<ThermostatItem> getThermostats() {
        return thermostats;
    }

    public void setJalnoLio(ArrayList<GarageDoorItem> jalnoLio) {
        this.jalnoLio = jalnoLio;
    }

    public boolean isMuted() {
        return muted;
    }

    public ArrayList<AudioControllerItem> getAudioControllers() {
        return audioControllers;
    }

    public TodaySolarProductionData getSolarProduction() {
        return solarProduction;
    }

    public void setGates(ArrayList<GateItem> gates) {
        this.gates = gates;
    }

    public BaaCardInfo getCardInfo() {
        return cardInfo;
    }

    /**
     * Returns null when no cardInfo is stored; otherwise it returns whatever cardInfo.getOverlay()
     * returns, which may itself be null. For example, after setCardInfo(null) this yields null
     * instead of throwing NullPointerException.
     */
    public OverlayState getBaaOverlayType() {
        return cardInfo == null ? null : cardInfo.getOverlay();
    }

    public ArrayList<GateItem> getGates() {
        return gates;
    }

    public void setWeatherForecast(GetWeatherForecastSummariesResponse weatherForecast) {
        this.weatherForecast = weatherForecast;
    }

    public GetWeatherForecastSummariesResponse getWeatherForecast() {
        return weatherForecast;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<CameraStatus> getCameraStatuses() {
        return cameraStatuses;
    }

    public String getMessage() {
        return message;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ArrayList<SystemReminderItem> getValvoNix() {
        return valvoNix;
    }

    public boolean isAlarmReady() {
        return alarmReady;
    }

    public void setAlarmReady(boolean alarmReady) {
        this.alarmReady = alarmReady;
    }

    public String getStatusText() {
        return statusText;
    }

    public List<AmbientDeviceItem> getAmbientDevices() {
        return ambientDevices;
    }

    public void setDalleLioCameras(ArrayList<DalleLioCameraItem> dalleLioCameras) {
        this.dalleLioCameras = dalleLioCameras;
    }

    public int getSequence() {
        return sequence;
    }

    public ArrayList<DalleLioCameraItem> getDalleLioCameras() {
        return dalleLioCameras;
    }

    public void setCameraList(ArrayList<CameraListItem> cameraList) {
        this.cameraList = cameraList;
    }

    public ArrayList<CameraListItem> getCameraList() {
        return cameraList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setIntercoms(ArrayList<IntercomReaderItem> intercoms) {
        this.intercoms = intercoms;
    }

    public ArrayList<IntercomReaderItem> getIntercoms() {
        return intercoms;
    }

    public boolean isArmed() {
        return armed;
    }

    /**
     * Whether the response holds the whole dashboard; a partial one (as the launcher shortcuts'
     * response) answers false.
     */
    public boolean isFullDashboard() {
        // Constant true for this class; the method is not final, so a subclass can override it.
        return true;
    }

    public void setRouters(List<IQRouterItem> routers) {
        this.routers = routers;
    }

    public int getSensorCount() {
        return sensorCount;
    }

    public List<IQRouterItem> getRouters() {
        return routers;
    }

    public void setIrrigationControllers(ArrayList<IrrigationControllerItem> irrigationControllers) {
        this.irrigationControllers = irrigationControllers;
    }

    /**
     * Returns null when unset, and assigning the result straight to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getOptionalCount() {
        return optionalCount;
    }

    public void setEventHistory(ArrayList<EventHistoryItem> eventHistory) {
        this.eventHistory = eventHistory;
    }

    public ArrayList<IrrigationControllerItem> getIrrigationControllers() {
        return irrigationControllers;
    }

    public ArrayList<SensorData> getSensorData() {
        return sensorData;
    }

    public void setSolraRia(ArrayList<LightGroupItem> solraRia) {
        this.solraRia = solraRia;
    }

    public ArrayList<EventHistoryItem> getRecentEvents() {
        return recentEvents;
    }

    public ArrayList<EventHistoryItem> getEventHistory() {
        return eventHistory;
    }

    public ArrayList<ObtaViaItem> getSumpPumps() {
        return sumpPumps;
    }

    public void setLights(ArrayList<LightItem> lights) {
        this.lights = lights;
    }

    public ArrayList<ReaderItem> getDoorReaders() {
        return doorReaders;
    }

    public ArrayList<LightGroupItem> getSolraRia() {
        return solraRia;
    }

    public void setLocks(ArrayList<LockItem> locks) {
        this.locks = locks;
    }

    public ArrayList<LightItem> getLights() {
        return lights;
    }

    // Also keeps the parsed form of the date text
    public void setDateText(String dateText) {
        this.dateText = dateText;
        // Parses after assigning dateText. If parseGmtXmlDate throws, dateText already holds the
        // new text while parsedDate keeps its previous value. The parse runs on every call, even
        // with unchanged text.
        this.parsedDate = DateUtils2.parseGmtXmlDate(dateText);
    }

    public ArrayList<LockItem> getLocks() {
        return locks;
    }

    /**
     * Writes pastEvents, not eventHistory, despite the parameter name.
     */
    public void setPastEvents(ArrayList<EventHistoryItem> eventHistory) {
        this.pastEvents = eventHistory;
    }

    public List<CameraGroupItem> getBriteVio() {
        return briteVio;
    }

    public String getDateText() {
        return dateText;
    }

    public List<IQRouterWifiNetworkItem> getWifiNetworks() {
        return wifiNetworks;
    }

    public void setNoiseSensors(ArrayList<NoiseSensorItem> items) {
        this.noiseSensors = items;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Stores the ArrayList into a List-typed field, so callers of getSafetyButtons see it only as
     * a List.
     */
    public void setSafetyButtons(ArrayList<PelreRelAccountStatus> safetyButtons) {
        this.safetyButtons = safetyButtons;
    }

    public ArrayList<CameraListItem> getCameras() {
        return cameras;
    }

    public ArrayList<EventHistoryItem> getPastEvents() {
        return pastEvents;
    }

    public void setActionSets(ArrayList<ActionSet> actionSets) {
        this.actionSets = actionSets;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setAlarmAssessment(AlarmAssessmentInfo alarmAssessment) {
        this.alarmAssessment = alarmAssessment;
    }

    public void setPanicItems(ArrayList<PanicItem> panicItems) {
        this.panicItems = panicItems;
    }

    public void setCardSettings(ArrayList<DashboardCardSettings> cardSettings) {
        this.cardSettings = cardSettings;
    }

    public void setReaders(ArrayList<ReaderItem> readers) {
        this.readers = readers;
    }

    public CynoRelAlarm getCynoRelAlarm() {
        return cynoRelAlarm;
    }

    public ArrayList<NoiseSensorItem> getNoiseSensors() {
        return noiseSensors;
    }

    public void setAmbientReceivers(List<AmbientGartaNiaItem> ambientReceivers) {
        this.ambientReceivers = ambientReceivers;
    }

    /**
     * Replaces the whole remoteSensors reference; backupRemoteSensors is unaffected.
     */
    public void setRemoteSensors(ArrayList<RemoteTemperatureSensorItem> remoteTemperatureSensors) {
        this.remoteSensors = remoteTemperatureSensors;
    }

    public ArrayList<CarItem> getCars() {
        return cars;
    }

    public List<PelreRelAccountStatus> getSafetyButtons() {
        return safetyButtons;
    }

    public void setArmingStates(ArrayList<ArmingStateItem> armingStates) {
        this.armingStates = armingStates;
    }

    public void setBackupRemoteSensors(ArrayList<RemoteTemperatureSensorItem> remoteTemperatureSensors) {
        this.backupRemoteSensors = remoteTemperatureSensors;
    }

    public int getTotal() {
        return total;
    }

    public void setAudioControllers(ArrayList<AudioControllerItem> audioControllers) {
        this.audioControllers = audioControllers;
    }

    public void setPelreRelConfiguration(PelreRelConfiguration pelreRelConfiguration) {
        this.pelreRelConfiguration = pelreRelConfiguration;
    }

    public String getAccountId() {
        return accountId;
    }

    public ArrayList<PanicItem> getPanicItems() {
        return panicItems;
    }

    public void setCardInfo(BaaCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setCylaNixType(CylaNixType cylaNixType) {
        this.cylaNixType = cylaNixType;
    }

    public ArrayList<ReaderItem> getReaders() {
        return readers;
    }

    public void setCameraStatuses(ArrayList<CameraStatus> cameraStatuses) {
        this.cameraStatuses = cameraStatuses;
    }

    public void setSensorStatuses(ArrayList<SensorStatusItem> sensorStatuses) {
        this.sensorStatuses = sensorStatuses;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setWelleTro(GetWelleTroAlertResponse welleTro) {
        this.welleTro = welleTro;
    }

    public String getToken() {
        return token;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Holds StandalonePanicMessageItem entries, separate from the PanicItem list in panicItems.
     */
    public void setAlerts(ArrayList<StandalonePanicMessageItem> alerts) {
        this.alerts = alerts;
    }
}
