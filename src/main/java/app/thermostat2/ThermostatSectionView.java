/*
 * Collapsible card section listing thermostats and remote temperature sensors. The header is
 * inflated against the given parent, while the content is inflated with no parent and handed out
 * through getContent. populate rebuilds the content list from scratch on each call: a title, a
 * spinner view, each thermostat followed by its paired sensors, then any unpaired sensors under a
 * second title. Each row gets a fresh SensorRowViewHolder, of which only its itemView is kept.
 * Expanding the section calls the listener's onAction when a listener is set.
 */
package app.thermostat2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.binding2.CardThermostatsFooterBinding;
import app.ui.binding2.FooterHeaderBinding;
import app.ui.binding2.RemoteTemperatureSensorBinding;
import app.ui.binding2.ThermostatFooterBinding;

import com.lorvirio.alarmmobile.android.view.CallbackHolder;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;

import app.ui.TextBlinkUtils;

import java.util.List;

import app.resources2.StringResources;
import ui.cardoverlay.CollapsibleSection;

public class ThermostatSectionView extends CallbackHolder
    implements CollapsibleSection
{

    public ThermostatSectionView(Context context1, ViewGroup viewgroup)
    {
        context = context1;
        Object obj = LayoutInflater.from(context1);
        // Uses the parent for layout params but does not attach to it.
        headerBinding = FooterHeaderBinding.inflate(((LayoutInflater) (obj)), viewgroup, false);
        // No parent here; contentLayout below is the list that populate fills.
        contentBinding = CardThermostatsFooterBinding.inflate(((LayoutInflater) (obj)), null, false);
        contentLayout = contentBinding.contentList;
    }

    private View createSpinnerView()
    {
        return TextBlinkUtils.createView(context);
    }

    /**
     * flag chooses the accent tint; the margin flag is always true, so a paired sensor is always
     * indented under its thermostat.
     */
    private View createRemoteSensorRow(RemoteTemperatureSensorItem remotetemperaturesensoritem, boolean flag)
    {
        RemoteTemperatureSensorBinding binding = RemoteTemperatureSensorBinding.inflate(LayoutInflater.from(context), contentLayout, false);
        SensorRowViewHolder holder = new SensorRowViewHolder(binding.getRoot());
        holder.bindRemoteSensor(remotetemperaturesensoritem, flag, true);
        return holder.itemView;
    }

    private View createSectionTitle(int i)
    {
        LayoutInflater layoutinflater = LayoutInflater.from(context);
        ThermostatFooterBinding footerbinding = ThermostatFooterBinding.inflate(layoutinflater, contentLayout, false);
        footerbinding.description.setText(i);
        return footerbinding.getRoot();
    }

    /**
     * A thermostat row is highlighted when its own id appears in its event ids.
     */
    private View createThermostatRow(ThermostatItem thermostatitem)
    {
        RemoteTemperatureSensorBinding binding = RemoteTemperatureSensorBinding.inflate(LayoutInflater.from(context), contentLayout, false);
        SensorRowViewHolder holder = new SensorRowViewHolder(binding.getRoot());
        holder.bindThermostat(thermostatitem, thermostatitem.getEventIds().contains(thermostatitem.getId()));
        return holder.itemView;
    }

    @Override
    public ImageView getArrowView()
    {
        return headerBinding.arrowGlyph;
    }

    @Override
    public View getContent()
    {
        return contentBinding.getRoot();
    }

    @Override
    public View getHeader()
    {
        return headerBinding.getRoot();
    }

    @Override
    public boolean isExpandable()
    {
        return true;
    }

    /**
     * Only expansion notifies anyone; collapse and activation do nothing.
     */
    @Override
    public void onExpanded()
    {
        if (listener != null)
        {
            listener.onAction();
        }
    }

    @Override
    public void onCollapsed()
    {
    }

    @Override
    public void onActivated()
    {
    }

    /**
     * Example: thermostats A (id 5) and B (id 7), sensor s1 paired to 7 and s2 with paired id -1
     * give title, spinner, A, B, s1, unpaired title, s2. A sensor whose paired id matches no
     * thermostat and is not -1 is never added.
     */
    public void populate(List<ThermostatItem> list, List<RemoteTemperatureSensorItem> list1)
    {
        contentLayout.removeAllViews();
        contentLayout.addView(createSectionTitle(StringResources.temperatures));
        contentLayout.addView(createSpinnerView());
        for (ThermostatItem thermostatitem : list)
        {
            contentLayout.addView(createThermostatRow(thermostatitem));
            for (RemoteTemperatureSensorItem remotetemperaturesensoritem : list1)
            {
                // Every sensor is checked against every thermostat, so a sensor matching several
                // thermostat ids is added under each of them.
                if (remotetemperaturesensoritem.getPairedDeviceId() == thermostatitem.getId())
                {
                    // The highlight comes from the parent thermostat's event ids, which are
                    // checked for the sensor's id.
                    boolean flag1 = thermostatitem.getEventIds().contains(remotetemperaturesensoritem.getId());
                    contentLayout.addView(createRemoteSensorRow(remotetemperaturesensoritem, flag1));
                }
            }
        }
        // Sensors not paired with any thermostat go last, under their own title
        boolean flag2 = true;
        for (RemoteTemperatureSensorItem remotetemperaturesensoritem : list1)
        {
            if (remotetemperaturesensoritem.getPairedDeviceId() == -1L)
            {
                // flag2 adds the unpaired title once, just before the first unpaired sensor, and
                // not at all when no sensor is unpaired.
                if (flag2)
                {
                    contentLayout.addView(createSectionTitle(StringResources.unpaired_remote_temp_sensors));
                    flag2 = false;
                }
                // Unpaired sensors are never highlighted.
                contentLayout.addView(createRemoteSensorRow(remotetemperaturesensoritem, false));
            }
        }
    }

    /**
     * Sets the accessibility text on the header root only, not on the content.
     */
    public void setHeaderDescription(String s)
    {
        headerBinding.getRoot().setContentDescription(s);
    }

    private final CardThermostatsFooterBinding contentBinding;
    private final LinearLayout contentLayout;
    private final Context context;
    private final FooterHeaderBinding headerBinding;
}
