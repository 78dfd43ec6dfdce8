/*
 * The screen side of the scene audio editor: lists sources and zones, shows type-specific prompts,
 * conflict and error messages, and returns the edited ActionSet.
 */
package com.lorvirio.alarmmobile.android.feature.audio.scenes;

import com.lorvirio.alarmmobile.android.feature.audio.businessobject.adapteritem.AudioScenesAdapterItem;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem;

import java.util.ArrayList;
import java.util.List;

import app.capability.MvpView;

public interface ScenesEditAudioDeviceView extends MvpView<ScenesEditAudioDevicePresenter> {
    void showSourceList(String selectedUniqueId, ArrayList<AudioScenesAdapterItem> items);

    void showSelectedSource(AudioSourceFavoriteItem source);

    /**
     * Receives true when an existing scene is being edited, as the presenter passes the negation
     * of its new-scene flag.
     */
    void showSourceActionPrompt(boolean isEditingScene);

    void showDeviceSelectPrompt();

    void showActionPrompt();

    void showZones(List<AudioZoneAdapterItem> zones);

    void finishWithResult(boolean isNewScene, ActionSet actionSet);

    void showLoadError();

    void showProgress();

    /**
     * The presenter passes the zone's list position as the third argument.
     */
    void showConflictDialog(String zoneName, String sourceName, int zoneId);

    void showNoSourceError();

    /**
     * Receives the list position given to removeZone.
     */
    void notifyZoneRemoved(int id);
}
