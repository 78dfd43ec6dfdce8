/*
 * Reads one camera group element: its attributes fill a new CameraGroupItem, then the element's
 * children are walked tag by tag so a CameraIds child goes to CameraIdParser.
 */
package app.webservice.parser

import app.camera2.CameraIdParser
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

/**
 * AttributeParser implementation that is responsible for reading the attributes of a single
 * <CameraGroup></CameraGroup> element, and its CameraIds child, into a new instance of a [CameraGroupItem] object.
 */
class CameraGroupItemParser : AttributeParser<CameraGroupItem>() {

    override fun parseElement(parser: XmlPullParser): CameraGroupItem {
        val item = CameraGroupItem()
        // Attributes are read while the parser still sits on the group's start tag.
        readItemFields(item, parser)
        // The matching END_TAG reports this same depth, so a nested close, e.g. CameraIds at depth
        // 3 inside a group at depth 2, doesn't end the loop.
        val currentDepth = parser.depth 
        while (true) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "CameraIds" -> item.cameraIds = CameraIdParser().parse(parser)
                        else -> {}
                    }
                }

                XmlPullParser.END_TAG -> {
                    if (parser.depth == currentDepth) {
                        break
                    }
                }
                else -> Unit
            }
            // nextTag skips whitespace between tags; an empty group reaches its own END_TAG on the
            // first advance and stops there.
            parser.nextTag()
        }
        return item
    }

    protected fun readItemFields(cameraGroupItem: CameraGroupItem, parser: XmlPullParser?) {
        cameraGroupItem.groupType = getInteger(parser, "GroupType", 0)
        cameraGroupItem.id = getLong(parser, "Id", 0L)
        cameraGroupItem.name = getString(parser, "Name", "")
        cameraGroupItem.order = getInteger(parser, "Order", 0)
    }
}
