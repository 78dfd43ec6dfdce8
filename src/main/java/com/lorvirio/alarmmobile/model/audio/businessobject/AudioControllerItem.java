/*
 * Holds one audio controller's state: identity from IdentifiedEntity, device details, feature
 * flags and lists of zones, sources and favorites. Values are set through setters and read back
 * through getters. getName maps a null name to an empty string. equals and hashCode cover every
 * field except mName and then build on the parent class's result, so items with the same ids but
 * different details are unequal.
 */
package com.lorvirio.alarmmobile.model.audio.businessobject;

import java.util.List;
import java.util.Objects;

import app.device2.IdentifiedEntity;

public class AudioControllerItem extends IdentifiedEntity {

    private boolean mCanShowInEditScenes;
    private boolean mCanShowInFeatureScreen;
    private AudioConnectionTypeEnum mConnectionType;
    private List<AudioFavoriteItem> mFavorites;
    private String mFirmwareVersion;
    private boolean mIsInMalfunction;
    private boolean mIsSetupComplete;
    private String mMacAddress;
    private String mModel;
    private String mName;
    private boolean mShowMetadataInScenes;
    private List<AudioSourceItem> mSources;
    private boolean mSupportsCastingScreen;
    private boolean mSupportsPlayMultiple;
    private boolean mSupportsRoomsScreen;
    private List<AudioZoneItem> mZones;

    /**
     * Only the two ids go to the parent. Booleans start false and references start null until
     * their setters are called.
     */
    public AudioControllerItem(int idInt, int idLocal) {
        super(idInt, idLocal);
    }

    public boolean canShowInEditScenes() {
        return mCanShowInEditScenes;
    }

    /**
     * Needs the exact same class, so a subclass instance never equals this one. mName is not
     * compared, so items that differ only by name are equal. Lists go through Objects.equals: two
     * nulls are equal, and otherwise the lists' own equals compares their elements.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AudioControllerItem audioControllerItem = (AudioControllerItem) obj;

        if (mIsSetupComplete != audioControllerItem.mIsSetupComplete) {
            return false;
        }

        if (mIsInMalfunction != audioControllerItem.mIsInMalfunction) {
            return false;
        }

        if (!Objects.equals(mModel, audioControllerItem.mModel)) {
            return false;
        }

        if (!Objects.equals(mFirmwareVersion, audioControllerItem.mFirmwareVersion)) {
            return false;
        }

        if (!Objects.equals(mMacAddress, audioControllerItem.mMacAddress)) {
            return false;
        }

        if (!Objects.equals(mZones, audioControllerItem.mZones)) {
            return false;
        }

        if (!Objects.equals(mSources, audioControllerItem.mSources)) {
            return false;
        }

        if (!Objects.equals(mFavorites, audioControllerItem.mFavorites)) {
            return false;
        }

        if (mCanShowInFeatureScreen != audioControllerItem.mCanShowInFeatureScreen) {
            return false;
        }

        if (mSupportsPlayMultiple != audioControllerItem.mSupportsPlayMultiple) {
            return false;
        }

        if (mCanShowInEditScenes != audioControllerItem.mCanShowInEditScenes) {
            return false;
        }

        if (mSupportsCastingScreen != audioControllerItem.mSupportsCastingScreen) {
            return false;
        }

        if (mSupportsRoomsScreen != audioControllerItem.mSupportsRoomsScreen) {
            return false;
        }

        if (mShowMetadataInScenes != audioControllerItem.mShowMetadataInScenes) {
            return false;
        }

        // Enum values are compared by identity. Two nulls count as equal.
        if (!(mConnectionType == audioControllerItem.mConnectionType)) {
            return false;
        }

        // The parent's fields are checked only after every field here matches.
        return super.equals(obj);
    }

    public AudioConnectionTypeEnum getConnectionType() {
        return mConnectionType;
    }

    public List<AudioFavoriteItem> getFavorites() {
        return mFavorites;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public String getModel() {
        return mModel;
    }

    /**
     * Never returns null, so callers can use the result without a null check.
     */
    @Override
    public String getName() {
        return mName == null ? "" : mName;
    }

    public List<AudioSourceItem> getSources() {
        return mSources;
    }

    public List<AudioZoneItem> getZones() {
        return mZones;
    }

    /**
     * Combines the same fields as equals, each step being 31 × result plus the field's hash.
     * Booleans add 1 or 0 and nulls add 0. Starting from super.hashCode keeps it in line with
     * equals also deferring to the parent. mName is left out here as well.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mModel != null ? mModel.hashCode() : 0);
        result = 31 * result + (mFirmwareVersion != null ? mFirmwareVersion.hashCode() : 0);
        result = 31 * result + (mMacAddress != null ? mMacAddress.hashCode() : 0);
        result = 31 * result + (mIsSetupComplete ? 1 : 0);
        result = 31 * result + (mIsInMalfunction ? 1 : 0);
        result = 31 * result + (mZones != null ? mZones.hashCode() : 0);
        result = 31 * result + (mSources != null ? mSources.hashCode() : 0);
        result = 31 * result + (mFavorites != null ? mFavorites.hashCode() : 0);
        result = 31 * result + (mConnectionType != null ? mConnectionType.hashCode() : 0);
        result = 31 * result + (mCanShowInFeatureScreen ? 1 : 0);
        result = 31 * result + (mSupportsPlayMultiple ? 1 : 0);
        result = 31 * result + (mCanShowInEditScenes ? 1 : 0);
        result = 31 * result + (mSupportsCastingScreen ? 1 : 0);
        result = 31 * result + (mSupportsRoomsScreen ? 1 : 0);
        result = 31 * result + (mShowMetadataInScenes ? 1 : 0);
        return result;
    }

    public boolean isInMalfunction() {
        return mIsInMalfunction;
    }

    public boolean isSetupComplete() {
        return mIsSetupComplete;
    }

    public void setCanShowInEditScenes(boolean canShowInEditScenes) {
        mCanShowInEditScenes = canShowInEditScenes;
    }

    public void setCanShowInFeatureScreen(boolean canShowInFeatureScreen) {
        mCanShowInFeatureScreen = canShowInFeatureScreen;
    }

    public void setConnectionType(AudioConnectionTypeEnum connectionType) {
        mConnectionType = connectionType;
    }

    /**
     * Stores the reference itself. Changing the list afterwards changes equals and hashCode, so
     * such an item should not be mutated while it sits in a hash-based collection.
     */
    public void setFavorites(List<AudioFavoriteItem> favorites) {
        mFavorites = favorites;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        mFirmwareVersion = firmwareVersion;
    }

    public void setIsInMalfunction(boolean isInMalfunction) {
        mIsInMalfunction = isInMalfunction;
    }

    public void setIsSetupComplete(boolean isSetupComplete) {
        mIsSetupComplete = isSetupComplete;
    }

    public void setMacAddress(String macAddress) {
        mMacAddress = macAddress;
    }

    public void setModel(String model) {
        mModel = model;
    }

    /**
     * The name takes no part in equals or hashCode.
     */
    public void setName(String name) {
        mName = name;
    }

    public void setShowMetadataInScenes(boolean showMetadataInScenes) {
        mShowMetadataInScenes = showMetadataInScenes;
    }

    /**
     * Stores the reference as given. Changes to the list alter equality and the hash.
     */
    public void setSources(List<AudioSourceItem> sources) {
        mSources = sources;
    }

    public void setSupportsCastingScreen(boolean supportsCastingScreen) {
        mSupportsCastingScreen = supportsCastingScreen;
    }

    public void setSupportsPlayMultiple(boolean supportsPlayMultiple) {
        mSupportsPlayMultiple = supportsPlayMultiple;
    }

    public void setSupportsRoomsScreen(boolean supportsRoomsScreen) {
        mSupportsRoomsScreen = supportsRoomsScreen;
    }

    /**
     * Stores the reference as given, with the same equality effect as the other list setters.
     */
    public void setZones(List<AudioZoneItem> zones) {
        mZones = zones;
    }

    public boolean showMetadataInScenes() {
        return mShowMetadataInScenes;
    }

    public boolean supportsCastingScreen() {
        return mSupportsCastingScreen;
    }

    public boolean supportsRoomsScreen() {
        return mSupportsRoomsScreen;
    }
}
