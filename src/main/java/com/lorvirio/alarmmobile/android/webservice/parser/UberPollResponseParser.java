/*
 * Parses the "up" poll response, whose child lists report command results per device family,
 * mostly as a pair of completed and timed-out lists. doParse creates an empty UberPollResponse and
 * hands it, with the element name, to the inherited parseResponse. parseAttributes adds two flags
 * on top of the base attributes, and parseInnerNode maps each child list name to one list parser
 * and one setter. Names not matched go to BaseResponseParser, so a new list needs its own case
 * placed before the default.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.audio.webservice.parser.AudioControllerItemListParser;
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.parser.CancelableAlarmListParser;
import com.lorvirio.alarmmobile.android.feature.cars.webservice.parser.CarItemListParser;
import garage.parser.GarageDoorItemListParser;
import app.gates.parser.GateItemListParser;
import com.lorvirio.alarmmobile.android.feature.security.webservice.parser.ArmingStateItemListParser;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.parser.ShadesListParser;
import com.lorvirio.alarmmobile.android.feature.switches.webservices.parser.SwitchItemListParser;
import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.parser.SystemReminderItemListParser;
import com.lorvirio.alarmmobile.android.webservice.parser.RemoteTemperatureSensorItemListParser;
import com.lorvirio.alarmmobile.android.feature.water.webservice.parser.WaterMeterValveItemListParser;
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.parser.IQRouterPollingDeviceListParser;
import com.lorvirio.alarmmobile.android.webservice.response.UberPollResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import app.webservice.parser.LockItemListParser;

public class UberPollResponseParser extends BaseResponseParser<UberPollResponse> {

    @Override
    protected UberPollResponse doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        UberPollResponse response = new UberPollResponse();
        parseResponse("up", response, parser);
        return response;
    }

    @Override
    protected void parseAttributes(UberPollResponse response, XmlPullParser parser) {
        // Base attributes are read first, then the two flags specific to this response.
        super.parseAttributes(response, parser);

        // Boolean.parseBoolean returns true only for a case-insensitive "true", so a missing
        // attribute (null) or any other text leaves the flag false.
        response.setHasPendingCommands(Boolean.parseBoolean(parser.getAttributeValue(null, "hpc")));
        response.setShouldShowReviewPrompt(Boolean.parseBoolean(parser.getAttributeValue(null, "ssrp")));
    }

    @Override
    protected void parseInnerNode(String name, UberPollResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        // Almost every list tag is its item tag plus a trailing "l"; for example, "cscl" holds
        // "csc" items. The exceptions are "trtsl"/"crtsl", whose items are "trtsc"/"crtsc", and
        // "ciqr"/"toiqr", whose items append "c". The string given to each list parser must match
        // the item tag exactly, because one parser class serves several lists. Every case ends
        // with break, so none falls through.
        switch (name) {
            case "cscl":
                // Both shade lists use the same ShadesListParser class; only the item name
                // differs.
                response.setCompletedShadeCommands(new ShadesListParser("csc").parse(parser));
                break;
            case "toscl":
                response.setTimedOutShadeCommands(new ShadesListParser("tosc").parse(parser));
                break;
            case "trtsl":
                // The remote temperature sensor lists end in "sl", not "cl", so their item names
                // are not the list name minus "l".
                response.setTimedOutRemoteTemperatureSensorItemCommands(new RemoteTemperatureSensorItemListParser("trtsc").parse(parser));
                break;
            case "crtsl":
                response.setCompletedRemoteTemperatureSensorItemCommands(new RemoteTemperatureSensorItemListParser("crtsc").parse(parser));
                break;
            case "cbscl":
                // Bypass command results come back as sensor status items, read by
                // SensorStatusItemListParser for both outcomes.
                response.setCompletedBypassSensorCommands(new SensorStatusItemListParser("cbsc").parse(parser));
                break;
            case "tobscl":
                response.setTimedOutBypassSensorCommands(new SensorStatusItemListParser("tobsc").parse(parser));
                break;
            case "cgcl":
                // The garage, lock, gate, car, switch and system reminder lists each use their own
                // feature's parser for both the completed and the timed-out list.
                response.setCompletedGarageCommands(new GarageDoorItemListParser("cgc").parse(parser));
                break;
            case "togcl":
                response.setTimedOutGarageCommands(new GarageDoorItemListParser("togc").parse(parser));
                break;
            case "tolcl":
                response.setTimedOutLockCommands(new LockItemListParser("tolc").parse(parser));
                break;
            case "clcl":
                response.setCompletedLockCommands(new LockItemListParser("clc").parse(parser));
                break;
            case "cacl":
                // ArmingStateItemListParser serves three groups in this switch: the arming
                // commands, the wrong-PIN list "wpacl" and the two clear-alarms-for-partition
                // lists.
                response.setCompletedArmingCommands(new ArmingStateItemListParser("cac").parse(parser));
                break;
            case "toacl":
                response.setTimedOutArmingCommands(new ArmingStateItemListParser("toac").parse(parser));
                break;
            case "ctcl":
                // ThermostatItemListParser reads both the plain thermostat command lists and the
                // ambient temperature update lists further down.
                response.setCompletedThermostatCommands(new ThermostatItemListParser("ctc").parse(parser));
                break;
            case "totcl":
                response.setTimedOutThermostatCommands(new ThermostatItemListParser("totc").parse(parser));
                break;
            case "towcl":
                // WaterMeterValveItemListParser reads both the water valve command lists and the
                // water usage update lists below.
                response.setTimedOutWaterCommands(new WaterMeterValveItemListParser("towc").parse(parser));
                break;
            case "cwcl":
                response.setCompletedWaterCommands(new WaterMeterValveItemListParser("cwc").parse(parser));
                break;
            case "crcl":
                // ReaderItemListParser covers plain reader, buzz-open and ElnoRel buzz-open
                // commands. Each pair has its own distinct item names.
                response.setCompletedReaderCommands(new ReaderItemListParser("crc").parse(parser));
                break;
            case "torcl":
                response.setTimedOutReaderCommands(new ReaderItemListParser("torc").parse(parser));
                break;
            case "togacl":
                response.setTimedOutGateCommands(new GateItemListParser("togac").parse(parser));
                break;
            case "cgacl":
                response.setCompletedGateCommands(new GateItemListParser("cgac").parse(parser));
                break;
            case "clccl":
                response.setCompletedLocateCarCommands(new CarItemListParser("clcc").parse(parser));
                break;
            case "tolccl":
                response.setTimedOutLocateCarCommands(new CarItemListParser("tolcc").parse(parser));
                break;
            case "toborcl":
                response.setTimedOutBuzzOpenReaderCommands(new ReaderItemListParser("toborc").parse(parser));
                break;
            case "cborcl":
                response.setCompletedBuzzOpenReaderCommands(new ReaderItemListParser("cborc").parse(parser));
                break;
            case "cswcl":
                response.setCompletedSwitchesCommands(new SwitchItemListParser("cswc").parse(parser));
                break;
            case "toswcl":
                response.setTimedOutSwitchesCommands(new SwitchItemListParser("toswc").parse(parser));
                break;
            case "tosrcl":
                response.setTimedOutSystemReminderCommands(new SystemReminderItemListParser("tosrc").parse(parser));
                break;
            case "csrcl":
                response.setCompletedSystemReminderCommands(new SystemReminderItemListParser("csrc").parse(parser));
                break;
            case "ccvacl":
                // Both cancelable alarm lists use CancelableAlarmListParser.
                response.setCompletedCynoRelAlarmCommands(new CancelableAlarmListParser("ccvac").parse(parser));
                break;
            case "tocvacl":
                response.setTimedOutCynoRelAlarmCommands(new CancelableAlarmListParser("tocvac").parse(parser));
                break;
            case "wpacl":
                // The wrong-PIN arming list has no timed-out counterpart in this switch.
                response.setWrongPinArmingCommands(new ArmingStateItemListParser("wpac").parse(parser));
                break;
            case "tovzcl":
                // AudioControllerItemListParser reads every audio list in this switch (volume,
                // favorites, mute, source, play-pause, initialize, refresh and short polling)
                // except the timed-out initialize list "toiauccl".
                response.setTimedOutVolumeZoneCommands(new AudioControllerItemListParser("tovzc").parse(parser));
                break;
            case "cafcl":
                response.setCompletedActivateFavoriteCommands(new AudioControllerItemListParser("cafc").parse(parser));
                break;
            case "toafcl":
                response.setTimedOutActivateFavoriteCommands(new AudioControllerItemListParser("toafc").parse(parser));
                break;
            case "cvzcl":
                response.setCompletedVolumeZoneCommands(new AudioControllerItemListParser("cvzc").parse(parser));
                break;
            case "tomuzcl":
                response.setTimedOutMuteUnmuteZoneCommands(new AudioControllerItemListParser("tomuzc").parse(parser));
                break;
            case "cmuzcl":
                response.setCompletedMuteUnmuteZoneCommands(new AudioControllerItemListParser("cmuzc").parse(parser));
                break;
            case "tocascl":
                response.setTimedOutChangeAudioSourceCommands(new AudioControllerItemListParser("tocasc").parse(parser));
                break;
            case "ccascl":
                response.setCompletedChangeAudioSourceCommands(new AudioControllerItemListParser("ccasc").parse(parser));
                break;
            case "toppascl":
                response.setTimedOutPlayPauseAudioSourceCommands(new AudioControllerItemListParser("toppasc").parse(parser));
                break;
            case "cppascl":
                response.setCompletedPlayPauseAudioSourceCommands(new AudioControllerItemListParser("cppasc").parse(parser));
                break;
            case "cwuucl":
                response.setCompletedWaterUsageUpdateCommands(new WaterMeterValveItemListParser("cwuuc").parse(parser));
                break;
            case "towuucl":
                response.setTimedOutWaterUsageUpdateCommands(new WaterMeterValveItemListParser("towuuc").parse(parser));
                break;
            case "toiauccl":
                // The timed-out initialize list is read with
                // TimedOutExistenceCheckPollingResponseListParser, so its items come from a
                // different parser than those of its completed counterpart "ciauccl".
                response.setTimedOutInitializeAudioControllerCommands(new TimedOutExistenceCheckPollingResponseListParser("toiaucc").parse(parser));
                break;
            case "ciauccl":
                response.setCompletedInitializeAudioControllerCommands(new AudioControllerItemListParser("ciaucc").parse(parser));
                break;
            case "toiaiccl":
                // Irrigation follows the same split: the timed-out initialize list uses the
                // existence-check parser and feeds a setter named for polling responses, while
                // "ciaiccl" uses IrrigationControllerItemListParser.
                response.setTimedOutIrrigationExistenceCheckPollingResponses(new TimedOutExistenceCheckPollingResponseListParser("toiaicc").parse(parser));
                break;
            case "ciaiccl":
                response.setCompletedInitializeAllIrrigationControllersCommands(new IrrigationControllerItemListParser("ciaicc").parse(parser));
                break;
            case "tosirdcl":
                // Every remaining irrigation list (rain delay, schedule start, watering stop, zone
                // on and controller on/off) uses IrrigationControllerItemListParser for both
                // outcomes.
                response.setTimedOutSetIrrigationRainDelayCommands(new IrrigationControllerItemListParser("tosirdc").parse(parser));
                break;
            case "csirdcl":
                response.setCompletedSetIrrigationRainDelayCommands(new IrrigationControllerItemListParser("csirdc").parse(parser));
                break;
            case "csiscl":
                response.setCompletedStartIrrigationScheduleCommands(new IrrigationControllerItemListParser("csisc").parse(parser));
                break;
            case "tosiscl":
                response.setTimedOutStartIrrigationScheduleCommands(new IrrigationControllerItemListParser("tosisc").parse(parser));
                break;
            case "tosiwcl":
                response.setTimedOutStopIrrigationWateringCommands(new IrrigationControllerItemListParser("tosiwc").parse(parser));
                break;
            case "csiwcl":
                response.setCompletedStopIrrigationWateringCommands(new IrrigationControllerItemListParser("csiwc").parse(parser));
                break;
            case "totoizcl":
                response.setTimedOutTurnOnIrrigationZonesCommands(new IrrigationControllerItemListParser("totoizc").parse(parser));
                break;
            case "ctoizcl":
                response.setCompletedTurnOnIrrigationZonesCommands(new IrrigationControllerItemListParser("ctoizc").parse(parser));
                break;
            case "totooiccl":
                response.setTimedOutTurnOnOffIrrigationControllerCommands(new IrrigationControllerItemListParser("totooicc").parse(parser));
                break;
            case "ctooiccl":
                response.setCompletedTurnOnOffIrrigationControllerCommands(new IrrigationControllerItemListParser("ctooicc").parse(parser));
                break;
            case "tocafpcl":
                response.setTimedOutClearAlarmsForPartitionCommands(new ArmingStateItemListParser("tocafpc").parse(parser));
                break;
            case "ccafpcl":
                response.setCompletedClearAlarmsForPartitionCommands(new ArmingStateItemListParser("ccafpc").parse(parser));
                break;
            case "crauccl":
                response.setCompletedRefreshAudioControllerCommands(new AudioControllerItemListParser("craucc").parse(parser));
                break;
            case "torauccl":
                response.setTimedOutRefreshAudioControllerCommands(new AudioControllerItemListParser("toraucc").parse(parser));
                break;
            case "tospaccl":
                response.setTimedOutShortPollingAudioControllerCommands(new AudioControllerItemListParser("tospacc").parse(parser));
                break;
            case "cspaccl":
                response.setCompletedShortPollingAudioControllerCommands(new AudioControllerItemListParser("cspacc").parse(parser));
                break;
            case "ctatucl":
                response.setCompletedThermostatAmbientTempUpdateCommands(new ThermostatItemListParser("ctatuc").parse(parser));
                break;
            case "totatucl":
                response.setTimedOutThermostatAmbientTempUpdateCommands(new ThermostatItemListParser("totatuc").parse(parser));
                break;
            case "tobobmxrcl":
                // These are the third pair of reader lists read by ReaderItemListParser, with item
                // names of their own.
                response.setTimedOutElnoRelBuzzOpenReaderCommands(new ReaderItemListParser("tobobmxrc").parse(parser));
                break;
            case "cbobmxrcl":
                response.setCompletedElnoRelBuzzOpenReaderCommands(new ReaderItemListParser("cbobmxrc").parse(parser));
                break;
            case "ciqr":
                // The IQ router list tags lack the trailing "cl", and their item names are the
                // list name plus "c".
                response.setCompletedIqRouterCommands(new IQRouterPollingDeviceListParser("ciqrc").parse(parser));
                break;
            case "toiqr":
                response.setTimedOutIqRouterCommands(new IQRouterPollingDeviceListParser("toiqrc").parse(parser));
                break;
            default:
                // Any tag not listed above, including a list this switch does not know yet, is
                // handed to the base class and is not set on the response by this method.
                super.parseInnerNode(name, response, parser);
                break;
        }
    }
}
