/*
 * Turns the gsdr XML element into a GetSolarDataResponse that is filled in place.
 * parseCommonResponseFields and parseChild override ResponseParser members, and each calls super
 * for what it does not handle itself. The unit attributes eu, pu and vu are read as strings. Child
 * tags sw and csd go to their own parsers, and the four summary tags each go to a new
 * SolarSessionSummaryParser. Tags with any other name fall back to the base class.
 */
package torrilin

import com.lorvirio.alarmmobile.model.solar.webservices.response.GetSolarDataResponse
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsers.ResponseParser
import java.io.IOException

/**
 * Short XML tag names of the child elements that parseChild handles; each maps to one field of the
 * response.
 */
private const val TAG_SOLAR_WEATHER = "sw"
private const val TAG_CURRENT_SOLAR_DATA = "csd"
private const val TAG_TODAY_SOLAR_SUMMARY = "tss"
private const val TAG_YESTERDAY_SOLAR_SUMMARY = "yss"
private const val TAG_PAST_MONTH_SOLAR_SUMMARY = "pmss"
private const val TAG_PAST_YEAR_SOLAR_SUMMARY = "pyss"

/**
 * Parses solar data XML.
 */
class SolarDataParser : ResponseParser<GetSolarDataResponse>() {
	/**
	 * Creates a GetSolarDataResponse object and reads the `gsdr` element into it.
	 * @return A GetSolarDataResponse object.
	 */
	@Throws(IOException::class, XmlPullParserException::class)
	override fun parseElement(parser: XmlPullParser): GetSolarDataResponse {
		val response = GetSolarDataResponse()
		// The response is filled in place while parseResponse walks the gsdr element.
		parseResponse("gsdr", response, parser)
		return response
	}

	override fun parseCommonResponseFields(
		response: GetSolarDataResponse, parser: XmlPullParser
	) {
		super.parseCommonResponseFields(response, parser)
		// A missing unit attribute becomes an empty string, never null.
		response.energyUnit = getStringAttributeDefault(parser, "eu", "")
		response.powerUnit = getStringAttributeDefault(parser, "pu", "")
		response.volumeUnit = getStringAttributeDefault(parser, "vu", "")
	}

	@Throws(IOException::class, XmlPullParserException::class)
	override fun parseChild(
		name: String, response: GetSolarDataResponse, parser: XmlPullParser
	) {
		// Each matched child gets a fresh parser instance through parseRoot. The four summary tags
		// share one parser type but fill four different fields, so a tss child lands in
		// todaySolarSummary and a pyss child lands in pastYearSolarSummary.
		when (name) {
			TAG_SOLAR_WEATHER -> response.solarWeather = SolarWeatherParser().parseRoot(parser)

			TAG_CURRENT_SOLAR_DATA -> response.currentSolarData = CurrentSolarDataParser().parseRoot(parser)

			TAG_TODAY_SOLAR_SUMMARY -> response.todaySolarSummary = SolarSessionSummaryParser().parseRoot(parser)

			TAG_YESTERDAY_SOLAR_SUMMARY -> response.yesterdaySolarSummary =
				SolarSessionSummaryParser().parseRoot(parser)

			TAG_PAST_MONTH_SOLAR_SUMMARY -> response.pastMonthSolarSummary =
				SolarSessionSummaryParser().parseRoot(parser)

			TAG_PAST_YEAR_SOLAR_SUMMARY -> response.pastYearSolarSummary = SolarSessionSummaryParser().parseRoot(parser)

			else -> super.parseChild(name, response, parser)
		}
	}
}
