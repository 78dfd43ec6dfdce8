/*
 * Reads one PreInstallationStep by walking from tag to tag until the element that was open on
 * entry closes. A start tag with the given tag name fills the title, body, image location and web
 * view item from its attributes, and an "li" start tag supplies the step's LinkInfo.
 */
package app.camera.parser

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.LinkInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PreInstallationStep
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import app.screen2.ScreenId
import org.xmlpull.v1.XmlPullParser

internal class PreInstallationStepParser(private val tagName: String) : AttributeParser<PreInstallationStep>() {

    override fun parseElement(parser: XmlPullParser): PreInstallationStep {
        val step = PreInstallationStep()
        // The depth on entry marks the step's own element, and only an END_TAG at this same depth
        // returns the step.
        val depth = parser.depth

        while (true) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> if (parser.name == tagName) {
                    readStepFields(step, parser)
                } else if (parser.name == "li") {
                    step.linkInfo = LinkInfoParser().parse(parser) as LinkInfo
                }

                XmlPullParser.END_TAG -> if (parser.depth == depth) {
                    return step
                }
            }

            // nextTag moves to the next start or end tag; start tags with any other name are
            // passed over without effect.
            parser.nextTag()
        }
    }

    protected fun readStepFields(step: PreInstallationStep, parser: XmlPullParser) {
        val title = getString(parser, "t", "")
        step.title = title

        val body = getString(parser, "b", "")
        step.body = body

        val imageLocation = getString(parser, "il", "")
        step.imageLocation = imageLocation

        // When WebViewItem is missing, the value of ScreenId.NOT_SET is used, and findByValue then
        // maps it back to a ScreenId.
        val webViewItem = getInteger(parser, "WebViewItem", ScreenId.NOT_SET.value)
        step.webViewItem = ScreenId.findByValue(webViewItem.toInt())
    }
}
