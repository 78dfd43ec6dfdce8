/*
 * A holder for one customer's sessions, keyed by their customer ids, together with the
 * SystemGroupManager that holds the customer's system group settings. Lookups by id fall back to
 * fixed results when no session is found. applySettings forwards a whole set of group data to the
 * manager in one fixed order.
 */
package app.events.model;

import app.customer2.SystemGroupManager;
import app.util4.Logger2;

import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem;

import systems.SystemGroup2;
import systems.SystemUnit;

import java.util.HashMap;
import java.util.List;

/**
 * Sessions at the customer level, as well as their system group settings
 */
public class CustomerSessionRegistry {

    private final int customerId;
    /**
     * Keys are each session's own getCustomerId, not the registry's customerId.
     */
    private final HashMap<Integer, CustomerSession> sessionsById;
    private final SystemGroupManager sceneSettings;

    public CustomerSessionRegistry(int customerId){
        this.customerId = customerId;
        sessionsById = new HashMap<>();
        sceneSettings = new SystemGroupManager();
    }

    public void addSession(CustomerSession customerSession) {
        // A session with an id already in the map replaces the earlier one.
        sessionsById.put(customerSession.getCustomerId(), customerSession);
    }

    public boolean hasSession(int customerId) {
        return sessionsById.containsKey(customerId);
    }

    /**
     * This returns the live map, so any change a caller makes to it changes the registry too.
     */
    public HashMap<Integer, CustomerSession> getSessions() {
        return sessionsById;
    }

    public int getCustomerId() {
        return customerId;
    }

    public SystemGroupManager getSceneSettings() {
        return sceneSettings;
    }

    /**
     * Get the unit description for the provided customer id
     */
    public String getUnitDescription(int customerId){
        CustomerSession session = sessionsById.get(customerId);

        // A missing session is logged and gives an empty string, never null.
        if(session == null){
            Logger2.logDebug("CustomerSessionInfo is null in getUnitDescription");
            return "";

        } else {
            return session.getUnitDescription();
        }
    }

    /**
     * Get whether session is locked
     */
    public boolean isSessionEnabled(int customerId){
        CustomerSession session =  sessionsById.get(customerId);
        // Ids with no session give false; otherwise the session's locked flag is returned.
        if(session == null) {
            return false;

        } else {
            return session.isLocked();
        }
    }

    /**
     * Apply the current settings and selected groups and units given as arguments
     */
    public void applySettings(List<SystemGroup2> systemGroups, List<SystemUnit> systems, List<SystemGroupMenuItem> systemGroupMenuItems, int selectedRootSystemGroupId, boolean isEnterpriseGroupsSupported, boolean isMultiLevelEnterpriseGroupsSupported) {

        sceneSettings.setSupportsEnterpriseGroups(isEnterpriseGroupsSupported);
        sceneSettings.setSupportsMLEG(isMultiLevelEnterpriseGroupsSupported);
        sceneSettings.setSystemGroups(systemGroups);
        sceneSettings.setStandaloneSystemUnits(systems);
        sceneSettings.setSelectedSystemGroupMenuItems(systemGroupMenuItems);
        // Selection comes last, after the feature flags, groups, units and menu items it may refer
        // to have been set.
        sceneSettings.selectSystemGroup(selectedRootSystemGroupId);
    }
}
