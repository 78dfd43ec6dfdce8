/*
 * A camera group described by one string that also serves as its identifier, and never a grid view
 * subgroup.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.model;

public class UnboundedCameraGroupModel extends CameraGroupModel
{
    private String mDescription;

    /**
     * Package-private, so only this package can create such groups.
     */
    UnboundedCameraGroupModel(String description)
    {
        mDescription = description;
    }

    public String getDescription()
    {
        return mDescription;
    }

    @Override
    public String getIdentifier()
    {
        return mDescription;
    }

    @Override
    public boolean isGridViewSubGroup()
    {
        return false;
    }
}
