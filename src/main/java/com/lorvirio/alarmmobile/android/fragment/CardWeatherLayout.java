/*
 * Shows a dashboard card with weather forecasts on a pager of one or two pages. shouldRefreshCard
 * reads the cached forecast response, stores it in mLastResponse and reports whether it changed.
 * doRefreshCard then reads that stored response to set the zip code in the header and to rebuild
 * the pages, so it needs shouldRefreshCard to have stored a non-null response first. Page one
 * holds only the first forecast item, and page two, added only when there are at least two items,
 * holds all of them. Both page types turn icon file names into drawables through initWeatherIcon
 * and fill their views only while the fragment is active.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.databinding.CardExtraTextBinding;
import com.lorvirio.alarmmobile.android.databinding.CardWeatherFragmentBinding;
import com.lorvirio.alarmmobile.android.feature.common.view.BaseCardAdapter;
import com.lorvirio.alarmmobile.android.feature.common.view.CardPagerPage;
import com.lorvirio.alarmmobile.android.util.ThermostatUtils;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.response.GetWeatherForecastSummariesResponse;
import com.lorvirio.alarmmobile.android.webservice.response.WeatherForecastSummaryItem;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.ArrayList;
import java.util.List;

public class CardWeatherLayout extends AlarmCardLayout<WeatherDashboardCard> {

    /**
     * Response last stored by shouldRefreshCard and read by doRefreshCard; it stays null until a
     * cached response first appears, and init resets it.
     */
    private GetWeatherForecastSummariesResponse mLastResponse;
    /**
     * Items from the last non-empty or empty refresh; its size decides whether the pager adapter
     * can be reused. Page two is given this list object itself, not a copy.
     */
    private ArrayList<WeatherForecastSummaryItem> mWeatherForecasts;
    /**
     * Set only when the header stub inflates in init; updateCardHeader dereferences it.
     */
    private CardExtraTextBinding textStubBinding;

    public CardWeatherLayout(final MainActivity activity, final AlarmApplication application, final WeatherDashboardCard card) {
        super(activity, application, card);
    }


    /**
     * Binds the card views, points the inherited pager and page indicator fields at this card's
     * views, and clears the stored forecasts and response so the next refresh rebuilds everything.
     */
    @Override
    protected void init(final View rocinante) {
        final CardWeatherFragmentBinding binding = CardWeatherFragmentBinding.bind(rocinante);

        // Making the stub visible inflates it, which binds the extra text view
        baseCardHeaderBinding.stubImportExtraText.setOnInflateListener((stub, view) -> textStubBinding = CardExtraTextBinding.bind(view));
        // The inflate listener has to be registered before this call, because the stub inflates
        // during setVisibility and a listener added later would never run.
        baseCardHeaderBinding.stubImportExtraText.setVisibility(View.VISIBLE);

        mViewPager2 = binding.cardWeatherPager;
        mPageIconLayout = binding.cardWeatherPageIndicatorLayout;
        baseCardHeaderBinding.cardArrow.setImageResource(R.drawable.icn_location);
        mWeatherForecasts = new ArrayList<>();
        mLastResponse = null;
        // The header does nothing when tapped, and setHeaderTalkBackActionDescription removes its
        // TalkBack action text to match.
        mMainHeaderLayer.setClickable(false);
    }


    @Override
    protected void setHeaderTalkBackActionDescription(View headerView) {
        AccessibilityExtensionsKt.removeTalkBackActionDescription(headerView);
    }


    /**
     * Precondition: shouldRefreshCard has stored a non-null response in mLastResponse; getZip is
     * called on it directly.
     */
    @Override
    protected void doRefreshCard() {
        updateCardHeader(mLastResponse.getZip());
        updateForecastItems(mLastResponse.getForecasts());
    }


    /**
     * Returns true for the first non-null cached response and after that only when the new
     * response is not equal to the stored one. A null cache returns false and keeps the stored
     * response. Example: cache holds A, then A, then B gives true, false, true.
     */
    @Override
    protected boolean shouldRefreshCard() {
        GetWeatherForecastSummariesResponse response = getCachedResponse(GetWeatherForecastSummariesResponse.class);
        if (response == null) {
            return false;
        }
        if (mLastResponse == null) {
            mLastResponse = response;
            return true;
        }
        // Change is decided by the response's equals method, and the new response is stored either
        // way.
        boolean shouldRefresh = !mLastResponse.equals(response);
        mLastResponse = response;
        return shouldRefresh;
    }


    @Override
    protected boolean usesCardOverlay() {
        return false;
    }


    private void updateCardHeader(String zipCode) {
        textStubBinding.cardExtraText.setText(zipCode);
        // The zip code is wrapped in a string resource so TalkBack reads it with a label, not as a
        // bare number.
        textStubBinding.cardExtraText.setContentDescription(getString(R.string.accessibility_zip_code, zipCode));
    }


    /**
     * Splits the items into pages and either hands them to the current adapter or installs a new
     * one. Example: five items give two pages, [item0] and all five items; one item gives only
     * [item0]. An empty list clears the stored items and leaves the pager as it was.
     */
    private void updateForecastItems(ArrayList<WeatherForecastSummaryItem>
                                             weatherForecastSummaryItems) {
        // Must be computed before mWeatherForecasts is replaced, because after addAll the two
        // sizes always match. Example: five stored items and three new ones give true, so a new
        // adapter is built.
        boolean needFullRecreate = weatherForecastSummaryItems.size() != mWeatherForecasts.size();

        mWeatherForecasts.clear();
        mWeatherForecasts.addAll(weatherForecastSummaryItems);
        // After an empty list the stored items are empty, so the next non-empty list differs in
        // size and forces a new adapter.
        if (!mWeatherForecasts.isEmpty()) {
            List<ArrayList<WeatherForecastSummaryItem>> pageItems = new ArrayList<>();

            ArrayList<WeatherForecastSummaryItem> todayWeatherForecastSummaryItem = new ArrayList<>();
            todayWeatherForecastSummaryItem.add(mWeatherForecasts.get(0));
            pageItems.add(todayWeatherForecastSummaryItem); // Page 1 is the weather for the first forecast day

            if (mWeatherForecasts.size() > 1) {
                pageItems.add(mWeatherForecasts); // Page 2 is the summary of all forecast days
            }
            // else page 2 is never added since no other data is available

            RecyclerView.Adapter adapter = mViewPager2.getAdapter();
            // An adapter is reused only when the item count is unchanged, so the number of pages
            // stays the same. The cast relies on the installed adapter being the
            // WeatherPagerAdapter created below.
            if (adapter != null && !needFullRecreate) {
                WeatherPagerAdapter weatherPagerAdapter = (WeatherPagerAdapter) adapter;
                weatherPagerAdapter.refreshPages(pageItems);
            } else {
                initViewPager2(new WeatherPagerAdapter(pageItems), false);
            }
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each time the card is attached again the pager goes back to the first page, but only
        // once forecasts exist.
        if (mViewPager2 != null && !mWeatherForecasts.isEmpty()) {
            mViewPager2.setCurrentItem(0);
        }
    }


    /**
     * Matches the icon file name from the response exactly and case-sensitively, for example
     * "sun.png" gives weather_sun_alias. Heavy and light rain map to different drawables. A null
     * icon throws a NullPointerException from contentEquals.
     */
    private void initWeatherIcon(String icon, ImageView weatherImageView) {
        int resource;
        if (icon.contentEquals("sun_partly.png")) {
            resource = R.drawable.weather_partly_sunny_alias;
        } else if (icon.contentEquals("cloudy_mostly.png")) {
            resource = R.drawable.weather_mostly_cloudy_alias;
        } else if (icon.contentEquals("cloudy_partly.png")) {
            resource = R.drawable.weather_partly_cloudy_alias;
        } else if (icon.contentEquals("fog.png")) {
            resource = R.drawable.weather_fog_alias;
        } else if (icon.contentEquals("freezing_wintry_precip.png")) {
            resource = R.drawable.weather_freezing_wintry_precip_alias;
        } else if (icon.contentEquals("rain_heavy.png")) {
            resource = R.drawable.weather_rain_alias;
        } else if (icon.contentEquals("rain_light.png")) {
            resource = R.drawable.weather_drizzle_alias;
        } else if (icon.contentEquals("snow_flurries.png")) {
            resource = R.drawable.weather_flurries_alias;
        } else if (icon.contentEquals("snow_heavy.png")) {
            resource = R.drawable.weather_snow_alias;
        } else if (icon.contentEquals("sun.png")) {
            resource = R.drawable.weather_sun_alias;
        } else if (icon.contentEquals("temperature_cold.png")) {
            resource = R.drawable.weather_temperature_cold_alias;
        } else if (icon.contentEquals("temperature_hot.png")) {
            resource = R.drawable.weather_temperature_hot_alias;
        } else if (icon.contentEquals("tstorms.png")) {
            resource = R.drawable.weather_thunder_storms_alias;

        } else if (icon.contentEquals("wind_strong_blustery.png")) {
            resource = R.drawable.weather_windy_alias;
        } else {
            // For an unknown name the image view keeps what it already showed, such as the
            // layout's default or a previous icon.
            return;
        }
        weatherImageView.setImageResource(resource);
    }


    /**
     * Fixes the page data type as a list of forecast items, so both page classes work with the
     * same adapter.
     */
    interface WeatherCardPagerPage extends CardPagerPage<ArrayList<WeatherForecastSummaryItem>> {
    }


    private class WeatherPagerAdapter extends BaseCardAdapter<WeatherCardPagerPage,
                ArrayList<WeatherForecastSummaryItem>> {

        WeatherPagerAdapter(List<ArrayList<WeatherForecastSummaryItem>> pages) {
            super(pages);
        }

        /**
         * Creates the page for one set of forecast items.
         * @param data the forecast items shown on the page
         * @return a summary page for more than one item, otherwise a single day page
         */
        @Override
        public WeatherCardPagerPage createPageForItem(Context context, ArrayList<WeatherForecastSummaryItem> data) {
            // With the pages built by updateForecastItems, page one always gets a single-day page
            // and page two a summary page, because page two only exists with two or more items.
            if (data.size() > 1) {
                return new WeatherCardForecastSummaryPage(data);
            }
            return new WeatherCardSingleDayForecastPage(data);
        }
        
    }

    /**
     * Each refresh(items) inflates a new page view and replaces mmPage, so getPage returns the
     * view from the latest refresh.
     */
    private class WeatherCardForecastSummaryPage implements WeatherCardPagerPage {

        /**
         * Not final because refresh(items) replaces it with a freshly inflated view.
         */
        private View mmPage;

        /**
         * Holds this page's own list of the items, so clearing the list that was passed in does
         * not empty it.
         */
        private final ArrayList<WeatherForecastSummaryItem> mmWeatherForecastSummaryItems = new ArrayList<>();

        WeatherCardForecastSummaryPage(ArrayList<WeatherForecastSummaryItem> items) {
           refresh(items);
        }


        @Override
        public View getPage() {
            return mmPage;
        }


        @Override
        public void refresh() {
            BaseLogger.i("weatherSummary refresh()");
            // While the fragment is not active the page keeps its views empty until a later
            // refresh.
            if (isActiveFragment()) {
                setViews(mmPage);
            }
        }


        @Override
        public void refresh(ArrayList<WeatherForecastSummaryItem> items) {
            BaseLogger.i("weatherSummary refresh(item)" + items.toString());
            // attachToRoot is false: mViewPager2 only supplies the layout params, and the view is
            // attached elsewhere.
            mmPage = LayoutInflater.from(getContext())
                    .inflate(R.layout.card_weather_summary_page, mViewPager2, false);
            mmWeatherForecastSummaryItems.clear();
            mmWeatherForecastSummaryItems.addAll(items);
            refresh();
        }


        /**
         * Adds one equally weighted column per forecast day to the summary page.
         */
        private void setViews(View rootLayout) {
            LinearLayout parentLayout = rootLayout.findViewById(R.id.card_weather_summary_parent_layout);
            // The weight sum is one more than the column count while each column weighs 1, so one
            // column's share of width stays empty. Example: five days give a sum of 6, and each
            // column takes one sixth of the width.
            parentLayout.setWeightSum(mmWeatherForecastSummaryItems.size() + 1);

            for (int i = 0; i < mmWeatherForecastSummaryItems.size(); i++) {
                WeatherForecastSummaryItem item = mmWeatherForecastSummaryItems.get(i);
                View columnLayout = LayoutInflater.from(getContext())
                        .inflate(R.layout.card_weather_summary_day_column, mViewPager2, false);

                // Width 0 with weight 1 makes the width come from the weight rather than from the
                // column's content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                columnLayout.setLayoutParams(params);
                initWeatherColumn(item, columnLayout);
                parentLayout.addView(columnLayout);
            }
        }


        /**
         * Fills one column with the icon, the upper-cased short day name and the high and low
         * temperatures. Its content description uses the full day name and the weather
         * description.
         */
        private void initWeatherColumn(WeatherForecastSummaryItem item, View columnLayout) {
            LinearLayout view = columnLayout.findViewById(R.id.card_weather_column);
            ImageView icon = columnLayout.findViewById(R.id.card_weather_column_icon);
            initWeatherIcon(item.getWeatherIcon(), icon);

            TextView summary = columnLayout.findViewById(R.id.card_weather_column_day);
            TextView high = columnLayout.findViewById(R.id.card_weather_column_high);
            TextView low = columnLayout.findViewById(R.id.card_weather_column_low);

            // The date string is parsed in the app's time zone, and the same milliseconds value
            // feeds both the visible day and the spoken day.
            long lDate = BaseStringUtils.parseXmlDateWithTimeZone(item.getWeatherDate(), AlarmDateUtils.getTimeZone()).getTime();

            String maxTempFormatted = ThermostatUtils.formatTemperature(item.getMaxTemp(), true, getResources());
            String minTempFormatted = ThermostatUtils.formatTemperature(item.getMinTemp(), true, getResources());

            summary.setText(StringUtils.getDayOfWeekFormatted(getContext(), lDate).toUpperCase());
            high.setText(maxTempFormatted);
            low.setText(minTempFormatted);
            view.setContentDescription(getString(R.string.accessibility_weather_column_text,
                    StringUtils.getFullDayOfWeekFormatted(getContext(), lDate), item.getWeatherDesc(), maxTempFormatted, minTempFormatted));
        }
    }

    /**
     * Inflates its view once in the constructor and keeps it; refresh(items) only swaps the item
     * that is shown.
     */
    private class WeatherCardSingleDayForecastPage implements WeatherCardPagerPage {

        private final View mmPage;
        private WeatherForecastSummaryItem mmItem;

        WeatherCardSingleDayForecastPage(ArrayList<WeatherForecastSummaryItem> items) {
            mmPage = LayoutInflater.from(getContext())
                    .inflate(R.layout.card_weather_day_page, mViewPager2, false);
            refresh(items);
        }


        @Override
        public View getPage() {
            return mmPage;
        }


        @Override
        public void refresh() {
            // While the fragment is not active the view keeps its earlier content.
            if (isActiveFragment()) {
                setViews(mmItem);
            }
        }


        @Override
        public void refresh(ArrayList<WeatherForecastSummaryItem> items) {
            // Only the first item is shown. An empty list throws an IndexOutOfBoundsException
            // here, but updateForecastItems never builds an empty page.
            mmItem = items.get(0);
            refresh();
        }


        /**
         * Shows the weather icon and forecast texts for a single day.
         */
        private void setViews(WeatherForecastSummaryItem item) {
            String icon = item.getWeatherIcon();
            ImageView weatherImageViewLeft = mmPage.findViewById(R.id.card_weather_image);

            initWeatherIcon(icon, weatherImageViewLeft);
            initDayForecastTexts(item);
        }


        /**
         * Fills the date, temperatures and description for one day, and gives the details layout
         * one content description so TalkBack reads them together.
         */
        private void initDayForecastTexts(WeatherForecastSummaryItem item) {
            TextView date = mmPage.findViewById(R.id.card_weather_date);
            LinearLayout detailsLayout = mmPage.findViewById(R.id.card_weather_details_layout);
            TextView high = mmPage.findViewById(R.id.card_weather_temperature_high);
            TextView low = mmPage.findViewById(R.id.card_weather_temperature_low);
            TextView description = mmPage.findViewById(R.id.card_weather_description);

            long lDate = BaseStringUtils.parseXmlDateWithTimeZone(item.getWeatherDate(), AlarmDateUtils.getTimeZone()).getTime();
            String lTempHighFormatted = ThermostatUtils.formatTemperature(item.getMaxTemp(), true, getResources());
            String lTempLowFormatted = ThermostatUtils.formatTemperature(item.getMinTemp(), true, getResources());
            String lWeatherDescription = item.getWeatherDesc();

            date.setText(StringUtils.getWeatherCardDateFormatted(getContext(), lDate));
            high.setText(lTempHighFormatted);
            low.setText(lTempLowFormatted);
            description.setText(lWeatherDescription);
            // The spoken date uses a weekday, month and day format, while the visible date uses
            // the weather card format.
            detailsLayout.setContentDescription(getString(R.string.accessibility_weather_summary_text,
                    StringUtils.getWeekdayMonthDayFormatted(getContext(), lDate), lWeatherDescription, lTempHighFormatted, lTempLowFormatted));

        }
    }
}
