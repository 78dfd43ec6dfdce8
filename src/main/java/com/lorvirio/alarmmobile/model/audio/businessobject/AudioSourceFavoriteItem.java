package com.lorvirio.alarmmobile.model.audio.businessobject;

import android.os.Parcelable;

/**
 * What an audio source and an audio favorite share, so one list row can show either.
 */
public interface AudioSourceFavoriteItem extends Parcelable {

    String getUniqueId();

    int getControllerDeviceId();

    String getContentCreator();

    String getDisplayName();

    String getDisplayImageUrl();

    AudioDefaultImageEnum getDefaultImageRes();
}
