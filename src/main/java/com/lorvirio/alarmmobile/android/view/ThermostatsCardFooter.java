/*
 * Builds the expandable footer of a thermostats card: a header view and a content view are
 * inflated once in the constructor, and only a list inside the content is rebuilt, from scratch,
 * on each updateUi call. For each thermostat the list shows a row with its name and current
 * temperature, then rows for the remote temperature sensors paired with it, then a divider.
 * Sensors whose paired device id is -1 are grouped under one extra header at the end. The card
 * reaches the views through getHeader and getContent, and onOpen forwards opening to the listener
 * inherited from the base footer.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.thermostat.view.TemperatureSensorViewHolder;
import com.lorvirio.alarmmobile.android.util.ThermostatUtils;
import com.lorvirio.alarmmobile.android.util.ViewUtils;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;

import java.util.ArrayList;

public class ThermostatsCardFooter extends BaseCardFooter implements CardFooter
{
    private Context mContext;

    private LinearLayout mCardFooterHeader;
    private LinearLayout mCardFooterContent;
    private LinearLayout mFooterContentList;

    public ThermostatsCardFooter(Context context, ViewGroup parent)
    {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mCardFooterHeader = (LinearLayout) inflater.inflate(R.layout.card_footer_tab_rotating_arrow_layout, parent, false);
        // The content is inflated with no parent, so its root layout params are not resolved
        // against any container; the header is inflated against the parent but not attached to it.
        mCardFooterContent = (LinearLayout) inflater.inflate(R.layout.card_thermostats_footer_content_layout, null);
        // Only this inner list changes later; the header and content roots stay the same objects,
        // so callers holding them see each update.
        mFooterContentList = (LinearLayout) mCardFooterContent.findViewById(R.id.footer_content_list);
    }

    public void updateUi(ArrayList<ThermostatItem> thermostats, ArrayList<RemoteTemperatureSensorItem> remoteTemperatureSensors)
    {
        // Clearing first means calling updateUi twice with the same lists gives the same rows, not
        // duplicates.
        mFooterContentList.removeAllViews();

        // Leading divider; each thermostat block adds its own trailing divider, so every block is
        // separated from the next.
        mFooterContentList.addView(createDivider());

        // Show thermostat RTS settings
        for (ThermostatItem thermostat : thermostats)
        {
            mFooterContentList.addView(getThermostatRtsView(thermostat));

            // Every sensor is scanned for every thermostat, so the work grows as thermostats times
            // sensors.
            for (RemoteTemperatureSensorItem rts : remoteTemperatureSensors)
            {
                // A sensor is listed under a thermostat when its paired device id equals that
                // thermostat's id.
                if (rts.getPairedDeviceId() == thermostat.getId())
                {
                    // The row is drawn as selected when this thermostat's selected sensor id list
                    // contains the sensor's device id.
                    boolean selected = thermostat.getSelectedRemoteTemperatureSensorIdsList().contains(rts.getDeviceId());
                    mFooterContentList.addView(getRtsView(rts, selected));
                }
            }
            mFooterContentList.addView(createDivider());
        }

        // Show unpaired RTS settings
        boolean addedHeader = false;

        for (RemoteTemperatureSensorItem rts : remoteTemperatureSensors)
        {
            if (rts.getPairedDeviceId() == -1)
            {
                // The header is added lazily, so it appears only when at least one unpaired sensor
                // exists.
                if (!addedHeader)
                {
                    addedHeader = true;
                    mFooterContentList.addView(getUnpairedRtsHeaderView());
                }

                // Unpaired sensors belong to no thermostat's selection, so they are always drawn
                // unselected.
                mFooterContentList.addView(getRtsView(rts, false));
            }
        }

        // With no unpaired sensors the last child is a divider with nothing below it. For two
        // thermostats the list is divider, T1, its sensors, divider, T2, its sensors, divider, and
        // the last one is dropped. With no thermostats it is the leading divider, which leaves the
        // list empty.
        if (!addedHeader)
        {
            // Remove the divider from the end.
            mFooterContentList.removeViewAt(mFooterContentList.getChildCount() - 1);
        }
    }

    private View getThermostatRtsView(ThermostatItem thermostat)
    {
        // Inflated against the list without attaching, so the row gets LinearLayout params and is
        // then added by updateUi.
        View thermostatInfoView = LayoutInflater.from(mContext).inflate(
                R.layout.thermostats_card_temp_sensor_thermsotat_view_layout, mFooterContentList, false);
        ((TextView) thermostatInfoView.findViewById(R.id.thermostat_name)).setText(thermostat.getThermostatName());
        ((TextView) thermostatInfoView.findViewById(R.id.thermostat_temp)).setText(ThermostatUtils.formatSetpointWithStepValue(
                thermostat.getCurrentTemperature(), thermostat.getSetpointStepValue(), true, mContext.getResources()));
        return thermostatInfoView;
    }

    private View getRtsView(RemoteTemperatureSensorItem rts, boolean selected)
    {
        LinearLayout tempSensorView = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.remote_temperature_sensor_view_holder, mFooterContentList, false);
        // A new view holder is made for each row and nothing keeps it; only its itemView is
        // returned and added to the list.
        TemperatureSensorViewHolder temperatureSensorViewHolder = new TemperatureSensorViewHolder(tempSensorView);
        temperatureSensorViewHolder.update(rts, selected);
        return temperatureSensorViewHolder.itemView;
    }

    private View getUnpairedRtsHeaderView()
    {
        // The header reuses the thermostat row layout. The name is replaced by a fixed string and
        // the temperature is set to GONE, so it takes no space.
        View unpairedRtsHeaderView = LayoutInflater.from(mContext).inflate(
                R.layout.thermostats_card_temp_sensor_thermsotat_view_layout, mFooterContentList, false);
        ((TextView) unpairedRtsHeaderView.findViewById(R.id.thermostat_name)).setText(R.string.unpaired_remote_temp_sensors);
        ((TextView) unpairedRtsHeaderView.findViewById(R.id.thermostat_temp)).setVisibility(View.GONE);
        return unpairedRtsHeaderView;
    }

    private View createDivider()
    {
        return ViewUtils.createDivider(mContext);
    }

    @Override
    public View getHeader()
    {
        return mCardFooterHeader;
    }

    @Override
    public View getContent()
    {
        return mCardFooterContent;
    }

    @Override
    public boolean canOpen()
    {
        // This footer can always be opened.
        return true;
    }

    @Override
    public void onOpen()
    {
        // No listener may be set, so opening is then a no-op.
        if (mCardFooterListener != null)
        {
            mCardFooterListener.onFooterOpen();
        }
    }

    /**
     * Header activation changes nothing here.
     */
    @Override
    public void activateHeader()
    {

    }

    @Override
    public void deactivateHeader()
    {

    }
}
