/*
 * Reads one solar session summary element into a SolarSessionSummary. Its attributes (labels,
 * totals, savings and a retrieval flag) are copied by readSummaryFields, first from the element
 * itself and then from any nested tss, yss, pmss or pyss tag. A nested sdpl list is parsed by
 * DataPointListParser into string-valued SolarDataPoint entries. A depth-checked loop walks the
 * tags until the element's own end tag, and the filled object is returned.
 */
package torrilin

import com.lorvirio.alarmmobile.android.webservice.parser.DataPointListParser
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.solar.webservices.response.SolarDataPoint
import com.lorvirio.alarmmobile.model.solar.webservices.response.SolarSessionSummary
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

private const val TAG_TODAY_SOLAR_SUMMARY = "tss"
private const val TAG_YESTERDAY_SOLAR_SUMMARY = "yss"
private const val TAG_PAST_MONTH_SOLAR_SUMMARY = "pmss"
private const val TAG_PAST_YEAR_SOLAR_SUMMARY = "pyss"
private const val TAG_DATA_POINT_LIST = "sdpl"

/**
 * Parses XML for solar session summaries.
 */
class SolarSessionSummaryParser : AttributeParser<SolarSessionSummary?>() {
	/**
	 * Parses an XML element for solar session summary data.
	 * @param parser The XML parser object.
	 * @return A SolarSessionSummary object.
	 */
	@Throws(IOException::class, XmlPullParserException::class)
	override fun parseElement(parser: XmlPullParser): SolarSessionSummary {
		val solarSessionSummary = SolarSessionSummary()

		// Parse the root element's summary attributes.
		readSummaryFields(solarSessionSummary, parser)

		// Depth of the element being parsed, captured before the parser moves, so the loop can
		// recognise that element's closing tag.
		val parentDepth = parser.depth
		// The loop ends only at an END_TAG at the captured depth, which is the element's own
		// close. End tags of nested elements sit deeper and are passed over.
		while ((parser.eventType != XmlPullParser.END_TAG || parser.depth != parentDepth)) {
			when (parser.eventType) {
				// On the first pass the parser is still on the root tag, so a root named tss, yss,
				// pmss or pyss has its attributes read a second time. Nested summary tags all
				// write into the same object, so the last one read sets the fields.
				XmlPullParser.START_TAG -> when (parser.name) {
					TAG_TODAY_SOLAR_SUMMARY -> {
						readSummaryFields(solarSessionSummary, parser)
					}

					TAG_YESTERDAY_SOLAR_SUMMARY -> {
						readSummaryFields(solarSessionSummary, parser)
					}

					TAG_PAST_MONTH_SOLAR_SUMMARY -> {
						readSummaryFields(solarSessionSummary, parser)
					}

					TAG_PAST_YEAR_SOLAR_SUMMARY -> {
						readSummaryFields(solarSessionSummary, parser)
					}

					TAG_DATA_POINT_LIST -> {
						val dataPointListParser = DataPointListParser()
						// Each point's numeric x and y values are turned into strings with
						// toString, for example 2.5 becomes "2.5", before being stored as a
						// SolarDataPoint.
						solarSessionSummary.dataPoints = dataPointListParser.parse(parser)
							.map { SolarDataPoint(yValue = it.yValue.toString(), xValue = it.xValue.toString()) }
					}
				}
			}

			// nextTag skips whitespace-only text and stops at the next start or end tag. Any other
			// content makes XmlPullParser throw XmlPullParserException.
			parser.nextTag()
		}

		return solarSessionSummary
	}

	/**
	 * Reads production and savings summary details.
	 * @param response The summary to fill.
	 * @param parser The XML parser.
	 */
	protected fun readSummaryFields(
		response: SolarSessionSummary,
		parser: XmlPullParser
	) {
		// Missing label attributes become empty strings. Missing numeric attributes below become
		// 0.0, and a missing wudr flag becomes false.
		response.productionGraphLeftLabel = getStringAttributeDefault(parser, "pgll", "")
		response.productionGraphMiddleLabel = getStringAttributeDefault(parser, "pgml", "")
		response.productionGraphRightLabel = getStringAttributeDefault(parser, "pgrl", "")
		// Every numeric field is read with a 0.0 default, so a summary with no tp attribute
		// reports a total production of 0.0.
		response.totalProduction = getDouble(parser, "tp", 0.0).toDouble()
		response.totalConsumption = getDouble(parser, "tc", 0.0).toDouble()
		response.netEnergy = getDouble(parser, "ne", 0.0).toDouble()
		response.treesSaved = getDouble(parser, "ts", 0.0).toDouble()
		response.fuelSaved = getDouble(parser, "fs", 0.0).toDouble()
		response.dollarsSaved = getDouble(parser, "ds", 0.0).toDouble()
		response.wasUsageDataRetrieved = getBoolean(parser, "wudr", false)
	}
}
