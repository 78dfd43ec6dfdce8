/*
 * Shows a weather forecast card. shouldRefreshCard compares the cached forecast response with the
 * one kept in mLastResponse. doRefreshCard then either hides the card or fills the zip header and
 * a pager. updateForecastItems builds the pager items as a list holding only the first forecast,
 * followed by the list of all forecasts when there are at least two. WeatherPagerAdapter turns a
 * one-element list into a single-day page and a longer list into a row of day columns, and both
 * page types map icon file names to drawables through initWeatherIcon. init must run before the
 * refresh methods, since it creates mWeatherForecasts and finds the views they write to.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.common.view.BaseCardPagerAdapter;
import com.lorvirio.alarmmobile.android.feature.common.view.CardPagerPage;
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils;
import com.lorvirio.alarmmobile.android.util.StringUtils;
import com.lorvirio.alarmmobile.android.util.ThermostatUtils;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetWeatherForecastSummariesResponse;
import com.lorvirio.alarmmobile.android.webservice.response.WeatherForecastSummaryItem;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Besides the card behaviour, the overrides at the end return fixed title, layout, type and
 * container values as literals.
 */
public class CardWeatherFragment extends AlarmCardFragment implements ReorderableCard
{
    /**
     * Last cached forecast response seen by shouldRefreshCard. It is null until one arrives, and
     * doRefreshCard draws only from it.
     */
    private GetWeatherForecastSummariesResponse mLastResponse;

    private TextView mZipTextView;

    /**
     * Forecasts currently shown. updateForecastItems compares its size with the new list to choose
     * between rebuilding and refreshing the pager, and passes this same list object as the
     * all-days pager item.
     */
    private ArrayList<WeatherForecastSummaryItem> mWeatherForecasts;

    @Override
    protected void init(View view)
    {
        mViewPagerPage = (ViewPager) view.findViewById(R.id.card_weather_pager);
        mPageIconLayout = (LinearLayout) view.findViewById(R.id.card_weather_page_indicator_layout);
        // The zip text and the arrow icon are looked up in mContainer rather than in view, so they
        // sit in the card's outer header, not in the content layout.
        mZipTextView = (TextView) mContainer.findViewById(R.id.card_extra_text);

        ImageView locationIcon = (ImageView) mContainer.findViewById(R.id.card_arrow);
        // Replaces the arrow image with a location pin shown next to the zip text.
        locationIcon.setImageResource(R.drawable.icn_location);

        mWeatherForecasts = new ArrayList<>();

        // Clearing the kept response makes the next shouldRefreshCard report a change as soon as
        // any cached response exists.
        mLastResponse = null;
    }

    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return new NoPermissionsChecker();
    }

    @Override
    protected boolean shouldRefreshCard()
    {
        boolean dataChanged = false;
        // If nothing is cached, the card reports no change and mLastResponse keeps its old value.
        GetWeatherForecastSummariesResponse response = getCachedResponse(GetWeatherForecastSummariesResponse.class);

        if (response == null)
        {
            return dataChanged;
        }
        else if (mLastResponse == null)
        {
            mLastResponse = response;

            dataChanged = true;
        }
        else if (!mLastResponse.equals(response))
        {
            mLastResponse = response;

            dataChanged = true;
        }
        else
        {
            // The equal response still replaces the kept one, so mLastResponse points at the
            // latest non-null cached object.
            mLastResponse = response;
        }

        return dataChanged;
    }

    @Override
    protected void doRefreshCard()
    {
        // An absent response or an empty forecast list hides the whole card instead of showing an
        // empty pager.
        if (mLastResponse == null || mLastResponse.getForecasts().isEmpty())
        {
            toggleCard(false);
        }
        else
        {
            toggleCard(true);
            updateCardHeader(mLastResponse.getZip());
            updateForecastItems(mLastResponse.getForecasts());
        }
    }

    @Override
    public Class getCardDataClass()
    {
        return GetWeatherForecastSummariesResponse.class;
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T responsePayload)
    {
        // True only for a forecast response whose list is non-null and has at least one entry,
        // which matches the emptiness rule in doRefreshCard.
        return responsePayload instanceof  GetWeatherForecastSummariesResponse &&
                ((GetWeatherForecastSummariesResponse)responsePayload).getForecasts() != null &&
                !((GetWeatherForecastSummariesResponse)responsePayload).getForecasts().isEmpty();
    }

    private void updateCardHeader(String zip)
    {
        mZipTextView.setText(zip);
        // The header text is made visible here, so it appears only after a response with forecasts
        // has been drawn.
        mZipTextView.setVisibility(View.VISIBLE);
    }

    private void updateForecastItems(ArrayList<WeatherForecastSummaryItem> forecasts)
    {
        // This is compared before the lists are swapped. Going from 3 forecasts to 5 gives true
        // and a fresh adapter, while 5 to 5 reuses the adapter. The page count depends on whether
        // there is more than one forecast, so a change from 1 to 2 also rebuilds.
        boolean initViewPager = forecasts.size() != mWeatherForecasts.size();

        mWeatherForecasts.clear();
        mWeatherForecasts.addAll(forecasts);

        if (!mWeatherForecasts.isEmpty())
        {
            // Page one is a one-element list holding the first forecast. Page two, added only when
            // there are at least two forecasts, is the full list. With 4 forecasts the pager shows
            // the first day's page, then a 4-column summary.
            ArrayList<ArrayList<WeatherForecastSummaryItem>> cardList = new ArrayList<>();

            ArrayList<WeatherForecastSummaryItem> toDayOnly = new ArrayList<>();
            toDayOnly.add(mWeatherForecasts.get(0));
            cardList.add(toDayOnly);

            if (mWeatherForecasts.size() > 1)
            {
                cardList.add(mWeatherForecasts);
            }

            // With an unchanged count, the adapter set on an earlier pass is cast to
            // WeatherPagerAdapter and given the new page lists through refreshPages, so the pager
            // is not rebuilt.
            if (initViewPager)
            {
                initViewPager(new WeatherPagerAdapter(cardList));
            }
            else
            {
                ((WeatherPagerAdapter) mViewPagerPage.getAdapter()).refreshPages(cardList);
            }
        }
        else
        {
            toggleCard(false);
        }
    }

    @Override
    public void onResume()
    {

        super.onResume();

        // Each resume moves the pager back to the first, single-day page, provided the pager
        // exists and there are forecasts.
        if (mViewPagerPage != null && !mWeatherForecasts.isEmpty())
        {
            mViewPagerPage.setCurrentItem(0);
        }
    }

    /**
     * Page type for this card, fixing the pager item type to a list of forecasts.
     */
    interface WeatherCardPagerPage extends CardPagerPage<ArrayList<WeatherForecastSummaryItem>>
    {

    }

    private class WeatherPagerAdapter extends BaseCardPagerAdapter<WeatherCardPagerPage, ArrayList<WeatherForecastSummaryItem>>
    {
        WeatherPagerAdapter(List<ArrayList<WeatherForecastSummaryItem>> items)
        {
            super(items);
        }

        @Override
        public WeatherCardPagerPage getPageForItem(ArrayList<WeatherForecastSummaryItem> pagerForecasts)
        {
            // The length of the item list picks the layout. More than one forecast gives the
            // summary row, and exactly one gives the single-day page, which reads only element 0.
            return pagerForecasts.size() > 1 ?
                    new WeatherCardForecastSummaryPage(pagerForecasts) :
                    new WeatherCardSingleDayForecastPage(pagerForecasts);
        }
    }

    /**
     * Summary page with one column per forecast. It copies the items into its own list, so later
     * changes to the fragment's forecast list do not reach it until refresh(item) runs.
     */
    private class WeatherCardForecastSummaryPage implements WeatherCardPagerPage
    {
        private View mmPage;
        private ArrayList<WeatherForecastSummaryItem> mmWeatherForecastSummaryItems = new ArrayList<>();

        WeatherCardForecastSummaryPage(ArrayList<WeatherForecastSummaryItem> item)
        {
            refresh(item);
        }

        @Override
        public View getPage()
        {
            return mmPage;
        }

        @Override
        public void refresh()
        {
            BaseLogger.i("weatherSummary refresh()");

            // Views are filled only while the fragment is active. Otherwise the inflated page
            // stays unfilled until the next refresh call.
            if (isActiveFragment())
                setViews(mmPage);
        }

        @Override
        public void refresh(ArrayList<WeatherForecastSummaryItem> item)
        {
            BaseLogger.i("weatherSummary refresh(item)" + item.toString());

            // Each refresh with new items inflates a fresh page view, so setViews works on a new
            // view and getPage returns that new view.
            mmPage = LayoutInflater.from(getActivity()).inflate(R.layout.card_weather_summary_page, mViewPagerPage, false);
            mmWeatherForecastSummaryItems.clear();
            mmWeatherForecastSummaryItems.addAll(item);
            refresh();
        }

        private void setViews(View item)
        {
            LinearLayout layout = (LinearLayout) item.findViewById(R.id.card_weather_summary_parent_layout);
            // The weight sum is the item count plus one while each column has weight 1. With 5
            // forecasts, the columns share 5/6 of the row's width.
            layout.setWeightSum(mmWeatherForecastSummaryItems.size() + 1);

            for (int i = 0; i < mmWeatherForecastSummaryItems.size(); i++)
            {
                View column = LayoutInflater.from(getActivity()).inflate(R.layout.card_weather_summary_day_column, mViewPagerPage, false);
                // Zero width with weight 1 lets the parent split the width by weight, giving every
                // column the same share.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                column.setLayoutParams(params);
                initWeatherColumn(mmWeatherForecastSummaryItems.get(i), column);
                layout.addView(column);
            }
        }

        private void initWeatherColumn(WeatherForecastSummaryItem item, View column)
        {
            ImageView weatherIcon = (ImageView) column.findViewById(R.id.card_weather_column_icon);
            initWeatherIcon(item.getWeatherIcon(), weatherIcon);
            TextView day = (TextView) column.findViewById(R.id.card_weather_column_day);
            TextView high = (TextView) column.findViewById(R.id.card_weather_column_high);
            TextView low = (TextView) column.findViewById(R.id.card_weather_column_low);

            String dateString = item.getWeatherDate();
            // The XML date string is parsed in the app's time zone before the weekday name is
            // taken, so the day shown follows that zone.
            Date weatherDate = BaseStringUtils.parseXmlDateWithTimeZone(dateString, AlarmDateUtils.getTimeZone());

            day.setText(StringUtils.getDayOfWeekFormatted(getActivity(), weatherDate.getTime()).toUpperCase());
            high.setText(ThermostatUtils.formatTemperature(item.getMaxTemp(), true, getResources()));
            low.setText(ThermostatUtils.formatTemperature(item.getMinTemp(), true, getResources()));

        }
    }

    /**
     * Single-day page showing the first item's icon, date, high, low and description. Its view is
     * inflated once in the constructor and reused on every refresh.
     */
    private class WeatherCardSingleDayForecastPage implements WeatherCardPagerPage
    {
        private View mmPage;
        private WeatherForecastSummaryItem mmItem;


        @Override
        public View getPage()
        {
            return mmPage;
        }

        @Override
        public void refresh()
        {
            if (isActiveFragment())
                setViews(mmItem);
        }

        @Override
        public void refresh(ArrayList<WeatherForecastSummaryItem> item)
        {
            // Only the first forecast is used. The adapter hands this page one-element lists.
            mmItem = item.get(0);
            refresh();
        }

        WeatherCardSingleDayForecastPage(ArrayList<WeatherForecastSummaryItem> item)
        {
            // Inflating before refresh(item) matters, because setViews looks up its views inside
            // mmPage.
            mmPage = LayoutInflater.from(getMainActivity()).inflate(R.layout.card_weather_day_page, mViewPagerPage, false);
            refresh(item);
        }

        private void setViews(WeatherForecastSummaryItem item)
        {
            String weatherIconId = item.getWeatherIcon();
            ImageView weatherIcon = (ImageView) mmPage.findViewById(R.id.card_weather_image);
            initWeatherIcon(weatherIconId, weatherIcon);

            initDayForecastTexts(item);
        }

        private void initDayForecastTexts(WeatherForecastSummaryItem weatherForecastSummaryItem)
        {
            TextView weatherDate = (TextView) mmPage.findViewById(R.id.card_weather_date);
            TextView maxTemp = (TextView) mmPage.findViewById(R.id.card_weather_temperature_high);
            TextView minTemp = (TextView) mmPage.findViewById(R.id.card_weather_temperature_low);
            TextView description = (TextView) mmPage.findViewById(R.id.card_weather_description);

            String dateString = weatherForecastSummaryItem.getWeatherDate();
            Date weatherDateParsed = BaseStringUtils.parseXmlDateWithTimeZone(dateString, AlarmDateUtils.getTimeZone());
            weatherDate.setText(StringUtils.getWeatherCardDateFormatted(getActivity(), weatherDateParsed.getTime()));

            maxTemp.setText(ThermostatUtils.formatTemperature(weatherForecastSummaryItem.getMaxTemp(), true, getResources()));
            minTemp.setText(ThermostatUtils.formatTemperature(weatherForecastSummaryItem.getMinTemp(), true, getResources()));

            description.setText(weatherForecastSummaryItem.getWeatherDesc());
        }

    }

    /**
     * Maps the icon file name from the response to a drawable by exact content comparison. A name
     * not listed leaves the ImageView's current image as it was.
     */
    private void initWeatherIcon(String weatherIconId, ImageView weatherIcon)
    {
        if (weatherIconId.contentEquals("sun_partly.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_partly_sunny_alias);
        }
        else if (weatherIconId.contentEquals("cloudy_mostly.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_mostly_cloudy_alias);
        }
        else if (weatherIconId.contentEquals("cloudy_partly.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_partly_cloudy_alias);
        }
        else if (weatherIconId.contentEquals("fog.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_fog_alias);
        }
        else if (weatherIconId.contentEquals("freezing_wintry_precip.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_freezing_wintry_precip_alias);
        }
        else if (weatherIconId.contentEquals("rain_heavy.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_rain_alias);
        }
        else if (weatherIconId.contentEquals("rain_light.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_drizzle_alias);
        }
        else if (weatherIconId.contentEquals("snow_flurries.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_flurries_alias);
        }
        else if (weatherIconId.contentEquals("snow_heavy.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_snow_alias);
        }
        else if (weatherIconId.contentEquals("sun.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_sun_alias);
        }
        else if (weatherIconId.contentEquals("temperature_cold.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_temperature_cold_alias);
        }
        else if (weatherIconId.contentEquals("temperature_hot.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_temperature_hot_alias);
        }
        else if (weatherIconId.contentEquals("tstorms.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_thunder_storms_alias);
        }
        else if (weatherIconId.contentEquals("wind_strong_blustery.png"))
        {
            weatherIcon.setImageResource(R.drawable.weather_windy_alias);
        }
    }

    @Override
    public boolean canRefresh()
    {
        return true;
    }

    @Override
    public int getCardTitleResource()
    {
        return R.string.weather_card_title;
    }

    /**
     * Fixed card type value for this card. The container ids that follow are likewise literal
     * constants.
     */
    @Override
    public int getCardTypeEnum()
    {
        return 5;
    }

    @Override
    public int getContainerId()
    {
        return 2113929221;
    }

    @Override
    public int getContainerParentId()
    {
        return 2097152005;
    }

    @Override
    protected int getContentLayoutResource()
    {
        return R.layout.card_weather_fragment;
    }

    @Override
    protected boolean usesCardOverlay()
    {
        return false;
    }

    /**
     * Returns no fragment, unlike the wellness card, which supplies a detail fragment.
     */
    @Override
    protected AlarmFragment getFragmentToLaunch()
    {
        return null;
    }
}
