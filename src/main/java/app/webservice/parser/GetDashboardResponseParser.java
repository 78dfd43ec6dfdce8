/*
 * Turns the dashboard reply, rooted at "gdr", into one GetDashboardResponse. parseElement creates
 * the response and hands it with that tag to the base parseResponse. The two overridden hooks do
 * the work: parseCommonResponseFields reads the root's attributes into scalar settings, and
 * parseChild routes each child element by its tag to a list or single-item parser. The base
 * attributes are read before this class's own, and any child tag without a case here goes back to
 * the base ResponseParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.audio.parse.AudioControllerListParser;
import app.cars.parser.CarItemParser;
import app.dallelio.parser.EventHistoryListParser;
import app.dallelio.parser.DalleLioCameraListParser;
import app.irrigation.parse.IrrigationControllerListParser;
import app.lights6.LightGroupListParser;
import app.lights6.LightListParser;
import app.gates.parser.GateItemListParser;
import app.pritera.PriteRaRequest;
import app.cylanix.CylaNixType;
import app.thermostat.xml.RemoteTemperatureSensorListParser;
import app.thermostat.xml.ThermostatItemListParser;
import app.tickets.parser.TicketResponseParser;
import app.wifi.parser.IQRouterItemParser;
import app.wifi.parser.IQRouterWifiNetworkParser;
import activity.ActivityLevel;
import raldaRa.AlarmAssessmentInfoParser;
import alarm.welletro.parser.WelleTroAlertParser;
import ambient.response.parsers.AmbientGartaNiaParser;
import ambient.response.parsers.AmbientDeviceResponseParser;
import security.parser.ArmingStateItemParser;
import cynorel.parse.CynoRelInfoParser;
import veldeno.parser.DashboardTileListParser;
import elevators.parser.ElevatorListParser;
import tellalix.parser.TellaLixDeviceGroupResponseParser;
import garage.parser.GarageDoorItemListParser;
import talsaro.parser.NoiseSensorItemListParser;
import parsers.ResponseParser;
import pelrerel.parser.PelreRelAccountStatusEntryParser;
import pelrerel.parser.PelreRelSettingsParser;
import solar.ProductionLevel;
import solar.SolarPage;
import torrilin.SolarSessionSummaryParser;
import torrilin.TodaySolarProductionDataParser;
import water.parser.SpiListParser;
import water.parser.WsiListParser;
import water.parser.WviListParser;
import wellness.WellnessBehaviorInfoParser;

public class GetDashboardResponseParser extends ResponseParser<GetDashboardResponse>
{
	/***
	 * Creates a new instance of the response from the xml structure
	 * @param xmlParser - The parser instance
	 * @return The populated response instance.
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	@Override
	protected GetDashboardResponse parseElement(final XmlPullParser xmlParser) throws IOException, XmlPullParserException
	{
		GetDashboardResponse response = new GetDashboardResponse();
		parseResponse("gdr", response, xmlParser);
		return response;
	}

	/***
	 * Reads the different fields from the xml(fetches values for attributes).
	 * @param response - The response structure that contains attributes from an xml structure.
	 * @param xmlParser - The xml parser
	 */
	@Override
	protected void parseCommonResponseFields(final GetDashboardResponse response, final XmlPullParser xmlParser)
	{
		super.parseCommonResponseFields(response, xmlParser);

		// getAttributeValue returns null for an absent attribute, and Boolean.parseBoolean(null)
		// is false, so a missing "hsr" gives false; only the text "true", in any letter case,
		// gives true.
		response.setMuted(Boolean.parseBoolean(xmlParser.getAttributeValue(null, "hsr")));
		// The attributes passed straight to Integer.parseInt ("pt", "rtan", "du", "uoi", "emi" and
		// "rvmtac") have no fallback. An absent one gives null, and parseInt then throws
		// NumberFormatException, as it does for any non-numeric text, so the reply has to carry
		// each of them as an integer.
		response.setArmedCount(Integer.parseInt(xmlParser.getAttributeValue(null, "pt")));
		response.setSequence(Integer.parseInt(xmlParser.getAttributeValue(null, "rtan")));
		// For the string attributes read through getStringAttributeDefault, the empty string is
		// passed as the fallback value.
		response.setStatusText(getStringAttributeDefault(xmlParser, "cuspn", ""));
		response.setMessage(getStringAttributeDefault(xmlParser, "cuspnp", ""));
		response.setCount(Integer.parseInt(xmlParser.getAttributeValue(null, "du")));
		response.setTotal(Integer.parseInt(xmlParser.getAttributeValue(null, "uoi")));
		response.setPageCount(Integer.parseInt(xmlParser.getAttributeValue(null, "emi")));
		response.setEnabled(getBooleanAttribute(xmlParser, "sstbr", false));
		response.setArmed(getBooleanAttribute(xmlParser, "hiat", false));
		// "mrbd" is read raw, unlike the attributes around it, so setDateText receives null when
		// the attribute is absent.
		response.setDateText(xmlParser.getAttributeValue(null, "mrbd"));
		response.setCursor(getStringAttributeDefault(xmlParser, "gr", ""));
		response.setHasRecordings(getBooleanAttribute(xmlParser, "srtsmac", false));

		// -1 is the fallback for "eft", so an absent value can be told apart from a real count of
		// 0. For "bheftfa", 0 is itself the fallback.
		response.setSensorCount(getIntAttribute(xmlParser, "eft", -1));
		response.setOptionalCount(getIntAttribute(xmlParser, "bheftfa", 0));
		// Integer codes become enum values through each type's fromValue. The fallback is always a
		// code: 0 for ActivityLevel, and for SolarPage and ProductionLevel the code that
		// getValue() returns for TODAY_SOLAR_PRODUCTION_DATA and UNKNOWN, so the default is picked
		// by its enum constant rather than by a literal number.
		response.setAlarmSystem(ActivityLevel.fromValue(getIntAttribute(xmlParser, "dsal", 0)));
		response.setAlarmReady(getBooleanAttribute(xmlParser, "usp", false));
		response.setSolarData(SolarPage.fromValue(getIntAttribute(xmlParser, "scui", SolarPage.TODAY_SOLAR_PRODUCTION_DATA.getValue())));
		response.setAccountId(getStringAttributeDefault(xmlParser, "csaet", ""));
		response.setSolarSummary(ProductionLevel.fromValue(getIntAttribute(xmlParser, "ser", ProductionLevel.UNKNOWN.getValue())));
		response.setSessionCount(Integer.parseInt(xmlParser.getAttributeValue(null, "rvmtac")));

		response.setReady(getBooleanAttribute(xmlParser, "ShouldShowIntercomCallRuleMaxQuotaReachedUi", false));
		// When the reply omits "bhcfa" or "bhceffa", the response holds -1 and "" respectively.
		response.setRetryCount(getIntAttribute(xmlParser, "bhcfa", -1));
		response.setToken(getStringAttributeDefault(xmlParser, "bhceffa", ""));

		// Falls back to the value of CylaNixType.DEFAULT when "sscui" is absent.
		response.setCylaNixType(CylaNixType.fromValue(getIntAttribute(xmlParser, "sscui", CylaNixType.DEFAULT.getValue())));
		response.setValid(getBooleanAttribute(xmlParser, "sstrc", false));
	}

	/***
	 * Reads different xml tags and parses its data based on the different tag types.
	 * @param name - The tag name.
	 * @param response - The response structure to add fields to.
	 * @param xmlParser  - The parser instance.
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	@Override
	protected void parseChild(final String name, final GetDashboardResponse response, final XmlPullParser xmlParser) throws IOException,
		XmlPullParserException
	{
		// Each case creates a fresh parser for that one child and stores its result through one
		// setter. If the same tag appears twice, the setter is simply called again with the newer
		// result.
		switch (name)
		{
			case "sil":
				response.setShades(new ShadeItemListParser().parseList(xmlParser));
				break;
			case "dtlio":
				response.setNotifications(new DashboardTileListParser().parseList(xmlParser));
				break;
			case "iscil":
				response.setDalleLioCameras(new DalleLioCameraListParser().parseList(xmlParser));
				break;
			case "icl":
				response.setIrrigationControllers(new IrrigationControllerListParser().parseList(xmlParser));
				break;
			// "cl", "IntercomCameraList" and "docl" all use CameraListItemParser. "cl" uses its
			// no-argument form, while the other two pass their own item tags
			// ("IntercomCameraListItem" and "docli"), so the same item parsing applies under
			// different element names.
			case "cl":
				response.setCameraList(new CameraListItemParser().parseList(xmlParser));
				break;
			case "IntercomCameraList":
				response.setCameras(new CameraListItemParser("IntercomCameraListItem").parseList(xmlParser));
				break;
			case "lius":
				response.setEventHistory(new EventHistoryListParser().parseList(xmlParser));
				break;
			case "advcs":
				response.setAmbientDevices(new AmbientDeviceResponseParser().parseList(xmlParser));
				break;
			// NamedElementParser pairs the item tag "mrehi" with EventHistoryItemParser2, so past
			// events are read with a different item parser than the "cehil" list, which uses
			// EventHistoryItemParser.
			case "mrehil":
				response.setPastEvents(new NamedElementParser<>("mrehi", new EventHistoryItemParser2()).parseList(xmlParser));
				break;
			case "cehil":
				response.setRecentEvents(new EventHistoryItemParser().parseList(xmlParser));
				break;
			case "dclio":
				response.setCardSettings(new DeviceCardListParser().parseList(xmlParser));
				break;
			case "gail":
				response.setGates(new GateItemListParser().parseList(xmlParser));
				break;
			case "IntercomReadersList":
				response.setIntercoms(new IntercomReaderParser().parseList(xmlParser));
				break;
			// "ril" and "bmxril" both go through ReaderListParser but fill different setters, so
			// the two reader lists stay separate in the response.
			case "ril":
				response.setReaders(new ReaderListParser().parseList(xmlParser));
				break;
			case "lil":
				response.setLights(new LightListParser().parseList(xmlParser));
				break;
			case "docl":
				response.setSharedCameras(new CameraListItemParser("docli").parseList(xmlParser));
				break;
			case "til":
				response.setCameraStatuses(new TicketResponseParser().parseList(xmlParser));
				break;
			case "tl":
				response.setThermostats(new ThermostatItemListParser().parseList(xmlParser));
				break;
			// This is the only case that does not end at its own setter: the elevator list is
			// stored first, and the base handler runs after it.
			case "eil":
				response.setElevators(new ElevatorListParser().parseList(xmlParser));
				// The base parser also gets to read this tag.
				super.parseChild(name, response, xmlParser);
				break;
			// Single-element children ("gwfsr", "gswar", "dri", "sbc", "aai", "bdcds", "cai",
			// "tsd" and "spgd") go through parseRoot and yield one object. Every other case goes
			// through parseList and yields a collection of items.
			case "gwfsr":
				response.setWeatherForecast(new GetWeatherForecastSummariesResponseParser().parseRoot(xmlParser));
				break;
			case "gswar":
				response.setWelleTro(new WelleTroAlertParser().parseRoot(xmlParser));
				break;
			case "dri":
				response.setDoorbellRecovery(new DoorbellRecoveryInfoParser().parseRoot(xmlParser));
				break;
			case "wsl":
				response.setSensorData(new WsiListParser().parseList(xmlParser));
				break;
			// "rtsl" and "sbtml" share RemoteTemperatureSensorListParser. The second passes the
			// item tag "sbtms", and the two results fill separate setters.
			case "rtsl":
				response.setRemoteSensors(new RemoteTemperatureSensorListParser().parseList(xmlParser));
				break;
			case "sbtml":
				response.setBackupRemoteSensors(new RemoteTemperatureSensorListParser("sbtms").parseList(xmlParser));
				break;
			case "ocbsl":
				response.setSensorStatuses(new SensorStatusItemParser().parseList(xmlParser));
				break;
			case "spl":
				response.setSumpPumps(new SpiListParser().parseList(xmlParser));
				break;
			case "sbc":
				response.setPelreRelConfiguration(new PelreRelSettingsParser().parseRoot(xmlParser));
				break;
			case "wbl":
				response.setSleepGoals(new WellnessBehaviorInfoParser().parseList(xmlParser));
				break;
			case "acrs":
				response.setAmbientReceivers(new AmbientGartaNiaParser().parseList(xmlParser));
				break;
			// ArmingStateItemParser is told to read items tagged "asi" inside this list.
			case "asil":
				response.setArmingStates(new ArmingStateItemParser("asi").parseList(xmlParser));
				break;
			case "nls":
				response.setSafetyButtons(new PelreRelAccountStatusEntryParser().parseList(xmlParser));
				break;
			case "wvl":
				response.setGenericItems(new WviListParser().parseList(xmlParser));
				break;
			case "gil":
				response.setSolraRia(new LightGroupListParser().parseList(xmlParser));
				break;
			// LockItemListParser is given "loi" here in place of its default item tag "li"; each
			// item is still read by a new LockItemParser.
			case "loil":
				response.setLocks(new LockItemListParser("loi").parseList(xmlParser));
				break;
			case "aai":
				response.setAlarmAssessment(new AlarmAssessmentInfoParser().parseRoot(xmlParser));
				break;
			case "sr":
				response.setValvoNix(new SystemReminderListParser().parseList(xmlParser));
				break;
			// AiListParser reads the "ai" items of this list, each one with AdInfoParser.
			case "ail":
				response.setProvisioningEntries(new AiListParser().parseList(xmlParser));
				break;
			case "cal":
				response.setCars(new CarItemParser().parseList(xmlParser));
				break;
			case "bdcds":
				response.setCardInfo(new BaaCardInfoParser().parseRoot(xmlParser));
				break;
			case "nsl":
				response.setNoiseSensors(new NoiseSensorItemListParser().parseList(xmlParser));
				break;
			case "acl":
				response.setAudioControllers(new AudioControllerListParser().parseList(xmlParser));
				break;
			case "cai":
				response.setCynoRelAlarm(new CynoRelInfoParser().parseRoot(xmlParser));
				break;
			case "DroneList":
				response.setDrones(new DroneParser().parseList(xmlParser));
				break;
			case "tsd":
				response.setSolarProduction(new TodaySolarProductionDataParser().parseRoot(xmlParser));
				break;
			case "BriteVio":
				response.setBriteVio(new CameraGroupParser().parseList(xmlParser));
				break;
			case "spgd":
				response.setSolarSession(new SolarSessionSummaryParser().parseRoot(xmlParser));
				break;
			case "fsdgl":
				response.setTellaLixGroups(new TellaLixDeviceGroupResponseParser().parseList(xmlParser));
				break;
			// "actns" is read the same way GetActionSetsResponseParser reads it, with a new
			// ActionSetListParser.
			case "actns":
				response.setActionSets(new ActionSetListParser().parseList(xmlParser));
				break;
			case "bmxril":
				response.setDoorReaders(new ReaderListParser().parseList(xmlParser));
				break;
			case "iqrs":
				response.setRouters(new IQRouterItemParser().parseList(xmlParser));
				break;
			case "iqwns":
				response.setWifiNetworks(new IQRouterWifiNetworkParser().parseList(xmlParser));
				break;
			case "swil":
				response.setSwitches(new SwitchItemListParser().parseList(xmlParser));
				break;
			case "gdil":
				response.setJalnoLio(new GarageDoorItemListParser().parseList(xmlParser));
				break;
			case "spml":
				response.setAlerts(new PriteRaRequest().parseList(xmlParser));
				break;
			case "panicl":
				response.setPanicItems(new PanicItemListParser().parseList(xmlParser));
				break;
			// Tags without a case here, including unknown ones, are handed to the base
			// ResponseParser.
			default:
				super.parseChild(name, response, xmlParser);
				break;
		}
	}
}
