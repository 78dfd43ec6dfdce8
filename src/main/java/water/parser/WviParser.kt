/*
 * Reads one "wvi" element into a GenericItem. Identity, status, usage totals, usage limits and
 * flag attributes are read first, each with a default when absent, then the nested "wi" issue
 * list. Everything is passed to one constructor call.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import app.model.GenericItem
import org.xmlpull.v1.XmlPullParser
import usage.UsageLevel
import com.lorvirio.alarmmobile.android.feature.water.businessobject.VolumeUnitsEnum

class WviParser : AttributeParser<GenericItem>() {

    override fun parseElement(parser: XmlPullParser): GenericItem {
        // Unlike SpiParser and WsiParser, missing ids here default to 0 rather than -1.
        val id = getInteger(parser, "wid", 0).toInt()
        val customerId = getInteger(parser, "cid", 0).toInt()
        val name = getString(parser, "wn", "")
        val status = getInteger(parser, "ws", 0).toInt()
        val malfunction = getBoolean(parser, "malf", false)
        val isValid = getBoolean(parser, "isv", false)
        val isMonitored = getBoolean(parser, "ism", false)
        val waterUsage = getDouble(parser, "wut", 0.0).toDouble()
        val averageDailyWaterUsage = getDouble(parser, "adwu", 0.0).toDouble()
        // A missing "wus" defaults to INSUFFICIENT_DATA's value.
        val waterUsageStatus = getInteger(parser, "wus", UsageLevel.INSUFFICIENT_DATA.value).toInt()
        val waterUsageStatusDescription = getString(parser, "wusd", "")
        // A missing "vu" defaults to GALLON's value, and the !! makes any number fromInt maps to
        // null throw a NullPointerException, which ends parsing of this item.
        val volumeUnit = VolumeUnitsEnum.fromInt(getInteger(parser, "vu", VolumeUnitsEnum.GALLON.value).toInt())!!
        val dailyUsageMin = getDouble(parser, "dumin", 0.0).toDouble()
        val dailyUsageMax = getDouble(parser, "dumax", 0.0).toDouble()
        // "ucws" is passed as usageCollectionEnabled and "rcs" as recurringSchedule.
        val usageCollectionWhileShutoff = getBoolean(parser, "ucws", false)
        val recurringScheduleWhileShutoff = getBoolean(parser, "rcs", false)
        val isValve = getBoolean(parser, "isvlv", false)
        val isInCalibration = getBoolean(parser, "iic", false)
        val needsRefresh = getBoolean(parser, "nrf", false)
        // Read after every attribute, because walking the nested list moves the parser off this
        // element's start tag.
        val currentIssues = WiListParser().parse(parser)

        return GenericItem(
            id = id,
            customerId = customerId,
            name = name,
            status = status,
            malfunction = malfunction,
            valid = isValid,
            monitored = isMonitored,
            waterUsage = waterUsage,
            averageDailyWaterUsage = averageDailyWaterUsage,
            usageStatus = waterUsageStatus,
            usageStatusDescription = waterUsageStatusDescription,
            volumeUnit = volumeUnit,
            dailyUsageMin = dailyUsageMin,
            dailyUsageMax = dailyUsageMax,
            usageCollectionEnabled = usageCollectionWhileShutoff,
            recurringSchedule = recurringScheduleWhileShutoff,
            waterIssues = currentIssues,
            valve = isValve,
            calibrating = isInCalibration,
            refreshNeeded = needsRefresh,
        )
    }
}
