/*
 * Edits the audio zone actions of one ActionSet for a single action type, with 3, 2 and 30 each
 * handled as separate cases. The controllers response comes either from the host cache in the
 * constructor or later through showResultWithState after the model is asked for it. loadZoneItems
 * then flattens every controller into one source list and one zone list, marking each zone from
 * the action set map for the current type. The view edits zones by position, and saveScenes merges
 * those edits with the other types' actions, writes them back into the same ActionSet and
 * finishes. Zone state depends on actionType and selectedSource, which is why refresh rebuilds the
 * zones after either one changes.
 */
package com.lorvirio.alarmmobile.android.feature.audio.scenes;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.audio.businessobject.adapteritem.AudioScenesAdapterItem;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.ActionAudioZone;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.audio.presenter.AudioPresenter;
import app.audio.presenter.AudioView;
import app.core2.AlarmAppContract;
import app.util4.Logger2;
import app.util2.ActionSetViews;
import app.webservice.coroutine.ResponseBase;

import java.util.ArrayList;
import java.util.HashMap;

public class ScenesEditAudioDevicePresenterImpl extends AlarmPresenterImpl<ScenesEditAudioDeviceView, AudioView> implements ScenesEditAudioDevicePresenter {
    /**
     * Only 3, 2 and 30 are handled: each reads its own map of the action set, and any other value
     * leaves zones unmarked and makes confirm finish at once.
     */
    private int actionType;
    /**
     * Rebuilt from scratch on every load, and the positions the view passes in index straight into
     * this list.
     */
    private ArrayList<AudioZoneAdapterItem> zoneItems;
    private boolean loaded;
    /**
     * Holds, across all controllers, the sources allowed in edit scenes followed by each
     * controller's favorites.
     */
    private ArrayList<AudioScenesAdapterItem> sourceItems;
    private AudioSourceFavoriteItem selectedSource;
    private GetAudioControllersResponse audioControllers;
    private ActionSet actionSet;
    private boolean newScene;

    public ScenesEditAudioDevicePresenterImpl(AlarmAppContract contract, ActionSet actionSet) {
        super(contract);
        this.actionSet = actionSet;
        // With a cached response the lists are built right away; otherwise setSourceActive asks
        // the model for it, and the result arrives in showResultWithState.
        audioControllers = host.getResponse(GetAudioControllersResponse.class);
        if (audioControllers == null) {
            loaded = false;
            if (getView() != null) {
                getView().showProgress();
            }
            if (getModel() == null) {
                createComponent();
            }
            getModel().setSourceActive(host.getCustomerId(), true);
        } else {
            loadZoneItems();
        }
    }

    /**
     * Both lists are replaced, so any include, volume or conflict changes made in the old
     * zoneItems are dropped.
     */
    private void loadZoneItems() {
        sourceItems = new ArrayList<>();
        zoneItems = new ArrayList<>();
        for (AudioControllerItem audioControllerItem : audioControllers.getControllers()) {
            for (AudioSourceItem audioSourceItem : audioControllerItem.getSources()) {
                if (audioSourceItem.canShowInEditScenes()) {
                    sourceItems.add(new AudioScenesAdapterItem(audioSourceItem, audioControllerItem.showMetadataInScenes()));
                }
            }
            for (AudioFavoriteItem favorite : audioControllerItem.getFavorites()) {
                sourceItems.add(new AudioScenesAdapterItem(favorite, audioControllerItem.showMetadataInScenes()));
            }
            for (AudioZoneItem audioZoneItem : audioControllerItem.getZones()) {
                int zoneId = audioZoneItem.getDeviceId();
                AudioZoneAdapterItem audioZoneAdapterItem = new AudioZoneAdapterItem(audioZoneItem);

                // During construction actionType is still 0, so no case matches and zones keep
                // their defaults until confirm calls refresh.
                switch (actionType) {
                    case 3: {
                        // Only zones on the selected source's controller can be used, and all
                        // others are made unselectable. A linked zone starts at its turn-on
                        // volume, and an existing type-3 action for that zone with the same source
                        // id restores its saved volume and includes it. If the action names
                        // another id, for example source A while B is selected, the zone is marked
                        // conflicting and stays excluded.
                        if (selectedSource != null && selectedSource.getControllerDeviceId() == audioZoneAdapterItem.getAudioZone().getControllerDeviceId()) {
                            audioZoneAdapterItem.setSourceLinked(true);
                            audioZoneAdapterItem.setVolume(audioZoneItem.getTurnOnVolume());
                            if (actionSet.getAudioMapType3().containsKey(zoneId)) {
                                if (selectedSource.getUniqueId().equals(actionSet.getAudioMapType3().get(zoneId).getUniqueId())) {
                                    audioZoneAdapterItem.setVolume(actionSet.getAudioMapType3().get(zoneId).getZoneVolume());
                                    audioZoneAdapterItem.setIncluded(true);
                                } else {
                                    audioZoneAdapterItem.setConflicting(true);
                                }
                            }
                        } else {
                            audioZoneAdapterItem.setSelected(false);
                        }
                        break;
                    }
                    case 2: {
                        // Here a zone counts as included exactly when its device id is a key in
                        // that type's map.
                        audioZoneAdapterItem.setIncluded(actionSet.getAudioMapType2().containsKey(zoneId));
                        break;
                    }
                    case 30: {
                        audioZoneAdapterItem.setIncluded(actionSet.getAudioMapType30().containsKey(zoneId));
                        break;
                    }
                }

                zoneItems.add(audioZoneAdapterItem);
            }
        }
        // Marked loaded only after both lists are complete; the constructor and refresh clear it
        // while a request is outstanding.
        loaded = true;
    }

    /**
     * With no response this shows the load error and asks the model again. Otherwise it re-shows
     * the chosen source and rebuilds and shows the zones for the current type and source.
     */
    private void refresh() {
        if (audioControllers == null) {
            loaded = false;
            getView().showLoadError();
            if (getModel() == null) {
                createComponent();
            }
            getModel().setSourceActive(host.getCustomerId(), true);
        } else {
            if (selectedSource != null) {
                getView().showSelectedSource(selectedSource);
            }
            loadZoneItems();
            getView().showZones(zoneItems);
        }
    }

    @Override
    protected AudioView createComponent() {
        return new AudioPresenter(host, errorHandler, this);
    }

    @Override
    public void selectSource(int actionType, String uniqueId, boolean isNewScene) {
        this.actionType = actionType;
        this.newScene = isNewScene;
        // A uniqueId is resolved only while no source is set, so one already picked is not
        // replaced. The lookup iterates sourceItems, which exists only after loadZoneItems has
        // run, and if nothing matches selectedSource stays null.
        if (selectedSource == null && uniqueId != null) {
            for (AudioScenesAdapterItem sourceItem : sourceItems) {
                if (uniqueId.equals(sourceItem.getSourceFavoriteItem().getUniqueId())) {
                    selectedSource = sourceItem.getSourceFavoriteItem();
                    break;
                }
            }
        }
    }

    @Override
    public void showSourceDialog() {
        getView().showSourceList(selectedSource == null ? null : selectedSource.getUniqueId(), sourceItems);
    }

    @Override
    public void setSelectedSource(AudioSourceFavoriteItem source) {
        selectedSource = source;
        // The zones depend on the source, so they are cleared and rebuilt by refresh against the
        // new one.
        zoneItems = null;
        refresh();
    }

    @Override
    public boolean isDataLoaded() {
        return loaded;
    }

    @Override
    public void onZoneToggled(int position, boolean newState) {
        // Checking a conflicting zone does not include it here; it becomes included only if
        // includeZone is later called for this position.
        AudioZoneAdapterItem item = zoneItems.get(position);
        // if we are checking the zone and it is already linked to another source...
        if (newState && item.isConflicting()) {
            // get the name of the source it is linked to...
            String sourceName = null;
            for (AudioScenesAdapterItem sourceItem : sourceItems) {
                // This get always finds an action, because conflicting is set only when the type-3
                // map contains the zone's device id.
                ActionAudioZone audioZone = actionSet.getAudioMapType3().get(item.getAudioZone().getDeviceId());
                if (sourceItem.getSourceFavoriteItem().getUniqueId().equals(audioZone.getUniqueId())) {
                    sourceName = sourceItem.getSourceFavoriteItem().getDisplayName();
                    break;
                }
            }
            // and show a prompt
            if (sourceName != null) {
                // If no listed source matches the zone's current action, no prompt appears and the
                // zone stays excluded.
                getView().showConflictDialog(item.getAudioZone().getName(), sourceName, position);
            }
        }
        // otherwise, just include/exclude it as normal
        else {
            zoneItems.get(position).setIncluded(newState);
        }
    }

    @Override
    public void confirm() {
        // Shows the prompt for the current type, then refresh rebuilds the zones for it; unknown
        // types return the action set unchanged and skip refresh.
        switch (actionType) {
            case 3: {
                // The flag is true when an existing scene is being edited.
                getView().showSourceActionPrompt(! newScene);
                break;
            }
            case 2: {
                getView().showDeviceSelectPrompt();
                break;
            }
            case 30: {
                getView().showActionPrompt();
                break;
            }
            default: {
                Logger2.logDebug("Unknown action type: " + actionType);
                getView().finishWithResult(newScene, actionSet);
                return;
            }
        }
        refresh();
    }

    @Override
    public void setZoneVolume(int position, int newVolume) {
        // Only the item changes here; the action map is rebuilt from these items in saveScenes.
        zoneItems.get(position).setVolume(newVolume);
    }

    @Override
    public void removeZone(int position) {
        // Excludes the zone and tells the view to drop that row; the item stays in zoneItems so
        // positions stay valid.
        zoneItems.get(position).setIncluded(false);
        getView().notifyZoneRemoved(position);
    }

    @Override
    public int getActionType() {
        return actionType;
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle bundle) {
        // When the controllers arrive, the lists are built and shown, and for type 3 the source
        // prompt appears straight away.
        if (response instanceof GetAudioControllersResponse) {
            loaded = false;
            if (getView() != null) {
                getView().showProgress();
            }
            audioControllers = (GetAudioControllersResponse) response;
            loadZoneItems();
            if (getView() != null) {
                getView().showZones(zoneItems);
                if (actionType == 3) {
                    getView().showSourceActionPrompt(! newScene);
                }
            }
        }
    }

    @Override
    public void saveScenes() {
        // if we are trying to set source action, but did not select a source, throw an error...
        if (actionType == 3 && selectedSource == null) {
            getView().showNoSourceError();
        }
        // otherwise, build a new action set and return it...
        else {
            // The map is keyed by zone device id, so each zone keeps one action: later puts
            // replace earlier ones, and edited zones replace actions kept from other types.
            HashMap<Integer, ActionAudioZone> actionMap = new HashMap<>();
            // keep the actions of every type apart from the one we are currently trying to build
            if (actionType != 3) {
                actionMap.putAll(actionSet.getAudioMapType3());
            }
            if (actionType != 2) {
                actionMap.putAll(actionSet.getAudioMapType2());
            }
            if (actionType != 30) {
                actionMap.putAll(actionSet.getAudioMapType30());
            }
            // if a zone is included, update it in the map
            for (AudioZoneAdapterItem item : zoneItems) {
                if (item.isIncluded()) {
                    // For type 3 the action stores the source id or the favorite id, depending on
                    // whether the selection is an AudioSourceItem, plus the zone volume and the
                    // source's controller.
                    ActionAudioZone action = ActionSetViews.toAudioZoneAction(item.getAudioZone(), actionType);
                    if (actionType == 3) {
                        if (selectedSource instanceof AudioSourceItem) {
                            action.setUniqueSourceId(selectedSource.getUniqueId());
                        } else {
                            action.setUniqueFavoriteId(selectedSource.getUniqueId());
                        }
                        action.setZoneVolume(item.getVolume());
                        action.setControllerDeviceId(selectedSource.getControllerDeviceId());
                    }
                    actionMap.put(action.getDeviceId(), action);
                } else if (actionType == 3) {
                    // The lookup uses the type-3 map of the incoming action set, so a zone that
                    // was excluded because of a conflict keeps the other source's action.
                    ActionAudioZone conflictingZone = actionSet.getAudioMapType3().get(item.getAudioZone().getDeviceId());
                    // an excluded zone keeps its action only if it belongs to another source
                    if (conflictingZone != null) {
                        if (! conflictingZone.getUniqueId().equals(selectedSource.getUniqueId())) {
                            actionMap.put(conflictingZone.getDeviceId(), conflictingZone);
                        }
                    }
                }
            }
            // build a new action set...
            actionSet.clearAudioZones();
            // The same ActionSet instance is cleared and refilled, so the caller's object is the
            // one that changes and is then passed back.
            for (ActionAudioZone actionAudioZone : actionMap.values()) {
                actionSet.addAudioZone(actionAudioZone);
            }
            // and go back
            getView().finishWithResult(newScene, actionSet);
        }
    }

    @Override
    public void includeZone(int position) {
        zoneItems.get(position).setIncluded(true);
    }
}
