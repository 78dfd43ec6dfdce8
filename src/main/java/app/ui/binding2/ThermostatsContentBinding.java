/*
 * Binds the thermostats content page layout to typed public fields for its text views, glyph
 * images, dividers and linear layouts. The swipe refresh root is exposed both through getRoot and
 * through swipeRefreshLayout. inflate creates the layout without attaching it, optionally adds it
 * to the given parent, and calls bind. bind runs 35 child lookups in a fixed order, each nested
 * inside the success of the one before, and casts the root between the 33rd and 34th lookups. The
 * first lookup that returns null ends the chain, and the method throws, naming that view's id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * A view binding class for the layout Thermostats Content page.
 *
 * <p>The original layout FILE.
 * <pre>
 * layout
 * └── thermostats_content_page.xml
 * </pre>
 * </p>
 *
 */
public final class ThermostatsContentBinding implements ViewBinding {
    /**
     * The layout's top view, cast from the view passed to bind; swipeRefreshLayout holds the same
     * object. Unlike several sibling bindings, no field here carries nullness annotations, but
     * bind constructs an instance only when every view was found, so none is ever null.
     */
    private final AlarmSwipeRefreshLayout rootView;

    /**
     * Found under internal_schedules_page_button. The field name drops the internal_schedules
     * prefix, so search by the id when tracing this view into the layout.
     */
    public final AlarmTextView pageButton;

    /**
     * Found under internal_schedules_page_button_bottom_divider. It is typed as plain View, so any
     * view class with that id satisfies bind.
     */
    public final View pageButtonDivider;

    /**
     * Found under internal_schedules_page_button_layout.
     */
    public final LinearLayout pageButtonLayout;

    /**
     * This field and the following rts and system performance fields map to ids of the same name
     * in snake case, for example rts_bottom_divider.
     */
    public final View rtsBottomDivider;

    public final ImageView rtsGlyph;

    public final LinearLayout rtsLayout;

    public final AlarmTextView rtsText;

    public final View systemPerformanceBottomDivider;

    public final ImageView systemPerformanceGlyph;

    public final LinearLayout systemPerformanceLayout;

    public final AlarmTextView systemPerformanceText;

    /**
     * thermostatFanGlyph, thermostatModeGlyph and thermostatModeText also use ids of the same
     * name. Most fields after them come from ids prefixed thermostat_page_, which the field names
     * drop.
     */
    public final ImageView thermostatFanGlyph;

    public final ImageView thermostatModeGlyph;

    public final AlarmTextView thermostatModeText;

    /**
     * Found under thermostat_page_current_humidity_glyph.
     */
    public final ImageView currentHumidityGlyph;

    /**
     * Found under thermostat_page_current_humidity_view; the id also ends in view, although the
     * type is a text view.
     */
    public final AlarmTextView currentHumidityView;

    public final AlarmTextView currentMode;

    public final AlarmTextView currentTemp;

    public final LinearLayout fanLayout;

    public final AlarmTextView fanState;

    public final LinearLayout humidityDisplayLayout;

    public final AlarmTextView lastUpdated;

    public final LinearLayout modeLayout;

    public final View modeScheduleDivider;

    public final LinearLayout modeScheduleLayout;

    public final AlarmTextView multiSensorIndicator;

    public final View scheduleFanDivider;

    public final LinearLayout scheduleLayout;

    public final AlarmTextView scheduleState;

    /**
     * Found under thermostat_page_schedules. This is a separate view from scheduleState and
     * scheduleLayout, which have ids of their own.
     */
    public final AlarmTextView schedules;

    public final ImageView tempSensorsGlyph;

    public final AlarmTextView thermostatName;

    /**
     * Found under thermostat_schedule_glyph, which lacks the thermostat_page_ prefix its
     * neighbours use.
     */
    public final ImageView thermostatScheduleGlyph;

    /**
     * Not looked up by id: bind assigns the cast root to this field as well as to rootView.
     */
    public final AlarmSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Found under thermostats_current_temp_title. Like tempAndHumidityContainer, its id uses the
     * plural thermostats prefix.
     */
    public final AlarmTextView currentTempTitle;

    public final LinearLayout tempAndHumidityContainer;

    /**
     * The parameters follow the field declaration order, and many share a type, such as the
     * numerous AlarmTextView parameters. A call that swaps two same-typed arguments would still
     * compile while binding views to the wrong fields. bind passes the same object for rootView
     * and swipeRefreshLayout.
     */
    private ThermostatsContentBinding(
            final AlarmSwipeRefreshLayout rootView,
            final AlarmTextView pageButton,
            final View pageButtonDivider,
            final LinearLayout pageButtonLayout,
            final View rtsBottomDivider,
            final ImageView rtsGlyph,
            final LinearLayout rtsLayout,
            final AlarmTextView rtsText,
            final View systemPerformanceBottomDivider,
            final ImageView systemPerformanceGlyph,
            final LinearLayout systemPerformanceLayout,
            final AlarmTextView systemPerformanceText,
            final ImageView thermostatFanGlyph,
            final ImageView thermostatModeGlyph,
            final AlarmTextView thermostatModeText,
            final ImageView currentHumidityGlyph,
            final AlarmTextView currentHumidityView,
            final AlarmTextView currentMode,
            final AlarmTextView currentTemp,
            final LinearLayout fanLayout,
            final AlarmTextView fanState,
            final LinearLayout humidityDisplayLayout,
            final AlarmTextView lastUpdated,
            final LinearLayout modeLayout,
            final View modeScheduleDivider,
            final LinearLayout modeScheduleLayout,
            final AlarmTextView multiSensorIndicator,
            final View scheduleFanDivider,
            final LinearLayout scheduleLayout,
            final AlarmTextView scheduleState,
            final AlarmTextView schedules,
            final ImageView tempSensorsGlyph,
            final AlarmTextView thermostatName,
            final ImageView thermostatScheduleGlyph,
            final AlarmSwipeRefreshLayout swipeRefreshLayout,
            final AlarmTextView currentTempTitle,
            final LinearLayout tempAndHumidityContainer)
    {
        this.rootView = rootView;

        this.pageButton = pageButton;

        this.pageButtonDivider = pageButtonDivider;

        this.pageButtonLayout = pageButtonLayout;

        this.rtsBottomDivider = rtsBottomDivider;

        this.rtsGlyph = rtsGlyph;

        this.rtsLayout = rtsLayout;

        this.rtsText = rtsText;

        this.systemPerformanceBottomDivider = systemPerformanceBottomDivider;

        this.systemPerformanceGlyph = systemPerformanceGlyph;

        this.systemPerformanceLayout = systemPerformanceLayout;

        this.systemPerformanceText = systemPerformanceText;

        this.thermostatFanGlyph = thermostatFanGlyph;

        this.thermostatModeGlyph = thermostatModeGlyph;

        this.thermostatModeText = thermostatModeText;

        this.currentHumidityGlyph = currentHumidityGlyph;

        this.currentHumidityView = currentHumidityView;

        this.currentMode = currentMode;

        this.currentTemp = currentTemp;

        this.fanLayout = fanLayout;

        this.fanState = fanState;

        this.humidityDisplayLayout = humidityDisplayLayout;

        this.lastUpdated = lastUpdated;

        this.modeLayout = modeLayout;

        this.modeScheduleDivider = modeScheduleDivider;

        this.modeScheduleLayout = modeScheduleLayout;

        this.multiSensorIndicator = multiSensorIndicator;

        this.scheduleFanDivider = scheduleFanDivider;

        this.scheduleLayout = scheduleLayout;

        this.scheduleState = scheduleState;

        this.schedules = schedules;

        this.tempSensorsGlyph = tempSensorsGlyph;

        this.thermostatName = thermostatName;

        this.thermostatScheduleGlyph = thermostatScheduleGlyph;

        this.swipeRefreshLayout = swipeRefreshLayout;

        this.currentTempTitle = currentTempTitle;

        this.tempAndHumidityContainer = tempAndHumidityContainer;
    }

    /**
     * Returns the same object as swipeRefreshLayout.
     */
    @Override
    public final AlarmSwipeRefreshLayout getRoot()
    {
        return this.rootView;
    }

    /**
     * Same pattern as the other bindings here. root may be null only when attachToRoot is false,
     * because addView is called on it directly.
     */
    public static ThermostatsContentBinding inflate(
        final LayoutInflater inflater,
        final ViewGroup root,
        final boolean attachToRoot)
    {
        // With attachToRoot false the inflater returns the page's own root instead of the parent,
        // which is the view bind must receive. The parent still supplies layout params.
        final View view = inflater.inflate(
            R2.LayoutIds.thermostats_content_page,
            root,
            false);

        if(attachToRoot)
        {
            root.addView(view);
        }

        return ThermostatsContentBinding.bind(view);
    }

    /**
     * Precondition: rootView must be the page's swipe refresh root with every looked-up view below
     * it. Each successful lookup opens the next block, so the nesting depth follows the lookup
     * count. Adding a view means adding a lookup at the right depth, a field, a constructor
     * parameter and an argument in the matching position.
     */
    public static ThermostatsContentBinding bind(@NonNull final View rootView)
    {
        // id always holds the last id looked up. When control falls through to the throw at the
        // end, that is the id that failed.
        int id = R2.ViewIds.internal_schedules_page_button;

        // findChildViewById searches below the root, not the root itself, and returns null if no
        // descendant has the id. The target type comes from the assignment, so a view of another
        // class under this id throws ClassCastException instead of yielding null.
        final AlarmTextView pageButton = ViewBindings.findChildViewById(rootView, id);

        if(pageButton != null)
        {
            // Reached only after pageButton was found. From here on id is overwritten before each
            // lookup, so it never points back at a view that was already found.
            id = R2.ViewIds.internal_schedules_page_button_bottom_divider;

            final View pageButtonDivider = ViewBindings.findChildViewById(rootView, id);

            if(pageButtonDivider != null)
            {
                id = R2.ViewIds.internal_schedules_page_button_layout;

                // A LinearLayout target, so a view of another class under this id fails the
                // implicit cast rather than skipping to the missing-view exception.
                final LinearLayout pageButtonLayout = ViewBindings.findChildViewById(rootView, id);

                if(pageButtonLayout != null)
                {
                    // Starts the four rts lookups, taken in the order divider, glyph, layout,
                    // text.
                    id = R2.ViewIds.rts_bottom_divider;

                    final View rtsBottomDivider = ViewBindings.findChildViewById(rootView, id);

                    if(rtsBottomDivider != null)
                    {
                        // For example, if rts_glyph is absent, the four lookups above succeed and
                        // id becomes rts_glyph. This lookup then returns null, every deeper block
                        // is skipped, and the throw at the end reports the resource name of
                        // rts_glyph.
                        id = R2.ViewIds.rts_glyph;

                        final ImageView rtsGlyph = ViewBindings.findChildViewById(rootView, id);

                        if(rtsGlyph != null)
                        {
                            id = R2.ViewIds.rts_layout;

                            // Views found before a failure are dropped. bind keeps no partial
                            // state, so a later attempt must start over with a fresh call.
                            final LinearLayout rtsLayout = ViewBindings.findChildViewById(rootView, id);

                            if(rtsLayout != null)
                            {
                                id = R2.ViewIds.rts_text;

                                // rtsText closes the rts group, and its block encloses every later
                                // lookup.
                                final AlarmTextView rtsText = ViewBindings.findChildViewById(rootView, id);

                                if (rtsText != null)
                                {
                                    // The system performance lookups mirror the rts group:
                                    // divider, glyph, layout and text, in that order.
                                    id = R2.ViewIds.system_performance_bottom_divider;

                                    final View systemPerformanceBottomDivider = ViewBindings.findChildViewById(rootView, id);

                                    if(systemPerformanceBottomDivider != null)
                                    {
                                        id = R2.ViewIds.system_performance_glyph;

                                        final ImageView systemPerformanceGlyph = ViewBindings.findChildViewById(rootView, id);

                                        if(systemPerformanceGlyph != null)
                                        {
                                            id = R2.ViewIds.system_performance_layout;

                                            final LinearLayout systemPerformanceLayout = ViewBindings.findChildViewById(rootView, id);

                                            if(systemPerformanceLayout != null)
                                            {
                                                id = R2.ViewIds.system_performance_text;

                                                // The last system performance lookup. If it fails,
                                                // none of the thermostat lookups below run, so only
                                                // system_performance_text appears in the message.
                                                final AlarmTextView systemPerformanceText = ViewBindings.findChildViewById(rootView, id);

                                                if(systemPerformanceText != null)
                                                {
                                                    id = R2.ViewIds.thermostat_fan_glyph;

                                                    // Lookup order matches field order, not a grouping
                                                    // by name. That is why thermostat_fan_glyph is found
                                                    // here, well before fanLayout and fanState.
                                                    final ImageView thermostatFanGlyph = ViewBindings.findChildViewById(rootView, id);

                                                    if (thermostatFanGlyph != null)
                                                    {
                                                        id = R2.ViewIds.thermostat_mode_glyph;

                                                        final ImageView thermostatModeGlyph = ViewBindings.findChildViewById(rootView, id);

                                                        if(thermostatModeGlyph != null)
                                                        {
                                                            id = R2.ViewIds.thermostat_mode_text;

                                                            // If this view is missing, the message names
                                                            // thermostat_mode_text, even though
                                                            // thermostat_mode_glyph was just found.
                                                            final AlarmTextView thermostatModeText = ViewBindings.findChildViewById(rootView, id);

                                                            if(thermostatModeText != null)
                                                            {
                                                                // From here most ids carry the thermostat_page_
                                                                // prefix that the field names drop.
                                                                // thermostat_page_current_humidity_glyph backs
                                                                // currentHumidityGlyph, for example.
                                                                id = R2.ViewIds.thermostat_page_current_humidity_glyph;

                                                                final ImageView currentHumidityGlyph = ViewBindings.findChildViewById(rootView, id);

                                                                if(currentHumidityGlyph != null)
                                                                {
                                                                    id = R2.ViewIds.thermostat_page_current_humidity_view;

                                                                    // An AlarmTextView target despite the View suffix in
                                                                    // both the field name and the id.
                                                                    final AlarmTextView currentHumidityView = ViewBindings.findChildViewById(rootView, id);

                                                                    if(currentHumidityView != null)
                                                                    {
                                                                        id = R2.ViewIds.thermostat_page_current_mode;

                                                                        final AlarmTextView currentMode = ViewBindings.findChildViewById(rootView, id);

                                                                        if(currentMode != null)
                                                                        {
                                                                            id = R2.ViewIds.thermostat_page_current_temp;

                                                                            // currentTemp is required here. The view under
                                                                            // thermostats_current_temp_title is a separate,
                                                                            // later lookup and does not replace it.
                                                                            final AlarmTextView currentTemp = ViewBindings.findChildViewById(rootView, id);

                                                                            if(currentTemp != null)
                                                                            {
                                                                                id = R2.ViewIds.thermostat_page_fan_layout;

                                                                                // fanLayout and fanState are checked here, while
                                                                                // thermostatFanGlyph was checked much earlier. All
                                                                                // three must exist for bind to succeed.
                                                                                final LinearLayout fanLayout = ViewBindings.findChildViewById(rootView, id);

                                                                                if(fanLayout != null)
                                                                                {
                                                                                    id = R2.ViewIds.thermostat_page_fan_state;

                                                                                    final AlarmTextView fanState = ViewBindings.findChildViewById(rootView, id);

                                                                                    if(fanState != null)
                                                                                    {
                                                                                        id = R2.ViewIds.thermostat_page_humidity_display_layout;

                                                                                        // This view is distinct from
                                                                                        // tempAndHumidityContainer, which is the last lookup
                                                                                        // of all. Both are required.
                                                                                        final LinearLayout humidityDisplayLayout = ViewBindings.findChildViewById(rootView, id);

                                                                                        if(humidityDisplayLayout != null)
                                                                                        {
                                                                                            id = R2.ViewIds.thermostat_page_last_updated;

                                                                                            // Like every lookup in this chain, this one has no
                                                                                            // fallback. A layout without
                                                                                            // thermostat_page_last_updated cannot be bound at
                                                                                            // all.
                                                                                            final AlarmTextView lastUpdated = ViewBindings.findChildViewById(rootView, id);

                                                                                            if(lastUpdated != null)
                                                                                            {
                                                                                                id = R2.ViewIds.thermostat_page_mode_layout;

                                                                                                // The next three lookups form the mode and schedule
                                                                                                // group in the order layout, divider, schedule
                                                                                                // layout. Each one is a separate failure point with
                                                                                                // its own id in the message.
                                                                                                final LinearLayout modeLayout = ViewBindings.findChildViewById(rootView, id);

                                                                                                if(modeLayout != null)
                                                                                                {
                                                                                                    id = R2.ViewIds.thermostat_page_mode_schedule_divider;

                                                                                                    // Another plain View target, so only the presence of
                                                                                                    // thermostat_page_mode_schedule_divider is checked,
                                                                                                    // not its class.
                                                                                                    final View modeScheduleDivider = ViewBindings.findChildViewById(rootView, id);

                                                                                                    if(modeScheduleDivider != null)
                                                                                                    {
                                                                                                        id = R2.ViewIds.thermostat_page_mode_schedule_layout;

                                                                                                        final LinearLayout modeScheduleLayout = ViewBindings.findChildViewById(rootView, id);

                                                                                                        if(modeScheduleLayout != null)
                                                                                                        {
                                                                                                            id = R2.ViewIds.thermostat_page_multi_sensor_indicator;

                                                                                                            // Found under
                                                                                                            // thermostat_page_multi_sensor_indicator. Its
                                                                                                            // visibility or text is not touched here; bind only
                                                                                                            // captures the reference.
                                                                                                            final AlarmTextView multiSensorIndicator = ViewBindings.findChildViewById(rootView, id);

                                                                                                            if(multiSensorIndicator != null)
                                                                                                            {
                                                                                                                id = R2.ViewIds.thermostat_page_schedule_fan_divider;

                                                                                                                // Starts the schedule group: the divider, layout and
                                                                                                                // state ids, each prefixed thermostat_page_.
                                                                                                                final View scheduleFanDivider = ViewBindings.findChildViewById(rootView, id);

                                                                                                                if(scheduleFanDivider != null)
                                                                                                                {
                                                                                                                    id = R2.ViewIds.thermostat_page_schedule_layout;

                                                                                                                    final LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);

                                                                                                                    if(scheduleLayout != null)
                                                                                                                    {
                                                                                                                        id = R2.ViewIds.thermostat_page_schedule_state;

                                                                                                                        final AlarmTextView scheduleState = ViewBindings.findChildViewById(rootView, id);

                                                                                                                        if(scheduleState != null)
                                                                                                                        {
                                                                                                                            id = R2.ViewIds.thermostat_page_schedules;

                                                                                                                            // Found under thermostat_page_schedules. This is a
                                                                                                                            // separate view from scheduleState, which was
                                                                                                                            // checked just before.
                                                                                                                            final AlarmTextView schedules = ViewBindings.findChildViewById(rootView, id);

                                                                                                                            if (schedules != null)
                                                                                                                            {
                                                                                                                                id = R2.ViewIds.thermostat_page_temp_sensors_glyph;

                                                                                                                                // An ImageView target found under
                                                                                                                                // thermostat_page_temp_sensors_glyph.
                                                                                                                                final ImageView tempSensorsGlyph = ViewBindings.findChildViewById(rootView, id);

                                                                                                                                if(tempSensorsGlyph != null)
                                                                                                                                {
                                                                                                                                    id = R2.ViewIds.thermostat_page_thermostat_name;

                                                                                                                                    // The last id with the thermostat_page_ prefix. Its
                                                                                                                                    // block contains the final three lookups and the
                                                                                                                                    // root cast.
                                                                                                                                    final AlarmTextView thermostatName = ViewBindings.findChildViewById(rootView, id);

                                                                                                                                    if (thermostatName != null)
                                                                                                                                    {
                                                                                                                                        id = R2.ViewIds.thermostat_schedule_glyph;

                                                                                                                                        // This id has no page prefix, unlike scheduleLayout
                                                                                                                                        // and scheduleState above.
                                                                                                                                        final ImageView thermostatScheduleGlyph = ViewBindings.findChildViewById(rootView, id);

                                                                                                                                        if (thermostatScheduleGlyph != null)
                                                                                                                                        {
                                                                                                                                            // The cast comes after 33 lookups and before the
                                                                                                                                            // last two. A root of the wrong type throws
                                                                                                                                            // ClassCastException only once those 33 views are
                                                                                                                                            // found. A missing currentTempTitle or
                                                                                                                                            // tempAndHumidityContainer is still reported through
                                                                                                                                            // the missing-view exception only when the cast
                                                                                                                                            // succeeds.
                                                                                                                                            final AlarmSwipeRefreshLayout swipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

                                                                                                                                            id = R2.ViewIds.thermostats_current_temp_title;

                                                                                                                                            // Found under thermostats_current_temp_title, with
                                                                                                                                            // the plural prefix.
                                                                                                                                            final AlarmTextView currentTempTitle = ViewBindings.findChildViewById(rootView, id);

                                                                                                                                            if (currentTempTitle != null)
                                                                                                                                            {
                                                                                                                                                id = R2.ViewIds.thermostats_temp_and_humidity_container;

                                                                                                                                                // The final lookup. When it succeeds, every
                                                                                                                                                // constructor argument is in hand.
                                                                                                                                                final LinearLayout tempAndHumidityContainer = ViewBindings.findChildViewById(rootView, id);

                                                                                                                                                if (tempAndHumidityContainer != null)
                                                                                                                                                {
                                                                                                                                                    // swipeRefreshLayout is passed twice, first as the
                                                                                                                                                    // root and later as its own field. The other
                                                                                                                                                    // arguments follow the constructor's parameter order
                                                                                                                                                    // one to one.
                                                                                                                                                    return new ThermostatsContentBinding(
                                                                                                                                                        swipeRefreshLayout,
                                                                                                                                                        pageButton,
                                                                                                                                                        pageButtonDivider,
                                                                                                                                                        pageButtonLayout,
                                                                                                                                                        rtsBottomDivider,
                                                                                                                                                        rtsGlyph,
                                                                                                                                                        rtsLayout,
                                                                                                                                                        rtsText,
                                                                                                                                                        systemPerformanceBottomDivider,
                                                                                                                                                        systemPerformanceGlyph,
                                                                                                                                                        systemPerformanceLayout,
                                                                                                                                                        systemPerformanceText,
                                                                                                                                                        thermostatFanGlyph,
                                                                                                                                                        thermostatModeGlyph,
                                                                                                                                                        thermostatModeText,
                                                                                                                                                        currentHumidityGlyph,
                                                                                                                                                        currentHumidityView,
                                                                                                                                                        currentMode,
                                                                                                                                                        currentTemp,
                                                                                                                                                        fanLayout,
                                                                                                                                                        fanState,
                                                                                                                                                        humidityDisplayLayout,
                                                                                                                                                        lastUpdated,
                                                                                                                                                        modeLayout,
                                                                                                                                                        modeScheduleDivider,
                                                                                                                                                        modeScheduleLayout,
                                                                                                                                                        multiSensorIndicator,
                                                                                                                                                        scheduleFanDivider,
                                                                                                                                                        scheduleLayout,
                                                                                                                                                        scheduleState,
                                                                                                                                                        schedules,
                                                                                                                                                        tempSensorsGlyph,
                                                                                                                                                        thermostatName,
                                                                                                                                                        thermostatScheduleGlyph,
                                                                                                                                                        swipeRefreshLayout,
                                                                                                                                                        currentTempTitle,
                                                                                                                                                        tempAndHumidityContainer);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. id then names the earliest missing view in
        // lookup order, so when several views are absent only the first is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
