/*
 * Drives a doorbell camera screen from a GetDoorbellCameraListResponse, which is either taken from
 * the host's cache in onStart or delivered to showResultWithState. The selected camera is tracked
 * as a position in cameraIndex, plus a pendingIndex value that the next selection lookup converts
 * from a device id into a position and then clears. Most view updates go through
 * getSelectedCamera, so that conversion happens first. bindCameras pairs each camera with a
 * battery status derived from cached trouble items, then refreshes the toggles and the recovery
 * state. Recovery and camera-detail work is handed to a DoorbellRecoveryHelper together with this
 * presenter. Methods that reach the view for recovery first check for a detached view and then
 * return early, return a default, or throw AlarmException.
 */
package com.lorvirio.alarmmobile.android.presenter.doorbell;

import android.os.Bundle;

import app.permissions.gates.VideoBatteryStatusGate;
import app.permissions.gates.VideoSettingsRedesignGate;

import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse;
import camera.CameraStatus;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.WakeUpDeviceResponse;
import com.lorvirio.alarmmobile.android.fragment.DoorbellFragment;
import com.lorvirio.alarmmobile.android.fragment.DoorbellView;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse;
import com.lorvirio.alarmmobile.model.shared.AlarmException;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import app.ambient.data.SystemGroupStore;
import app.camera.presentation.CameraListItemPresentable;
import app.jallenix.wizard.DeviceKind2;
import app.core2.AlarmAppContract;
import app.device.DeviceTroubleStatus;
import app.devices.ui.BatteryStatus;
import app.doorbell.events.DoorbellEventSender;
import app.doorbell.events.DoorbellEvents;
import app.torvavio.RequestClient;
import app.util2.AnalyticsEvents;
import app.util2.TimeProvider;
import kotlin.Triple;
import app.util4.Logger2;
import app.video.clips.ResolutionCapabilitiesHelper;
import app.video.clips.TroubleMapper;
import app.webservice.coroutine.ResponseBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import trouble.sheet.TroubleItemActionSheetItem;

public class DoorbellPresenterImpl extends AlarmPresenterImpl<DoorbellView, DoorbellEvents>
        implements DoorbellPresenter, DoorbellRecoveryHelper.RecoveryView, DoorbellRecoveryHelper.RecoveryCallback
{
    /**
     * Methods such as hasMultipleCameras, onAddPressed and getSelectedCamera read this directly,
     * so they require it to be set first by onStart or showResultWithState.
     */
    private GetDoorbellCameraListResponse cameraList;
    /**
     * Value from setSelectedIndex awaiting conversion; resolveSelectedIndex looks it up as a
     * device id and resets it to -1, the no-pending marker.
     */
    private int pendingIndex = -1;
    /**
     * Position of the selected camera in the camera list; it starts at the first entry.
     */
    private int cameraIndex = 0;

    /**
     * Receives this presenter as the target for recovery and camera-detail steps.
     */
    private final DoorbellRecoveryHelper actions;

    public DoorbellPresenterImpl(AlarmAppContract host, SystemGroupStore systemGroupStore, RequestClient requestClient, TimeProvider timeProvider)
    {
        super(host, systemGroupStore, requestClient);
        actions = new DoorbellRecoveryHelper();
    }

    /**
     * Nothing is sent when no camera is enabled; otherwise the host's customer id is sent together
     * with the ids of the enabled cameras.
     */
    private void selectCameras(DoorbellEvents model, List<CameraListItem> items)
    {
        ArrayList<Integer> ids = collectEnabledIds(items);

        if (!ids.isEmpty())
        {
            model.sendIdList(host.getCustomerId(), ids);
        }
    }

    /**
     * Linear search that returns the position of the first camera with this device id. With no
     * match it returns the list size, for example 3 for a three-camera list, which
     * getSelectedCamera then rejects as out of range.
     */
    private int indexOfCamera(int cameraId)
    {
        int index = 0;

        for (CameraListItem item : cameraList.getCameraList())
        {
            if (item.getDeviceId() == cameraId)
            {
                break;
            }

            index++;
        }

        return index;
    }

    /**
     * Keeps the cameras' order and skips disabled ones.
     */
    private ArrayList<Integer> collectEnabledIds(List<CameraListItem> items)
    {
        ArrayList<Integer> ids = new ArrayList<>();

        for (CameraListItem item : items)
        {
            if (item.isEnabled())
            {
                ids.add(item.getDeviceId());
            }
        }

        return ids;
    }

    /**
     * A pending value takes effect once: it replaces cameraIndex and is cleared, and later calls
     * return cameraIndex unchanged. Every caller of getSelectedCamera therefore consumes any
     * pending selection.
     */
    private int resolveSelectedIndex()
    {
        if (pendingIndex != -1)
        {
            cameraIndex = indexOfCamera(pendingIndex);
        }

        pendingIndex = -1;
        return cameraIndex;
    }

    /**
     * Returns null rather than throwing when the resolved position is outside the list, including
     * -1 after clampIndex on an empty list. The logging call resolves again, which now just
     * returns cameraIndex.
     */
    private CameraListItem getSelectedCamera()
    {
        int i = resolveSelectedIndex();

        if (i < 0 || i >= cameraList.getCameraList().size())
        {
            Logger2.logError("Doorbell at position: " + resolveSelectedIndex() +
                    " is null \n Doorbell list size: " + cameraList.getCameraList().size());
            return null;
        }

        return cameraList.getCameraList().get(i);
    }

    /**
     * Pulls an out-of-range selection back to the last camera of the new list. For example,
     * cameraIndex 4 with two cameras gives 1, and cameraIndex 3 with an empty list gives -1. A
     * selection of 0 is kept even when the list is empty.
     */
    private int clampIndex(GetDoorbellCameraListResponse response)
    {
        if (cameraIndex >= response.getCameraList().size() &&
                cameraIndex != 0)
        {
            return response.getCameraList().size() - 1;
        }

        return cameraIndex;
    }

    /**
     * With a selected camera, the spinner, the recovery button and the toggles are set from it;
     * without one, only the switch and the recovery banner are updated. state is true only when
     * recovery info exists and its isShowRecoveryInfo flag is set.
     */
    private void updateViewState(DoorbellView view)
    {
        boolean available = view.isChannelAvailable();
        DoorbellRecoveryInfo info = cameraList.getDoorbellRecovery();
        boolean state = info != null && info.isShowRecoveryInfo();

        CameraListItem camera = getSelectedCamera();
        if (camera != null)
        {
            view.showRecoveryState(state, info);
            // Returns the same position as the lookup above, because the pending value was already
            // consumed.
            view.setSpinnerIndex(resolveSelectedIndex());
            view.setRecoveryEnabled(view.isPermissionGranted());
            updateControls(view, camera);
        }
        else
        {
            view.setSwitchEnabled(available);
            view.showRecoveryState(state, info);
        }
    }

    private void openSettings()
    {
        DoorbellView view = getView();

        if (view == null)
        {
            return;
        }

        // Settings open directly only when the list has exactly one camera; with several cameras
        // the dialog is dismissed instead. A null selection leaves the view unchanged.
        if (cameraList.getCameraList().size() == 1)
        {
            CameraListItem selectedDoorbell = getSelectedCamera();

            if (selectedDoorbell != null)
            {
                DoorbellSettingsConfig config = new DoorbellSettingsConfig(
                        selectedDoorbell.getUnitId(),
                        selectedDoorbell.getDeviceId(),
                        selectedDoorbell.getMacAddress(),
                        selectedDoorbell.isNestCamera(),
                        selectedDoorbell.getDescription(),
                        selectedDoorbell.getSupportsSignalStrength()
                );
                view.showSettings(config);
            }
        }
        else
        {
            view.dismissDialog();
        }
    }

    private void showNoCameras()
    {
        getView().showProgress();
    }

    /**
     * Checks run in priority order and the first match wins. An offline camera or closed settings
     * turns both toggles off, and an inactive list or privacy mode turns both on. Otherwise only
     * the first toggle is on, and only while not recording.
     */
    private void updateControls(DoorbellView view, CameraListItem camera)
    {
        if (!camera.isOnline())
        {
            view.updateToggles(false, false);
            return;
        }

        if (!view.isSettingsOpen())
        {
            view.updateToggles(false, false);
            return;
        }

        if (!cameraList.isActive())
        {
            view.updateToggles(true, true);
            return;
        }

        if (cameraList.isPrivacy())
        {
            view.updateToggles(true, true);
            return;
        }

        view.updateToggles(!cameraList.isRecording(), false);
    }

    private void bindCameras(DoorbellView view, GetDoorbellCameraListResponse response)
    {
        // With no cached BrivoFenResponse, the trouble list is empty; a camera whose TroubleMapper
        // status is null gets BatteryStatus.NONE.
        BrivoFenResponse issues = host.getResponse(BrivoFenResponse.class);
        List<CameraStatus> issueItems = issues != null ? issues.getTroubleItems() : Collections.emptyList();

        List<CameraListItem> cameras = response.getCameras();
        List<CameraStatus> troubleItems = issueItems;

        List<CameraListItemPresentable> list = cameras.stream()
                .map(c -> {
                    DeviceTroubleStatus status = TroubleMapper.INSTANCE.buildTroubleState(troubleItems, cameras, c.getDeviceId());
                    BatteryStatus batteryStatus = status != null ? status.getTroubleConditionResource() : BatteryStatus.NONE;
                    return new CameraListItemPresentable(c, batteryStatus);
                })
                .collect(Collectors.toList());

        view.showCameraList(response.getCameraList(), list);

        // Runs after the list is shown, and also resolves any pending selection against it.
        updateViewState(view);
    }

    @Override
    public void onCameraDetails()
    {
        // The selected camera may be null when the position is out of range; it is passed on as
        // is.
        actions.applyCameraItem(this, cameraList, getSelectedCamera());
    }

    @Override
    public void setEnabledState(boolean show)
    {
        if (show)
        {
            getView().showCytaFen();
        }
        else
        {
            getView().hideProgress();
        }
    }

    @Override
    public void onRecoveryFailed(DoorbellRecoveryInfo info)
    {
        DoorbellView view = getView();
        if (view == null)
        {
            return;
        }
        view.showRecoveryInfo(info);
    }

    @Override
    public boolean isWifiConnected()
    {
        DoorbellView view = getView();
        if (view == null)
        {
            return false;
        }
        return view.isRecoveryInProgress();
    }

    @Override
    protected DoorbellEvents createComponent()
    {
        return new DoorbellEventSender(host, errorHandler, this);
    }

    @Override
    public void setSelectedIndex(int selectedDoorbellIndex)
    {
        // Only stored here; cameraIndex changes the next time the selection is resolved.
        pendingIndex = selectedDoorbellIndex;
    }

    @Override
    public Triple<String, String, String> getNetworkInfo() throws AlarmException
    {
        DoorbellView view = getView();
        if (view == null)
        {
            throw new AlarmException("Doorbell view is null while attempting to get Wi-Fi network information");
        }
        return view.getWifiCredentials();
    }

    @Override
    public void startRecovery(ArrayList<Integer> cameraIds, DoorbellRecoveryInfo info)
    {
        DoorbellView view = getView();
        if (view == null)
        {
            return;
        }
        view.showCameraSelection(cameraIds, info);
    }

    @Override
    public void onCameraChanged(DoorbellView view, int position)
    {
        // The swipe event is tracked only when the position actually changes. A pending selection,
        // if any, still overrides the new position inside updateViewState.
        if (position != cameraIndex)
        {
            AnalyticsEvents.trackDoorbellSwipe("Feature Screen");
            cameraIndex = position;
            updateViewState(view);
        }
    }

    @Override
    public void onFragmentRecovery(DoorbellFragment fragment, DoorbellRecoveryInfo doorbellRecoveryInfo)
    {
        actions.recoverDoorbell(this, doorbellRecoveryInfo);
    }

    @Override
    public void onTestPressed()
    {
        DoorbellView view = getView();
        if (view == null)
        {
            return;
        }

        CameraListItem item = getSelectedCamera();
        if (item == null)
        {
            return;
        }

        // When the redesign gate passes, the battery-status gate chooses between the error state
        // and the warning for the device. When it fails, the settings screen opens for the
        // selected camera.
        if (validate(new VideoSettingsRedesignGate()))
        {
            if (validate(new VideoBatteryStatusGate()))
            {
                view.showErrorState(item.getDeviceId());
            }
            else
            {
                view.showWarning(item.getDeviceId());
            }
        }
        else
        {
            view.showSettings(new DoorbellSettingsConfig(
                    item.getUnitId(),
                    item.getDeviceId(),
                    item.getMacAddress(),
                    item.isNestCamera(),
                    item.getDescription(),
                    item.getSupportsSignalStrength()
            ));
        }
    }

    @Override
    public void onInfoUpdated(DoorbellRecoveryInfo info)
    {
        DoorbellView view = getView();
        if (view == null)
        {
            return;
        }
        view.showRecoveryDetails(info);
    }

    @Override
    public void onDeviceSelected(int deviceId)
    {
        getView().showErrorMessage(deviceId);
    }

    @Override
    public void onViewRequested()
    {
        // Requires an attached view. The second getSelectedCamera call returns the same camera,
        // because the first one consumed any pending value.
        if (getView().isLiveVideoEnabled())
        {
            if (getSelectedCamera() != null)
            {
                getView().showConfirmMessage(getSelectedCamera().getDeviceId());
            }
        }
        else
        {
            getView().showEmptyState();
        }
    }

    @Override
    public void onNetworkUnavailable(DoorbellRecoveryInfo info)
    {
        DoorbellView view = getView();
        if (view == null)
        {
            return;
        }
        view.showRecoveryError(info);
    }

    @Override
    public String getSsid()
    {
        DoorbellView view = getView();
        if (view == null)
        {
            return "";
        }
        return view.getSsid();
    }

    @Override
    public void onRecoveryInfo(DoorbellRecoveryInfo info)
    {
        actions.attachWifiInfo(this, info);
    }

    @Override
    public void refreshVisibility()
    {
        DoorbellView view = getView();
        if (view != null)
        {
            // Recovery is enabled only with at least one camera and granted permission; a missing
            // list counts as no cameras.
            boolean enabled = cameraList != null &&
                    cameraList.getCameraList().size() > 0 &&
                    view.isPermissionGranted();

            view.setRecoveryEnabled(enabled);
        }
    }

    @Override
    public boolean hasMultipleCameras()
    {
        // Requires cameraList to be set.
        return cameraList.getCameraList().size() > 1;
    }

    @Override
    public void onAddPressed()
    {
        if (getView() == null)
        {
            return;
        }

        // Requires cameraList to be set. An empty list refreshes the view; otherwise the redesign
        // gate decides between showNoCameras and openSettings.
        if (cameraList.getCameraList().size() == 0)
        {
            getView().refreshView();
        }
        else
        {
            if (validate(new VideoSettingsRedesignGate()))
            {
                showNoCameras();
            }
            else
            {
                openSettings();
            }
        }
    }

    @Override
    public void onStart()
    {
        DoorbellView view = getView();
        if (view == null)
        {
            return;
        }

        // The host's cached list is used only when none is held yet and auto-recovery is enabled.
        if (cameraList == null && view.isAutoRecoveryEnabled())
        {
            cameraList = host.getResponse(GetDoorbellCameraListResponse.class);
        }

        // Stays null without a list, which makes the fallback branch below hide the recovery info.
        DoorbellRecoveryInfo info = null;

        if (cameraList != null)
        {
            info = cameraList.getDoorbellRecovery();
            bindCameras(view, cameraList);
        }

        DoorbellEvents model = getModel();

        // Enabled camera ids are sent whenever both the list and the model exist, whatever the
        // auto-recovery setting.
        if (cameraList != null && model != null)
        {
            selectCameras(model, cameraList.getCameraList());
        }

        if (view.isAutoRecoveryEnabled() && model != null)
        {
            // Sends the customer id with the maximum height and then the maximum width that
            // ResolutionCapabilitiesHelper reports for the host context.
            ResolutionCapabilitiesHelper res =
                    new ResolutionCapabilitiesHelper(host.getContext());

            model.sendTriple(
                    host.getCustomerId(),
                    res.getMaxHeight(),
                    res.getMaxWidth()
            );
        }
        else
        {
            // Without auto-recovery or a model, the switch and the recovery state are set directly
            // from the view and any recovery info found above.
            boolean enabled = view.isChannelAvailable();
            boolean show = info != null && info.isShowRecoveryInfo();

            view.setSwitchEnabled(enabled);
            view.showRecoveryState(show, info);
        }
    }

    @Override
    public void onWakeUpPressed()
    {
        ArrayList<Integer> devicesToWake = new ArrayList<>();
        // The list carries one entry, the doorbell device kind id, rather than individual camera
        // ids.
        devicesToWake.add(DeviceKind2.DOORBELL.getId());

        getView().showSelectedCameras(devicesToWake);
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle extras)
    {
        if (response instanceof GetDoorbellCameraListResponse)
        {
            // An equal response leaves cameraList and cameraIndex untouched. A new one first has
            // the index clamped to its size, so index 5 against a three-camera list becomes 2.
            if (!response.equals(cameraList))
            {
                GetDoorbellCameraListResponse data = (GetDoorbellCameraListResponse) response;
                cameraIndex = clampIndex(data);
                cameraList = data;
            }

            DoorbellView view = getView();
            if (view == null)
            {
                return;
            }

            // Rebinding here happens only with auto-recovery enabled; otherwise the stored list is
            // bound at the next onStart.
            if (view.isAutoRecoveryEnabled())
            {
                bindCameras(view, cameraList);
            }
        }
        else if (response instanceof WakeUpDeviceResponse)
        {
            WakeUpDeviceResponse wakeUpResponse = (WakeUpDeviceResponse) response;

            // Wake-up results are only logged; the view is not changed.
            if (wakeUpResponse.isSuccess())
            {
                Logger2.logVerbose("WakeUpDeviceResponse: All devices successfully woken up.");
            }
            else
            {
                Logger2.logVerbose(
                        "WakeUpDeviceResponse: Not all devices could be woken up. Ensure devices are on and connected to the internet."
                );
            }
        }
    }

    @Override
    public void onIssuesPressed()
    {
        DoorbellView view = getView();
        if (view == null)
        {
            return;
        }

        CameraListItem item = getSelectedCamera();
        if (item == null)
        {
            return;
        }

        BrivoFenResponse issues = host.getResponse(BrivoFenResponse.class);
        // With no cached issues the trouble list is empty, and a null display result shows no
        // banner.
        List<CameraStatus> troubles = issues != null ? issues.getTroubleItems() : Collections.emptyList();

        TroubleItemActionSheetItem result =
                TroubleMapper.INSTANCE.getTroubleDisplay(troubles, item.getDeviceId());

        if (result != null)
        {
            view.showBanner(result);
        }
    }

    @Override
    public void onSsidAvailable(DoorbellRecoveryInfo info)
    {
        DoorbellView view = getView();
        if (view == null)
        {
            return;
        }
        view.showRecoveryPrompt(info);
    }
}
