/*
 * Builds one PreInstallationStep by walking tags from the parser's current element to its matching
 * end tag. The element named by mTagName supplies the text and screen attributes, and a nested
 * "li" element is handed to LinkInfoParser.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.parser

import app.screen2.ScreenId
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PreInstallationStep
import app.camera.parser.LinkInfoParser
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

class PreInstallationStepParser(private val mTagName: String) : BaseParser<PreInstallationStep>() {

    override fun doParse(parser: XmlPullParser): PreInstallationStep {

        val entity = PreInstallationStep()
        // XmlPullParser gives an END_TAG the same depth as its START_TAG, so this depth stops the
        // loop on the starting element's own closing tag rather than on a nested one.
        val depth = parser.depth

        while (true) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                val name: String = parser.name
                if (name == mTagName) {
                    parseAttributes(entity, parser)
                } else if (name == "li") {
                    // Each "li" overwrites the previous link, so only the last one is kept.
                    entity.linkInfo = LinkInfoParser().parse(parser)
                }
            } else if (parser.eventType == XmlPullParser.END_TAG && parser.depth == depth) {
                break
            }
            // nextTag skips whitespace but throws XmlPullParserException on other text content.
            parser.nextTag()
        }
        return entity
    }

    protected fun parseAttributes(preInstallationStep: PreInstallationStep, xmlPullParser: XmlPullParser) {
        preInstallationStep.title = getString(xmlPullParser, "t", "")
        preInstallationStep.body = getString(xmlPullParser, "b", "")
        preInstallationStep.imageLocation = getString(xmlPullParser, "il", "")
        // A missing "WebViewItem" attribute falls back to the value of ScreenId.NOT_SET before the
        // lookup.
        preInstallationStep.webViewItem = ScreenId.findByValue(getInteger(xmlPullParser, "WebViewItem", ScreenId.NOT_SET.value).toInt())
    }
}
