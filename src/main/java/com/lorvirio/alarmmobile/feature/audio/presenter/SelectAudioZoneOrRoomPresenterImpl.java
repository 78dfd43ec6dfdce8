/*
 * Presents one audio controller at a time, listing either sources with the zones playing them or
 * zones with their current source, depending on what the controller supports. A controller is
 * chosen from the controllers response at construction and again on each update, and updateView
 * rebuilds the option names and the item list. The allMuted and nonePlaying flags are derived from
 * the items, so the mute and play toggles each send one batched model call for the selected
 * controller. Detail-dialog outcomes reuse the base class's play helpers.
 */
package com.lorvirio.alarmmobile.feature.audio.presenter;

import com.lorvirio.alarmmobile.feature.audio.ui.fragment.SelectAudioZoneOrRoomView;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourceDetailsDialogOutcomeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;

import app.audio.helpers.AudioUiHelper;
import app.audio.presenter.AudioPresenter;
import app.audio.presenter.AudioView;
import app.audio.zone.AudioSelectable;
import app.audio.zone.AudioSourceSelection;
import app.audio.zone.ZoneAudioSelection;
import app.core2.AlarmAppContract;
import audio.AudioFeaturesRequirementCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SelectAudioZoneOrRoomPresenterImpl extends BaseAudioPresenterImpl<SelectAudioZoneOrRoomView, AudioView> implements SelectAudioZoneOrRoomPresenter {

    /**
     * selectController leaves this null only for an empty controller list; updateView and
     * loadItems dereference it.
     */
    private AudioControllerItem selectedController;
    private List<AudioControllerItem> controllers;

    /**
     * Rebuilt by every loadItems; togglePlayback reads the latest contents.
     */
    private List<AudioSelectable> items = new ArrayList<>();
    private boolean nonePlaying;
    private boolean allMuted;

    /**
     * The cached controllers response must be non-null, because its controllers are read
     * immediately.
     */
    public SelectAudioZoneOrRoomPresenterImpl(AlarmAppContract host, int selectedControllerId) {
        super(host);
        GetAudioControllersResponse source = host.getResponse(GetAudioControllersResponse.class);
        selectController(source, selectedControllerId);
    }

    @Override
    public void onControllersUpdated(GetAudioControllersResponse source) {
        //re-select the controller that was previously selected
        selectController(source, selectedController == null ? -1 : selectedController.getId());
        updateView(true);
    }

    @Override
    protected void updateView(final boolean initialSync) {
        showControllerOptions();
        loadItems();
        getView().setButtonsState(!AudioUiHelper.supportsAudioFeatures(host), initialSync);
    }

    /**
     * Takes the first controller, then any whose id matches; with duplicate ids the last match
     * wins. Example: ids 3, 5, 7 with default 5 selects 5, while default -1 keeps 3 unless an id
     * is -1.
     */
    private void selectController(GetAudioControllersResponse source, int defaultId) {
        selectedController = null;
        controllers = source.getControllers();
        for (AudioControllerItem controller : controllers) {
            if (selectedController == null || controller.getId() == defaultId) {
                selectedController = controller;
            }
        }
    }

    private void showControllerOptions() {
        List<String> options = new ArrayList<>();
        int index = 0;
        // The index stays 0 if the selected id is not among the options.
        for (int i = 0; i < controllers.size(); i++) {
            AudioControllerItem controller = controllers.get(i);
            options.add(controller.getName());
            if (controller.getId() == selectedController.getId()) {
                index = i;
            }
        }
        getView().showOptions(options, index);
    }

    private void loadItems() {
        allMuted = true;
        nonePlaying = true;
        items.clear();
        // Zones are grouped by source id, giving one item per source with at least one zone, in
        // source order. A zone whose source id matches no source gets no item. The zone matching
        // the view's selected position marks its source as selected.
        if (selectedController.supportsRoomsScreen()) {
            HashMap<String, List<AudioZoneItem>> zonesBySource = new HashMap<>();
            String selectedSourceId = null;
            for (AudioZoneItem zone : selectedController.getZones()) {
                if (!zonesBySource.containsKey(zone.getRemoteSourceId())) {
                    zonesBySource.put(zone.getRemoteSourceId(), new ArrayList<>());
                }
                zonesBySource.get(zone.getRemoteSourceId()).add(zone);
                if (zone.getDeviceId() == getView().getSelectedPosition()) {
                    selectedSourceId = zone.getRemoteSourceId();
                }
            }
            for (AudioSourceItem source : selectedController.getSources()) {
                List<AudioZoneItem> zones = zonesBySource.get(source.getRemoteSourceId());
                if (zones != null && !zones.isEmpty()) {
                    items.add(new AudioSourceSelection(source, zones, source.getRemoteSourceId().equals(selectedSourceId)));
                }
            }
        } else {
            // Otherwise there is one item per zone in zone order, paired with its source by id; an
            // unknown source id pairs it with null.
            HashMap<String, AudioSourceItem> sourcesById = new HashMap<>();
            for (AudioSourceItem source : selectedController.getSources()) {
                sourcesById.put(source.getRemoteSourceId(), source);
            }
            for (AudioZoneItem zone : selectedController.getZones()) {
                items.add(new ZoneAudioSelection(zone, sourcesById.get(zone.getRemoteSourceId()), getView().getSelectedPosition() == zone.getDeviceId()));
            }
        }
        getView().setSearchEnabled(selectedController.supportsRoomsScreen());
        getView().showItems(items);
        // Unpowered items do not count against allMuted. The mute button follows allMuted and the
        // pause button nonePlaying, as toggleMute and togglePlayback do.
        for (AudioSelectable item : items) {
            if (item.getPowered()) {
                if (!item.isMuted()) {
                    allMuted = false;
                }
            }
            if (item.isPlaying()) {
                nonePlaying = false;
            }
        }
        getView().setSelectAllEnabled(!nonePlaying);
        getView().setLoading(!allMuted);
    }

    @Override
    protected AudioView createComponent() {
        return new AudioPresenter(host, errorHandler, this);
    }

    @Override
    public void onItemClicked(AudioSelectable item) {
        getView().showSelection(item.getSource(), item.getZone());
    }

    @Override
    public void onControllerSelected(int position) {
        // position must index controllers. Only the items are rebuilt here, not the options or the
        // button state.
        selectedController = controllers.get(position);
        loadItems();
    }

    @Override
    public void togglePlayback() {
        // The target is PLAY when nothing plays and PAUSE otherwise, and only sources not already
        // in that state are sent; the set drops sources shared by several zones. Example: two
        // zones playing S and one zone with T paused give PAUSE for S only.
        SourcePlayStateEnum playState = nonePlaying ? SourcePlayStateEnum.PLAY : SourcePlayStateEnum.PAUSE;
        HashSet<String> unselectedSourceIds = new HashSet<>();
        for (AudioSelectable item : items) {
            if (item.getSource() != null && !item.getSource().getPlayState().equals(playState)) {
                unselectedSourceIds.add(item.getSource().getRemoteSourceId());
            }
        }
        if (!unselectedSourceIds.isEmpty()) {
            getModel().setPlayState(host.getCustomerId(), selectedController.getId(), new ArrayList<>(unselectedSourceIds), playState);
        }
    }

    @Override
    public void onItemSelected(AudioSelectable item) {
        // The item must have a zone, whose device id becomes the selected position.
        getView().setSelectedPosition(item.getZone().getDeviceId());
        getView().setEmptyVisible(item.getPowered());
    }

    @Override
    public void toggleMute() {
        // Mutes all zones unless all are already muted. Only powered zones whose state differs are
        // changed, and they are updated locally before the call. allMuted changes only at the next
        // loadItems.
        boolean mute = !allMuted;
        ArrayList<Integer> zoneIds = new ArrayList<>();
        for (AudioZoneItem zone : selectedController.getZones()) {
            if (mute != zone.isMuted() && zone.isPowered()) {
                zone.setMute(mute);
                zoneIds.add(zone.getDeviceId());
            }
        }
        if (!zoneIds.isEmpty()) {
            getModel().setZoneActive(host.getCustomerId(), selectedController.getId(), zoneIds, mute);
        }
    }

    @Override
    public void onDetailsOutcome(SourceDetailsDialogOutcomeEnum outcomeEnum, AudioSourceItem sourceItem, AudioZoneItem zoneItem) {
        // Any other outcome is ignored.
        switch (outcomeEnum) {
            case PLAY_NOW:
                playOnZone(sourceItem, zoneItem);
                break;
            case PLAY_ALL:
                playOnZones(sourceItem, selectedController.getZones());
                break;
            case PLAY_MULTIPLE:
                getView().openAudioCasting(sourceItem.getUniqueId());
                break;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // The base refresh runs first; the validation result then drives the refreshing indicator.
        boolean isAudioManager = validate(new AudioFeaturesRequirementCheck());
        getView().setRefreshing(isAudioManager);
    }
}
