/*
 * Holds the lights and light groups of a service response and builds an id-keyed lookup map for
 * each, picking out the dashboard, feature-screen and wearable groups by group type. It can start
 * empty or copy its lists, and the token status, from a dashboard or doorbell-associated-items
 * response. Each list setter stores its list and then rebuilds the matching map, so lookups
 * reflect the last list set. The maps stay null until their setter runs, so the setter must come
 * before any id lookup.
 */
package com.lorvirio.alarmmobile.android.webservice.response;


import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.feature.lights.businessobject.LightGroupTypeEnum;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class GetLightsListResponse extends BaseMwsResponse {

    private ArrayList<LightItem> mLightItems;
    private ArrayList<LightGroupItem> mLightGroupItems;
    /**
     * Rebuilt by parseLightItems on every setLightItems call.
     */
    private HashMap<Integer, LightItem> mLightsMapKeyedOnId;
    /**
     * Light groups keyed by group id, rebuilt by parseLightGroupItems on every setLightGroupItems
     * call.
     */
    private HashMap<Integer, LightGroupItem> mSolraRiaMapKeyedOnId;

    /**
     * Set only when a group of that type appears in the list; if several do, the last one in
     * sorted order wins.
     */
    private LightGroupItem mDashboardLightGroupItem;
    private LightGroupItem mFeatureScreenLightGroupItem;

    private LightGroupItem mWearableLightGroupItem;

    public static int NUMBER_OF_SPECIAL_GROUPS = 3;

    /**
     * Leaves both lists and maps null, so setLightItems and setLightGroupItems must run before any
     * lookup by id.
     */
    public GetLightsListResponse() {
    }

    public GetLightsListResponse(GetDashboardResponse dashboardResponse) {
        setTokenStatus(dashboardResponse.getTokenStatus());
        setLightItems(dashboardResponse.getLightItems());
        setLightGroupItems(dashboardResponse.getLightGroupItems());
    }

    public GetLightsListResponse(GetDoorbellAssociatedItemsResponse doorbellAssociatedItemsResponse) {
        setTokenStatus(doorbellAssociatedItemsResponse.getTokenStatus());
        setLightItems(doorbellAssociatedItemsResponse.getLightItemList());
        setLightGroupItems(doorbellAssociatedItemsResponse.getLightGroupItemList());
    }

    /**
     * A null list yields a fresh empty list that is not stored, so changes to it are lost.
     */
    public ArrayList<LightItem> getLightsList() {
        if (mLightItems == null) {
            return new ArrayList<>();
        } else {
            return mLightItems;
        }
    }

    public ArrayList<LightGroupItem> getSolraRiaList() {
        if (mLightGroupItems == null) {
            return new ArrayList<>();
        } else {
            return mLightGroupItems;
        }
    }

    /**
     * Returns null for an id with no light.
     */
    public LightItem getLightItemFromId(int lightId) {
        return mLightsMapKeyedOnId.get(lightId);
    }

    public ArrayList<LightItem> getLightsFromIds(ArrayList<Integer> lightIds) {
        return getLightsFromMap(mLightsMapKeyedOnId, lightIds);
    }

    /**
     * Keeps the lights in list order and adds each light at most once, because the labelled break
     * ends the search at the first matching subtype. For example, subtypes [2, 5] against lights
     * with subtypes 5, 1, 2 return the first and third lights.
     */
    public ArrayList<LightItem> getLightsOfTypes(ArrayList<Integer> lightItemSubTypes) {
        ArrayList<LightItem> lightItems = new ArrayList<>();

        for (LightItem lightItem : getLightsList()) {
            INNER:
            for (Integer subType : lightItemSubTypes) {
                if (lightItem.getLightSubType() == subType) {
                    lightItems.add(lightItem);
                    break INNER;
                }
            }

        }
        return lightItems;
    }

    /**
     * Results follow the order of idsToGet. Ids with no entry are skipped, so the result can be
     * shorter than the input, and a repeated id adds the same item again.
     */
    private ArrayList<LightItem> getLightsFromMap(HashMap<Integer, LightItem> mapToGetFrom, ArrayList<Integer> idsToGet) {
        ArrayList<LightItem> itemsToReturn = new ArrayList<>();
        LightItem valueBuffer;
        for (Integer id : idsToGet) {
            valueBuffer = mapToGetFrom.get(id);
            if (valueBuffer != null) {
                itemsToReturn.add(valueBuffer);
            }
        }
        return itemsToReturn;
    }


    public LightGroupItem getLightGroupItemFromId(int lightGroupId) {
            return mSolraRiaMapKeyedOnId.get(lightGroupId);
    }

    public ArrayList<LightGroupItem> getSolraRiaFromIds(ArrayList<Integer> lightGroupIds) {
        return getSolraRiaFromMap(mSolraRiaMapKeyedOnId, lightGroupIds);
    }

    /**
     * Works like getLightsFromMap but for groups: ids without an entry are dropped, and order
     * follows the id list.
     */
    private ArrayList<LightGroupItem> getSolraRiaFromMap(HashMap<Integer, LightGroupItem> mapToGetFrom, ArrayList<Integer> idsToGet) {
        ArrayList<LightGroupItem> groupItemsToReturn = new ArrayList<>();
        LightGroupItem valueBuffer;
        for (Integer id : idsToGet) {
            valueBuffer = mapToGetFrom.get(id);
            if (valueBuffer != null) {
                groupItemsToReturn.add(valueBuffer);
            }
        }
        return groupItemsToReturn;
    }

    /**
     * True only when a dashboard group exists and lists at least one light id or at least one
     * group id.
     */
    public boolean doesDashboardLightGroupItemHaveData() {
        return mDashboardLightGroupItem != null && (mDashboardLightGroupItem.getLightIds().size() > 0 || mDashboardLightGroupItem.getLightGroupIds().size() > 0);
    }

    public LightGroupItem getDashboardLightGroupItem() {
        return mDashboardLightGroupItem;
    }

    public LightGroupItem getFeatureScreenLightGroupItem() {
        return mFeatureScreenLightGroupItem;
    }


    /**
     * Accepts null, because parseLightItems reads through getLightsList and then builds an empty
     * map.
     */
    public void setLightItems(ArrayList<LightItem> lightItems) {
        mLightItems = lightItems;
        parseLightItems();
    }

    /**
     * The list must be non-null for the sort. The sort runs in place on the caller's own list, so
     * the caller sees the new order too. Sorting happens before parsing, so when several groups
     * share a special type, the one kept is the last in sorted order.
     */
    public void setLightGroupItems(ArrayList<LightGroupItem> lightGroupItems) {
        mLightGroupItems = lightGroupItems;
        Collections.sort(mLightGroupItems);
        parseLightGroupItems();
    }


    /**
     * False both for an unknown group id and for a group that does not ask for the all on/off
     * control.
     */
    public boolean showAllOnOffForLightGroup(int lightGroupId) {
        LightGroupItem groupItem = mSolraRiaMapKeyedOnId.get(lightGroupId);
        return groupItem != null && groupItem.shouldShowAllOnOff();
    }


    private void parseLightItems() {
        ArrayList<LightItem> lightItems = getLightsList();
        // A fresh map each time drops entries from an earlier list; if two lights share an id, the
        // later one in the list replaces the earlier.
        mLightsMapKeyedOnId = new HashMap<>();

        if (lightItems.size() > 0) {
            for (LightItem lightItem : lightItems) {
                mLightsMapKeyedOnId.put(lightItem.getLightId(), lightItem);
            }
        }
    }

    private void parseLightGroupItems() {
        ArrayList<LightGroupItem> lightGroupItems = getSolraRiaList();
        // A fresh map each time drops groups from an earlier list; a later group with a repeated
        // id replaces the earlier one.
        mSolraRiaMapKeyedOnId = new HashMap<>();
        if (lightGroupItems.size() > 0) {

            for (LightGroupItem lightGroupItem : lightGroupItems) {
                mSolraRiaMapKeyedOnId.put(lightGroupItem.getGroupId(), lightGroupItem);

                // Every group goes into the map, but only these three types are also kept as
                // special fields; each group can match at most one branch.
                if (lightGroupItem.getGroupType() == LightGroupTypeEnum.DASHBOARD) {
                    mDashboardLightGroupItem = lightGroupItem;
                } else if (lightGroupItem.getGroupType() == LightGroupTypeEnum.FEATURE_SCREEN) {
                    mFeatureScreenLightGroupItem = lightGroupItem;
                } else if (lightGroupItem.getGroupType() == LightGroupTypeEnum.WEARABLE) {
                    mWearableLightGroupItem = lightGroupItem;
                }
            }
        }
    }

    /**
     * Compares the derived maps and special groups as well as the two lists, and does not call
     * super.equals, so the token status is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetLightsListResponse that = (GetLightsListResponse) o;

        if (!Objects.equals(mLightItems, that.mLightItems))
            return false;
        if (!Objects.equals(mLightGroupItems, that.mLightGroupItems))
            return false;
        if (!Objects.equals(mLightsMapKeyedOnId, that.mLightsMapKeyedOnId))
            return false;
        if (!Objects.equals(mSolraRiaMapKeyedOnId, that.mSolraRiaMapKeyedOnId))
            return false;
        if (!Objects.equals(mDashboardLightGroupItem, that.mDashboardLightGroupItem))
            return false;
        if (!Objects.equals(mFeatureScreenLightGroupItem, that.mFeatureScreenLightGroupItem))
            return false;
        return Objects.equals(mWearableLightGroupItem, that.mWearableLightGroupItem);
    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals, with null fields adding 0, so equal responses
        // hash alike.
        int result = mLightItems != null ? mLightItems.hashCode() : 0;
        result = 31 * result + (mLightGroupItems != null ? mLightGroupItems.hashCode() : 0);
        result = 31 * result + (mLightsMapKeyedOnId != null ? mLightsMapKeyedOnId.hashCode() : 0);
        result = 31 * result + (mSolraRiaMapKeyedOnId != null ? mSolraRiaMapKeyedOnId.hashCode() : 0);
        result = 31 * result + (mDashboardLightGroupItem != null ? mDashboardLightGroupItem.hashCode() : 0);
        result = 31 * result + (mFeatureScreenLightGroupItem != null ? mFeatureScreenLightGroupItem.hashCode() : 0);
        result = 31 * result + (mWearableLightGroupItem != null ? mWearableLightGroupItem.hashCode() : 0);
        return result;
    }
}
