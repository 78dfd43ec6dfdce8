/*
 * Builds the TellaDorNew login call on LoginRequest: the constructor hands the shared login values
 * to the parent and adds only the TellaDorToken parameter, and parseXml reads the reply with a new
 * TellaDorNewResponseParser. RequestFactory.createTellaDorNewRequest fills these arguments from
 * its RequestArgs.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse;

import java.io.IOException;

import app.events.model.PlatformType;
import app.webservice.parser.TellaDorNewResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TellaDorNewRequest extends LoginRequest<TellaDorNewResponse> {
  public TellaDorNewRequest(
      String accountId,
      String platform,
      String appVersion,
      int displayDensity,
      int userType,
      String deviceToken,
      String locale,
      String sessionToken,
      String tellaDorToken,
      String channel,
      String deviceId,
      PlatformType authContext,
      boolean testMode,
      boolean isAuthTokenFromCOViV) {
    // Arguments go to the parent in the order received, minus tellaDorToken; keep that order in
    // step with LoginRequest's constructor.
    super(accountId, platform, appVersion, displayDensity, userType, deviceToken, locale, sessionToken, channel, deviceId, authContext, testMode,
        isAuthTokenFromCOViV);
    addParameter("TellaDorToken", tellaDorToken);
  }

  @Override
  protected String getActionName() {
    return "TellaDorNew";
  }

  @Override
  protected TellaDorNewResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
    TellaDorNewResponseParser responseParser = new TellaDorNewResponseParser();

    return responseParser.parseRoot(parser);
  }
}
