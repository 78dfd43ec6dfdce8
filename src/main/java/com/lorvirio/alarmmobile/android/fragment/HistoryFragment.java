/*
 * Shows the account's event history as a list grouped under date header rows, with a slide-down
 * panel of time-frame and event-type choices that behave like radio buttons and are saved to
 * default shared preferences. doRefresh reads the saved filters and submits a history request.
 * onEventReceived routes each response. A history response triggers a device-list request, and
 * rows are built only once both responses are held. The rows list is shared with the adapter and
 * is only ever changed in place. skipNextRefresh lets one refresh be skipped after a failed
 * cancel. Image uploads go through a confirmation dialog with request code 1, then
 * onActivityResult, then the upload response.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.preference.PreferenceManager;

import branding.BrandingBase;
import cancelcommand.CancelCommandRequest;
import permissions6.Capability;
import permissions6.PermissionsManager;
import app.cancel.CancelCode;
import app.util4.ColorUtils;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.ui.binding2.SlidingHistoryBinding;
import app.ambient.data.SystemGroupStoreDelegate;
import events.history.EventHistoryListener;
import app.events.model.IconIds;
import app.events.model.TimeFrameFilter;
import dallelio.DalleLioUploadRequest;
import app.security.WebRequest;
import security.noc.NocEventsPermissionCheck;
import noise.view.TalsaRoView2;
import app.permissions.gates.AlarmClock;
import app.permissions.gates.CommercialReportGate;
import activityhistory.permissions.ActivityHistoryAccessRule;
import app.teldezo.MwsRequest;
import app.webservice.request.GetDeviceListRequest;
import app.webservice.request.GetEventHistoryRequest;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.IntegerResIds;
import app.resources2.LayoutIds;
import app.resources2.ResArray;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.webservice.coroutine.ResponseBase;
import app.ambient.data2.SessionManager2;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.StringRes;
import app.customer2.SystemChangeListener;
import app.threading.MainThreadHandler2;
import app.ui.AccessibilityKt;
import app.ui.DarkThemeState;
import app.util2.DateTimeUtils;
import app.util2.DropdownToggleAnimator;
import app.util2.EventQueryRange;

import com.lorvirio.alarmmobile.android.feature.commandtimeout.webservice.response.GetCancelCommandResponse;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioUploadResponse;
import com.lorvirio.alarmmobile.android.view.EventHistoryActions;
import com.lorvirio.alarmmobile.android.view.EventHistoryItemLabel;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDeviceListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetEventHistoryResponse;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.model.shared.webservice.error.RetryDeniedException;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HistoryFragment extends AlarmFragment
        implements EventHistoryListener, SystemChangeListener, TalsaRoView2 {

    /**
     * Keys shared by savePreferences, doRefresh and rebuildFilterOptions. Values are stored as
     * decimal strings and read back with Integer.parseInt in doRefresh, so only numeric strings
     * may be written under them.
     */
    private static final String PREF_EVENT_HISTORY_TIME_FRAME = "event_history_time_frame";
    private static final String PREF_EVENT_HISTORY_EVENT_TYPES = "event_history_event_types";

    /**
     * The time frame label and value which are displayed for this device
     */
    private ArrayList<FilterOption> timeFrameOptions;

    /**
     * The event type label and value which are displayed for this device
     */
    private ArrayList<FilterOption> eventTypeOptions;

    /**
     * Backing list handed to the adapter in onCreateView. It is cleared and refilled in place,
     * followed by notifyDataSetChanged. Assigning a new list would leave the adapter showing the
     * old one.
     */
    private ArrayList<EventHistoryActions> rows;

    /**
     * Renders rows. It is created once per view creation over the same rows instance.
     */
    private EventHistoryAdapter adapter;

    /**
     * Drives expanding and collapsing the filter panel. Its isExpanded state decides how the list
     * is exposed to accessibility services.
     */
    private DropdownToggleAnimator loadingState;

    /**
     * The last history response. Rows are built only when this and deviceListResponse are both
     * set. onSystemChanged nulls both.
     */
    private GetEventHistoryResponse eventHistoryResponse;

    /**
     * The last device-list response, passed to each non-label event row built in addEventRow.
     */
    private GetDeviceListResponse deviceListResponse;

    private AlarmSwipeRefreshLayout refreshLayout;

    private ListView listView;

    private ProgressBar progressBar;

    private LinearLayout timeFrameLayout;

    private LinearLayout eventTypeLayout;

    private TextView emptyText;

    /**
     * Covers the content while disabled. setEnabled2(false) makes it visible and clickable, so it
     * takes the touches.
     */
    private View loadingOverlay;


    /**
     * Shown or hidden by setContentVisible.
     */
    private View progressContainer;

    private ImageView headerIcon;

    /**
     * Root layout for the filter header.
     */
    private LinearLayout headerLayout;

    /**
     * One-shot flag. It is set when a cancel response reports failure, and the next doRefresh
     * consumes it by clearing it instead of sending a history request.
     */
    private boolean skipNextRefresh;

    @Override
    protected boolean isAutoLoadEnabled() {
        // Returns the opposite of the dark theme state: auto-load is off while the dark theme is
        // active.
        if (DarkThemeState.isDarkThemeActive()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected boolean shouldRegisterListener() {
        // Returns the same value as the dark theme state, the reverse of isAutoLoadEnabled.
        if (DarkThemeState.isDarkThemeActive()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean usesMenuProvider() {
        return false;
    }

    /**
     * Nullable binding to the View. Must be nulled on destruction.
     */
    private SlidingHistoryBinding binding = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container. The returned root is what
        // the framework attaches.
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SlidingHistoryBinding.inflate(inflater, container, false);

        headerLayout = binding.historyFiltersButton;
        headerIcon = binding.historyFiltersGlyph;

        // Applies branding colors to the header. It must run after headerLayout and headerIcon are
        // assigned: stop does nothing while headerLayout is null and tints headerIcon.
        stop();

        refreshLayout = binding.historySwipeRefreshLayout;

        listView = binding.historyItemList;
        progressBar = binding.historyLoadingProgressBar;

        FrameLayout filtersList = binding.historyFiltersList;
        timeFrameLayout = binding.historyTimeFiltersList;
        eventTypeLayout = binding.historyTypeFiltersList;

        View cancelButton = binding.historyFiltersCancelButton;
        View applyButton = binding.historyFiltersApplyButton;

        emptyText = binding.historyEmptyText;
        View filtersListShadowView = binding.historyShadowOverlay;
        loadingOverlay = binding.historyDisabledView;
        progressContainer = binding.viewOverlay;

        // initialize objects
        rows = new ArrayList<>();
        adapter = new EventHistoryAdapter(rows);
        // The animator gets the panel, its shadow, and the header with its glyph, so one toggle
        // moves all of them together.
        loadingState = new DropdownToggleAnimator(filtersList, filtersListShadowView,
                headerLayout, headerIcon);
        // Tapping the header only opens or closes the panel. Nothing is saved or fetched.
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                refreshLoadingState();
            }
        });

        // Cancel closes the panel without saving. The buttons keep their unsaved checks until
        // rebuildFilterOptions runs again, for example from pause, and resets them from the saved
        // values.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                refreshLoadingState();
            }
        });

        // Apply closes the panel and takes the first checked button of each group. If a group has
        // nothing checked, its value stays null and savePreferences keeps the old saved value.
        // resume then empties the list and shows the spinner before doRefresh fetches with the new
        // filters.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                refreshLoadingState();

                String selectedTimeFrame = null;
                String selectedEventType = null;

                for (FilterOption option : timeFrameOptions) {
                    if (option.getButton().isChecked()) {
                        selectedTimeFrame = option.getValue();
                        break;
                    }
                }

                for (FilterOption option : eventTypeOptions) {
                    if (option.getButton().isChecked()) {
                        selectedEventType = option.getValue();
                        break;
                    }
                }

                saveFilters(selectedTimeFrame, selectedEventType);

                resume();
                doRefresh();
            }
        });

        // Must be set after the adapter exists. The adapter already holds the empty rows list.
        listView.setAdapter(adapter);

        // Both lists must exist before rebuildFilterOptions, which clears and then fills them.
        timeFrameOptions = new ArrayList<>();
        eventTypeOptions = new ArrayList<>();

        rebuildFilterOptions();

        // Pull-to-refresh callbacks from the swipe layout go to this fragment.
        refreshLayout.setOnRefreshListener(this);

        return binding.getRoot();
    }

    /**
     * Every event row shows only the time of day, because the date appears in the header row that
     * buildEventRows puts before it. Type ids 47, 48, 177 and 122 through 127 get a plain
     * EventHistoryItemLabel. The first switch returns early, so those three ids never reach the
     * second switch. Every other type gets an EventHistoryActions row, which is given the device
     * list and this fragment as listener.
     */
    private void addEventRow(final EventHistoryItem event, final ArrayList<EventHistoryActions> rowList) {
        switch (event.getEventTypeId()) {
        case 47:
        case 48:
        case 177:
            rowList.add(new EventHistoryItemLabel(event, DateTimeUtils.formatTimeOfDay(getActivityHost(), event.getEventTime().getTime()),
                    getActivityHost(), pageCallback));
            return;
        }

        switch (event.getEventTypeId()) {
        case 122:
        case 123:
        case 124:
        case 125:
        case 126:
        case 127:
            rowList.add(new EventHistoryItemLabel(event,
                    DateTimeUtils.formatTimeOfDay(getActivityHost(), event.getEventTime().getTime()),
                    getActivityHost(), pageCallback));
            break;
        default:
            rowList.add(new EventHistoryActions(event,
                    DateTimeUtils.formatTimeOfDay(getActivityHost(), event.getEventTime().getTime()),
                    getActivityHost(), false, deviceListResponse, this, pageCallback));
            break;
        }
    }

    /**
     * Removes the options whose values are listed in the given string array from the event type
     * filter map.
     */
    private void removeUnavailableOptions(final Map<String, FilterOption> metaOptions, final int removedServerValueIds) {
        // Keys that are not in the map are ignored, so a value can be listed in several removal
        // arrays without effect.
        String[] valuesToRemove = getResources().getStringArray(removedServerValueIds);
        for (String value : valuesToRemove) {
            if (metaOptions.containsKey(value)) {
                metaOptions.remove(value);
            }
        }
    }

    /**
     * Get the localized list of event types that determine which events we will query for/display.
     *
     * @param arrayResIdLabels
     * The display strings for the event types.
     * @param arrayResIdValues
     * The integer values for each event type.
     *
     * @return A list of option filters that should be made available for this device.
     */
    private List<FilterOption> buildEventFilterList(final int arrayResIdLabels, final int arrayResIdValues) {
        // Options are built in the same index order as values, so values[i] is the value of
        // options.get(i). The map is keyed by value so that entitlement checks can drop options by
        // value.
        ArrayList<FilterOption> options = buildOptionList(arrayResIdLabels, arrayResIdValues);
        String[] values = getResources().getStringArray(arrayResIdValues);
        Map<String, FilterOption> metaOptions = new HashMap<String, FilterOption>();
        for (int i = 0; i < values.length; i++) {
            metaOptions.put(values[i], options.get(i));
        }

        SystemGroupStoreDelegate systemGroupStoreDelegate = new SystemGroupStoreDelegate();
        // The lambda passes the permissions manager together with the map to
        // applyEntitlementFilters, which removes entries the account may not use. The loop below
        // keeps only options whose value is still a key in the map.
        systemGroupStoreDelegate.runWithContext(permissionsManager -> applyEntitlementFilters(metaOptions, permissionsManager));

        // Walks backwards so that each removal shifts only indexes already visited, keeping
        // values[i] aligned with options. For example, values a, b, c with b removed: i = 2 keeps
        // c, i = 1 removes b, i = 0 keeps a, leaving a, c.
        for (int i = options.size() - 1; i >= 0; i--) {
            String key = values[i];
            if (!metaOptions.containsKey(key)) {
                options.remove(i);
            }
        }
        return options;
    }

    /**
     * Creates a list of {@link FilterOption} to represent a set of localized string label/value
     * pairs.
     *
     * @param labelResId
     * Localized resource id of String array containing the display strings.
     * @param valueResId
     * Resource id of String array containing the values.
     *
     * @return the list of labels/values as {@link FilterOption}s.
     */
    private ArrayList<FilterOption> buildOptionList(final int labelResId, final int valueResId) {
        // Labels and values are paired by index. If the two arrays differ in length, the result is
        // an empty list.
        ArrayList<FilterOption> options = new ArrayList<>();

        String[] labels = getResources().getStringArray(labelResId);
        String[] values = getResources().getStringArray(valueResId);

        if (labels.length == values.length) {
            for (int i = 0; i < labels.length; i++) {
                options.add(new FilterOption(labels[i], values[i]));
            }
        }

        return options;
    }

    /**
     * A null response is ignored. When getDidSeamlesslyLogin is false, the could-not-cancel
     * message is shown and the next refresh is skipped. The first row whose event id equals the
     * command id gets its status set by applyCancelResult. Afterwards every row is redrawn so the
     * new status label appears.
     */
    private void onCancelCommandResponse(final GetCancelCommandResponse response) {
        if (response != null) {
            if (!response.getDidSeamlesslyLogin()) {
                setScrollPosition(StringResources.could_not_cancel_title, StringResources.could_not_cancel_description);
                skipNextRefresh = true;
            }

            // Find the row for the command and apply the result
            for (EventHistoryActions event : rows) {
                if (event.getEvent().getEventId() == response.getCommandId()) {
                    applyCancelResult(event.getEvent(), response);
                    break;
                }
            }

            // We want to notify the adapter to redraw all rows in order to show the
            // updated results.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The response is always stored. Rows are built only if the history response is already held,
     * so whichever of the pair arrives second triggers the build.
     */
    private void onDeviceListResponse(final GetDeviceListResponse response) {
        deviceListResponse = response;
        if (eventHistoryResponse != null) {
            buildEventRows();
        }
    }

    /**
     * Each history response is followed by a device-list request. The rows appear only when that
     * second response reaches onDeviceListResponse.
     */
    private void onEventHistoryResponse(final GetEventHistoryResponse response) {
        eventHistoryResponse = response;

        GetDeviceListRequest request = new GetDeviceListRequest(getCustomerId());
        request.setListener(new MwsRequest<>(request, getAppComponent()));

        SessionManager2 sessionManager = new SessionManager2();
        sessionManager.submitRequest(request);
    }

    /**
     * Only upload counts 3 and 0 get a message. Count 0 also refreshes the history. Any other
     * count is ignored.
     */
    private void onDalleLioUploadResponse(final DalleLioUploadResponse response) {
        switch (response.getUploadCount()) {
        case 3:
            // Error
            showInLayout(StringResources.upload_failed_over_upload_limit, binding.getRoot());
            break;
        case 0:
            // Successful upload
            showInLayout(StringResources.upload_command_was_sent, binding.getRoot());

            doRefresh();
            break;
        default:
            break;
        }
    }

    /**
     * Each failed check removes one group of values from the map. Checks are independent, so
     * several groups can be removed in one call. The return value is always null.
     */
    private Object applyEntitlementFilters(Map<String, FilterOption> metaOptions,
            PermissionsManager permissionsManager) {
        if (!checkPermission(new NocEventsPermissionCheck())) {
            removeUnavailableOptions(metaOptions, ResArray.event_filter_send_security_events_to_the_noc);
        }
        if (!checkPermission(new CommercialReportGate())) {
            removeUnavailableOptions(metaOptions, ResArray.event_filter_commercial_activity_reports);
        }
        if (!permissionsManager.hasReadWrite(Capability.VIEW_IMAGE_SENSOR_IMAGES)) {
            removeUnavailableOptions(metaOptions, ResArray.event_filter_view_image_sensor_images);
        }
        if (!checkPermission(new AlarmClock())) {
            removeUnavailableOptions(metaOptions, ResArray.event_filter_view_saved_video_clips);
        }
        return null;
    }

    /**
     * Reloads history data.
     */
    private void reloadAfterCustomerChange() {
        // Does nothing when logged out. Otherwise the saved filters are reset to their defaults
        // first, so that rebuildFilterOptions checks the default buttons. Then the list is emptied
        // with the spinner shown, and a fetch is made.
        if (getAppComponent().isLoggedIn()) {
            resetFilters();
            rebuildFilterOptions();
            resume();
            doRefresh();
        }
    }

    /**
     * Reads the state after a toggle. With the panel expanded, the list is marked important for
     * accessibility. With it collapsed, the list and all its descendants are hidden from
     * accessibility services.
     */
    private void updateAccessibilityImportance() {
        if (loadingState.isExpanded()) {
            listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /**
     * A null or empty value leaves that key's saved value unchanged. For example, a time frame of
     * "3" with a null event type writes only the time frame. commit writes synchronously on the
     * calling thread.
     */
    public static void savePreferences(final Context context, final String timeFrameFilter, final String eventTypeFilter) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!StringUtils.isNullOrEmpty(timeFrameFilter)) {
            editor.putString(PREF_EVENT_HISTORY_TIME_FRAME, timeFrameFilter);
        }
        if (!StringUtils.isNullOrEmpty(eventTypeFilter)) {
            editor.putString(PREF_EVENT_HISTORY_EVENT_TYPES, eventTypeFilter);
        }
        editor.commit();
    }

    private void saveFilters(final String timeFrameFilter, final String eventTypeFilter) {
        savePreferences(getActivityHost(), timeFrameFilter, eventTypeFilter);
    }

    /**
     * The same theme color tints the label's background and the icon. The icon's content
     * description reuses the label string. The label view must have a background drawable, because
     * it is tinted directly.
     */
    private void applyStatusLabel(TextView statusText, ImageView statusIcon, int labelRes, int colorRes, int iconRes) {
        statusText.setText(labelRes);

        statusText.getBackground().setTint(getThemeColor(colorRes));
        statusText.setVisibility(View.VISIBLE);

        statusIcon.setImageResource(iconRes);
        statusIcon.setContentDescription(getString(labelRes));
        ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(getThemeColor(colorRes)));
        statusIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Each getView call inflates a fresh view and ignores convertView. No state from an earlier
     * row carries over, so the status and icon views need no reset.
     */
    private class EventHistoryAdapter extends ArrayAdapter<EventHistoryActions> {

        private final LayoutInflater inflater;

        /**
         * Initializes a new Event History Adapter with the given rows.
         *
         * @param list
         * Rows to create views for.
         */
        public EventHistoryAdapter(final ArrayList<EventHistoryActions> list) {
            super(getActivityHost(), LayoutIds.event_history_row, list);
            inflater = LayoutInflater.from(getActivityHost());
        }

        /**
         * Inflates a new view and sets it with the correct data for each row in the list from the
         * data in the list adapter.
         *
         * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
         */
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // A title resource equal to IconIds.colorPickerPointerGone marks a date header row.
            // Such rows use the date-row layout and show only the text from getDeviceName.
            EventHistoryActions eventData = getItem(position);
            if (eventData.getTitleResId() == IconIds.colorPickerPointerGone) {
                View root = inflater.inflate(LayoutIds.event_history_date_row, parent, false);
                TextView dateText = (TextView) root.findViewById(ViewIds.event_history_date_text);

                dateText.setText(eventData.getDeviceName());

                AccessibilityKt.addScrollForwardAction(root);
                return root;
            }

            View root = inflater.inflate(LayoutIds.event_history_row, parent, false);
            ImageView titleIcon = (ImageView) root.findViewById(ViewIds.event_history_glyph);

            TextView mainText = (TextView) root.findViewById(ViewIds.event_history_row_text);
            TextView dateText = (TextView) root.findViewById(ViewIds.event_history_date_text);
            TextView statusText = (TextView) root.findViewById(ViewIds.command_status_label);
            ImageView statusIcon = (ImageView) root.findViewById(ViewIds.command_status_glyph);

            titleIcon.setImageResource(eventData.getTitleResId());
            ColorUtils.setDrawableTint(titleIcon, getThemeColor(ColorResources.menu_icon_color));
            mainText.setText(eventData.getCameraName());
            dateText.setText(eventData.getDeviceName());

            // The spoken description ends with the position and getCount() - 1. Both count header
            // rows too. For example, position 3 in a list of 10 rows passes 3 and 9.
            root.setContentDescription(mainText.getText().toString() + " " + dateText.getText().toString() + ". "
                    + getFormattedString(StringResources.card_tasks_header_text, position, getCount() - 1));

            updateCommandStatusViews(eventData.getEvent(), statusText, statusIcon);

            // Rows start disabled. A row is enabled and clickable only when it has a secondary
            // icon and a click listener.
            root.setEnabled(false);
            AccessibilityKt.addScrollForwardAction(root);

            if (eventData.getIconResId() != IconIds.colorPickerPointerGone) {
                ImageView externalLink = (ImageView) root.findViewById(ViewIds.event_history_secondary_glyph);
                externalLink.setVisibility(View.VISIBLE);
                externalLink.setImageResource(eventData.getIconResId());
                // Only the chevronRight icon gets the Y rotation from the integer resource. Every
                // other icon is left unrotated.
                externalLink.setRotationY((eventData.getIconResId() == IconIds.chevronRight)
                        ? getResources().getInteger(IntegerResIds.rtl_angle_rotation_y) : 0);

                if (eventData.getClickListener() != null) {
                    root.setOnClickListener(eventData.getClickListener());
                    root.setEnabled(true);
                }
            }

            // The same sentinel value means no subtitle icon, in which case the view keeps its
            // inflated visibility.
            if (eventData.getSubtitleResId() != IconIds.colorPickerPointerGone) {
                ImageView externalLink = (ImageView) root.findViewById(ViewIds.event_history_external);
                externalLink.setImageResource(eventData.getSubtitleResId());
                externalLink.setVisibility(View.VISIBLE);
            }

            return root;
        }
    }

    /**
     * CANCELABLE only makes the views visible, with whatever text and icon the layout defines.
     * CANCELED and FAILED set their own label, color and icon. Any other status leaves both views
     * as inflated.
     */
    private void updateCommandStatusViews(EventHistoryItem eventData, TextView statusText, ImageView statusIcon) {
        if (eventData.getCommandStatus() == CancelCode.CANCELABLE) {
            statusText.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
        } else if (eventData.getCommandStatus() == CancelCode.CANCELED) {
            applyStatusLabel(statusText, statusIcon, StringResources.command_status_cancelled, ColorRes.adc_accent_uiblue,
                    DrawableResources.icn_circle_check_o);
        } else if (eventData.getCommandStatus() == CancelCode.FAILED) {
            applyStatusLabel(statusText, statusIcon, StringResources.command_status_failed, ColorRes.adc_accent_red,
                    DrawableRes.icn_warning);
        }
    }

    /**
     * Toggles the filter drawer between expanded and hidden, and updates the accessibility
     * importance flag for the list view.
     */
    private void refreshLoadingState() {
        // Toggle first, so that updateAccessibilityImportance reads the new expanded state.
        loadingState.toggle();
        updateAccessibilityImportance();
    }

    /**
     * The status follows the same flag that onCancelCommandResponse uses to decide whether to show
     * the failure message.
     */
    private void applyCancelResult(EventHistoryItem event, final GetCancelCommandResponse payload) {
        if (payload.getDidSeamlesslyLogin()) {
            event.setCommandStatus(CancelCode.CANCELED);
        } else {
            event.setCommandStatus(CancelCode.FAILED);
        }
    }

    /**
     * One choice in a filter group. toString returns the label, which populateOptionRows uses as
     * the button text. The button stays null until populateOptionRows calls setButton.
     */
    private class FilterOption {

        /**
         * Text label for this filter.
         */
        private final String label;

        /**
         * Value for this filter.
         */
        private final String value;

        /**
         * Button for selecting this view.
         */
        private RadioButton button;

        /**
         * Creates a new option
         *
         * @param optionLabel
         * Text label for this filter.
         * @param optionValue
         * Value for this filter.
         */
        public FilterOption(final String optionLabel, final String optionValue) {
            label = optionLabel;
            value = optionValue;
        }

        /**
         * @return the button for accessing this filter.
         */
        public RadioButton getButton() {
            return button;
        }

        /**
         * @return the value for this filter.
         */
        public String getValue() {
            return value;
        }

        /**
         * @param optionButton
         * Button the user can use to select this value.
         */
        public void setButton(final RadioButton optionButton) {
            button = optionButton;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 1 matches the dialog built in onHistoryItem. Any other code or result is
        // ignored. data must carry an "extra_args" bundle, since it is read without a null check.
        // The correlated id in that bundle is what the upload request is built from.
        if (requestCode == 1 && resultCode == 1) {
            // Extract our bundle and send our request
            long correlatedId = data.getBundleExtra("extra_args").getLong("CORRELATED_ID");

            DalleLioUploadRequest request = new DalleLioUploadRequest(getCustomerId(), correlatedId);
            request.setListener(new MwsRequest<>(request, getAppComponent()));

            SessionManager2 sessionManager = new SessionManager2();
            sessionManager.submitRequest(request);
        }
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(final T response, final Bundle extras) {
        // Responses of any other type are ignored.
        if (response instanceof GetEventHistoryResponse) {
            onEventHistoryResponse((GetEventHistoryResponse) response);
        } else if (response instanceof GetDeviceListResponse) {
            onDeviceListResponse((GetDeviceListResponse) response);
        } else if (response instanceof DalleLioUploadResponse) {
            onDalleLioUploadResponse((DalleLioUploadResponse) response);
        } else if (response instanceof GetCancelCommandResponse) {
            onCancelCommandResponse((GetCancelCommandResponse) response);
        }
    }

    @Override
    public boolean handlesRequest(final String className) {
        // Matches by canonical class name. These four requests correspond to the four response
        // types handled in onEventReceived.
        return className.equals(GetEventHistoryRequest.class.getCanonicalName())
                || className.equals(GetDeviceListRequest.class.getCanonicalName())
                || className.equals(DalleLioUploadRequest.class.getCanonicalName())
                || className.equals(CancelCommandRequest.class.getCanonicalName());
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithCallback(final T requestCard) {
        // The refreshing state is read before finishRefresh clears it, so the no-connection dialog
        // learns whether a pull-to-refresh was in progress. On the first failure the request is
        // marked bypass-cache and resubmitted as a priority request after the session timeout.
        // Because the flag stays set, a second failure of the same request falls through to error
        // handling.
        boolean hadRefresh = refreshLayout.isRefreshing();
        if (!requestCard.isBypassCache()) {
            requestCard.setBypassCache(true);
            final SessionManager2 sessionManager = new SessionManager2();
            new MainThreadHandler2().postDelayed2(
                    () -> sessionManager.submitPriorityRequest(requestCard),
                    sessionManager.getTimeoutMillis()
            );
            return;
        }

        finishRefresh();
        if (!getAppComponent().isConnected()) {
            getActivityHost().showNoConnectionDialog(StringResources.alert_dialog_no_connection, hadRefresh, requestCard);
            return;
        }

        // When connected, the error goes to the app component. The request's listener, if there is
        // one, gets a RetryDeniedException.
        getAppComponent().handleRequestError(requestCard, null);
        if (requestCard.getListener() != null) {
            requestCard.getListener().onFailure(new RetryDeniedException());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rows are rebuilt from cached responses only when both are present. The local
        // deviceListResponse shadows the field, which is why the field is written through this.
        GetEventHistoryResponse historyResponse = getCard(GetEventHistoryResponse.class);
        GetDeviceListResponse deviceListResponse = getCard(GetDeviceListResponse.class);

        if ((historyResponse != null) && (deviceListResponse != null)) {
            eventHistoryResponse = historyResponse;
            this.deviceListResponse = deviceListResponse;
            buildEventRows();
        }

        // In the dark theme the history is also fetched on every resume, even when cached rows
        // were just shown.
        if (DarkThemeState.isDarkThemeActive()) {
            doRefresh();
        }
    }

    @Override
    public int getTitleId() {
        // The title resource depends on whether the dark theme is active.
        if (DarkThemeState.isDarkThemeActive()) {
            return StringResources.nav_activity;
        } else {
            return StringResources.action_bar_history_text;
        }
    }

    /**
     * Resets the saved filters to the last 25 events of all types.
     */
    public void resetFilters() {
        // Writes the same defaults that doRefresh and rebuildFilterOptions fall back to when
        // nothing is saved: the last-25 time frame, and "0" for event types.
        saveFilters(Integer.toString(TimeFrameFilter.LAST_25_EVENTS.getValue()),
                Integer.toString(0));
    }

    @Override
    public void onRefresh5() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void setContentVisible(final boolean visible) {
        // GONE, not INVISIBLE, so the container takes no space when hidden.
        progressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the branding colors to the filter header.
     */
    @Override
    public void stop() {
        // The header background uses the branding text color and the glyph uses the primary color.
        // Before onCreateView assigns the header, calls do nothing.
        final BrandingBase branding = getAppComponent().getAccountInfo();
        if (headerLayout != null) {
            headerLayout.setBackgroundColor(branding.getTextColor(getHostContext()));
            ColorUtils.setDrawableTint(headerIcon, branding.getPrimaryColor(getHostContext()));
        }
    }

    @Override
    public void doRefresh() {
        // A customer id of -1, or failing the history access rule, only logs. Missing preferences
        // fall back to the same defaults that resetFilters writes. A skipped refresh sends no
        // request, so the list keeps whatever state it had.
        int selectedCustomerId = getCustomerId();
        if (selectedCustomerId != -1 && checkPermission(new ActivityHistoryAccessRule())) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivityHost());

            int selectedEventTypes = Integer.parseInt(
                    prefs.getString(PREF_EVENT_HISTORY_EVENT_TYPES, Integer.toString(0)));
            EventQueryRange range = EventQueryRange.fromTimeFrameType(
                    Integer.parseInt(prefs.getString(PREF_EVENT_HISTORY_TIME_FRAME, Integer.toString(TimeFrameFilter.LAST_25_EVENTS.getValue()))),
                    true);

            if (!skipNextRefresh) {
                // Execute get history request
                GetEventHistoryRequest request = new GetEventHistoryRequest(
                        selectedCustomerId,
                        range.getEventLimit(),
                        range.getStartDate(),
                        range.getEndDate(),
                        selectedEventTypes
                );
                request.setListener(new MwsRequest<>(request, getAppComponent()));

                SessionManager2 sessionManager = new SessionManager2();
                sessionManager.submitRequest(request);

            } else {
                skipNextRefresh = false;
            }
        } else {
            Logger2.logVerbose(String.format(Locale.ROOT, "Selected customer = %d doesn't have History permission",
                    selectedCustomerId));
        }
    }

    @Override
    public void scrollToTop() {
        // Scrolls to index 0, which is a date header row whenever the list has events.
        listView.smoothScrollToPosition(0);
    }

    @Override
    public void pause() {
        // Rebuilds the filter buttons from the saved preferences, dropping any selection that was
        // not applied.
        rebuildFilterOptions();
    }

    /**
     * Rows are always rebuilt from scratch. An absent or empty history shows the empty text
     * instead. In both cases the spinner and the refresh indicator are stopped, and the adapter is
     * notified.
     */
    public void buildEventRows() {
        rows.clear();
        progressBar.setVisibility(View.INVISIBLE);

        if (eventHistoryResponse != null && eventHistoryResponse.getEvents().size() > 0) {

            ArrayList<EventHistoryItem> eventData = eventHistoryResponse.getEvents();

            emptyText.setVisibility(View.INVISIBLE);

            Calendar calendar = Calendar.getInstance();

            // To get days
            TimeZone timezone = DateTimeUtils.defaultTimeZone();

            calendar.setTimeZone(timezone);
            // The key is year * 1000 + day of year. Day of year never exceeds 366, so two
            // different dates never share a key. For example, day 366 of year Y gives Y*1000 +
            // 366, and day 1 of year Y+1 gives (Y+1)*1000 + 1.
            int day = -1;

            int previousDate;

            for (EventHistoryItem event : eventData) {
                previousDate = day;

                calendar.setTime(event.getEventTime());
                // A header row is added whenever the calendar date differs from the previous
                // event's, in the default time zone. day starts at -1, so the first event always
                // gets one. Events on the 14th, 14th and 13th give headers before the first and
                // third.
                day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);

                if (previousDate != day) {
                    // The header row wraps the same event but gets a null activity, the header
                    // flag true and no device list. It shows the date with weekday.
                    rows.add(
                            new EventHistoryActions(
                                /*event*/event,/*rowTitle*/ DateTimeUtils.formatDateWithWeekday(getActivityHost(), event.getEventTime().getTime()),/*activity*/ null, true, null, this, pageCallback));
                }

                // Add event data row to row list
                addEventRow(event, rows);
            }
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();

        refreshLayout.setRefreshing(false);
    }

    @Override
    public void finishRefresh() {
        // Stops only the swipe indicator. The rows and the spinner are left as they are.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void resume() {
        // Prepares for a fetch: empty list, spinner shown, empty text hidden, so neither stale
        // rows nor the empty message show while loading.
        rows.clear();
        adapter.notifyDataSetChanged();

        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.INVISIBLE);
    }

    /**
     * Lists and layouts are cleared first, so repeated calls from pause or a customer change do
     * not duplicate buttons. Time-frame choices are unfiltered. Event-type choices go through the
     * entitlement filtering in buildEventFilterList.
     */
    public void rebuildFilterOptions() {
        timeFrameOptions.clear();
        eventTypeOptions.clear();

        timeFrameLayout.removeAllViews();
        eventTypeLayout.removeAllViews();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivityHost());

        LayoutInflater inflater = LayoutInflater.from(getActivityHost());

        List<FilterOption> options = buildOptionList(ResArray.time_frame_entries, ResArray.time_frame_values);
        populateOptionRows(inflater, timeFrameLayout, options, timeFrameOptions,
                prefs.getString(PREF_EVENT_HISTORY_TIME_FRAME, Integer.toString(TimeFrameFilter.LAST_25_EVENTS.getValue())));

        // The saved event-type value is read only after the time-frame group is populated. If that
        // group found no match, resetFilters has already reset this value to "0".
        options = buildEventFilterList(ResArray.event_filter_complete_list_description, ResArray.event_filter_complete_list);
        populateOptionRows(inflater, eventTypeLayout, options, eventTypeOptions,
                prefs.getString(PREF_EVENT_HISTORY_EVENT_TYPES, Integer.toString(0)));
    }

    @Override
    public boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override
    public void setAnimated(final boolean animated) {
        // An expanded panel is closed, either animated or instantly. The list is then marked
        // important for accessibility whatever the panel's state was.
        if (loadingState.isExpanded()) {
            if (animated) {
                loadingState.toggle();
            } else {
                loadingState.hideInstantly();
            }
        }

        listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public boolean isBackArrowShown() {
        return false;
    }

    /**
     * Displays the available options for a filter and sets their behavior to mirror that of a set
     * of radio buttons.
     *
     * @param inflater
     * LayoutInflater associated with the layout for the filter section.
     * @param layout
     * Layout into the rows should be inserted.
     * @param options
     * Collection of filters to group.
     * @param buttonList
     * The collection into which the buttons from the rows should be added.
     * @param selectedValue
     * The current value selected by the user.
     */
    private void populateOptionRows(final LayoutInflater inflater, final LinearLayout layout,
            final List<FilterOption> options, final ArrayList<FilterOption> buttonList, final String selectedValue) {
        // Each option after the first gets a separator above it. Its height is the display density
        // rounded to whole pixels, for example 2.75 giving 3 px.
        boolean isFirst = true;
        boolean foundSelectedValue = false;

        for (FilterOption option : options) {
            if (isFirst) {
                isFirst = false;
            } else {
                View separator = new View(getActivityHost());
                int separatorHeight = Math.round(getResources().getDisplayMetrics().density);
                separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        separatorHeight));
                separator.setBackgroundColor(getThemeColor(ColorResources.sliding_history_row_background));
                layout.addView(separator);
            }

            RadioButton actions = ((RadioButton) inflater.inflate(
                    LayoutIds.event_history_radio_button, layout, false));
            actions.setText(option.toString());

            // Only the first option whose value equals the saved value is checked, even when
            // several options share that value.
            if (!foundSelectedValue && option.getValue().equals(selectedValue)) {
                foundSelectedValue = true;
                actions.setChecked(true);
            }

            layout.addView(actions);
            option.setButton(actions);
            buttonList.add(option);
        }

        // if we didn't find the value we're looking for, we'll initialize
        // to the first item.
        if (!foundSelectedValue) {
            buttonList.get(0).getButton().setChecked(true);
            resetFilters();
        }

        // the listener is added after the default state of the radio buttons has been set
        for (FilterOption option : buttonList) {
            option.getButton().setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener(){
                        @Override
                        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                            if (isChecked) {
                                for (FilterOption opt : buttonList) {
                                    if (opt.getButton() != buttonView) {
                                        opt.getButton().setChecked(false);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void setEnabled2(final boolean enabled) {
        // When disabled, the overlay is visible and clickable so it takes touches meant for the
        // content. When enabled, it is removed from layout.
        loadingOverlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
        loadingOverlay.setClickable(!enabled);
    }

    @Override
    public void clear() {
        // Shows the empty state without a fetch: no rows, no spinner, empty text visible, refresh
        // indicator stopped.
        rows.clear();
        progressBar.setVisibility(View.INVISIBLE);
        emptyText.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void reload(final boolean force) {
        // force is ignored. Every reload goes through doRefresh, including its skipNextRefresh
        // check.
        doRefresh();
    }


    @Override
    public boolean isTransitionEnabled() {
        // Returns the same value as the dark theme state.
        if (DarkThemeState.isDarkThemeActive()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSystemChanged(final Bundle extras) {
        // Cached responses are dropped from the app component as well as from the fields, so that
        // onResume cannot rebuild rows from the previous system. The reload happens only if the
        // history access rule passes.
        getAppComponent().removeResponse(GetEventHistoryResponse.class);
        getAppComponent().removeResponse(GetDeviceListResponse.class);

        eventHistoryResponse = null;
        deviceListResponse = null;

        if (checkPermission(new ActivityHistoryAccessRule())) {
            reloadAfterCustomerChange();
        }
    }

    @Override
    public void onHistoryItem(EventHistoryItem eventData, long correlatedId) {
        // The correlated id goes into the dialog arguments under "CORRELATED_ID". onActivityResult
        // reads it back from the "extra_args" bundle when request code 1 returns result 1. The
        // message lists camera, date and time, each on its own line, separated by blank lines.
        Bundle args = new Bundle();
        args.putLong("CORRELATED_ID", correlatedId);

        StringBuilder message = new StringBuilder();
        message.append(getString(StringResources.is_upload_dialog_camera));
        message.append(" " + eventData.getDeviceDescription() + "\n\n");
        message.append(getString(StringResources.is_upload_dialog_date));
        message.append(" " + DateTimeUtils.formatFullDateTime(getActivityHost(), eventData.getEventTime().getTime()) + "\n\n");
        message.append(getString(StringResources.is_upload_dialog_time));
        message.append(" " + DateTimeUtils.formatDateTimeMillisDefaultZone(eventData.getEventTime().getTime(), false, DateFormat.is24HourFormat(getActivityHost())));

        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder dialogBuilder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1);
        dialogBuilder.setTitleResourceId(StringResources.upload_confirmation_dialog_title)
                .setMessageString(message.toString())
                .setPositiveButtonResourceId(StringResources.upload_confirmation_dialog_upload_button)
                .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
                .setArguments(args);
        showDialog(dialogBuilder.build());
    }
}
