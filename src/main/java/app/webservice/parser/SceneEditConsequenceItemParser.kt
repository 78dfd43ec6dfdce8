/*
 * Collects every "seci" element into a list of SceneEditConsequenceItem, creating a new
 * SceneEditConsequenceItemElementParser for each element to read its dt and cb attributes.
 */
package app.webservice.parser

import com.lorvirio.alarmmobile.android.webservice.response.SceneEditConsequenceItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class SceneEditConsequenceItemParser : XmlListParser<SceneEditConsequenceItem>() {

    override fun getTagName(): String = "seci"

    override fun parseItem(responseParser: XmlPullParser): SceneEditConsequenceItem =
        SceneEditConsequenceItemElementParser().parse(responseParser)
}
