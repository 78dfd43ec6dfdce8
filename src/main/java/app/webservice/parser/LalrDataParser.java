/*
 * Sets up ExtendedLoginResponseParser for the "lalr" tag and supplies LoginResponseLegacy as the
 * object to fill.
 */
package app.webservice.parser;

import app.model4.LoginResponseLegacy;

public class LalrDataParser extends ExtendedLoginResponseParser<LoginResponseLegacy>
{
  public LalrDataParser()
  {
    super("lalr");
  }

  @Override
  protected LoginResponseLegacy createResponse()
  {
    return new LoginResponseLegacy();
  }
}
