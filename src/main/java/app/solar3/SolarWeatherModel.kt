/*
 * Immutable holder for one weather display state: image and icon ids, forecast and time text, a
 * day flag and a percentageOfDay value. equals, hashCode and toString each cover all six fields.
 */
package app.solar3

class SolarWeatherModel
{
    val weatherImageId: Int
    val weatherForecastText: String
    val currentTimeText: String
    val isDayTime: Boolean
    val percentageOfDay: Double
    val todayWeatherIcon: Int

    constructor(
        weatherImageId: Int,
        weatherForecastText: String,
        currentTimeText: String,
        isDayTime: Boolean,
        percentageOfDay: Double,
        todayWeatherIcon: Int
    )
    {
        this.weatherImageId = weatherImageId
        this.weatherForecastText = weatherForecastText
        this.currentTimeText = currentTimeText
        this.isDayTime = isDayTime
        this.percentageOfDay = percentageOfDay
        this.todayWeatherIcon = todayWeatherIcon
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is SolarWeatherModel) return false

        if (weatherImageId != other.weatherImageId) return false
        if (weatherForecastText != other.weatherForecastText) return false
        if (currentTimeText != other.currentTimeText) return false
        if (isDayTime != other.isDayTime) return false
        // compareTo is used instead of != so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Double.hashCode used below.
        if (percentageOfDay.compareTo(other.percentageOfDay) != 0) return false

        return todayWeatherIcon == other.todayWeatherIcon
    }

    override fun hashCode(): Int
    {
        // Folds the fields in declaration order with multiplier 31: for two fields a then b the
        // result is a*31 + b, and each further field multiplies the running total by 31 again.
        return ((((weatherImageId.hashCode() * 31 + weatherForecastText.hashCode()) * 31 + currentTimeText.hashCode()) * 31 +
                isDayTime.hashCode()) * 31 + percentageOfDay.hashCode()) * 31 + todayWeatherIcon.hashCode()
    }

    override fun toString(): String
    {
        return "SolarWeatherModel(weatherImageId=$weatherImageId, weatherForecastText=$weatherForecastText, currentTimeText=$currentTimeText" +
                ", isDayTime=$isDayTime, percentageOfDay=$percentageOfDay, todayWeatherIcon=$todayWeatherIcon)"
    }
}
