package com.lorvirio.alarmmobile.android.feature.security.adapter;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;

import java.util.List;
import java.util.Set;

import app.shades.ShadeRepository;

/**
 * Decides whether the bypass button may open the bypass screen: not while the polling manager
 * still polls a command for one of the partitions or sensors (the callers then tell the user that
 * bypassing is not possible at this time).
 */
public class BypassOptionsButtonViewClickLogic {
    private final ShadeRepository pollingManager;

    public BypassOptionsButtonViewClickLogic(ShadeRepository pollingManager) {
        this.pollingManager = pollingManager;
    }

    public boolean canBypass(List<SensorStatusItem> sensors, List<ArmingStateItem> armingStates) {
        final Set<Integer> pendingIds = pollingManager.getPendingIds();
        for (ArmingStateItem item : armingStates) {
            if (pendingIds.contains(item.getId())) {
                return false;
            }
        }
        for (SensorStatusItem sensor : sensors) {
            if (pendingIds.contains(sensor.getId())) {
                return false;
            }
        }
        return true;
    }
}
