/*
 * Conditionally places a card fragment on the dashboard. When the card's own permissions checker
 * accepts the current permissions, its view is inflated into the parent and the fragment is
 * committed into its container.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.util;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import permissions6.PermissionsManager;
import com.lorvirio.alarmmobile.android.fragment.AlarmCardFragment;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;

public class DashboardViewUtils {

    /**
     * Returns true only when the card was added; a null fragment or insufficient permissions leave
     * the parent untouched and return false.
     */
    public static boolean addCardToLayoutIfShould(AlarmCardFragment alarmCardFragment, PermissionsManager permissionManager, LayoutInflater inflater, ViewGroup parent, FragmentManager fragmentManager) {
        boolean shouldShow = false;

        if (alarmCardFragment != null) {
            PermissionsChecker permissionsChecker = alarmCardFragment.getPermissionsChecker();
            if (permissionsChecker.hasSufficientPermissions(permissionManager)) {
                shouldShow = true;

                // The inflated view is added before the transaction so that the container id used
                // by replace exists in the layout.
                parent.addView(alarmCardFragment.inflate(inflater, parent));

                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(alarmCardFragment.getContainerId(), alarmCardFragment, alarmCardFragment.getListenerTag());
                ft.commit();
            }
        }
        return shouldShow;
    }
}
