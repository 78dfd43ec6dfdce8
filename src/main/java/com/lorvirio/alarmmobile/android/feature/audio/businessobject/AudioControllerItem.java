/*
 * Mutable holder for one audio controller: its name, model, firmware, MAC address, setup and
 * malfunction status, zones, sources, favorites, connection type and a set of capability flags. It
 * is filled through setters and read through getters, and it supplies the name for the
 * UberPollItem it extends. Several fields have setters but no getters here, such as model,
 * firmware, MAC address, setup and malfunction state, connection type, feature-screen and
 * play-multiple. These fields still take part in equals and hashCode. Equality is by value over
 * every field declared in this class, with lists compared element by element.
 */
package com.lorvirio.alarmmobile.android.feature.audio.businessobject;

import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;

import java.util.List;
import java.util.Objects;

public class AudioControllerItem extends UberPollItem
{
    private String            mName;
    private String            mModel;
    private String            mFirmwareVersion;
    private String            mMacAddress;
    private boolean           mIsSetupComplete;
    private boolean           mIsInMalfunction;
    /**
     * The three list setters store the caller's list reference without copying it. Changing that
     * list afterwards therefore changes this item's equality and hash code.
     */
    private List<AudioZoneItem> mZones;
    private List<AudioSourceItem> mSources;
    private List<AudioFavoriteItem> mFavorites;

    private boolean mSupportsPlayMultiple;
    private boolean mCanShowInFeatureScreen;
    private boolean mCanShowInEditScenes;
    private boolean mSupportsCastingScreen;
    private boolean mSupportsRoomsScreen;
    private boolean mShowMetadataInScenes;

    private AudioConnectionTypeEnum mConnectionType;

    /**
     * Overrides UberPollItem's name with the value set through setName, which is null until that
     * setter is called.
     */
    @Override
    public String getName()
    {
        return mName;
    }

    public List<AudioZoneItem> getZones()
    {
        return mZones;
    }

    public List<AudioSourceItem> getSources()
    {
        return mSources;
    }

    public List<AudioFavoriteItem> getFavorites()
    {
        return mFavorites;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public void setModel(String model)
    {
        mModel = model;
    }

    public void setFirmwareVersion(String firmwareVersion)
    {
        mFirmwareVersion = firmwareVersion;
    }

    public void setMacAddress(String macAddress)
    {
        mMacAddress = macAddress;
    }

    public void setIsSetupComplete(boolean isSetupComplete)
    {
        mIsSetupComplete = isSetupComplete;
    }

    public void setIsInMalfunction(boolean isInMalfunction)
    {
        mIsInMalfunction = isInMalfunction;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is what makes this line assign
     * the field instead of the parameter.
     */
    public void setZones(List<AudioZoneItem> mZones)
    {
        this.mZones = mZones;
    }

    public void setSources(List<AudioSourceItem> mSources)
    {
        this.mSources = mSources;
    }

    public void setFavorites(List<AudioFavoriteItem> mFavorites)
    {
        this.mFavorites = mFavorites;
    }

    /**
     * The connection type may stay null; equals and hashCode both treat null as a normal value.
     */
    public void setConnectionType(AudioConnectionTypeEnum connectionType) { mConnectionType = connectionType; }

    public void setCanShowInFeatureScreen(boolean canShowInFeatureScreen)
    {
        mCanShowInFeatureScreen = canShowInFeatureScreen;
    }

    public void setSupportsPlayMultiple(boolean supportsPlayMultiple)
    {
        mSupportsPlayMultiple = supportsPlayMultiple;
    }

    public boolean canShowInEditScenes()
    {
        return mCanShowInEditScenes;
    }

    public void setCanShowInEditScenes(boolean canShowInEditScenes)
    {
        mCanShowInEditScenes = canShowInEditScenes;
    }

    public boolean supportsCastingScreen()
    {
        return mSupportsCastingScreen;
    }

    public void setSupportsCastingScreen(boolean canShowInCastingScreen)
    {
        this.mSupportsCastingScreen = canShowInCastingScreen;
    }

    public boolean supportsRoomsScreen()
    {
        return mSupportsRoomsScreen;
    }

    public void setSupportsRoomsScreen(boolean supportsRoomsScreen)
    {
        this.mSupportsRoomsScreen = supportsRoomsScreen;
    }

    public void setShowMetadataInScenes(boolean showMetadataInScenes)
    {
        mShowMetadataInScenes = showMetadataInScenes;
    }

    public boolean showMetadataInScenes()
    {
        return mShowMetadataInScenes;
    }

    /**
     * equals compares only the fields declared in this class and does not consult any state held
     * by UberPollItem.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an
        // AudioControllerItem, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        AudioControllerItem that = (AudioControllerItem) o;
        // Primitive fields are checked first, then nullable fields through Objects.equals, so two
        // null names count as equal.
        if (mIsSetupComplete != that.mIsSetupComplete) return false;
        if (mIsInMalfunction != that.mIsInMalfunction) return false;
        if (!Objects.equals(mName, that.mName)) return false;
        if (!Objects.equals(mModel, that.mModel)) return false;
        if (!Objects.equals(mFirmwareVersion, that.mFirmwareVersion)) return false;
        if (!Objects.equals(mMacAddress, that.mMacAddress)) return false;
        if (!Objects.equals(mZones, that.mZones)) return false;
        if (!Objects.equals(mSources, that.mSources)) return false;
        if (!Objects.equals(mFavorites, that.mFavorites)) return false;
        if (mCanShowInFeatureScreen != that.mCanShowInFeatureScreen) return false;
        if (mSupportsPlayMultiple != that.mSupportsPlayMultiple) return false;
        if (mCanShowInEditScenes != that.mCanShowInEditScenes) return false;
        if (mSupportsCastingScreen != that.mSupportsCastingScreen) return false;
        if (mSupportsRoomsScreen != that.mSupportsRoomsScreen) return false;
        if (mShowMetadataInScenes != that.mShowMetadataInScenes) return false;
        // Enum values are singletons, so == is an exact comparison here.
        return mConnectionType == that.mConnectionType;
    }

    /**
     * hashCode uses the same sixteen fields as equals, so equal items always produce equal hashes;
     * the fields are visited in a different order, which is harmless.
     */
    @Override
    public int hashCode()
    {
        // Each step multiplies by 31 and adds the next field's hash. A null field adds 0, a
        // boolean adds 1 or 0, and int overflow simply wraps around.
        int result = mName != null ? mName.hashCode() : 0;
        result = 31 * result + (mModel != null ? mModel.hashCode() : 0);
        result = 31 * result + (mFirmwareVersion != null ? mFirmwareVersion.hashCode() : 0);
        result = 31 * result + (mMacAddress != null ? mMacAddress.hashCode() : 0);
        result = 31 * result + (mIsSetupComplete ? 1 : 0);
        result = 31 * result + (mIsInMalfunction ? 1 : 0);
        result = 31 * result + (mZones != null ? mZones.hashCode() : 0);
        result = 31 * result + (mSources != null ? mSources.hashCode() : 0);
        result = 31 * result + (mFavorites != null ? mFavorites.hashCode() : 0);
        // An enum's hashCode is Object's identity hash, so this value can differ between process
        // runs and should not be persisted.
        result = 31 * result + (mConnectionType != null ? mConnectionType.hashCode() : 0);
        result = 31 * result + (mCanShowInFeatureScreen ? 1 : 0);
        result = 31 * result + (mSupportsPlayMultiple ? 1 : 0);
        result = 31 * result + (mCanShowInEditScenes ? 1 : 0);
        result = 31 * result + (mSupportsCastingScreen ? 1 : 0);
        result = 31 * result + (mSupportsRoomsScreen ? 1 : 0);
        result = 31 * result + (mShowMetadataInScenes ? 1 : 0);
        return result;
    }
}
