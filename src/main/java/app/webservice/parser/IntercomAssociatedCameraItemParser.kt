package app.webservice.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import intercom2.IntercomAssociatedCameraItem
import org.xmlpull.v1.XmlPullParser

/**
 * AttributeParser implementation that is responsible for reading the attributes of a single
 * <IntercomAssociatedCameraItem></IntercomAssociatedCameraItem> element into a new instance of a [IntercomAssociatedCameraItem] object.
 */
class IntercomAssociatedCameraItemParser : AttributeParser<IntercomAssociatedCameraItem>() {

    /**
     * Only attributes are read. The element yields a new item holding just its camera id.
     */
    override fun parseElement(parser: XmlPullParser): IntercomAssociatedCameraItem {
        val item = IntercomAssociatedCameraItem()
        readItemFields(item, parser)

        return item
    }

    protected fun readItemFields(intercomAssociatedCameraItem: IntercomAssociatedCameraItem, parser: XmlPullParser) {
        // A missing CameraId gives -1 rather than 0.
        intercomAssociatedCameraItem.cameraId = getInteger(parser, "CameraId", -1)
    }
}
