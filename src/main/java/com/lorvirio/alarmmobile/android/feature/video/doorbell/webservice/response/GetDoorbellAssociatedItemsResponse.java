/*
 * Holds a web-service response that lists, by kind, the garage doors, lights, light groups, locks,
 * arming states and readers linked to a doorbell, along with a device count. Setters store the
 * given lists as they are. The getters for arming states and light groups substitute an empty list
 * when the field is unset, while the other list getters can return null.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

/**
 * Doorbell associated items response.
 */
public class GetDoorbellAssociatedItemsResponse extends BaseMwsResponse
{
    private ArrayList<GarageDoorItem> garageDoorItems;


    private ArrayList<LightGroupItem> lightGroupItems;

    private ArrayList<LightItem> lightItems;

    private ArrayList<LockItem> lockItems;

    private ArrayList<ArmingStateItem> armingStateItems;

    /**
     * A second ReaderItem list kept apart from readerItems; the code treats the two alike, with no
     * empty-list fallback for either.
     */
    private ArrayList<ReaderItem> otherReaderItems;

    private ArrayList<ReaderItem> readerItems;

    /**
     * Stays 0 when the response never sets it; nothing here ties it to the sizes of the lists.
     */
    private int deviceCount;

    /**
     * While the field is null, each call makes a new empty list and does not store it, so items
     * added to the returned list are lost and two calls return different objects.
     */
    public ArrayList<ArmingStateItem> getArmingStateItems()
    {
        if (armingStateItems != null)
            return armingStateItems;

        return new ArrayList<>();
    }

    /**
     * May return null, unlike getArmingStateItems and getLightGroupItems, so callers must check.
     */
    public ArrayList<ReaderItem> getReaderItems()
    {
        return readerItems;
    }

    public ArrayList<GarageDoorItem> getGarageDoorItems()
    {
        return garageDoorItems;
    }

    /**
     * Uses the same unstored empty-list fallback as getArmingStateItems, so anything added to the
     * returned list is lost in the same way.
     */
    public ArrayList<LightGroupItem> getLightGroupItems()
    {
        if (lightGroupItems != null)
            return lightGroupItems;

        return new ArrayList<>();
    }


    public ArrayList<LightItem> getLightItems()
    {
        return lightItems;
    }

    public ArrayList<LockItem> getLockItems()
    {
        return lockItems;
    }

    public int getDeviceCount()
    {
        return deviceCount;
    }

    public ArrayList<ReaderItem> getOtherReaderItems()
    {
        return otherReaderItems;
    }

    /**
     * Passing null brings back the getter's empty-list fallback.
     */
    public void setArmingStateItems(ArrayList<ArmingStateItem> armingStateItems)
    {
        this.armingStateItems = armingStateItems;
    }

    public void setReaderItems(ArrayList<ReaderItem> readerItems)
    {
        this.readerItems = readerItems;
    }

    public void setGarageDoorItems(ArrayList<GarageDoorItem> garageDoorItems)
    {
        this.garageDoorItems = garageDoorItems;
    }


    public void setLightGroupItems(ArrayList<LightGroupItem> lightGroupItems)
    {
        this.lightGroupItems = lightGroupItems;
    }


    public void setLightItems(ArrayList<LightItem> lightItems)
    {
        this.lightItems = lightItems;
    }

    public void setLockItems(ArrayList<LockItem> lockItems)
    {
        this.lockItems = lockItems;
    }

    public void setDeviceCount(int deviceCount)
    {
        this.deviceCount = deviceCount;
    }

    public void setOtherReaderItems(ArrayList<ReaderItem> otherReaderItems)
    {
        this.otherReaderItems = otherReaderItems;
    }
}
