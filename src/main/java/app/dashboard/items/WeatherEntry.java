/*
 * Holds a list of forecast days, a summary type and a Fahrenheit flag. Per-day values come through
 * index getters, which return 0, empty text or a fallback icon when the list is null or empty or
 * the index is out of range. Each day's fields are read from a DeviceVersion, and the icon file
 * name it carries is mapped to an IconIds value. The AlarmView methods return fixed answers: sort
 * order 4, span 2, and no dialog, fragment or actions.
 */
package app.dashboard.items;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import app.alarmview.AlarmView;
import app.events.model.IconIds;
import app.model4.DeviceVersion;
import app.util3.CollectionKt;
import app.util3.DataConsumer;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

public class WeatherEntry implements AlarmView {
    public enum WeatherSummaryType {
        NOT_SET(0),
        CURRENT_SUMMARY(1),
        FORECAST_SUMMARY(2),
        COMBINED_SUMMARY(3);

        private final int mValue;

        private WeatherSummaryType(int val) {
            this.mValue = val;
        }
    }

    private final ArrayList<DeviceVersion> forecasts;
    /**
     * Holds the summary type; it is the only field that can change after construction.
     */
    private WeatherSummaryType listener;
    private final boolean isFahrenheit;

    public WeatherEntry(ArrayList<DeviceVersion> forecastDays, WeatherSummaryType summaryType, boolean supportsFahrenheit) {
        this.forecasts = forecastDays;
        this.listener = summaryType;
        this.isFahrenheit = supportsFahrenheit;
    }

    public WeatherEntry(WeatherEntry other) {
        // The copy shares the same forecast list object, so changes to that list show in both
        // entries.
        this.forecasts = other.forecasts;
        this.listener = other.listener;
        this.isFahrenheit = other.isFahrenheit;
    }

    private boolean isValidIndex(int index) {
        // The index must lie in 0..size()-1; with 3 days, 0, 1 and 2 pass, while 3 and -1 fail.
        return !CollectionKt.isNullOrEmpty(forecasts) && index >= 0 && index < size();
    }

    public short getHighTemp(int index) {
        // The high value comes from getMinorVersion and the low from getMajorVersion of the same
        // day.
        return isValidIndex(index) ? forecasts.get(index).getMinorVersion() : 0;
    }

    public short getLowTemp(int index) {
        return isValidIndex(index) ? forecasts.get(index).getMajorVersion() : 0;
    }

    public String getDate(int index) {
        // Date and description fall back to empty text.
        return isValidIndex(index) ? forecasts.get(index).getFirmware() : "";
    }

    public String getDescription(int index) {
        return isValidIndex(index) ? forecasts.get(index).getModel() : "";
    }

    @Override
    public int getSortOrder() {
        return 4;
    }

    @Override
    public int getIconRes() {
        return -1;
    }

    @Override
    public int getPosition() {
        // Fixed value that does not depend on the forecasts.
        return -123;
    }

    @Override
    public int getSpan() {
        return 2;
    }

    @Override
    public DialogFragment createDialog(int i, String str) {
        return null;
    }

    @Override
    public void setSpan(int span) {

    }

    public int size() {
        // Unlike the guarded getters, this throws NullPointerException when the list is null.
        return forecasts.size();
    }

    public int getIconResource(int index) {
        // Out-of-range indices and unknown file names both yield colorPickerPointerGone.
        return isValidIndex(index) ? iconResourceFor(forecasts.get(index).getSerial()) : IconIds.colorPickerPointerGone;
    }

    private int iconResourceFor(String icon) {
        // Matching is exact and case-sensitive; cloudy_partly and sun_partly map to the same icon,
        // and a null name makes the string switch throw NullPointerException.
        switch (icon) {
            case "cloudy_mostly.png": return IconIds.weatherMostlyCloudyAlias;
            case "cloudy_partly.png": return IconIds.weatherPartlyCloudyAlias;
            case "freezing_wintry_precip.png": return IconIds.weatherFreezingWintryPrecipAlias;
            case "fog.png": return IconIds.weatherFogAlias;
            case "rain_heavy.png": return IconIds.weatherRainAlias;
            case "rain_light.png": return IconIds.weatherDrizzleAlias;
            case "snow_flurries.png": return IconIds.weatherFlurriesAlias;
            case "snow_heavy.png": return IconIds.weatherSnowAlias;
            case "sun.png": return IconIds.weatherSunAlias;
            case "sun_partly.png": return IconIds.weatherPartlyCloudyAlias;
            case "temperature_cold.png": return IconIds.weatherTemperatureColdAlias;
            case "temperature_hot.png": return IconIds.weatherTemperatureHotAlias;
            case "tstorms.png": return IconIds.weatherThunderStormsAlias;
            case "wind_strong_blustery.png": return IconIds.weatherWindyAlias;
            default: return IconIds.colorPickerPointerGone;  // Default icon
        }
    }

    @Override
    public AlarmFragment getAlarmFragment() {
        return null;
    }

    public WeatherSummaryType getListener() {
        return listener;
    }

    public void setListener(WeatherSummaryType listener) {
        this.listener = listener;
    }

    @Override
    public boolean isExpanded() {
        // Reports the Fahrenheit flag passed to the constructor.
        return isFahrenheit;
    }

    @Override
    public DataConsumer getSecondaryAction() {
        return null;
    }

    @Override
    public DataConsumer getPrimaryAction() {
        return null;
    }

    @Override
    public DataConsumer getTertiaryAction() {
        return null;
    }
}
