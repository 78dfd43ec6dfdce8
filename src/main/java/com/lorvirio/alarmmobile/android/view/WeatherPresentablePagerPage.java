/*
 * Fills a weather pager card from a WeatherPresentable. The card has two sections: today's icon,
 * high and low temperatures and description, and a row of per-day forecast columns. init finds the
 * section views in mView and initContextResources caches the degree format string. refresh relies
 * on both having run, because the update methods write straight into those fields. The
 * presentable's weather mode decides which sections are filled and which are hidden. The forecast
 * row is torn down and rebuilt on every refresh, with one equal-width column inflated per forecast
 * day.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.WeatherPresentable;
import com.lorvirio.alarmmobile.android.util.ThermostatUtils;
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.TimeZone;

/*
 * Card for displaying local weather data.
 */
public class WeatherPresentablePagerPage extends PresentablePagerPage<WeatherPresentable> {

    /**
     * Views for today's section, written by updateTodaysWeather. The whole section is hidden or
     * shown through mTodayWeatherView alone.
     */
    private ImageView mTodayIcon;
    private TextView mTodayHigh;
    private TextView mTodayLow;
    private TextView mTodayDesc;
    /**
     * Section containers whose visibility refresh toggles. A section stays GONE until its update
     * method runs again.
     */
    private LinearLayout mTodayWeatherView;
    private LinearLayout mForecastSummaryView;

    /**
     * Format string loaded in initContextResources. It is used only for today's temperatures;
     * forecast columns format through context resources instead.
     */
    private String mDegreeString;

    public WeatherPresentablePagerPage(WeatherPresentable presentable, Context page, PagingStateAdapter pagingAdapter, int pageIndex) {
        super(presentable, page, pagingAdapter, pageIndex);
    }

    @Override
    protected void init() {
        super.init();
        // These lookups read mView, a superclass field, after super.init() has run.
        mTodayIcon = (ImageView) mView.findViewById(R.id.card_weather_image);
        mTodayHigh = (TextView) mView.findViewById(R.id.card_weather_temperature_high);
        mTodayLow = (TextView) mView.findViewById(R.id.card_weather_temperature_low);
        mTodayDesc = (TextView) mView.findViewById(R.id.card_weather_description);

        mTodayWeatherView = (LinearLayout)mView.findViewById(R.id.card_weather_details_layout);
        mForecastSummaryView = (LinearLayout)mView.findViewById(R.id.weather_forecast_summary);
    }

    @Override
    protected void initContextResources(Context context) {
        mDegreeString = context.getString(R.string.x_degrees);
    }

    @Override
    public void refresh(WeatherPresentable presentable) {
        super.refresh(presentable);

        // Each mode hides at most one section and COMBINED_SUMMARY hides none. Each update sets
        // its section back to VISIBLE, so a section hidden by an earlier refresh shows again.
        switch (presentable.getWeatherMode()) {
            case CURRENT_SUMMARY:
                updateTodaysWeather(presentable);
                hideForecastSummary();
                break;
            case FORECAST_SUMMARY:
                updateForecastSummary(presentable);
                hideTodaysWeather();
                break;
            case COMBINED_SUMMARY:
                updateTodaysWeather(presentable);
                updateForecastSummary(presentable);
                break;
        }
    }

    private void hideTodaysWeather() {
        mTodayWeatherView.setVisibility(View.GONE);
    }

    private void hideForecastSummary() {
        mForecastSummaryView.setVisibility(View.GONE);
    }

    private void updateTodaysWeather(WeatherPresentable presentable) {
        // Day index 0 is today. The same index feeds the icon, the temperatures and the
        // description below.
        String high = ThermostatUtils.formatTemperature(presentable.getGivenDayHighTemp(0), true, mDegreeString);
        String low = ThermostatUtils.formatTemperature(presentable.getGivenDayLowTemp(0), true, mDegreeString);
        String description = presentable.getGivenDayWeatherDesc(0);

        mTodayIcon.setImageResource(presentable.getGivenDayWeatherIcon(0));
        mTodayHigh.setText(high);
        mTodayLow.setText(low);
        mTodayDesc.setText(description);
        mTodayWeatherView.setVisibility(View.VISIBLE);

        // TalkBack reads today's section as one phrase: the today label, the description, then the
        // same formatted high and low shown on screen.
        mTodayWeatherView.setContentDescription(getPage().getContext().getString(R.string.accessibility_weather_summary_text,
                getPage().getResources().getString(R.string.time_frame_today),
                description,
                high,
                low));
    }

    private void updateForecastSummary(WeatherPresentable presentable) {
        // With zero or one forecast day the row is hidden and nothing is built. In
        // COMBINED_SUMMARY mode with one day, only today's section shows.
        if (presentable.getDaysOfForecastSummary() < 2) {
            mForecastSummaryView.setVisibility(View.GONE);
            return;
        }

        mForecastSummaryView.setVisibility(View.VISIBLE);
        Context context = getPage().getContext();

        // Columns are appended on every refresh, so old ones must be cleared first. Without this,
        // a second refresh of four days would show eight columns.
        mForecastSummaryView.removeAllViews();

        // Create the columns.
        createForecastColumns(context, presentable, mForecastSummaryView, true);

    }

    private void createForecastColumns(Context context, WeatherPresentable presentable, LinearLayout summaryLayout, boolean setContentDescription) {
        // The weight sum equals the day count and each column gets width 0 with weight 1.0, so
        // columns split the width evenly. For example, 4 days gives each column a quarter. The
        // only caller passes mForecastSummaryView as summaryLayout.
        mForecastSummaryView.setWeightSum(presentable.getDaysOfForecastSummary());

        // Fetched once and reused to parse every day's date string.
        TimeZone timeZone = AlarmDateUtils.getTimeZone();
        for (int i = 0; i < presentable.getDaysOfForecastSummary(); i++) {
            // attachToRoot is false, so the parent only supplies layout params. The column is
            // filled first and then added explicitly below.
            View forecastFrame = LayoutInflater.from(context).inflate(R.layout.adt_weather_summary_day_column, summaryLayout, false);
            forecastFrame.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

            initWeatherColumn(context, presentable, i, forecastFrame, setContentDescription, timeZone);
            summaryLayout.addView(forecastFrame);
        }
    }

    private void initWeatherColumn(Context context, WeatherPresentable presentable, int index, View forecastFrame, boolean setContentDescription, TimeZone timeZone) {
        ImageView columnIcon = (ImageView)forecastFrame.findViewById(R.id.card_weather_column_icon);
        columnIcon.setImageResource(presentable.getGivenDayWeatherIcon(index));

        TextView columnDay = (TextView)forecastFrame.findViewById(R.id.card_weather_column_day);
        TextView columnHigh = (TextView)forecastFrame.findViewById(R.id.card_weather_column_high);
        TextView columnLow = (TextView)forecastFrame.findViewById(R.id.card_weather_column_low);

        // The parsed instant drives both the short day name shown on screen and the full day name
        // read by TalkBack.
        long dayOfMillis = BaseStringUtils.parseXmlDateWithTimeZone(presentable.getGivenDayWeatherDate(index), timeZone).getTime();
        // The setContentDescription flag is passed as formatTemperature's boolean. Formatting here
        // uses Resources rather than mDegreeString.
        String high = ThermostatUtils.formatTemperature(presentable.getGivenDayHighTemp(index), setContentDescription, context.getResources());
        String low = ThermostatUtils.formatTemperature(presentable.getGivenDayLowTemp(index), setContentDescription, context.getResources());

        columnDay.setText(StringUtils.getDayOfWeekFormatted(context, dayOfMillis));
        columnHigh.setText(high);
        columnLow.setText(low);

        forecastFrame.setContentDescription(context.getString(R.string.accessibility_weather_column_text,
                StringUtils.getFullDayOfWeekFormatted(context, dayOfMillis),
                presentable.getGivenDayWeatherDesc(index),
                high,
                low));
    }

}
