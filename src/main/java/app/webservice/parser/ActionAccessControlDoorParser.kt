package app.webservice.parser

import parsers.SimpleActionParser
import com.lorvirio.alarmmobile.android.webservice.response.ActionAccessControlDoor
import org.xmlpull.v1.XmlPullParser

/**
 * Parser to parse a single item of type {@link ActionAccessControlDoor}.
 */
class ActionAccessControlDoorParser : SimpleActionParser() {

    /**
     * A new ActionAccessControlDoor is built for every element.
     */
    public override fun parseElement(parser: XmlPullParser): ActionAccessControlDoor {
        val response = ActionAccessControlDoor()
        readDoorFields(response, parser)

        return response
    }

    /**
     * The common action fields are read through super first. The door-specific "crs" is read after
     * them and defaults to 0 when absent.
     */
    private fun readDoorFields(
        response: ActionAccessControlDoor,
        parser: XmlPullParser
    ) {
        // Read the common action fields
        super.parseFields(response, parser)

        // Read the door-specific fields
        response.cardReaderState = getIntAttribute(parser, null, "crs", 0).toInt()
    }
}
