/*
 * Reads one scene edit consequence element's attributes into a SceneEditConsequenceItem: a display
 * type and a confirmation body, with no children read.
 */
package app.webservice.parser

import app.events.model.CancelResult
import com.lorvirio.alarmmobile.android.webservice.response.SceneEditConsequenceItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class SceneEditConsequenceItemElementParser : AttributeParser<SceneEditConsequenceItem>() {

    override fun parseElement(responseParser: XmlPullParser): SceneEditConsequenceItem {

        val responseItem = SceneEditConsequenceItem()

        readItemFields(responseItem, responseParser)

        return responseItem
    }

    protected fun readItemFields(
        responseItem: SceneEditConsequenceItem,
        responseParser: XmlPullParser
    ) {
        // The integer dt is converted by CancelResult.fromValue; when dt is absent, UNKNOWN's own
        // value is passed in its place.
        responseItem.displayType =
            CancelResult.fromValue(getInteger(responseParser, "dt", CancelResult.UNKNOWN.value))
        responseItem.confirmationBody = getString(responseParser, "cb", "")
    }
}
