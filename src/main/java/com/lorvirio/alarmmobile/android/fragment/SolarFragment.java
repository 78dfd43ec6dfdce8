/*
 * Shows a solar dashboard as four swipeable tabs built from one GetSolarDashboardResponse: a
 * current-conditions page at index 0 and bar-chart pages at indexes 1 to 3. The fragment draws a
 * cached response when one exists. It submits a SolarDashboardRequest when the cache asks for a
 * refresh, when a tab is selected with nothing cached, or when a page is pulled down; the reply
 * returns through doHandleUpdate. updateSolarItems builds the SolarPagerAdapter on the first
 * response and then pushes each new response into the same SolarPagerPage objects, which keep
 * their inflated views. Each page picks its slice of the response by tab index, while the
 * background image, time zone ID and screen width live on the fragment so every page can read
 * them.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.permission.NoPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.view.SemiCircleTextView;
import com.lorvirio.alarmmobile.android.view.SlidingTabLayout;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.android.webservice.request.SolarDashboardRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.DataPoint;
import com.lorvirio.alarmmobile.android.webservice.response.DateResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetSolarDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.OutputItem;
import com.lorvirio.alarmmobile.android.webservice.response.ProductionItem;
import com.lorvirio.alarmmobile.android.webservice.response.SavingsItem;
import com.lorvirio.alarmmobile.android.webservice.response.TotalProductionItem;
import com.lorvirio.alarmmobile.android.webservice.response.WeatherItem;
import com.telerik.widget.chart.engine.databinding.PropertyNameDataPointBinding;
import com.telerik.widget.chart.visualization.cartesianChart.RadCartesianChartView;
import com.telerik.widget.chart.visualization.cartesianChart.axes.CategoricalAxis;
import com.telerik.widget.chart.visualization.cartesianChart.axes.LinearAxis;
import com.telerik.widget.chart.visualization.cartesianChart.series.categorical.BarSeries;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import app.util2.DateTimeUtils;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The tab index comes from the TAB_INDEX argument into mTabIndex, changes on each page selection,
 * and is applied with setCurrentItem only when the adapter is first created.
 */
public class SolarFragment extends AlarmFragment
{
    /**
     * Shared by every page, but only the today page's refreshWeather changes it.
     */
    private ImageView mBackgroundImage;
    private ViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;
    /**
     * Groups thousands, shows one decimal and rounds half-even by default, so 1234.56 prints as
     * 1,234.6; used for total production and savings.
     */
    private final static NumberFormat DECIMAL_NUMBER_FORMAT = new DecimalFormat( "#,##0.0" );
    /**
     * Used for current output; half-even rounding makes 12.5 print as 12 and 13.5 as 14.
     */
    private final static NumberFormat INTEGER_NUMBER_FORMAT = new DecimalFormat( "#,##0" );
    /**
     * Same pattern as DECIMAL_NUMBER_FORMAT, but the static block makes it truncate, so 1234.56
     * prints as 1,234.5; used only for the chart's y-axis label.
     */
    private final static NumberFormat PRODUCTION_NUMBER_FORMAT = new DecimalFormat( "#,##0.0" );

    private static final String STATE_FIRST_TIME = "STATE_FIRST_TIME";
    /**
     * Set true in onCreate, read back from saved state in onCreateView, and set false once
     * updateSolarItems creates the adapter.
     */
    private boolean mFirstTime;

    /**
     * The selected tab: it starts at 0 or the TAB_INDEX argument and follows onPageSelected
     * afterwards.
     */
    private int mTabIndex;
    /**
     * Zone ID read once in onCreateView; getCurrentDateWithOffset turns it into a TimeZone on each
     * call, so a zone change is seen only after the view is recreated.
     */
    private String mUserTimeZone;

    /**
     * Display width in pixels, compared against 500 in refreshWeather to pick smaller text.
     */
    private int mScreenWidth;

    /**
     * Runs once when the class loads, before any format is used, so the production format
     * truncates instead of rounding.
     */
    static
    {
        PRODUCTION_NUMBER_FORMAT.setRoundingMode( RoundingMode.DOWN );
    }

    /**
     * Reads the starting tab before any view exists; getInt returns 0 when the bundle has no
     * TAB_INDEX.
     */
    @Override public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        mTabIndex = 0;
        Bundle args = this.getArguments();

        if( args != null )
        {
            mTabIndex = args.getInt( "TAB_INDEX" );
        }

        mFirstTime = true;
    }

    /**
     * Shows the loading bar until the first response reaches doHandleUpdate, wires the tab strip
     * to the pager, and stores the time zone and screen width that the pages read later.
     */
    @Override public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        super.onCreateView( inflater, container, savedInstanceState );
        showLoadingBar();

        // Null on a fresh creation, so the flag keeps the true value set in onCreate.
        if( savedInstanceState != null )
        {
            mFirstTime = savedInstanceState.getBoolean( STATE_FIRST_TIME );
        }

        View view = inflater.inflate( R.layout.solar_fragment, container, false );

        mBackgroundImage = (ImageView) view.findViewById( R.id.background_image );

        mViewPager = (ViewPager) view.findViewById( R.id.view_pager );
        mSlidingTabLayout = (SlidingTabLayout) view.findViewById( R.id.sliding_tabs );

        // One resource colour serves as both the border and the tab text colour; the selection
        // indicator takes the branding colour.
        int themeColor = getResources().getColor( R.color.button_border );
        mSlidingTabLayout.setTabBottomBorderColor( themeColor );
        mSlidingTabLayout.setTabTextColor( themeColor );
        mSlidingTabLayout.setSelectedIndicatorColors( getAlarmApplication().getBrandingManager().getBrandingColor() );

        // Selecting a tab redraws every page from the cache, because updateSolarItems refreshes
        // all pages; with no cached response it requests fresh data instead.
        mSlidingTabLayout.setOnPageChangeListener( new ViewPager.OnPageChangeListener()
        {
            @Override public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
            {
            }

            @Override public void onPageSelected( int position )
            {
                mTabIndex = position;

                GetSolarDashboardResponse response = getCachedResponse( GetSolarDashboardResponse.class );

                if( response != null )
                {
                    updateSolarItems( response );
                }
                else
                {
                    doRefresh();
                }
            }

            @Override public void onPageScrollStateChanged( int state )
            {
            }
        } );

        mUserTimeZone = DateTimeUtils.defaultTimeZone().getID();

        // getSize fills the point with the usable display size in pixels.
        Point displaySize = new Point();
        getAlarmActivity().getWindowManager().getDefaultDisplay().getSize( displaySize );
        mScreenWidth = displaySize.x;

        return view;
    }

    /**
     * Draws any cached response at once and may still request a refresh, so both branches can run;
     * the cached view is replaced when the reply arrives.
     */
    @Override public void onStart()
    {
        super.onStart();

        GetSolarDashboardResponse response = getCachedResponse( GetSolarDashboardResponse.class );

        if( response != null )
        {
            updateSolarItems( response );
        }

        if( shouldRefreshCachedResponse( GetSolarDashboardResponse.class ) )
        {
            doRefresh();
        }
    }

    /**
     * Only the flag is stored; on recreation the tab index comes from the arguments again in
     * onCreate.
     */
    @Override public void onSaveInstanceState( Bundle savedInstanceState )
    {
        savedInstanceState.putBoolean( STATE_FIRST_TIME, mFirstTime );
    }

    /**
     * Returns a new NoPermissionsChecker on each call.
     */
    @Override public PermissionsChecker getPermissionsChecker()
    {
        return new NoPermissionsChecker();
    }

    /**
     * A selected customer ID of -1 means none, and then no request is sent. Otherwise the request
     * goes to the application's request processor, and isUpdateRelevant matches its reply by this
     * request's class name.
     */
    @Override public void doRefresh()
    {
        int customerId = getSelectedCustomerId();
        if( customerId != -1 )
        {
            SolarDashboardRequest request = new SolarDashboardRequest( customerId );
            request.setListener( new BaseModelRequestListener<GetSolarDashboardResponse>( request, getAlarmApplication() ) );

            getAlarmApplication().getRequestProcessor().submitRequest( request );
        }
    }

    /**
     * Can be called before the first response, or before the view exists, so both the pager and
     * its adapter are null-checked.
     */
    @Override public void clearRefreshing()
    {
        hideProgressIndicator();

        if( mViewPager != null && mViewPager.getAdapter() != null )
        {
            ( (SolarPagerAdapter) mViewPager.getAdapter() ).clearRefreshing();
        }
    }

    /**
     * Matches the request class's canonical name, not the response class.
     */
    @Override public boolean isUpdateRelevant( String responseName )
    {
        return responseName.equals( SolarDashboardRequest.class.getCanonicalName() );
    }

    /**
     * The cast depends on isUpdateRelevant having accepted only SolarDashboardRequest updates.
     */
    @Override public <T extends BaseMwsResponse> void doHandleUpdate( T response, Bundle requestExtras )
    {
        updateSolarItems( (GetSolarDashboardResponse) response );

        hideLoadingBar();
        clearRefreshing();
    }

    /**
     * The first call builds the adapter, whose pages inflate their views and draw this response in
     * their constructors. Later calls update those same pages in place.
     */
    public void updateSolarItems( GetSolarDashboardResponse response )
    {
        if( mViewPager.getAdapter() == null )
        {
            mViewPager.setAdapter( new SolarPagerAdapter( response ) );

            mSlidingTabLayout.setViewPager( mViewPager );

            // Applied only on creation and after the adapter is set, so the pager has a page at
            // that index to move to.
            mViewPager.setCurrentItem( mTabIndex );

            mFirstTime = false;
        }
        else
        {
            ( (SolarPagerAdapter) mViewPager.getAdapter() ).refreshPages( response );
        }
    }

    @Override public boolean canRefresh()
    {
        return true;
    }

    @Override public int getTitleResource()
    {
        return R.string.menu_solar;
    }

    @Override public boolean usesLoadingBar()
    {
        return true;
    }

    /**
     * Holds four pages built once from the first response, in tab order 0 to 3; any other position
     * gets an empty title.
     */
    private class SolarPagerAdapter extends PagerAdapter
    {
        private ArrayList<SolarPagerPage> mmPages = new ArrayList<SolarPagerPage>();

        /**
         * Every page gets the same weather item but its own DateResponse slice; only page 0 shows
         * weather.
         */
        public SolarPagerAdapter( GetSolarDashboardResponse response )
        {
            mmPages.add( new SolarPagerPage( response.getCurrentWeather(), response.getTodayResponse(), 0 ) ); //for Today and, by extension, Weather
            mmPages.add( new SolarPagerPage( response.getCurrentWeather(), response.getYesterdayResponse(), 1 ) ); //for Yesterday
            mmPages.add( new SolarPagerPage( response.getCurrentWeather(), response.getThirtyDayResponse(), 2 ) ); //for Thirty Day
            mmPages.add( new SolarPagerPage( response.getCurrentWeather(), response.getTwelveMonthDayResponse(), 3 ) ); //for Twelve Month
        }

        @Override public CharSequence getPageTitle( int position )
        {
            switch( position )
            {
                case 0:
                {
                    return getResources().getString( R.string.today_tab_title );
                }
                case 1:
                {
                    return getResources().getString( R.string.yesterday_tab_title );
                }
                case 2:
                {
                    return getResources().getString( R.string.thirty_day_tab_title );
                }
                case 3:
                {
                    return getResources().getString( R.string.twelve_month_tab_title );
                }
                default:
                {
                    return "";
                }
            }
        }

        /**
         * instantiateItem hands back pages that already exist, so a notifyDataSetChanged would
         * detach and reattach the same views rather than inflate new ones.
         */
        @Override public int getItemPosition( Object object )
        {
            return POSITION_NONE; // Forces page views to be recreated on notifyDataSetChanged
        }

        @Override public int getCount()
        {
            return mmPages.size();
        }

        /**
         * A page object is matched to its view by reference.
         */
        @Override public boolean isViewFromObject( View view, Object object )
        {
            return view == ( (SolarPagerPage) object ).getPage();
        }

        /**
         * Nothing is inflated here: the page's view was built in its constructor and is attached
         * at child index 0.
         */
        @Override public Object instantiateItem( ViewGroup container, int position )
        {
            SolarPagerPage page = mmPages.get( position );

            container.addView( page.getPage(), 0 );

            return page;
        }

        /**
         * Only detaches the view; the SolarPagerPage keeps it so a later instantiateItem can
         * attach it again.
         */
        @Override public void destroyItem( ViewGroup container, int position, Object object )
        {
            container.removeView( ( (SolarPagerPage) object ).getPage() );
        }

        /**
         * Index i picks the same response slice the constructor used, so page i keeps showing the
         * same period.
         */
        public void refreshPages( GetSolarDashboardResponse response )
        {
            for( int i = 0; i < mmPages.size(); i++ )
            {
                SolarPagerPage page = mmPages.get( i );

                switch( i )
                {
                    case 0:
                    {
                        page.refresh( response.getCurrentWeather(), response.getTodayResponse() );
                        break;
                    }
                    case 1:
                    {
                        page.refresh( response.getCurrentWeather(), response.getYesterdayResponse() );
                        break;
                    }
                    case 2:
                    {
                        page.refresh( response.getCurrentWeather(), response.getThirtyDayResponse() );
                        break;
                    }
                    case 3:
                    {
                        page.refresh( response.getCurrentWeather(), response.getTwelveMonthDayResponse() );
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        /**
         * Stops the pull-to-refresh spinner on each page.
         */
        public void clearRefreshing()
        {
            for( SolarPagerPage page : mmPages )
            {
                if( page.getPage() instanceof SwipeRefreshLayout )
                {
                    ( (SwipeRefreshLayout) page.getPage() ).setRefreshing( false );
                }
            }
        }
    }

    /**
     * Holds one tab's view and widget references. The today layout fills the weather, sun-arc and
     * grid fields, and the past layout fills the chart and label fields, so each refresh step must
     * touch only the set its tab filled. The total production and savings fields exist on both
     * layouts.
     */
    private class SolarPagerPage
    {
        private SwipeRefreshLayout mmPage;

        /**
         * Twelve fractions that getFakeProductionData multiplies by a per-tab total when the
         * response has no data points.
         */
        private final double[] mmFakeProductionDataPercentages = {0.12, 0.5, 0.79, 0.9, 0.93, 0.93, 0.92, 0.87, 0.76, 0.55, 0.27, 0.06};

        //Page for Today
        private TextView mmWeatherCondition;
        private ImageView mmWeatherImage;
        private SemiCircleTextView mmSunView;
        private TextView mmWeatherSunriseText;
        private TextView mmWeatherSunsetText;
        private TextView mmCurrentOutputValue;
        /**
         * Four panels of twelve square cells each, added once the first panel has a measured
         * width.
         */
        private GridLayout[] mmGridPanelArray;
        /**
         * Icon name behind the current background, so the image is not reloaded while the icon
         * stays the same.
         */
        private String mmBackgroundImageFileName;
        /**
         * Latest current output; the layout listener reads it to colour cells that did not exist
         * yet when refreshOutput ran.
         */
        private double mmKw;

        //Page for Non-Today
        private RadCartesianChartView mmProductionGraph;
        private TextView mmYAxisLabel;
        private TextView mmNoDataLabel;
        private TextView mmStartLabel;
        private TextView mmMidLabel;
        private TextView mmEndLabel;

        //All pages
        private TextView mmProductionTotalValue;
        private TextView mmSavingsTreeValue;
        private TextView mmSavingsGallonsValue;

        /**
         * Fixed at construction; it decides the layout, which widgets exist, and which refresh
         * steps run.
         */
        private int mmTabIndex;

        /**
         * tabIndex must be 0 to 3, because mmPage is inflated only in those cases. Views are
         * inflated against mViewPager for layout parameters without being attached; the adapter
         * attaches them. The first refresh runs here, before layout, when the grid cells do not
         * exist yet.
         */
        public SolarPagerPage( WeatherItem weatherItem, DateResponse dateResponse, int tabIndex )
        {
            mmTabIndex = tabIndex;

            switch( mmTabIndex )
            {
                case 0:
                {
                    mmPage = (SwipeRefreshLayout) LayoutInflater.from( getAlarmActivity() ).inflate( R.layout.solar_content_page_today, mViewPager, false );
                    initTodayPage( mmPage );
                    break;
                }
                case 1:
                case 2:
                case 3:
                {
                    mmPage = (SwipeRefreshLayout) LayoutInflater.from( getAlarmActivity() ).inflate( R.layout.solar_content_page_past, mViewPager, false );
                    initPastPage( mmPage );
                    break;
                }
            }

            // Passing the fragment means a pull on any page calls the fragment's refresh handler.
            mmPage.setOnRefreshListener( SolarFragment.this );

            refresh( weatherItem, dateResponse );

            // Clears any spinner so a new page starts idle.
            mmPage.setRefreshing( false );
        }

        private void initTodayPage( SwipeRefreshLayout page )
        {
            mmWeatherCondition = (TextView) page.findViewById( R.id.weather_condition );
            mmWeatherImage = (ImageView) page.findViewById( R.id.weather_image );
            mmSunView = (SemiCircleTextView) page.findViewById( R.id.weather_sunrise_sunset_glyph );
            mmWeatherSunriseText = (TextView) page.findViewById( R.id.weather_sunrise );
            mmWeatherSunsetText = (TextView) page.findViewById( R.id.weather_sunset );
            mmCurrentOutputValue = (TextView) page.findViewById( R.id.current_output_value );

            mmGridPanelArray = new GridLayout[4];
            mmGridPanelArray[0] = (GridLayout) page.findViewById( R.id.grid_panel_0 );
            mmGridPanelArray[1] = (GridLayout) page.findViewById( R.id.grid_panel_1 );
            mmGridPanelArray[2] = (GridLayout) page.findViewById( R.id.grid_panel_2 );
            mmGridPanelArray[3] = (GridLayout) page.findViewById( R.id.grid_panel_3 );

            // The panel's width is zero until the first layout pass, so the cells are sized inside
            // this listener. Each cell is a third of panel 0's width: 300 px gives 100 px squares,
            // and all four panels use that size.
            mmGridPanelArray[0].getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override public void onGlobalLayout()
                {
                    int width = mmGridPanelArray[0].getMeasuredWidth();
                    if( width > 0 )
                    {
                        width = width / 3;
                        initGridPanels( mmGridPanelArray, LayoutInflater.from( getAlarmActivity() ), null, width );

                        // refreshOutput ran before these cells existed, so its fill had no
                        // children to colour. This applies white again when output is positive;
                        // otherwise the cells keep their layout's own colour.
                        if( mmKw > 0 )
                        {
                            for( GridLayout gridLayout : mmGridPanelArray )
                            {
                                fillPanel( gridLayout, getSolarFragment().getResources().getColor( R.color.white ) );
                            }
                        }

                        // Removed after the first non-zero width so cells are added only once;
                        // removeGlobalOnLayoutListener is the older, deprecated name of
                        // removeOnGlobalLayoutListener.
                        mmGridPanelArray[0].getViewTreeObserver().removeGlobalOnLayoutListener( this );
                    }
                }
            } );

            // Decoded at full size once per today page and passed to the arc view.
            Bitmap arcSun = BitmapFactory.decodeResource( getResources(), R.drawable.sun_white );
            mmSunView.setBitmap( arcSun );
            initTotalProductionLayout( page );
            initSavingsLayout( page );
        }

        /**
         * The chart setup must run after mmProductionGraph is found, and refreshProduction later
         * expects the series added here at index 0.
         */
        private void initPastPage( SwipeRefreshLayout page )
        {
            mmProductionGraph = (RadCartesianChartView) page.findViewById( R.id.production_graph );
            mmStartLabel = (TextView) page.findViewById( R.id.start_label );
            mmMidLabel = (TextView) page.findViewById( R.id.mid_label );
            mmEndLabel = (TextView) page.findViewById( R.id.end_label );
            mmYAxisLabel = (TextView) page.findViewById( R.id.y_axis_label );
            mmNoDataLabel = (TextView) page.findViewById( R.id.no_data );

            initTotalProductionLayout( page );
            initSavingsLayout( page );

            initProductionGraph();
        }

        private void initTotalProductionLayout( SwipeRefreshLayout page )
        {
            mmProductionTotalValue = (TextView) page.findViewById( R.id.production_total_value );
        }

        private void initSavingsLayout( SwipeRefreshLayout page )
        {
            mmSavingsTreeValue = (TextView) page.findViewById( R.id.savings_tree_value );
            mmSavingsGallonsValue = (TextView) page.findViewById( R.id.savings_gallons_value );
        }

        /**
         * Adds twelve cells to each panel with explicit square layout parameters; the container is
         * null, so the inflated cells carry no parent layout parameters, which is why params are
         * built here.
         */
        private void initGridPanels( GridLayout[] gridPanels, LayoutInflater inflater, ViewGroup container, int width )
        {
            for( GridLayout panel : gridPanels )
            {
                for( int i = 0; i < 12; i++ )
                {
                    FrameLayout gridCell = (FrameLayout) inflater.inflate( R.layout.solar_grid_cell_layout, container, false );

                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.width = width;
                    params.height = width;

                    panel.addView( gridCell, params );
                }
            }
        }

        /**
         * Builds one white bar series with hidden axis labels and zero tick thickness; category
         * and value come from each DataResult's Id and Result properties.
         */
        private void initProductionGraph()
        {
            BarSeries barSeries = new BarSeries();
            barSeries.setCategoryBinding( new PropertyNameDataPointBinding( "Id" ) );
            barSeries.setValueBinding( new PropertyNameDataPointBinding( "Result" ) );

            CategoricalAxis horizontalAxis = new CategoricalAxis();
            horizontalAxis.setShowLabels( false );
            horizontalAxis.setLineColor( getResources().getColor( R.color.white ) );
            horizontalAxis.setTickThickness( 0 );
            horizontalAxis.setCanApplyPalette( false );
            mmProductionGraph.setHorizontalAxis( horizontalAxis );

            LinearAxis verticalAxis = new LinearAxis();
            verticalAxis.setShowLabels( false );
            verticalAxis.setLineColor( getResources().getColor( R.color.white ) );
            verticalAxis.setTickThickness( 0 );
            verticalAxis.setCanApplyPalette( false );
            mmProductionGraph.setVerticalAxis( verticalAxis );

            barSeries.setCanApplyPalette( false );
            barSeries.setFillColor( Color.WHITE );
            barSeries.setStrokeColor( Color.WHITE );

            mmProductionGraph.getSeries().add( barSeries );
        }

        public View getPage()
        {
            return mmPage;
        }

        /**
         * On the today tab, weather updates even when dateResponse is null, and output updates
         * only when it is not. Past tabs update the chart only when a dateResponse is present.
         * Totals and savings update on any tab that has a dateResponse; without one they keep
         * their earlier text.
         */
        public void refresh( WeatherItem weatherItem, DateResponse dateResponse )
        {
            switch( mmTabIndex )
            {
                case 0:
                {
                    refreshWeather( weatherItem );
                    if( dateResponse != null )
                    {
                        refreshOutput( dateResponse.getOutputItem() );
                    }
                    break;
                }
                case 1:
                case 2:
                case 3:
                {
                    if( dateResponse != null )
                    {
                        refreshProduction( dateResponse.getProductionItem() );
                    }
                    break;
                }
            }

            if( dateResponse != null )
            {
                refreshProductionTotal( dateResponse.getTotalProductionItem() );
                refreshSavings( dateResponse.getSavingsItem() );
            }
        }

        /**
         * A null weather item leaves all weather views as they were.
         */
        private void refreshWeather( WeatherItem weatherItem )
        {
            if( weatherItem != null )
            {
                Date sunrise = getDateFromEpochString( weatherItem.getSunrise() );
                Date sunset = getDateFromEpochString( weatherItem.getSunset() );
                Date now = getCurrentDateWithOffset();

                // The check is strict, so an instant exactly at sunrise or sunset counts as night;
                // now is the offset-shifted instant from getCurrentDateWithOffset, compared with
                // the raw epoch values.
                boolean isDaytime = now.after( sunrise ) && now.before( sunset );

                mmSunView.hideBitmap( !isDaytime );

                // The value is not clamped: it is below 0 before sunrise and above 1 after sunset,
                // and it reaches the arc view as is.
                double percentTimePassed = getPercentageOfElapsedDay( weatherItem.getSunrise(), weatherItem.getSunset() );
                mmSunView.setPercentageAlongArc( percentTimePassed );

                // The icon name picks both the foreground drawable, prefixed with solar_, and the
                // background bitmap.
                String icon = stripFileExtension( weatherItem.getIcon() );
                mmWeatherImage.setImageDrawable( getImageDrawable( "solar_" + icon ) );

                // The background reloads only when the icon name changes, so a switch from day to
                // night with the same icon keeps the earlier image.
                if( mmBackgroundImageFileName == null || !mmBackgroundImageFileName.equals( icon ) )
                {
                    mmBackgroundImageFileName = icon;
                    mBackgroundImage.setImageBitmap( getBackgroundImageBitmap( isDaytime, icon ) );
                }

                mmWeatherCondition.setText( weatherItem.getForecast() );

                // Smaller text on narrow screens
                if( mScreenWidth <= 500 )
                {
                    // The float overload sets the size in scaled pixels.
                    mmWeatherCondition.setTextSize( 14F );
                    mmWeatherSunriseText.setTextSize( 14F );
                    mmWeatherSunsetText.setTextSize( 14F );
                }

                // Both times are formatted as UTC clock readings by getFormattedTime.
                mmWeatherSunriseText.setText( getFormattedTime( weatherItem.getSunrise(), "h:mm a" ) );
                mmWeatherSunsetText.setText( getFormattedTime( weatherItem.getSunset(), "h:mm a" ) );
            }
        }

        /**
         * A null item sets the text to 0 but leaves mmKw and the cell colours unchanged.
         */
        private void refreshOutput( OutputItem outputItem )
        {
            if( outputItem != null )
            {
                mmKw = outputItem.getKw();

                for( int i = 0; i < 4; i++ )
                {
                    // Only positive output colours the cells white; zero or negative output shows
                    // gray. Before the first layout the panels have no children, so this does
                    // nothing yet.
                    fillPanel( mmGridPanelArray[i], getResources().getColor( mmKw > 0 ? R.color.white : R.color.button_gray ) );
                }

                // Zero prints as 0 directly; other values round half-even, so 2.5 shows as 2.
                mmCurrentOutputValue.setText( mmKw != 0 ? INTEGER_NUMBER_FORMAT.format( mmKw ) : "0" );
            }
            else
            {
                mmCurrentOutputValue.setText( "0" );
            }
        }

        /**
         * A null item leaves the chart and its labels untouched.
         */
        private void refreshProduction( ProductionItem productionItem )
        {
            if( productionItem != null )
            {
                BarSeries barSeries = (BarSeries) mmProductionGraph.getSeries().get( 0 );

                double maxYValue = 0;

                // Missing or empty points show placeholder bars from getFakeProductionData along
                // with the no-data label. maxYValue stays 0, so the axis label then shows only the
                // unit string.
                if( productionItem.getDataPoints() == null || productionItem.getDataPoints().size() <= 0 )
                {
                    barSeries.setData( getFakeProductionData() );
                    mmNoDataLabel.setVisibility( View.VISIBLE );
                }
                else
                {
                    ArrayList<DataResult> list = new ArrayList<DataResult>();

                    int pointCount = productionItem.getDataPoints().size();

                    // Category IDs are the point indexes as strings, 0 to n-1, so the order of the
                    // server's points is the bar order. maxYValue tracks the tallest bar and stays
                    // 0 if every value is zero or negative.
                    for( int i = 0; i < pointCount; i++ )
                    {
                        DataPoint dataPoint = productionItem.getDataPoints().get( i );
                        String id = "" + i;
                        double yValue = dataPoint.getYValue();

                        if( yValue > maxYValue )
                        {
                            maxYValue = yValue;
                        }

                        list.add( new DataResult( id, yValue ) );
                    }

                    barSeries.setData( list );

                    mmNoDataLabel.setVisibility( View.GONE );
                }

                StringBuilder yAxisStringBuilder = new StringBuilder();

                if( maxYValue > 0 )
                {
                    // On tab 1 the peak is divided by 1000 first, so 2500 shows as 2.5; other tabs
                    // format it directly, truncated to one decimal.
                    double labelValue = mmTabIndex == 1 ? maxYValue / 1000 : maxYValue;
                    yAxisStringBuilder.append( PRODUCTION_NUMBER_FORMAT.format( labelValue ) );
                    yAxisStringBuilder.append( "\n" );
                }

                yAxisStringBuilder.append( getResources().getString( R.string.kilo_watt_hours ) );

                mmYAxisLabel.setText( yAxisStringBuilder.toString() );

                // Tab 1 hides the middle label and pairs the sunrise and sunset strings with start
                // and end times; tabs 2 and 3 show three dates, as day and year or as month and
                // year.
                switch( mmTabIndex )
                {
                    case 1:
                    {
                        String sunrise = getResources().getString( R.string.sunrise );
                        mmMidLabel.setVisibility( View.GONE );
                        mmStartLabel.setText( sunrise + "\n" + getFormattedTime( productionItem.getStartLabel(), "h:mm a" ) );
                        String sunset = getResources().getString( R.string.sunset );
                        mmEndLabel.setText( sunset + "\n" + getFormattedTime( productionItem.getEndLabel(), "h:mm a" ) );
                        break;
                    }
                    case 2:
                    {
                        mmMidLabel.setVisibility( View.VISIBLE );
                        mmStartLabel.setText( getFormattedTime( productionItem.getStartLabel(), "MMM d\nyyyy" ) );
                        mmMidLabel.setText( getFormattedTime( productionItem.getMidLabel(), "MMM d\nyyyy" ) );
                        mmEndLabel.setText( getFormattedTime( productionItem.getEndLabel(), "MMM d\nyyyy" ) );
                        break;
                    }
                    case 3:
                    {
                        mmMidLabel.setVisibility( View.VISIBLE );
                        mmStartLabel.setText( getFormattedTime( productionItem.getStartLabel(), "MMM\nyyyy" ) );
                        mmMidLabel.setText( getFormattedTime( productionItem.getMidLabel(), "MMM\nyyyy" ) );
                        mmEndLabel.setText( getFormattedTime( productionItem.getEndLabel(), "MMM\nyyyy" ) );
                        break;
                    }
                }
            }
        }

        /**
         * Zero or a null item prints 0; otherwise one decimal is shown, so 12.34 prints as 12.3.
         */
        private void refreshProductionTotal( TotalProductionItem totalProductionItem )
        {
            boolean shouldDisplay = totalProductionItem != null && totalProductionItem.getTotalProduction() != 0;
            mmProductionTotalValue.setText( shouldDisplay ? DECIMAL_NUMBER_FORMAT.format( totalProductionItem.getTotalProduction() ) : "0" );
        }

        /**
         * Each value is checked on its own, so one can print 0 while the other prints a number.
         */
        private void refreshSavings( SavingsItem savingsItem )
        {
            boolean shouldDisplay = savingsItem != null && savingsItem.getTreesSaved() != 0;
            mmSavingsTreeValue.setText( shouldDisplay ? DECIMAL_NUMBER_FORMAT.format( savingsItem.getTreesSaved() ) : "0" );

            shouldDisplay = savingsItem != null && savingsItem.getGallonsSaved() != 0;
            mmSavingsGallonsValue.setText( shouldDisplay ? DECIMAL_NUMBER_FORMAT.format( savingsItem.getGallonsSaved() ) : "0" );
        }

        /**
         * Cuts at the first dot, so weather.cloudy.png gives weather; a name with no dot is
         * returned whole, and null falls back to sun_partly.
         */
        private String stripFileExtension( String fileName )
        {
            if( fileName != null )
            {
                int index = fileName.indexOf( "." );
                if( index < 0 )
                {
                    return fileName;
                }
                return fileName.substring( 0, index );
            }
            return "sun_partly";
        }

        /**
         * Colours the first child of every cell; each child must be a FrameLayout with at least
         * one child, as inflated from the cell layout.
         */
        private void fillPanel( GridLayout panel, int color )
        {
            for( int i = 0; i < panel.getChildCount(); i++ )
            {
                FrameLayout gridCell = (FrameLayout) panel.getChildAt( i );
                gridCell.getChildAt( 0 ).setBackgroundColor( color );
            }
        }

        /**
         * Returns the fraction of daylight that has passed, in whole seconds: sunrise 1000, sunset
         * 5000 and a shifted now of 3000 give 2000 / 4000 = 0.5. If sunrise equals sunset, the
         * double division by zero gives NaN or infinity, and parseDouble throws on null or
         * non-numeric text.
         */
        private double getPercentageOfElapsedDay( String sunrise, String sunset )
        {
            double sunriseDouble = Double.parseDouble( sunrise );
            double sunsetDouble = Double.parseDouble( sunset );
            long elapsedDaylightSeconds = (long) ( getCurrentDateWithOffset().getTime() / 1000 - (long) sunriseDouble );
            long fullDaylightSeconds = (long) sunsetDouble - (long) sunriseDouble;
            return (double) elapsedDaylightSeconds / (double) fullDaylightSeconds;
        }

        /**
         * moon always uses the night image and sun always uses the day image; any other icon picks
         * by isDaytime, so cloud becomes cloud_daytime or cloud_nighttime.
         */
        private Bitmap getBackgroundImageBitmap( boolean isDaytime, String icon )
        {
            String fileName;
            switch( icon )
            {
                case "moon":
                {
                    fileName = icon + "_nighttime";
                    break;
                }
                case "sun":
                {
                    fileName = icon + "_daytime";
                    break;
                }
                default:
                {
                    fileName = icon + ( isDaytime ? "_daytime" : "_nighttime" );
                    break;
                }
            }

            // getIdentifier returns 0 when no drawable has that name.
            int arrayId = getResources().getIdentifier( fileName, "drawable", getAlarmActivity().getPackageName() );
            return decodeSampledBitmapFromResource( getResources(), arrayId, 480, 800 );
        }

        /**
         * Looks the drawable up by name at run time, so the name must match a drawable resource
         * exactly.
         */
        private Drawable getImageDrawable( String formattedIcon )
        {
            int resourceId = getResources().getIdentifier( formattedIcon, "drawable", getAlarmActivity().getPackageName() );
            return getResources().getDrawable( resourceId );
        }

        /**
         * Decodes in two passes: the first reads only the dimensions, and the second decodes at
         * the reduced sample size, keeping memory near the 480 by 800 target.
         */
        private Bitmap decodeSampledBitmapFromResource( Resources res, int resId, int reqWidth, int reqHeight )
        {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource( res, resId, options );

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize( options, reqWidth, reqHeight );

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource( res, resId, options );
        }

        /**
         * Finds the power of two that keeps both halved dimensions above the request. A 1920 by
         * 3200 image against 480 by 800 halves to 960 by 1600; since 960 > 480 and 1600 > 800 the
         * size becomes 2, then 960 / 2 = 480 is not above 480, so it returns 2 and the image
         * decodes at 960 by 1600. An image already within both limits gets 1.
         */
        private int calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight )
        {
            // Raw height and width of image
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            if( height > reqHeight || width > reqWidth )
            {

                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while( ( halfHeight / inSampleSize ) > reqHeight && ( halfWidth / inSampleSize ) > reqWidth )
                {
                    inSampleSize *= 2;
                }
            }

            return inSampleSize;
        }

        /**
         * Formats in UTC, so the output is the UTC clock reading of the epoch value and any zone
         * shift must already be in that value; a new formatter is made on each call.
         */
        private String getFormattedTime( String date, String style )
        {
            Date now = getDateFromEpochString( date );
            SimpleDateFormat sunTime = new SimpleDateFormat( style );
            sunTime.setTimeZone( TimeZone.getTimeZone( "Etc/UTC" ) );
            return sunTime.format( now );
        }

        /**
         * Turns seconds, possibly fractional, into milliseconds, so 1500000000.5 becomes
         * 1500000000500. parseDouble throws NullPointerException on null and NumberFormatException
         * on non-numeric text.
         */
        private Date getDateFromEpochString( String dateString )
        {
            return new Date( (long) ( Double.parseDouble( dateString ) * 1000 ) );
        }

        /**
         * Returns the current instant moved by the user zone's present offset, so an offset of
         * minus five hours gives an instant five hours earlier. The GMT calendar only does the
         * millisecond addition, and an ID TimeZone cannot parse resolves to GMT, giving an offset
         * of zero.
         */
        private Date getCurrentDateWithOffset()
        {
            Date date = java.util.Calendar.getInstance().getTime();
            final TimeZone tz = TimeZone.getTimeZone( mUserTimeZone );
            int offset = tz.getOffset( date.getTime() );

            java.util.Calendar c = java.util.Calendar.getInstance( TimeZone.getTimeZone( "GMT" ) );
            c.setTime( date );
            c.add( java.util.Calendar.MILLISECOND, offset );

            return c.getTime();
        }

        /**
         * Tabs 1 and 2 scale the twelve fractions by 450 and tab 3 scales them by 5400, so the
         * first bar is 54 or 648; any other tab gets all zeros.
         */
        private ArrayList<DataResult> getFakeProductionData()
        {
            ArrayList<DataResult> list = new ArrayList<DataResult>();

            int total = 0;

            switch( mmTabIndex )
            {
                case 1:
                case 2:
                {
                    total = 450;
                    break;
                }
                case 3:
                {
                    total = 5400;
                    break;
                }
            }

            for( int i = 0; i < 12; i++ )
            {
                String id = "" + i;
                double yValue = total * mmFakeProductionDataPercentages[i];
                list.add( new SolarFragment.DataResult( id, yValue ) );
            }

            return list;
        }

        /**
         * Lets the anonymous layout listener reach the fragment's resources explicitly.
         */
        final SolarFragment getSolarFragment()
        {
            return SolarFragment.this;
        }
    }

    /**
     * Bar data for the chart; the Id and Result property bindings read it through getId and
     * getResult.
     */
    private class DataResult
    {
        private String mmId;
        private double mmResult;

        public DataResult( String id, double result )
        {
            mmId = id;
            mmResult = result;
        }

        public double getResult()
        {
            return mmResult;
        }

        public void setResult( double result )
        {
            mmResult = result;
        }

        public String getId()
        {
            return mmId;
        }

        public void setId( String id )
        {
            mmId = id;
        }
    }
}
