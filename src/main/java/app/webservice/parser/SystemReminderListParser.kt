package app.webservice.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser
import reminder.model.SystemReminderItem

/**
 * The dashboard's system reminders ("sr"). No file gives their XML names: the items are "sri", whose
 * attributes are the initials of the reminder's fields ("rid", "rt", "ht", "bt", "bnt", "hpc").
 */
class SystemReminderListParser @JvmOverloads constructor(private val itemTag: String = "sri") : XmlListParser<SystemReminderItem>() {
    override fun getTagName(): String = itemTag

    override fun parseItem(parser: XmlPullParser): SystemReminderItem = ItemParser.parseRoot(parser)

    private object ItemParser : AttributeParser<SystemReminderItem>() {
        override fun parseElement(parser: XmlPullParser): SystemReminderItem =
            SystemReminderItem(
                reminderId = getLong(parser, "rid", 0L),
                reminderType = getInteger(parser, "rt", 0),
                headerText = getString(parser, "ht", ""),
                bodyText = getString(parser, "bt", ""),
                buttonText = getString(parser, "bnt", ""),
                hasPendingCommand = getBoolean(parser, "hpc", false)
            )
    }
}
