/*
 * Sets up ExtendedLoginResponseParser for the "lnr" tag and supplies LoginNewResponse as the
 * object it fills.
 */
package app.webservice.parser;

import app.model4.LoginNewResponse;

public class NotificationRulesParser extends ExtendedLoginResponseParser<LoginNewResponse>
{
  public NotificationRulesParser()
  {
    super("lnr");
  }

  @Override
  protected LoginNewResponse createResponse()
  {
    return new LoginNewResponse();
  }
}
