/*
 * Parses the "up" poll response into one UberPollResponse that holds many device lists.
 * parseCommonResponseFields adds the authorization, ready, status text and status code attributes
 * to the base fields. parseChild matches each child container tag, builds a list parser with the
 * tag of the items inside that container and stores the result with one setter. A container tag
 * not listed goes to the base class, and one parser class often fills several setters, one per
 * container tag.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.UberPollResponse;

import java.io.IOException;

import app.audio.parse.AudioControllerListParser;
import app.cars.parser.CarItemParser;
import app.gates.parser.GateItemListParser;
import app.irrigation.parse.IrrigationControllerListParser;
import app.thermostat.xml.RemoteTemperatureSensorListParser;
import app.thermostat.xml.ThermostatItemListParser;
import app.wifi.parser.DeviceIdNameListParser;
import cynorel.parse.TagBasedParser;
import elevators.parser.ElevatorListParser;
import garage.parser.GarageDoorItemListParser;
import app.scenes.parser.SceneItemParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import security.parser.ArmingStateItemParser;
import parsers.ResponseParser;
import water.parser.WviListParser;

public class UberPollResponseParser extends ResponseParser<UberPollResponse> {
    @Override
    protected UberPollResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        UberPollResponse response = new UberPollResponse();
        parseResponse("up", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(UberPollResponse response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // These two read getAttributeValue directly, which yields null for an absent attribute.
        // Boolean.parseBoolean turns null, or any text other than "true" in any letter case, into
        // false.
        response.setAuthorized(Boolean.parseBoolean(parser.getAttributeValue(null, "hpc")));
        response.setReady(Boolean.parseBoolean(parser.getAttributeValue(null, "ssrp")));
        // A missing "tocs" gives an empty status text and a missing "cid" gives a status code of
        // 0.
        response.setStatusText(getStringAttributeDefault(parser, "tocs", ""));
        response.setStatusCode(getIntAttribute(parser, "cid", 0));
    }

    @Override
    protected void parseChild(String tag, UberPollResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        // Most cases follow one rule: the item tag is the container tag without its final "l", so
        // "cboecl" holds "cboec" items. The exceptions are noted where they occur. Each case calls
        // one setter and breaks, so a matched tag never reaches the base class.
        switch(tag) {
            // Tags mostly come in pairs that share a stem, one with a "c" prefix and one with a
            // "to" prefix, such as "cboecl" and "toboecl". The ordinal in each setter name is
            // fixed only by this switch, not by where the tag sits.
            case "cboecl": response.setThirdElevators(new ElevatorListParser("cboec").parseList(parser)); break;
            case "cborcl": response.setThirdReaders(new ReaderListParser("cborc").parseList(parser)); break;
            // AudioControllerListParser serves fifteen containers, which fill the first through
            // fifteenth audio controller setters.
            case "ccascl": response.setTwelfthAudioControllers(new AudioControllerListParser("ccasc").parseList(parser)); break;
            case "ccvacl": response.setCynoRelAlarms(new TagBasedParser("ccvac").parseList(parser)); break;
            // IrrigationControllerListParser likewise fills the first through thirteenth
            // irrigation controller setters, each from a different container.
            case "cicucl": response.setTwelfthIrrigationControllers(new IrrigationControllerListParser("cicuc").parseList(parser)); break;
            case "cmuzcl": response.setTenthAudioControllers(new AudioControllerListParser("cmuzc").parseList(parser)); break;
            case "csiscl": response.setNinthIrrigationControllers(new IrrigationControllerListParser("csisc").parseList(parser)); break;
            case "csiwcl": response.setFifthIrrigationControllers(new IrrigationControllerListParser("csiwc").parseList(parser)); break;
            case "cwuucl": response.setThirdGenericItems(new WviListParser("cwuuc").parseList(parser)); break;
            case "tocafpcl": response.setSecondArmingStates(new ArmingStateItemParser("tocafpc").parseList(parser)); break;
            case "toboecl": response.setFourthElevators(new ElevatorListParser("toboec").parseList(parser)); break;
            case "toborcl": response.setFourthReaders(new ReaderListParser("toborc").parseList(parser)); break;
            case "tocascl": response.setThirteenthAudioControllers(new AudioControllerListParser("tocasc").parseList(parser)); break;
            case "tocvacl": response.setSecondaryCynoRelAlarms(new TagBasedParser("tocvac").parseList(parser)); break;
            case "toicucl": response.setThirteenthIrrigationControllers(new IrrigationControllerListParser("toicuc").parseList(parser)); break;
            case "tomuzcl": response.setEleventhAudioControllers(new AudioControllerListParser("tomuzc").parseList(parser)); break;
            case "tosiscl": response.setTenthIrrigationControllers(new IrrigationControllerListParser("tosisc").parseList(parser)); break;
            case "tosiwcl": response.setSixthIrrigationControllers(new IrrigationControllerListParser("tosiwc").parseList(parser)); break;
            case "towuucl": response.setFourthGenericItems(new WviListParser("towuuc").parseList(parser)); break;

            case "ctooiccl": response.setFirstIrrigationControllers(new IrrigationControllerListParser("ctooicc").parseList(parser)); break;
            case "totooiccl": response.setSecondIrrigationControllers(new IrrigationControllerListParser("totooicc").parseList(parser)); break;

            // Arming states come from five containers: "ccafpcl", "tocafpcl", "wpacl", "cacl" and
            // "toacl" fill the first to fifth setters in that order.
            case "cacl": response.setFourthArmingStates(new ArmingStateItemParser("cac").parseList(parser)); break;
            // Elevators follow the pairing: "cecl" and "toecl" fill the first two setters, and
            // "cboecl" and "toboecl" fill the third and fourth. Generic items repeat the pattern
            // with "cwcl", "towcl", "cwuucl" and "towuucl".
            case "cecl": response.setFirstElevators(new ElevatorListParser("cec").parseList(parser)); break;
            case "cgcl": response.setGarageDoorItems(new GarageDoorItemListParser("cgc").parseList(parser)); break;
            // This is an exception to the trimming rule. "ciqr" has no final "l", and its items
            // are "ciqrc", with a "c" added. "toiqr" below gives "toiqrc" items the same way.
            case "ciqr": response.setRouterItems(new DeviceIdNameListParser("ciqrc").parseList(parser)); break;
            case "clcl": response.setLockItems(new LockItemListParser("clc").parseList(parser)); break;
            case "crcl": response.setFifthReaders(new ReaderListParser("crc").parseList(parser)); break;
            case "cscl": response.setShades(new SceneItemParser("csc").parseList(parser)); break;
            case "ctcl": response.setFirstThermostats(new ThermostatItemListParser("ctc").parseList(parser)); break;
            case "cwcl": response.setFirstGenericItems(new WviListParser("cwc").parseList(parser)); break;
            case "cafcl": response.setFourteenthAudioControllers(new AudioControllerListParser("cafc").parseList(parser)); break;
            case "cbscl": response.setSensorStatuses(new SensorStatusItemParser("cbsc").parseList(parser)); break;
            case "cgacl": response.setGateItems(new GateItemListParser("cgac").parseList(parser)); break;
            case "clccl": response.setCarItems(new CarItemParser("clcc").parseList(parser)); break;
            // This is another exception. The final "l" of "crtsl" is replaced by "c", giving
            // "crtsc" items, and "trtsl" below gives "trtsc" the same way.
            case "crtsl": response.setRemoteTemperatureSensors(new RemoteTemperatureSensorListParser("crtsc").parseList(parser)); break;
            // SystemReminderListParser reads the "csrcl" list, which is stored with setValvoNix.
            // "tosrcl" fills setSecondaryValvoNix the same way.
            case "csrcl": response.setValvoNix(new SystemReminderListParser("csrc").parseList(parser)); break;
            case "cswcl": response.setSwitchItems(new SwitchItemListParser("cswc").parseList(parser)); break;
            case "cvzcl": response.setEighthAudioControllers(new AudioControllerListParser("cvzc").parseList(parser)); break;
            case "toacl": response.setFifthArmingStates(new ArmingStateItemParser("toac").parseList(parser)); break;
            case "toecl": response.setSecondElevators(new ElevatorListParser("toec").parseList(parser)); break;
            case "togcl": response.setSecondaryGarageDoorItems(new GarageDoorItemListParser("togc").parseList(parser)); break;
            case "toiqr": response.setSecondaryRouterItems(new DeviceIdNameListParser("toiqrc").parseList(parser)); break;
            case "tolcl": response.setSecondaryLockItems(new LockItemListParser("tolc").parseList(parser)); break;
            case "torcl": response.setSixthReaders(new ReaderListParser("torc").parseList(parser)); break;
            case "toscl": response.setSecondaryShades(new SceneItemParser("tosc").parseList(parser)); break;
            case "totcl": response.setSecondThermostats(new ThermostatItemListParser("totc").parseList(parser)); break;
            case "towcl": response.setSecondGenericItems(new WviListParser("towc").parseList(parser)); break;
            case "trtsl": response.setSecondaryRemoteTemperatureSensors(new RemoteTemperatureSensorListParser("trtsc").parseList(parser)); break;

            case "wpacl": response.setThirdArmingStates(new ArmingStateItemParser("wpac").parseList(parser)); break;
            case "ccafpcl": response.setFirstArmingStates(new ArmingStateItemParser("ccafpc").parseList(parser)); break;
            // A "c" tag and its "to" counterpart need not share a parser. "ciaiccl" holds
            // irrigation controllers and "ciauccl" holds audio controllers, but ItemListParser
            // reads "toiaiccl" and "toiauccl" into the command item setters.
            case "ciaiccl": response.setEleventhIrrigationControllers(new IrrigationControllerListParser("ciaicc").parseList(parser)); break;
            case "ciauccl": response.setFirstAudioControllers(new AudioControllerListParser("ciaucc").parseList(parser)); break;
            case "cppascl": response.setSixthAudioControllers(new AudioControllerListParser("cppasc").parseList(parser)); break;
            case "crauccl": response.setSecondAudioControllers(new AudioControllerListParser("craucc").parseList(parser)); break;
            case "csirdcl": response.setThirdIrrigationControllers(new IrrigationControllerListParser("csirdc").parseList(parser)); break;
            case "cspaccl": response.setFourthAudioControllers(new AudioControllerListParser("cspacc").parseList(parser)); break;
            // Thermostats come from six containers: "ctcl" and "totcl" fill the first two setters,
            // and "ctatucl", "totatucl", "ctlsucl" and "totlsucl" fill the third to sixth.
            case "ctatucl": response.setThirdThermostats(new ThermostatItemListParser("ctatuc").parseList(parser)); break;
            case "ctlsucl": response.setFifthThermostats(new ThermostatItemListParser("ctlsuc").parseList(parser)); break;
            case "ctoizcl": response.setSeventhIrrigationControllers(new IrrigationControllerListParser("ctoizc").parseList(parser)); break;
            case "tobobmxrcl": response.setSecondReaders(new ReaderListParser("tobobmxrc").parseList(parser)); break;
            case "tobscl": response.setSecondarySensorStatuses(new SensorStatusItemParser("tobsc").parseList(parser)); break;
            case "togacl": response.setSecondaryGateItems(new GateItemListParser("togac").parseList(parser)); break;
            case "tolccl": response.setSecondaryCarItems(new CarItemParser("tolcc").parseList(parser)); break;
            case "tosrcl": response.setSecondaryValvoNix(new SystemReminderListParser("tosrc").parseList(parser)); break;
            case "toswcl": response.setSecondarySwitchItems(new SwitchItemListParser("toswc").parseList(parser)); break;
            case "tovzcl": response.setNinthAudioControllers(new AudioControllerListParser("tovzc").parseList(parser)); break;
            case "tospaccl": response.setFifthAudioControllers(new AudioControllerListParser("tospacc").parseList(parser)); break;
            case "totatucl": response.setFourthThermostats(new ThermostatItemListParser("totatuc").parseList(parser)); break;
            case "totlsucl": response.setSixthThermostats(new ThermostatItemListParser("totlsuc").parseList(parser)); break;
            case "totoizcl": response.setEighthIrrigationControllers(new IrrigationControllerListParser("totoizc").parseList(parser)); break;
            // Readers also come from six containers: "cbobmxrcl" and "tobobmxrcl" fill the first
            // and second setters, and "cborcl", "toborcl", "crcl" and "torcl" fill the third to
            // sixth.
            case "cbobmxrcl": response.setFirstReaders(new ReaderListParser("cbobmxrc").parseList(parser)); break;
            case "toiaiccl": response.setCommandItems(new ItemListParser("toiaicc").parseList(parser)); break;
            case "toiauccl": response.setSecondaryCommandItems(new ItemListParser("toiaucc").parseList(parser)); break;
            case "torauccl": response.setThirdAudioControllers(new AudioControllerListParser("toraucc").parseList(parser)); break;
            case "tosirdcl": response.setFourthIrrigationControllers(new IrrigationControllerListParser("tosirdc").parseList(parser)); break;
            case "toppascl": response.setSeventhAudioControllers(new AudioControllerListParser("toppasc").parseList(parser)); break;
            case "toafcl": response.setFifteenthAudioControllers(new AudioControllerListParser("toafc").parseList(parser)); break;
            // The intercom containers use full names and break the trimming rule. The item tag
            // drops "List" and makes "Commands" singular, as in
            // "CompletedBuzzOpenIntercomDeviceCommand".
            case "CompletedBuzzOpenIntercomDeviceCommandsList": response.setIntercomReaders(new IntercomReaderParser("CompletedBuzzOpenIntercomDeviceCommand").parseList(parser)); break;
            case "TimedOutBuzzOpenIntercomDeviceCommandsList": response.setSecondaryIntercomReaders(new IntercomReaderParser("TimedOutBuzzOpenIntercomDeviceCommand").parseList(parser)); break;
            // Any tag not matched above goes to the base class's parseChild. A tag the base class
            // handles must not be added here, or its base handling would stop.
            default: super.parseChild(tag, response, parser); break;
        }
    }
}
