/*
 * Builds one SceneEditConsequenceItem from the attributes of the current XML element. doParse
 * creates an empty item, and parseAttributes then fills its display type from "dt" and its
 * confirmation body from "cb".
 */
package com.lorvirio.alarmmobile.android.webservice.parser

import com.lorvirio.alarmmobile.android.businessobject.ConsequenceDisplayTypeEnum
import app.events.model.CancelResult
import com.lorvirio.alarmmobile.android.webservice.response.SceneEditConsequenceItem
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

class SceneEditConsequenceItemParser : BaseParser<SceneEditConsequenceItem>() {

    override fun doParse(responseParser: XmlPullParser): SceneEditConsequenceItem {
        val responseItem = SceneEditConsequenceItem()

        parseAttributes(responseItem, responseParser)

        return responseItem
    }

    protected fun parseAttributes(responseItem: SceneEditConsequenceItem, responseParser: XmlPullParser) {
        // When "dt" is absent, the UNKNOWN value of ConsequenceDisplayTypeEnum is the default, and
        // the resulting int is converted by CancelResult.fromValue.
        val consequenceDisplayTypeInt =
            getInteger(responseParser, DISPLAY_TYPE_ATTRIBUTE_PARAM, ConsequenceDisplayTypeEnum.UNKNOWN.value)
        responseItem.displayType = CancelResult.fromValue(consequenceDisplayTypeInt)

        // An absent "cb" gives an empty string, so confirmationBody is set to "" rather than null.
        val confirmationBody = getString(responseParser, CONFIRMATION_BODY_ATTRIBUTE_PARAM, "")
        responseItem.confirmationBody = confirmationBody
    }

    companion object {
        // Consequence Display Type in XML
        private const val DISPLAY_TYPE_ATTRIBUTE_PARAM = "dt"

        // Confirmation Body in XML
        private const val CONFIRMATION_BODY_ATTRIBUTE_PARAM = "cb"
    }
}
