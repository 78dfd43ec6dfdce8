/*
 * Gives XmlListParser the tag name "pis" and turns each item into a PreInstallationStep.
 */
package app.camera.parser

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PreInstallationStep
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class PreInstallationStepWrapperParser : XmlListParser<PreInstallationStep>() {

    override fun getTagName(): String {
        return "pis"
    }

    override fun parseItem(parser: XmlPullParser): PreInstallationStep {
        // The same "pis" name is handed on, so the step parser reads step fields from start tags
        // named "pis".
        val p = PreInstallationStepParser(getTagName())
        return p.parse(parser) as PreInstallationStep
    }
}
