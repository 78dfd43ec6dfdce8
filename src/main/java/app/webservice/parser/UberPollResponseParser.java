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
import garage.parser.GarageDoorListParser;
import app.switches.parser.SwitchListParser;
import app.scenes.parser.SceneItemParser;
import app.sensors.parser.SensorRecordListParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import security.parser.ArmingStateItemParser;
import parsers.ResponseParser;
import water.parser.WviListParser;

/**
 * Parses the response rooted at "up" into an UberPollResponse. Root attributes are read in
 * parseCommonResponseFields, and each child list element is matched by its exact tag name in
 * parseChild.
 */
public class UberPollResponseParser extends ResponseParser<UberPollResponse> {
    @Override
    protected UberPollResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A new response is built on every call, so nothing carries over between parses; this
        // parser holds no fields of its own.
        UberPollResponse response = new UberPollResponse();
        parseResponse("up", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(UberPollResponse response, XmlPullParser parser) {
        // The base-class attribute handling still runs; the four reads below only add to it.
        super.parseCommonResponseFields(response, parser);
        // Boolean.parseBoolean returns true only for "true" in any letter case. A missing
        // attribute (null) or any other text gives false, so "hpc" and "ssrp" need no default.
        response.setAuthorized(Boolean.parseBoolean(parser.getAttributeValue(null, "hpc")));
        response.setReady(Boolean.parseBoolean(parser.getAttributeValue(null, "ssrp")));
        // A missing "tocs" becomes "" rather than null. A missing "cid" becomes 0, so a missing
        // code looks the same as an explicit 0.
        response.setStatusText(getStringAttributeDefault(parser, "tocs", ""));
        response.setStatusCode(getIntAttribute(parser, "cid", 0));
    }

    @Override
    protected void parseChild(String tag, UberPollResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        // A String switch compares with equals, so case and spelling must match exactly. Each case
        // builds a new list parser and gives it the item tag it scans for inside that list. For
        // most entries the item tag is the list tag without its trailing "l", for example "cboecl"
        // holds "cboec" items. The exceptions are "ciqr"/"toiqr", whose items are
        // "ciqrc"/"toiqrc", and "crtsl"/"trtsl", whose items are "crtsc"/"trtsc". The item tag
        // must match what the server nests inside that list. If a tag appears twice in one
        // response, its setter is called again with the later list.
        switch(tag) {
            // Most tags below come as a "c"-prefixed tag and a "to"-prefixed twin. Both use the
            // same parser class but go to separate setters, and each pair must keep separate
            // setters so one list does not land in the other's field.
            case "cboecl": response.setElevatorItemsJ(new ElevatorListParser("cboec").parseList(parser)); break;
            case "cborcl": response.setReaderItemsT(new ReaderListParser("cborc").parseList(parser)); break;
            // One parser class feeds many fields. AudioControllerListParser alone fills more than
            // a dozen audio-controller setters, and only the tag decides which field gets the
            // list.
            case "ccascl": response.setAudioControllersX(new AudioControllerListParser("ccasc").parseList(parser)); break;
            case "ccvacl": response.setListB2(new TagBasedParser("ccvac").parseList(parser)); break;
            case "cicucl": response.setIrrigationControllersO(new IrrigationControllerListParser("cicuc").parseList(parser)); break;
            case "cmuzcl": response.setAudioControllersV(new AudioControllerListParser("cmuzc").parseList(parser)); break;
            case "csiscl": response.setIrrigationControllersK(new IrrigationControllerListParser("csisc").parseList(parser)); break;
            case "csiwcl": response.setIrrigationControllersG(new IrrigationControllerListParser("csiwc").parseList(parser)); break;
            case "cwuucl": response.setListP2(new WviListParser("cwuuc").parseList(parser)); break;
            case "tocafpcl": response.setArmingStatesC(new ArmingStateItemParser("tocafpc").parseList(parser)); break;
            case "toboecl": response.setElevatorItemsK(new ElevatorListParser("toboec").parseList(parser)); break;
            case "toborcl": response.setReaderItemsU(new ReaderListParser("toborc").parseList(parser)); break;
            case "tocascl": response.setAudioControllersY(new AudioControllerListParser("tocasc").parseList(parser)); break;
            case "tocvacl": response.setListC2(new TagBasedParser("tocvac").parseList(parser)); break;
            case "toicucl": response.setIrrigationControllersP(new IrrigationControllerListParser("toicuc").parseList(parser)); break;
            case "tomuzcl": response.setAudioControllersW(new AudioControllerListParser("tomuzc").parseList(parser)); break;
            case "tosiscl": response.setIrrigationControllersL(new IrrigationControllerListParser("tosisc").parseList(parser)); break;
            case "tosiwcl": response.setIrrigationControllersH(new IrrigationControllerListParser("tosiwc").parseList(parser)); break;
            case "towuucl": response.setListQ2(new WviListParser("towuuc").parseList(parser)); break;

            // Here the "to" twin has an extra "to" in front of a tag that already starts with
            // "cto": "ctooiccl" pairs with "totooiccl".
            case "ctooiccl": response.setIrrigationControllersC(new IrrigationControllerListParser("ctooicc").parseList(parser)); break;
            case "totooiccl": response.setIrrigationControllersD(new IrrigationControllerListParser("totooicc").parseList(parser)); break;

            case "cacl": response.setArmingStatesW(new ArmingStateItemParser("cac").parseList(parser)); break;
            case "cecl": response.setElevatorItemsH(new ElevatorListParser("cec").parseList(parser)); break;
            case "cgcl": response.setJalnoLioG(new GarageDoorListParser("cgc").parseList(parser)); break;
            // This list tag has no trailing "l", and its item tag adds a "c" instead of dropping a
            // letter.
            case "ciqr": response.setListN2(new DeviceIdNameListParser("ciqrc").parseList(parser)); break;
            case "clcl": response.setLockItems(new LockItemListParser("clc").parseList(parser)); break;
            case "crcl": response.setReaderItemsX(new ReaderListParser("crc").parseList(parser)); break;
            case "cscl": response.setListJ2(new SceneItemParser("csc").parseList(parser)); break;
            case "ctcl": response.setThermostatItemsQ(new ThermostatItemListParser("ctc").parseList(parser)); break;
            case "cwcl": response.setListP1(new WviListParser("cwc").parseList(parser)); break;
            case "cafcl": response.setAudioControllersZ(new AudioControllerListParser("cafc").parseList(parser)); break;
            case "cbscl": response.setSensorStatusesH(new SensorStatusItemParser("cbsc").parseList(parser)); break;
            case "cgacl": response.setListN1(new GateItemListParser("cgac").parseList(parser)); break;
            case "clccl": response.setCarItemsT(new CarItemParser("clcc").parseList(parser)); break;
            // The item tag replaces the final "l" with "c": "crtsl" holds "crtsc" items.
            case "crtsl": response.setRemoteSensorsD2(new RemoteTemperatureSensorListParser("crtsc").parseList(parser)); break;
            case "csrcl": response.setListF2(new SensorRecordListParser("csrc").parseList(parser)); break;
            case "cswcl": response.setListL2(new SwitchListParser("cswc").parseList(parser)); break;
            case "cvzcl": response.setAudioControllersT(new AudioControllerListParser("cvzc").parseList(parser)); break;
            case "toacl": response.setArmingStatesX(new ArmingStateItemParser("toac").parseList(parser)); break;
            case "toecl": response.setElevatorItemsI(new ElevatorListParser("toec").parseList(parser)); break;
            case "togcl": response.setJalnoLioH(new GarageDoorListParser("togc").parseList(parser)); break;
            case "toiqr": response.setListO2(new DeviceIdNameListParser("toiqrc").parseList(parser)); break;
            case "tolcl": response.setSecondaryLockItems(new LockItemListParser("tolc").parseList(parser)); break;
            case "torcl": response.setReaderItemsY(new ReaderListParser("torc").parseList(parser)); break;
            case "toscl": response.setListK2(new SceneItemParser("tosc").parseList(parser)); break;
            case "totcl": response.setThermostatItemsR(new ThermostatItemListParser("totc").parseList(parser)); break;
            case "towcl": response.setListS1(new WviListParser("towc").parseList(parser)); break;
            case "trtsl": response.setRemoteSensorsE2(new RemoteTemperatureSensorListParser("trtsc").parseList(parser)); break;

            case "wpacl": response.setArmingStatesF(new ArmingStateItemParser("wpac").parseList(parser)); break;
            case "ccafpcl": response.setArmingStatesB(new ArmingStateItemParser("ccafpc").parseList(parser)); break;
            case "ciaiccl": response.setIrrigationControllersM(new IrrigationControllerListParser("ciaicc").parseList(parser)); break;
            case "ciauccl": response.setAudioControllersL(new AudioControllerListParser("ciaucc").parseList(parser)); break;
            case "cppascl": response.setAudioControllersR(new AudioControllerListParser("cppasc").parseList(parser)); break;
            case "crauccl": response.setAudioControllersN(new AudioControllerListParser("craucc").parseList(parser)); break;
            case "csirdcl": response.setIrrigationControllersE(new IrrigationControllerListParser("csirdc").parseList(parser)); break;
            case "cspaccl": response.setAudioControllersP(new AudioControllerListParser("cspacc").parseList(parser)); break;
            case "ctatucl": response.setThermostatItemsS(new ThermostatItemListParser("ctatuc").parseList(parser)); break;
            case "ctlsucl": response.setThermostatItemsU(new ThermostatItemListParser("ctlsuc").parseList(parser)); break;
            case "ctoizcl": response.setIrrigationControllersI(new IrrigationControllerListParser("ctoizc").parseList(parser)); break;
            case "tobobmxrcl": response.setReaderItemsS(new ReaderListParser("tobobmxrc").parseList(parser)); break;
            case "tobscl": response.setSensorStatusesI(new SensorStatusItemParser("tobsc").parseList(parser)); break;
            case "togacl": response.setListO1(new GateItemListParser("togac").parseList(parser)); break;
            case "tolccl": response.setCarItemsV(new CarItemParser("tolcc").parseList(parser)); break;
            case "tosrcl": response.setListG2(new SensorRecordListParser("tosrc").parseList(parser)); break;
            case "toswcl": response.setListM2(new SwitchListParser("toswc").parseList(parser)); break;
            case "tovzcl": response.setAudioControllersU(new AudioControllerListParser("tovzc").parseList(parser)); break;
            case "tospaccl": response.setAudioControllersQ(new AudioControllerListParser("tospacc").parseList(parser)); break;
            case "totatucl": response.setThermostatItemsT(new ThermostatItemListParser("totatuc").parseList(parser)); break;
            case "totlsucl": response.setThermostatItemsV(new ThermostatItemListParser("totlsuc").parseList(parser)); break;
            case "totoizcl": response.setIrrigationControllersJ(new IrrigationControllerListParser("totoizc").parseList(parser)); break;
            case "cbobmxrcl": response.setReaderItemsR(new ReaderListParser("cbobmxrc").parseList(parser)); break;
            case "toiaiccl": response.setListN0(new ItemListParser("toiaicc").parseList(parser)); break;
            case "toiauccl": response.setListM1(new ItemListParser("toiaucc").parseList(parser)); break;
            case "torauccl": response.setAudioControllersO(new AudioControllerListParser("toraucc").parseList(parser)); break;
            case "tosirdcl": response.setIrrigationControllersF(new IrrigationControllerListParser("tosirdc").parseList(parser)); break;
            case "toppascl": response.setAudioControllersS(new AudioControllerListParser("toppasc").parseList(parser)); break;
            case "toafcl": response.setAudioControllersA2(new AudioControllerListParser("toafc").parseList(parser)); break;
            // These two tags use full words, and the item tag drops "sList" from the list tag. For
            // example, "CompletedBuzzOpenIntercomDeviceCommandsList" holds
            // "CompletedBuzzOpenIntercomDeviceCommand" items.
            case "CompletedBuzzOpenIntercomDeviceCommandsList": response.setIntercomReadersT(new IntercomReaderParser("CompletedBuzzOpenIntercomDeviceCommand").parseList(parser)); break;
            case "TimedOutBuzzOpenIntercomDeviceCommandsList": response.setIntercomReadersU(new IntercomReaderParser("TimedOutBuzzOpenIntercomDeviceCommand").parseList(parser)); break;
            // Tags not listed above, including unknown ones, are handed to the base class.
            default: super.parseChild(tag, response, parser); break;
        }
    }
}
