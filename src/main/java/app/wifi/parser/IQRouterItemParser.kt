/*
 * Parses a list of "iqr" entries into IQRouterItem objects, delegating each entry's subtree to
 * IQRouterItemBodyParser.
 */
package app.wifi.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@StabilityInferred(parameters = 0)
class IQRouterItemParser : XmlListParser<IQRouterItem>() {
    /**
     * Gives the tag name for each list entry, matching the "iqr" case that IQRouterItemBodyParser
     * reads attributes from.
     */
    override fun getTagName(): String = "iqr"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): IQRouterItem {
        val responseParser = IQRouterItemBodyParser()
        return responseParser.parse(parser)
    }
}
