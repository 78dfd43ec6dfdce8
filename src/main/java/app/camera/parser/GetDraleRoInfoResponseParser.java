package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse;

import parsers.ResponseParser;
import app.webservice.parser.VideoDeviceNetworkParser;
import app.webservice.parser.WirelessJalleNixListParser;
import app.webservice.parser.WirelessInstallEnumToFlagMappingListParser;

import java.io.IOException;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetDraleRoInfoResponseParser extends ResponseParser<GetDraleRoInfoResponse>
{
    @Override
    protected GetDraleRoInfoResponse parseElement(XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        GetDraleRoInfoResponse response = new GetDraleRoInfoResponse();

        parseResponse("scir", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetDraleRoInfoResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

        response.setInviteToken(getStringAttributeDefault(parser, "", ""));
        response.setSupportsSpecialCharactersInWiFiWithDoubleEncoding(getBooleanAttribute(parser, "sscde", false));
        response.setDefaultManualEncryptionType(getIntAttribute(parser, "dmet", 0));
        response.setDeviceWifiNameFormat(getStringAttributeDefault(parser, "", ""));
        response.setDeviceSpecificNetworkInformation(getStringAttributeDefault(parser, "", ""));
        response.setSupportsSiteSurvey(getBooleanAttribute(parser, "sss", true));
        response.setUseAlternateSecurityProvider(getBooleanAttribute(parser, "uasp", false));
    }

    @Override
    protected void parseChild(String tag, GetDraleRoInfoResponse response, XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        switch (tag)
        {
            case "dcl":
                response.setDisallowedSsidOrPasswordCharacters(new HashSet<>(new CharacterParser("").parseList(parser)));
                break;

            case "usfl":
                response.setUnsupportedSsidFormats(new StringValueParser().parseList(parser));
                break;

            case "fel":
                response.setFirmwareExceptionList(new VideoFirmwareExceptionParser("").parseList(parser));
                break;

            case "snc":
                response.setVideoDeviceNetwork(new VideoDeviceNetworkParser().parseRoot(parser));
                break;

            case "apdl":
                response.setAccessPointDetailsList(new AccessPointDetailsParser("apdi").parseList(parser));
                break;

            case "swcl":
                response.setStoredWifiCredentials(new StoredWifiCredentialsParser().parseList(parser));
                break;

            case "ecpl":
                response.setEncryptionPropertiesList(new WirelessEncryptionPropertiesParser("").parseList(parser));
                break;

            case "ecapl":
                response.setEncryptionAlgorithmPropertiesList(new WirelessEncryptionAlgorithmPropertiesParser("ecap").parseList(parser));
                break;

            case "pcil":
                response.setPotentialConnectionInfo(new PotentialConnectionInfoWrapperParser().parseList(parser));
                break;

            case "etfml":
                response.setEnumToPayloadFlagMapping(new WirelessInstallEnumToFlagMappingListParser("").parseList(parser));
                break;
            case "ccl":
                response.setWirelessInstallCommands(new WirelessJalleNixListParser().parseList(parser));
                break;

            default:
                super.parseChild(tag, response, parser);
        }
    }
}
