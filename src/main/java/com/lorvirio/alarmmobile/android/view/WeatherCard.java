/*
 * Shows a WeatherEntry as a card with a current-day details area, a row of forecast columns, or
 * both. Which mode applies comes from the entry's getListener value. The base constructor inflates
 * the layout, then calls bindViews to find the views, loadStrings to read the degrees pattern, and
 * finally bind. Every bind sets each area it shows to visible and hides the area not used, so a
 * card that is bound again can switch modes. Temperatures are always formatted with the Fahrenheit
 * flag set to true.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TimeZone;

import app.dashboard.items.WeatherEntry;
import app.util2.DateTimeUtils;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.thermostat3.ThermostatViewHelper;
import app.util4.DateUtils2;

public class WeatherCard extends BasePresenterCard<WeatherEntry> {

    /**
     * These fields are assigned in bindViews and loadStrings during the base constructor. They
     * must keep no declaration initializers, or those would run afterwards and wipe them.
     */
    private TextView highTemperatureText;
    private TextView lowTemperatureText;
    private TextView descriptionText;
    private LinearLayout detailsLayout;
    private LinearLayout forecastLayout;
    private ImageView weatherIcon;
    private String degreesLabel;

    public WeatherCard(WeatherEntry weatherData, Context context, PagingPresenter pagingPresenter, int layoutId) {
        super(weatherData, context, pagingPresenter, layoutId);
    }

    private void addForecastColumns(Context context, WeatherEntry data, LinearLayout daysOfForecast, boolean isFarenheit) {
        int numDays = data.size();
        // Gives each entry one unit of weight. Every column uses width 0 and weight 1, so each
        // takes an equal share: five entries give a fifth each. In the only call, daysOfForecast
        // is this same forecastLayout.
        forecastLayout.setWeightSum(numDays);
        TimeZone defaultTimeZone = DateTimeUtils.defaultTimeZone();

        for (int i = 0; i < numDays; i++) {
            View view = LayoutInflater.from(context).inflate(LayoutIds.adt_weather_summary_day_column, daysOfForecast, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            view.setLayoutParams(params);
            bindForecastColumn(context, data, i, view, isFarenheit, defaultTimeZone);
            daysOfForecast.addView(view);
        }
    }

    private void hideForecastLayout() {
        this.forecastLayout.setVisibility(View.GONE);
    }

    private void hideDetailsLayout() {
        this.detailsLayout.setVisibility(View.GONE);
    }

    private void bindForecastColumn(Context context, WeatherEntry data, int i, View column, boolean isFarenheit, TimeZone defaultTimeZone) {
        ImageView icon = (ImageView) column.findViewById(ViewIds.card_weather_column_icon);
        icon.setImageResource(data.getIconResource(i));

        TextView day = (TextView) column.findViewById(ViewIds.card_weather_column_day);
        TextView high = (TextView) column.findViewById(ViewIds.card_weather_column_high);
        TextView low = (TextView) column.findViewById(ViewIds.card_weather_column_low);
        // The entry date is parsed as an XML date in the default time zone, which is fetched once
        // per bind and passed to every column.
        long time = DateUtils2.parseXmlDateWithTimeZone(data.getDate(i), defaultTimeZone).getTime();
        String summaryHigh = ThermostatViewHelper.formatDegrees(data.getHighTemp(i), isFarenheit, context.getResources());
        String summaryLow = ThermostatViewHelper.formatDegrees(data.getLowTemp(i), isFarenheit, context.getResources());

        day.setText(DateTimeUtils.formatDateCompact(context, time));
        high.setText(summaryHigh);
        low.setText(summaryLow);

        column.setContentDescription(context.getString(StringResources.accessibility_weather_column_text,
                DateTimeUtils.formatDateAbbrev(context, time),
                data.getDescription(i),
                summaryHigh,
                summaryLow));
    }

    private void bindForecastSummary(WeatherEntry data) {
        Context context = view.getContext();
        // With fewer than two entries, no forecast row is shown. Otherwise one column is added for
        // every entry, including entry 0, which is also used by the current summary.
        if (data.size() < 2) {
            forecastLayout.setVisibility(View.GONE);
            return;
        }
        // Removes columns left from an earlier bind so that binding again does not duplicate them.
        forecastLayout.removeAllViews();
        forecastLayout.setVisibility(View.VISIBLE);
        addForecastColumns(context, data, forecastLayout, true);
    }

    private void bindCurrentSummary(WeatherEntry data) {
        // Uses only entry 0 and the degrees pattern loaded in loadStrings. That pattern is ready
        // because loadStrings runs before bind in the base constructor.
        String summaryHigh = ThermostatViewHelper.formatDegreesWithPattern(data.getHighTemp(0), true, degreesLabel);
        String summaryLow = ThermostatViewHelper.formatDegreesWithPattern(data.getLowTemp(0), true, degreesLabel);
        String description = data.getDescription(0);

        weatherIcon.setImageResource(data.getIconResource(0));
        highTemperatureText.setText(summaryHigh);
        lowTemperatureText.setText(summaryLow);
        descriptionText.setText(description);
        detailsLayout.setVisibility(View.VISIBLE);
        detailsLayout.setContentDescription(view.getContext().getString(StringResources.accessibility_weather_summary_text,
                view.getResources().getString(StringResources.time_frame_today),
                description,
                summaryHigh,
                summaryLow));
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        weatherIcon = (ImageView) view.findViewById(ViewIds.card_weather_image);
        highTemperatureText = (TextView) view.findViewById(ViewIds.card_weather_temperature_high);
        lowTemperatureText = (TextView) view.findViewById(ViewIds.card_weather_temperature_low);
        descriptionText = (TextView) view.findViewById(ViewIds.card_weather_description);
        detailsLayout = (LinearLayout) view.findViewById(ViewIds.card_weather_details_layout);
        forecastLayout = (LinearLayout) view.findViewById(ViewIds.weather_forecast_summary);

    }

    @Override
    protected void loadStrings(Context context) {
        degreesLabel = context.getString(StringResources.x_degrees);
    }

    @Override
    public void bind(WeatherEntry item) {
        super.bind(item);
        // In combined mode both areas are bound and neither is hidden. An unmatched value changes
        // nothing, so both areas keep the visibility from the previous bind.
        switch (item.getListener()) {
            case CURRENT_SUMMARY:
                bindCurrentSummary(item);
                hideForecastLayout();
                break;
            case FORECAST_SUMMARY:
                bindForecastSummary(item);
                hideDetailsLayout();
                break;
            case COMBINED_SUMMARY:
                bindCurrentSummary(item);
                bindForecastSummary(item);
                break;
            default:
                break;
        }
    }
}
