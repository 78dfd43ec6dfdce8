/*
 * Wraps a list of action sets together with an armed flag and a visible flag, and answers the
 * Eligible and CallSessionHost checks from them. An instance can be built empty or from a bare
 * visible flag. It can also be built from a dashboard or widget-items response, which copies the
 * token status and action sets and takes armed from the first arming state. Lookups and removal
 * scan the list by action set id, and removal swaps in a new list rather than editing the old one.
 * equals and hashCode compare only the list and armed, ignoring visible and token status.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.Objects;

import eligibility.Eligible;

import display.CallSessionHost;

public class GetActionSetsResponse extends BaseMwsResponse implements Eligible, CallSessionHost {

    private ArrayList<ActionSet> actionSets;
    private boolean armed;
    /**
     * Defaults to true, and only the boolean constructor changes it. isVisible and shouldShow both
     * return it.
     */
    private boolean visible = true;

    public GetActionSetsResponse() {
    }

    public void setActionSets(ArrayList<ActionSet> actionSets) {
        this.actionSets = actionSets;
    }

    public void setArmed(boolean armed) {
        this.armed = armed;
    }

    /**
     * Copies the dashboard's list reference rather than the elements. armed comes from the first
     * arming state, cast to ArmingStateItem. For example, a first state whose isEnabled2 is true
     * gives armed true, while an empty list leaves armed at false.
     */
    public GetActionSetsResponse(GetDashboardResponse getDashboardResponse) {
        this.setTokenStatus(getDashboardResponse.getTokenStatus());
        this.setActionSets(getDashboardResponse.getActionSets());

        if (!getDashboardResponse.getArmingStates().isEmpty()) {
            setArmed(((ArmingStateItem) getDashboardResponse.getArmingStates().get(0)).isEnabled2());
        }
    }

    /**
     * Applies the same three steps as the dashboard constructor, but to a widget-items response.
     */
    public GetActionSetsResponse(GetWidgetItemsResponse getWidgetItemsResponse) {
        this.setTokenStatus(getWidgetItemsResponse.getTokenStatus());
        this.setActionSets(getWidgetItemsResponse.getActionSets());

        if (!getWidgetItemsResponse.getArmingStates().isEmpty()) {
            setArmed(((ArmingStateItem) getWidgetItemsResponse.getArmingStates().get(0)).isEnabled2());
        }
    }

    /**
     * Sets only the visible flag. actionSets stays null, so isEligible returns false for such an
     * instance.
     */
    public GetActionSetsResponse(boolean visible) {
        this.visible = visible;
    }

    /**
     * Scans in list order and stops at the first set whose id matches.
     */
    public boolean containsActionSet(long id) {
        for (ActionSet actionSet : actionSets) {
            if (actionSet.getActionSetId() == id) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first set with a matching id, or null when none matches.
     */
    public ActionSet getActionSet(long id) {
        for (ActionSet actionSet : actionSets) {
            if (actionSet.getActionSetId() == id) {
                return actionSet;
            }
        }

        return null;
    }

    public ArrayList<ActionSet> getActionSets() {
        return actionSets;
    }

    /**
     * Drops every set with the given id, including duplicates, so ids [3, 5, 3] with id 3 leave
     * [5]. Because a new list is assigned, a list obtained earlier from getActionSets keeps its
     * old contents.
     */
    public void removeActionSet(long id) {
        ArrayList<ActionSet> newActionSets = new ArrayList<ActionSet>();

        for (ActionSet actionSet : actionSets) {

            if (actionSet.getActionSetId() != id) {
                newActionSets.add(actionSet);
            }

        }

        actionSets = newActionSets;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }

        if (that == null || getClass() != that.getClass()) {
            return false;
        }

        GetActionSetsResponse rhs = (GetActionSetsResponse) that;

        // The lists are compared with List equality, element by element in order. visible and
        // token status play no part.
        return armed == rhs.armed && Objects.equals(actionSets, rhs.actionSets);
    }

    @Override
    public boolean isEligible() {
        // A null list and an empty list both count as not eligible, and one action set is enough
        // to be eligible.
        return actionSets != null && !actionSets.isEmpty();
    }

    @Override
    public boolean isArmed() {
        return armed;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal responses hash alike.
        return Objects.hash(actionSets, armed);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean shouldShow() {
        return visible;
    }
}
