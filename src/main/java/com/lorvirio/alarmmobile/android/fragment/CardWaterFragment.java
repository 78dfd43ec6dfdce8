/*
 * Renders a dashboard water card from a GetWaterListResponse: ObtaViaItem entries from the sump
 * pump list, water sensors, and ZalneRoItem entries from the water valve list. shouldRefreshCard
 * takes the cached response, stores it in mLastResponse and reports whether it changed;
 * doRefreshCard then rebuilds the LinearLayout from that stored response on the UI thread.
 * updateUI sorts ObtaViaItem entries into buckets by alert status and wet sensors by the status of
 * their associated ObtaViaItem, adds rows in a fixed priority order, and adds valve rows last.
 * Each valve row is a ZalneRoViewItem that registers a pulse animation for its id and shows a
 * desired state while that id is being polled.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.WaterPermissionsChecker;
import com.lorvirio.alarmmobile.android.util.ProgressPulseAnimation;
import app.water.requests.GetWaterListRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetWaterListResponse;
import app.model.ObtaViaItem;
import com.lorvirio.alarmmobile.android.webservice.response.WaterItem;
import com.lorvirio.alarmmobile.android.webservice.response.WaterSensorItem;
import com.lorvirio.alarmmobile.android.webservice.response.ZalneRoItem;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

import java.util.ArrayList;
import java.util.Set;

public class CardWaterFragment extends AlarmCardFragment
        implements ReorderableCard
{

    // -----------------------------------------------------------------------------------------------------------------
    // Lifecycle

    @Override
    protected boolean usesCardOverlay() {
        return false;
    }

    @Override
    protected void init(View view) {
        // Rows are added directly to the view passed in, so it must be a LinearLayout. Clearing
        // mLastResponse makes the first shouldRefreshCard after init return true whenever a cached
        // response exists.
        mWaterList = (LinearLayout) view;
        mZalneRoViewItems = new ArrayList<>();
        mLastResponse = null;
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new WaterPermissionsChecker();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Card data

    @Override
    protected boolean shouldRefreshCard() {

        // Without a cached response there is no refresh, and the previously stored response is
        // kept.
        GetWaterListResponse response = getCachedResponse(GetWaterListResponse.class);

        if (response == null) {
            return false;
        }

        if (mLastResponse == null) {
            mLastResponse = response;
            return true;
        }

        // Relies on GetWaterListResponse.equals. The stored response is replaced on every path, so
        // updateUI always draws the newest one. For example, the same cached content seen twice
        // returns true the first time and false the second.
        boolean cardDataChanged = !mLastResponse.equals(response);
        mLastResponse = response;

        return cardDataChanged;
    }

    @Override
    protected void doRefreshCard() {
        // Skipped when the fragment is not attached, since updateUI needs the activity and
        // resources.
        if (isAdded()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateUI();
                }
            });
        }
    }

    @Override
    public Class getCardDataClass() {
        return GetWaterListResponse.class;
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T response) {
        // True when any one of the three lists is non-empty. For example, a response with only one
        // valve counts as data.
        return (response instanceof GetWaterListResponse && (hasItems(((GetWaterListResponse) response).getSumpPumpsList())
                || hasItems(((GetWaterListResponse) response).getWaterSensorsList()) || hasItems(((GetWaterListResponse) response).getWaterValvesList())));
    }

    /**
     * A null list counts as empty.
     */
    private static boolean hasItems(ArrayList<?> list) {
        return list != null && list.size() > 0;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    protected AlarmFragment getFragmentToLaunch() {
        return new WaterFragment();
    }

    @Override
    public boolean isUpdateRelevant(String pClassName) {

        return pClassName.equals(GetWaterListRequest.class.getCanonicalName());
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T pResponse, Bundle pExtras) {

        // The response and extras are not used. doRefreshCard draws mLastResponse, which is
        // whatever shouldRefreshCard last stored, not pResponse.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doRefreshCard();
            }
        });
    }

    @Override
    public Set<Integer> getPollingIds() {
        // The ids come from the application's polling manager through getPollingZalneRoIds.
        return getApplicationInstance().getUberPollingManager().getPollingZalneRoIds();
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Internal

    private void updateUI() {

        // Stays null until shouldRefreshCard has found a cached response, and until then nothing
        // is drawn.
        if (mLastResponse != null) {

            ArrayList<ZalneRoItem> zalneRoItems = mLastResponse.getWaterValvesList();
            ArrayList<WaterSensorItem> waterSensorItems = mLastResponse.getWaterSensorsList();
            ArrayList<ObtaViaItem> obtaViaItems = mLastResponse.getSumpPumpsList();

            // Null lists count as zero. For example, 2 valves, 0 sensors and a null ObtaVia list
            // give 2, so the card stays and its rows are rebuilt.
            int totalItemCount = 0;

            if (zalneRoItems != null) {
                totalItemCount += zalneRoItems.size();
            }

            if (waterSensorItems != null) {
                totalItemCount += waterSensorItems.size();
            }

            if (obtaViaItems != null) {
                totalItemCount += obtaViaItems.size();
            }

            // This branch hides the card without removing the rows from a previous render.
            if (totalItemCount == 0) {
                toggleCard(false);
            }
            else {

                // Every render starts from an empty list, so repeated refreshes do not stack
                // duplicate rows.
                mWaterList.removeAllViews();

                // The inflater must be set before the add helpers and ZalneRoViewItem use it.
                mInflater = LayoutInflater.from(getAlarmActivity());

                // Sort sump pumps into buckets to display in proper order.

                ArrayList<ObtaViaItem> alertObtaViaCriticalItems = new ArrayList<>();
                ArrayList<ObtaViaItem> actvtObtaViaCriticalItems = new ArrayList<>();
                ArrayList<ObtaViaItem> unknObtaViaItems = new ArrayList<>();
                ArrayList<ObtaViaItem> alertObtaViaNoIssueItems = new ArrayList<>();
                ArrayList<ObtaViaItem> alertObtaViaIdleItems = new ArrayList<>();

                // Only wet sensors are collected; dry sensors get a glyph but no row of their own.
                ArrayList<WaterSensorItem> activatedCriticalWaterSensors = new ArrayList<>();
                ArrayList<WaterSensorItem> activatedWarningWaterSensors = new ArrayList<>();

                if (obtaViaItems != null) {
                    for (ObtaViaItem s : obtaViaItems) {

                        // Setting the glyph here is required, because initObtaViaRow later reads
                        // it back through getWaterGlyph. Statuses 4 and 5 share one bucket, and
                        // any value outside 1 to 5 gets the help glyph and is logged.
                        switch (s.getObtaViaAlertStatus()) {
                            case 1:

                                s.setWaterGlyph(R.drawable.icn_obtavia_idle);
                                alertObtaViaIdleItems.add(s);
                                break;
                            case 2:

                                s.setWaterGlyph(R.drawable.icn_obtavia_running);
                                alertObtaViaNoIssueItems.add(s);
                                break;
                            case 3:

                                s.setWaterGlyph(R.drawable.icn_obtavia_running_critical);
                                actvtObtaViaCriticalItems.add(s);
                                break;
                            case 4:
                            case 5:

                                s.setWaterGlyph(R.drawable.icn_obtavia_critical);
                                alertObtaViaCriticalItems.add(s);
                                break;
                            default:

                                s.setWaterGlyph(R.drawable.icn_help);
                                unknObtaViaItems.add(s);

                                BaseLogger.d("ObtaViaItem with status UNKNOWN has been detected. Water name: " + s.getWaterName() + " | id: " + s.getId());
                                break;
                        }
                    }
                }

                if (waterSensorItems != null) {
                    for (WaterSensorItem w : waterSensorItems) {

                        ObtaViaItem associatedObtaVia = null;

                        // Linear search for the first ObtaViaItem whose associated sensor id
                        // matches this sensor; a null ObtaVia list becomes an empty one, so the
                        // search is skipped.
                        for (ObtaViaItem s : obtaViaItems != null ? obtaViaItems : new ArrayList<ObtaViaItem>()) {
                            if (w.getId() == s.getAssociatedWaterSensorDeviceId()) {
                                associatedObtaVia = s;
                                break;
                            }
                        }

                        // Only status 3 gets the wet glyph and a bucket; every other status is
                        // drawn as dry.
                        if (w.getWaterStatus() == 3) {

                            // Wet sensors go into the warning bucket only when their sump pump is running critical.
                            if (associatedObtaVia != null) {
                                // A wet sensor whose associated ObtaViaItem has any status other
                                // than 3 goes to the critical bucket, and so does one with no
                                // associated item. For example, an associated status of 2 makes it
                                // critical.
                                switch (associatedObtaVia.getObtaViaAlertStatus()) {
                                    case 3:
                                        activatedWarningWaterSensors.add(w);
                                        break;
                                    default:
                                        activatedCriticalWaterSensors.add(w);
                                        break;
                                }
                            }
                            else {
                                activatedCriticalWaterSensors.add(w);
                            }

                            w.setWaterGlyph(R.drawable.icn_water_sensor_wet);
                        }
                        else {
                            w.setWaterGlyph(R.drawable.icn_water_sensor_dry);
                        }
                    }
                }

                // Adds the sump pump and wet water sensor rows in display priority order.
                addObtaViaItems(alertObtaViaCriticalItems);
                // The resulting order is: ObtaVia status 4 or 5, wet sensors in the critical
                // color, ObtaVia status 3, wet sensors in the warning color, unknown statuses,
                // status 2, and finally status 1.
                addActivatedWaterSensorItems(activatedCriticalWaterSensors, R.color.sump_pump_critical);
                addObtaViaItems(actvtObtaViaCriticalItems);
                addActivatedWaterSensorItems(activatedWarningWaterSensors, R.color.sump_pump_possible_issue);
                addObtaViaItems(unknObtaViaItems);
                addObtaViaItems(alertObtaViaNoIssueItems);
                addObtaViaItems(alertObtaViaIdleItems);

                // if all water sensors are dry
                if (activatedCriticalWaterSensors.size() + activatedWarningWaterSensors.size() < 1 && waterSensorItems != null && waterSensorItems.size() > 0) {
                    addNoWaterSensorItems();
                }

                // Old view items are discarded; each new ZalneRoViewItem registers its animation
                // again under the same valve id.
                mZalneRoViewItems.clear();

                // always add valves if the card is shown.
                for(ZalneRoItem v : zalneRoItems != null ? zalneRoItems : new ArrayList<ZalneRoItem>()) {
                    mZalneRoViewItems.add(new ZalneRoViewItem(v));
                }

                // Valve rows always come after every ObtaVia and sensor row.
                if (mZalneRoViewItems.size() > 0) {
                    addZalneRoItems(mZalneRoViewItems);
                }
            }
        }
    }

    private void addObtaViaItems(ArrayList<ObtaViaItem> obtaViaItems) {
        if (obtaViaItems != null && obtaViaItems.size() > 0) {

            View row;
            for (ObtaViaItem s : obtaViaItems) {
                // The row is inflated against mWaterList for layout params but not attached, then
                // added with a divider after it, so even the last row ends with a divider.
                row = mInflater.inflate(R.layout.water_item, mWaterList, false);
                initObtaViaRow(row, s);
                mWaterList.addView(row);
                mWaterList.addView(createDivider());
            }
        }
    }

    private void addActivatedWaterSensorItems(ArrayList<WaterSensorItem> activatedWaterSensors, int critColor) {
        if (activatedWaterSensors != null && activatedWaterSensors.size() > 0) {

            View row;
            for (WaterItem i : activatedWaterSensors) {

                row = mInflater.inflate(R.layout.water_item, mWaterList, false);
                // The glyph was chosen in updateUI; the status text is always the active string,
                // and the tint and text use the given color resource.
                initWaterSensorRow(row, i.getWaterName(), i.getWaterGlyph(), critColor);
                mWaterList.addView(row);
                mWaterList.addView(createDivider());
            }
        }
    }

    private void addNoWaterSensorItems() {
        View row;
        // Reuses the water_item layout, hiding the name and status and showing the no-sensors
        // text.
        row = mInflater.inflate(R.layout.water_item, mWaterList, false);
        TextView name = (TextView) row.findViewById(R.id.water_name);
        ImageView glyph = (ImageView) row.findViewById(R.id.water_glyph);
        TextView status = (TextView) row.findViewById(R.id.water_status);
        TextView no_sensors = (TextView) row.findViewById(R.id.water_no_sensors_text);

        name.setVisibility(View.GONE);
        status.setVisibility(View.GONE);
        no_sensors.setVisibility(View.VISIBLE);

        mWaterList.addView(row);
        mWaterList.addView(createDivider());
    }

    private void addZalneRoItems(ArrayList<ZalneRoViewItem> viewItems) {

        if (viewItems != null && viewItems.size() > 0) {

            View valveRow;
            for (ZalneRoViewItem vv : viewItems) {
                // These rows were inflated in the ZalneRoViewItem constructor; adding them here
                // attaches them to the list.
                valveRow = vv.getRow();
                mWaterList.addView(valveRow);
                mWaterList.addView(createDivider());
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Internal

    private void initObtaViaRow(View view, ObtaViaItem obtaViaItem) {

        ImageView obtaViaGlyph = (ImageView) view.findViewById(R.id.water_glyph);
        TextView nameText = (TextView) view.findViewById(R.id.water_name);
        TextView statusText = (TextView)view.findViewById(R.id.water_status);

        String statusString;

        // This default color is replaced in every branch of the switch below.
        int color = getResources().getColor(R.color.card_text_color);

        // The glyph set in updateUI comes from the same alert status, so that switch and the one
        // below must map statuses the same way to keep icon and text in agreement.
        obtaViaGlyph.setImageResource(obtaViaItem.getWaterGlyph());

        switch (obtaViaItem.getObtaViaAlertStatus()) {
            case 1:

                statusString = getResources().getString(R.string.sump_pump_alert_critical_issue_off);
                color = getResources().getColor(R.color.sump_pump_idle);
                break;
            case 2:

                statusString = getResources().getString(R.string.sump_pump_alert_normal_operation);
                color = getResources().getColor(R.color.sump_pump_normal);
                break;
            case 3:

                statusString = getResources().getString(R.string.sump_pump_alert_possible_issue);
                color = getResources().getColor(R.color.sump_pump_possible_issue);
                break;
            case 4:
            case 5:

                statusString = getResources().getString(R.string.sump_pump_alert_critical_issue);
                color = getResources().getColor(R.color.sump_pump_critical);
                break;
            default:

                statusString = getResources().getString(R.string.unknown);
                color = getResources().getColor(R.color.sump_pump_unknown);

                BaseLogger.d("ObtaViaItem with status UNKNOWN has been detected. Water name: " + obtaViaItem.getWaterName() + " | id: " + obtaViaItem.getId());
                break;
        }

        nameText.setText(obtaViaItem.getWaterName());
        setGlyphTintColor(obtaViaGlyph, color);

        statusText.setTextColor(color);
        statusText.setText(statusString);
    }

    private void initWaterSensorRow(View view, String deviceName, int waterGlyph, int critColor) {
        TextView nameText = (TextView) view.findViewById(R.id.water_name);
        ImageView glyph = (ImageView) view.findViewById(R.id.water_glyph);
        TextView status = (TextView) view.findViewById(R.id.water_status);

        glyph.setImageResource(waterGlyph);
        // critColor is a color resource id and is resolved to a color value here.
        setGlyphTintColor(glyph, getResources().getColor(critColor));

        nameText.setText(deviceName);
        status.setText(getResources().getString(R.string.water_sensor_status_active));
        status.setTextColor(getResources().getColor(critColor));
    }

    // -----------------------------------------------------------------------------------------------------------------
    //     Inner class ZalneRoViewItem which handles a view for a water valve.
    // -----------------------------------------------------------------------------------------------------------------

    private class ZalneRoViewItem
    {
        /**
         * The valve data the row is drawn from; refreshView reads its status, id and name.
         */
        private ZalneRoItem mmZalneRoItem;
        private View mmRow;
        private TextView mmZalneRoName;
        private ImageView mmZalneRoStatusGlyph;
        private TextView mmZalneRoStatus;

        /**
         * Inflates the valve row, registers a pulse animation on its glyph and status text, and
         * draws the initial state; mInflater must already be set.
         */
        public ZalneRoViewItem(ZalneRoItem item) {

            mmZalneRoItem = item;
            // The row is inflated against mWaterList for its layout params but not attached.
            // addZalneRoItems attaches it.
            mmRow = mInflater.inflate(R.layout.water_item, mWaterList, false);
            mmZalneRoName = (TextView) mmRow.findViewById(R.id.water_name);
            mmZalneRoStatusGlyph = (ImageView) mmRow.findViewById(R.id.water_glyph);
            mmZalneRoStatus = (TextView) mmRow.findViewById(R.id.water_status);

            ProgressPulseAnimation animation = new ProgressPulseAnimation(mmZalneRoStatusGlyph, mmZalneRoStatus);
            // The animation is registered by valve id whether or not polling is active, and starts
            // right away only when that id is being polled.
            registerAnimation(item.getId(), animation);

            if (isPollingForId(item.getId())) {
                animation.start();
            }

            refreshView();
        }

        public void refreshView() {

            int color;
            int glyphResDrawable;
            int zalneRoState = mmZalneRoItem.getWaterStatus();

            // While this valve is being polled, the polling manager's desired state replaces the
            // reported status. For example, reported 2 with desired 3 shows "opening" in the open
            // color with the open glyph.
            if (isPollingForId(mmZalneRoItem.getId())) {

                zalneRoState = getApplicationInstance().getUberPollingManager().getDesiredZalneRoState(mmZalneRoItem.getId());
            }

            // State 3 shows open or opening, 2 shows closed or closing, and any other value shows
            // unknown; the default case being listed first does not change the matching.
            switch(zalneRoState) {
                default:
                    mmZalneRoStatus.setText(getResources().getString(R.string.unknown));
                    color = getResources().getColor(R.color.water_valve_unknown);
                    glyphResDrawable = R.drawable.icn_water_valve_unknown;
                    break;

                case 3:
                    mmZalneRoStatus.setText(isPollingForId(mmZalneRoItem.getId()) ? getString(R.string.opening) : getString(R.string.open));
                    color = getResources().getColor(R.color.water_valve_open);
                    glyphResDrawable = R.drawable.icn_water_valve_open;
                    break;

                case 2:
                    mmZalneRoStatus.setText(isPollingForId(mmZalneRoItem.getId()) ? getString(R.string.closing) : getString(R.string.closed));
                    color = getResources().getColor(R.color.water_valve_closed);
                    glyphResDrawable = R.drawable.icn_water_valve_closed;
                    break;
            }

            mmZalneRoStatus.setTextColor(color);

            mmZalneRoStatusGlyph.setImageResource(glyphResDrawable);
            setGlyphTintColor(mmZalneRoStatusGlyph, color);
            mmZalneRoName.setText(mmZalneRoItem.getWaterName());
        }

        /**
         * Returns the same row instance each time, so it can be attached to only one parent at a
         * time.
         */
        public View getRow() {
            return mmRow;
        }
    }

    @Override
    public int getCardTitleResource() {
        return R.string.menu_water;
    }

    @Override
    public int getCardTypeEnum() {
        return 10;
    }

    @Override
    public int getContainerId() {
        return 2113929229;
    }

    @Override
    public int getContainerParentId() {
        return 2097152013;
    }

    @Override
    protected int getContentLayoutResource() {
        return R.layout.card_water_fragment;
    }

    /**
     * Set in init, and every row is added to it.
     */
    private LinearLayout mWaterList;
    private LayoutInflater mInflater;
    /**
     * Rebuilt on each render, holding one item per valve in the latest response.
     */
    private ArrayList<ZalneRoViewItem> mZalneRoViewItems;
    /**
     * The last response taken from the cache; it is compared in shouldRefreshCard and drawn in
     * updateUI.
     */
    private GetWaterListResponse mLastResponse;
}
