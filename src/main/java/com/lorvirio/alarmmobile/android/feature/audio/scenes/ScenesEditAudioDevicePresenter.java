/*
 * The contract the scene-editing audio screen calls into. It covers picking a source or favorite,
 * toggling, including and removing zones by list position, setting zone volumes, then confirming
 * and saving the edited action set.
 */
package com.lorvirio.alarmmobile.android.feature.audio.scenes;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem;

import app.audio.presenter.AudioView;
import app.mvp.BasePresenter;

public interface ScenesEditAudioDevicePresenter extends BasePresenter<ScenesEditAudioDeviceView, AudioView> {
    void selectSource(int actionType, String uniqueId, boolean isNewScene);

    void showSourceDialog();

    void setSelectedSource(AudioSourceFavoriteItem item);

    boolean isDataLoaded();

    void onZoneToggled(int position, boolean newState);

    void confirm();

    void setZoneVolume(int position, int volume);

    void removeZone(int position);

    int getActionType();

    void saveScenes();

    void includeZone(int position);
}
