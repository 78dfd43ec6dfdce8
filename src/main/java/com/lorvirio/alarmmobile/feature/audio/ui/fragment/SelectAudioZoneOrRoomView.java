/*
 * Declares what SelectAudioZoneOrRoomPresenter can set on its selection screen: the current source
 * and zone, the selectable items and mode options, and the loading, refreshing, empty and error
 * displays. It also sets whether the search, select-all and other buttons are enabled.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.fragment;

import com.lorvirio.alarmmobile.feature.audio.presenter.SelectAudioZoneOrRoomPresenter;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;

import app.audio.zone.AudioSelectable;

import app.capability.MvpView;

import java.util.List;

public interface SelectAudioZoneOrRoomView extends MvpView<SelectAudioZoneOrRoomPresenter> {

    void showSelection(AudioSourceItem currentSource, AudioZoneItem zoneItem);

    void showItems(List<AudioSelectable> items);

    void setLoading(boolean isLoading);

    /**
     * Paired with setSelectedPosition, so the presenter can both read and write the selection
     * through the view.
     */
    int getSelectedPosition();

    void showOptions(List<String> options, int selectedMode);

    void setSearchEnabled(boolean isEnabled);

    void setSelectAllEnabled(boolean isEnabled);

    void showErrorMessage(String message);

    void setButtonsState(boolean isEnabled, boolean isNetworkAvailable);

    void setSelectedPosition(int position);

    void setRefreshing(boolean isRefreshing);

    void setEmptyVisible(boolean visible);

    void openAudioCasting(String uniqueId);
}
