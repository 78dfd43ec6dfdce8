package app.util2

import java.util.Locale

/**
 * Utility class for converting between different units of measurement
 */
object UnitConverter {

    /**
     * Convert miles to kilometers
     */
    @JvmStatic
    fun milesToKilometers(miles: Int): Double {
        // 1.60934 km per mile: 10 miles gives 16.0934 km.
        return miles * 1.60934
    }

    /**
     * Convert kilometers to miles
     */
    @JvmStatic
    fun kilometersToMiles(kilometers: Int): Double {
        return kilometers / 1.60934
    }

    /**
     * Get the distance unit for the current locale
     * Returns 0 for US, Liberia, and Myanmar, 1 for all other locales
     */
    @JvmStatic
    fun getDistanceUnitForLocale(): Int {
        // Follows the default locale, so the result changes with the device locale.
        return when (Locale.getDefault().country) {
            "US", "LR", "MM" -> 0
            else -> 1
        }
    }
}
