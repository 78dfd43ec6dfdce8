package com.lorvirio.alarmmobile.model.audio.businessobject;

/**
 * What an audio source and an audio favorite share, so one list row can show either.
 */
public interface AudioSourceFavoriteItem {

    String getUniqueId();

    int getControllerDeviceId();

    String getContentCreator();

    String getDisplayName();

    String getDisplayImageUrl();

    AudioDefaultImageEnum getDefaultImageRes();
}
