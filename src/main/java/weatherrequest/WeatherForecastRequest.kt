package weatherrequest

import app.webservice.parser.GetWeatherForecastSummariesResponseParser
import com.lorvirio.alarmmobile.android.webservice.response.GetWeatherForecastSummariesResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * The weather card's forecast request: the forecast summaries of the customer's location, the
 * same response that the dashboard response carries (its "gwfsr" element).
 */
class WeatherForecastRequest(
    customerId: Int,
    suppressServerErrorMessage: Boolean,
    forceServerError: Boolean
) : BaseSessionRequest<GetWeatherForecastSummariesResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    // The action is named as its reply's class, GetWeatherForecastSummariesResponse.
    override fun getActionName(): String = "GetWeatherForecastSummaries"

    override fun parseXml(parser: XmlPullParser): GetWeatherForecastSummariesResponse =
        GetWeatherForecastSummariesResponseParser().parseRoot(parser)
}
