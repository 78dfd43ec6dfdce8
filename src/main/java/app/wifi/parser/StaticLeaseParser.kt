/*
 * Parses the "sl" entries under an "sls" element into static lease items, delegating each entry to
 * StaticLeaseBodyParser.
 */
package app.wifi.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterStaticLeaseItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@StabilityInferred(parameters = 0)
class StaticLeaseParser : XmlListParser<IQRouterStaticLeaseItem>() {
    /**
     * Gives the tag name for each lease entry, used when IQRouterItemBodyParser meets an "sls"
     * child.
     */
    override fun getTagName(): String = "sl"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): IQRouterStaticLeaseItem {
        val responseParser = StaticLeaseBodyParser()
        return responseParser.parse(parser)
    }
}
