/*
 * Renders a collapsible "active sensors" section made of a header (count, sensor glyph, arrow) and
 * a content area (sensor list or empty-state text, plus a bypass button). updateSensors stores the
 * latest sensor and arming-state lists, then shows the header only when the MonitorNotifications
 * permission passes and there are sensors. updateSensorsView does the drawing; it runs from
 * updateSensors with wasVisible false and from onActivated with wasVisible true, which also moves
 * accessibility focus to the empty-state text. onCollapsed and onExpanded swap the spoken
 * announcement and the header's accessibility action description. The bypass button forwards
 * clicks to whatever listener is set at click time.
 */
package com.lorvirio.alarmmobile.android.feature.security.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;

import app.ambient.data.SystemGroupStoreDelegate;
import app.events.model.IconIds;
import app.remote.arming.MonitorNotifications;
import app.remote.arming.RemoteBypassSupport;
import app.remote.arming.RemoteBypassSupportChecked;
import app.resources2.PluralIds;
import app.resources2.StringResources;
import app.ui.AccessibilityKt;
import app.ui.ViewUtils;
import app.ui.binding2.CardSecuritySensorsTabBinding;
import app.ui.binding2.SecurityFooterSensorsBinding;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import permissions6.PermissionCheck;

import security.display.ArmingStateHelper;
import security.display.SecurityViewUtils;

import ui.cardoverlay.CollapsibleSection;

/**
 * Overlayed view for Active Sensors.
 */
public class ActiveSensorsView implements CollapsibleSection {

    /**
     * The root of this binding is the section header returned by getHeader; it also holds the
     * count text, the open/closed sensor glyph and the arrow returned by getArrowView.
     */
    private final CardSecuritySensorsTabBinding headerBinding;
    /**
     * Inflated with a null parent, so it is not attached anywhere until the section container
     * places the view returned by getContent.
     */
    private final SecurityFooterSensorsBinding contentBinding;
    private final Context context;

    /** Internal List of Sensors */
    private @Nullable ArrayList<SensorStatusItem> sensors;
    /**
     * Both lists must be non-null before anything is drawn; updateSensorsView returns early while
     * either is null.
     */
    private @Nullable ArrayList<ArmingStateItem> armingStates;

    /**
     * Stays null until setListener is called; bypass clicks are ignored until then.
     */
    private ActiveSensorsListener listener;

    interface ActiveSensorsListener {
        void onBypassClick();
    }

    /**
     * Counts active (i.e. open) sensors
     * @param activeSensors the sensors to check
     * @return the number of sensors that have an active state
     */
    private int countActiveSensors(ArrayList<SensorStatusItem> activeSensors) {
        int result = 0;
        for (SensorStatusItem sensor : activeSensors) {
            // 3 is the active device status
            if (sensor.getDeviceStatus() == 3) {
                result += 1;
            }
        }
        return result;
    }

    /**
     * Each call creates a new SystemGroupStoreDelegate and asks it whether the given permission
     * check passes.
     */
    private boolean passesFilter(PermissionCheck permissionCheck) {
        return new SystemGroupStoreDelegate().checkPermission(permissionCheck);
    }

    private void updateAccessibilityDelegates() {
        // Both checks set the visibility of the same bypass button, and the
        // RemoteBypassSupportChecked result is applied last, so it decides the final state.
        boolean isBypassEnabled = passesFilter(new RemoteBypassSupport());
        ViewKt.setVisible(contentBinding.bypassButton, isBypassEnabled);
        boolean isBypassEnabledChecked = passesFilter(new RemoteBypassSupportChecked());
        ViewUtils.setVisible(contentBinding.bypassButton, isBypassEnabledChecked);
    }

    private void updateSensorsView(boolean wasVisible) {

        // With either list missing, the header and content keep whatever was drawn last.
        if (sensors == null || armingStates == null) {
            return;
        }

        int activeSensors = countActiveSensors(sensors);

        // The visible count is formatted for the default locale, while the content description
        // below goes through a plural resource with the raw int, so a count of 1 and a count of 5
        // pick different plural forms.
        String activeSensorsStr = NumberFormat.getInstance(Locale.getDefault()).format(
                activeSensors);
        headerBinding.getRoot().setContentDescription(
            context.getResources().getQuantityString(
                PluralIds.accessibility_active_sensors_count,
                activeSensors,
                activeSensors
        ));
        headerBinding.sensorsCount.setText(activeSensorsStr);
        headerBinding.sensorsCount.setVisibility(View.VISIBLE);

        // With no active sensors the closed glyph and the empty-state text are shown and the list
        // is hidden; otherwise the open glyph and the list are shown.
        if (activeSensors == 0) {
            headerBinding.sensorGlyph.setImageResource(IconIds.sensorClosed);
            contentBinding.noActiveSensorsText.setVisibility(View.VISIBLE);
            // Focus is moved only when the section was just activated, so a background data
            // refresh does not pull accessibility focus.
            if (wasVisible) {
                contentBinding.noActiveSensorsText
                        .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                null);
            }
            contentBinding.contentList.setVisibility(View.GONE);
        } else {
            headerBinding.sensorGlyph.setImageResource(IconIds.sensorOpen);
            contentBinding.noActiveSensorsText.setVisibility(View.GONE);
            contentBinding.contentList.setVisibility(View.VISIBLE);
            // The list gets the sensors wrapped against the app repository, plus partition info
            // derived from the stored arming states.
            contentBinding.contentList.setSensorsUI(
                SecurityViewUtils.wrapSensors(
                    sensors,
                    AlarmMobile.getInstance().getRepository()
                ),
                ArmingStateHelper.instance.toPartitionInfos(armingStates),
                null
            );
        }

        // Bypass button visibility is re-checked on every render, so a permission change shows up
        // on the next update.
        updateAccessibilityDelegates();
    }

    @Override
    public ImageView getArrowView() {
        return headerBinding.openClosedGlyph;
    }

    @Override
    public void onCollapsed() {
        // Announces that the sensors are hidden and sets the header's action description to the
        // "display" wording; onExpanded does the reverse.
        headerBinding.getRoot().announceForAccessibility(headerBinding.getRoot().getContext()
                .getString(StringResources.accessibility_active_sensors_hidden));
        AccessibilityKt.setActionDescription(headerBinding.getRoot(),
            context.getString(StringResources.accessibility_display_active_sensors)
        );
    }

    @Override
    public void onActivated() {
        // Redraws with wasVisible true, so an empty result also receives accessibility focus.
        updateSensorsView(true);
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public void onExpanded() {
        headerBinding.getRoot().announceForAccessibility(headerBinding.getRoot().getContext()
                .getString(StringResources.accessibility_active_sensors_displayed));
        AccessibilityKt.setActionDescription(headerBinding.getRoot(),
            context.getString(StringResources.accessibility_hide_active_sensors)
        );
    }

    @Override
    public View getContent() {
        return contentBinding.getRoot();
    }

    @Override
    public View getHeader() {
        return headerBinding.getRoot();
    }

    public void setListener(ActiveSensorsListener listener) {
        this.listener = listener;
    }

    /**
     * Updates sensor list
     */
    public void updateSensors(@Nullable ArrayList<SensorStatusItem> sensors,
                              @Nullable ArrayList<ArmingStateItem> armingStates) {

        this.sensors = sensors;
        this.armingStates = armingStates;

        // The lists are stored before this check, so even when the header is hidden a later
        // onActivated still renders them.
        if (passesFilter(new MonitorNotifications()) && sensors != null && !sensors.isEmpty()) {
            headerBinding.getRoot().setVisibility(View.VISIBLE);
            updateSensorsView(false);
        } else {
            headerBinding.getRoot().setVisibility(View.GONE);
        }
    }

    public ActiveSensorsView(@NonNull Context context,@Nullable ViewGroup viewGroup) {

        this.context = context;

        final LayoutInflater inflater = LayoutInflater.from(context);
        headerBinding = CardSecuritySensorsTabBinding.inflate(inflater, viewGroup, false);
        AccessibilityKt.setActionDescription(headerBinding.getRoot(),
            context.getString(StringResources.accessibility_display_active_sensors)
        );

        // onCollapsed runs only after contentBinding exists, which puts the header in its
        // collapsed description and also issues the "hidden" announcement at construction.
        contentBinding = SecurityFooterSensorsBinding.inflate(inflater, null, false);
        onCollapsed();

        // The click handler reads the listener field when clicked, so setListener may be called
        // after construction.
        contentBinding.bypassButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBypassClick();
                    }
                }
            }
        );
    }
}
