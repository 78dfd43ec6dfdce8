/*
 * Binds one row of the temperature list onto a linear layout holding a glyph, a name, humidity
 * views, a temperature text and an offline text, for either a thermostat or a remote temperature
 * sensor. Each bind method picks one of three glyph states: an orange warning with the values
 * hidden, a red warning, or the device icon tinted by a flag. It then fills humidity through a
 * HumidityPresenter, which gets this holder as its ThermostatHumidityView, and fills the
 * temperature text. Both bind methods end by starting or stopping the fade on the value views and
 * rebuilding the content description from the texts already set, so that step must stay last.
 */
package app.thermostat2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;

import app.animation.resize.FadeController;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.resources2.ColorResources;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import compat.ContextColors;
import app.thermostat3.ThermostatViewHelper;
import app.util4.ColorUtils;
import app.util4.Logger2;

public class SensorRowViewHolder extends RecyclerView.ViewHolder implements ThermostatHumidityView
{

    public SensorRowViewHolder(LinearLayout linearlayout)
    {
        super(linearlayout);
        // Start margin for paired sensor rows, 24dp converted to pixels for setMarginStart.
        defaultMarginDp = (int)(24 * linearlayout.getResources().getDisplayMetrics().density + 0.5F);
        container = linearlayout;
        glyph = (ImageView)linearlayout.findViewById(ViewIds.rts_glyph);
        nameText = (TextView)linearlayout.findViewById(ViewIds.rts_name);
        humidityGlyph = (ImageView)linearlayout.findViewById(ViewIds.rts_humidity_glyph);
        humidityText = (TextView)linearlayout.findViewById(ViewIds.rts_humidity);
        tempText = (TextView)linearlayout.findViewById(ViewIds.rts_temp);
        offlineText = (TextView)linearlayout.findViewById(ViewIds.rts_offline);
        // Drives the fade over the value views; toggleSkeleton starts and stops it.
        skeletonHelper = new FadeController();
    }

    private int getColor(int i)
    {
        return ContextColors.getColor(itemView.getContext(), i);
    }

    private String getString(int i)
    {
        return itemView.getContext().getResources().getString(i);
    }

    /**
     * flag1 (offline) wins over flag (humidity); the strings are built from the texts currently in
     * the views, so this must run after they are filled.
     */
    private void updateDescription(boolean flag, boolean flag1)
    {
        if (flag1)
        {
            container.setContentDescription(itemView.getContext().getResources().getString(StringResources.accessibility_temperature_sensor_offline, new Object[] {
                nameText.getText()
            }));
            return;
        }
        if (flag)
        {
            container.setContentDescription(itemView.getContext().getResources().getString(StringResources.temperature_sensor_humidity_and_temperature_content_description, new Object[] {
                nameText.getText(), humidityText.getText(), tempText.getText()
            }));
            return;
        } else
        {
            container.setContentDescription(itemView.getContext().getResources().getString(StringResources.temperature_sensor_temperature_only_content_description, new Object[] {
                nameText.getText(), tempText.getText()
            }));
            return;
        }
    }

    /**
     * A new presenter is made on every call, with this holder as the view it reports back to
     * through the humidity methods below.
     */
    private void applyStatusIcon(boolean flag, int i)
    {
        (new app.thermostat4.HumidityPresenter(this, itemView.getContext())).showHumidity(flag, i);
    }

    /**
     * If the params are not LinearLayout params, or anything else throws, the failure is logged at
     * debug level and the margin stays as it was.
     */
    private void setIconMargin(int i)
    {
        try
        {
            ViewGroup.MarginLayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)glyph.getLayoutParams();
            layoutparams.setMarginStart(i);
            glyph.setLayoutParams(layoutparams);
            return;
        }
        catch (Exception exception)
        {
            Logger2.logDebugThrowable(exception, "Unable to update margins for remote temperature sensor view holder");
        }
    }

    /**
     * True starts fading the four value views; false stops the controller, passing true to stop.
     */
    private void toggleSkeleton(boolean flag)
    {
        if (flag)
        {
            skeletonHelper.fadeViews(new View[] {
                humidityGlyph, humidityText, tempText, offlineText
            });
            return;
        } else
        {
            skeletonHelper.stop(true);
            return;
        }
    }

    /**
     * Hides the offline text, then fills the same degrees template with either the formatted
     * reading or the double-dash string; d and d1 are used only when flag is true.
     */
    private void updateTemperatureText(boolean flag, double d, double d1)
    {
        offlineText.setVisibility(View.GONE);
        if (flag)
        {
            tempText.setText(String.format(getString(StringResources.x_degrees), new Object[] {
                ThermostatViewHelper.formatTemperature(d, d1)
            }));
            return;
        } else
        {
            tempText.setText(String.format(getString(StringResources.x_degrees), new Object[] {
                getString(StringResources.double_dash)
            }));
            return;
        }
    }

    /**
     * flag chooses the branding accent tint over the primary icon tint; the temperature text is
     * set to the primary text colour in both cases.
     */
    private void applyIconTint(boolean flag)
    {
        if (flag)
        {
            ColorUtils.setDrawableTint(glyph, getColor(ColorResources.branding_accent));
        } else
        {
            ColorUtils.setDrawableTint(glyph, getColor(ColorRes.icon_primary));
        }
        tempText.setTextColor(getColor(ColorRes.text_primary));
    }

    /**
     * Hides the humidity and temperature views and shows only the offline text beside an orange
     * warning glyph; the bind methods skip the humidity and temperature steps after calling this.
     */
    private void showOfflineState()
    {
        offlineText.setVisibility(View.VISIBLE);
        humidityGlyph.setVisibility(View.GONE);
        humidityText.setVisibility(View.GONE);
        tempText.setVisibility(View.GONE);
        glyph.setImageResource(DrawableRes.icn_warning);
        ColorUtils.setDrawableTint(glyph, getColor(ColorRes.alert_orange));
    }

    /**
     * Red warning glyph and red temperature text; unlike showOfflineState it changes no
     * visibility.
     */
    private void showMalfunctionState()
    {
        glyph.setImageResource(DrawableRes.icn_warning);
        ColorUtils.setDrawableTint(glyph, getColor(ColorRes.adc_accent_red));
        tempText.setTextColor(getColor(ColorRes.adc_accent_red));
    }

    /**
     * These four methods are the ThermostatHumidityView callbacks: clearHumidity and
     * setHumidityText control the humidity text, hideHumidity and showHumidityOff the humidity
     * glyph.
     */
    @Override
    public void clearHumidity()
    {
        humidityText.setVisibility(View.GONE);
    }

    @Override
    public void hideHumidity()
    {
        humidityGlyph.setVisibility(View.GONE);
    }

    @Override
    public void setHumidityText(String s)
    {
        humidityText.setVisibility(View.VISIBLE);
        humidityText.setText(s);
    }

    @Override
    public void showHumidityOff()
    {
        humidityGlyph.setVisibility(View.VISIBLE);
    }

    /**
     * flag chooses the accent tint; flag1 indents the glyph, but only for a paired sensor. This
     * method never resets the margin itself; bindThermostat is the one that sets it to 0.
     */
    public void bindRemoteSensor(RemoteTemperatureSensorItem remotetemperaturesensoritem, boolean flag, boolean flag1)
    {
        if (flag1 && remotetemperaturesensoritem.isPaired())
        {
            setIconMargin(defaultMarginDp);
        }
        nameText.setText(remotetemperaturesensoritem.getName());
        // Malfunction leads to the orange offline state and skips humidity and temperature.
        if (remotetemperaturesensoritem.isInMalfunction())
        {
            showOfflineState();
        } else
        {
            // When isSensorEnabledAndReady holds, the row gets the red warning state; otherwise it
            // gets the remote sensor icon with the normal tint.
            if (ThermostatViewHelper.isSensorEnabledAndReady(remotetemperaturesensoritem))
            {
                showMalfunctionState();
            } else
            {
                glyph.setImageResource(DrawableResources.icn_remote_temperature);
                applyIconTint(flag);
            }
            applyStatusIcon(remotetemperaturesensoritem.getSupportsHumidityDisplay(), remotetemperaturesensoritem.getHumidity());
            // The reading is formatted only when isSensorUsable holds; otherwise the double dash
            // is shown.
            updateTemperatureText(ThermostatViewHelper.isSensorUsable(remotetemperaturesensoritem), remotetemperaturesensoritem.getCurrentTempConverted(), remotetemperaturesensoritem.getStepValue());
        }
        // Runs in every branch, so the fade follows whether an update command was sent even for an
        // offline row.
        toggleSkeleton(remotetemperaturesensoritem.getUpdateCommandWasSent());
        updateDescription(remotetemperaturesensoritem.getSupportsHumidityDisplay(), remotetemperaturesensoritem.isInMalfunction());
    }

    /**
     * flag chooses the accent tint; the margin is set to 0 so a thermostat row is never indented.
     */
    public void bindThermostat(ThermostatItem thermostatitem, boolean flag)
    {
        setIconMargin(0);
        nameText.setText(thermostatitem.getName());
        if (thermostatitem.isInMalfunction())
        {
            showOfflineState();
        } else
        {
            glyph.setImageResource(DrawableResources.icn_thermostat);
            applyIconTint(flag);
            applyStatusIcon(thermostatitem.isConnected(), thermostatitem.getSignal());
            // true ^ isInMalfunction() is always true in this branch, since it runs only when
            // isInMalfunction is false, so a formatted reading is always shown, built from
            // getMinTemperature and getOutdoorTemperature.
            updateTemperatureText(true ^ thermostatitem.isInMalfunction(), thermostatitem.getMinTemperature(), thermostatitem.getOutdoorTemperature());
        }
        // For thermostat rows the fade follows isFanOn.
        toggleSkeleton(thermostatitem.isFanOn());
        // isConnected selects the description that includes the humidity text.
        updateDescription(thermostatitem.isConnected(), thermostatitem.isInMalfunction());
    }

    /**
     * Row root; it is what receives the content description.
     */
    private final LinearLayout container;
    private final int defaultMarginDp;
    private final ImageView glyph;
    private final TextView humidityText;
    private final ImageView humidityGlyph;
    private final TextView nameText;
    private final TextView offlineText;
    private final TextView tempText;
    private final FadeController skeletonHelper;
}
