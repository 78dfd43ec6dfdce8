/*
 * Runs a step-by-step doorbell installation wizard. It asks the backend to start an installation,
 * scans Wi-Fi for the device's networks and joins the one the user picks. It then exchanges
 * commands with the device over CoAP through CoapManager, switches the phone back to its earlier
 * network, and polls the backend until the installation is confirmed, followed by optional
 * push-notification and recording-schedule steps. Each screen is a page number on pageStack:
 * pushView, pop and popToPage change the stack, showCurrentView draws its top, and the button
 * handlers read the top to choose the next step. Progress is a chain of callbacks from the backend
 * (onUpdate, onNoConnection), the Wi-Fi manager and CoapManager, all sharing cached fields such as
 * mCachedResponse, the two network names and the selected ElvoRixItem. When DoorbellRecoveryInfo
 * marks a recovery, extra steps have the view check local IP addresses and show recovery dialogs.
 */
package com.lorvirio.alarmmobile.android.presenter.doorbell;

import android.os.Bundle;
import android.support.v4.util.Pair;

import com.lorvirio.alarmmobile.android.fragment.CoapInstallView;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl;
import com.lorvirio.alarmmobile.android.util.AlarmWifiManager;
import com.lorvirio.alarmmobile.android.util.CoapManager;
import com.lorvirio.alarmmobile.android.util.Triplet;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.webservice.request.ConfirmSkybellInstallationRequest;
import com.lorvirio.alarmmobile.android.webservice.request.StartSkybellInstallationRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.android.webservice.response.ConfirmSkybellInstallationResponse;
import com.lorvirio.alarmmobile.android.webservice.response.CreateDefaultNotificationResponse;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetRecordingSchedulesResponse;
import com.lorvirio.alarmmobile.android.webservice.response.RecordingsListItem;
import com.lorvirio.alarmmobile.android.webservice.response.StartSkybellInstallationResponse;
import com.lorvirio.alarmmobile.android.webservice.response.VideoDeviceNetwork;
import com.lorvirio.alarmmobile.android.webservice.response.ElvoRixItem;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.network.config.NetworkConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own CoapManager listener and Wi-Fi provisioner, and registers itself as the Wi-Fi
 * manager's listener before scanning, so device, network and backend callbacks all arrive at this
 * one object and work on the same fields.
 */
public class CoapInstallPresenterImpl extends AlarmPresenterImpl<CoapInstallView, CoapInstallClient> implements CoapInstallPresenter, CoapManager.WifiProvisioner, CoapManager.CoapListener, AlarmWifiManager.WifiListener
{

    /**
     * True when wifiSelected got a negative position, meaning a typed network rather than a
     * scanned one; it is passed to showPasswordAndProvisioningPage.
     */
    private boolean mShowSsid;
    private ElvoRixItem mSelectedElvoRixItem;

    /**
     * Set on page 3 and sent with the start request; it stays false when navButtonClicked skips
     * from page 2 straight to page 4 for users without the internal beta permission.
     */
    private boolean mPointToStaging;

    /**
     * previousNetworkName is the phone's SSID before it joins the device network, with quote
     * characters removed, and is used to switch back; skybellNetworkName is the device network
     * chosen on page 7.
     */
    private String previousNetworkName, skybellNetworkName;

    /**
     * The successful start-installation reply. It supplies the network names to scan for, the
     * invite token for confirmation, and the CoAP call list, ping URI and enum map; it is null
     * until that reply arrives and again after a restart.
     */
    private StartSkybellInstallationResponse mCachedResponse;
    /**
     * Created on first use by getCoapClient.
     */
    private CoapClient mCoapClient;

    /**
     * Networks reported by the device, kept in the order of the names shown on page 9 so
     * wifiSelected can index it by list position.
     */
    private ArrayList<ElvoRixItem> mElvoRixList;

    /**
     * SSIDs from the latest scan, in the order shown on page 7, so skybellSelected can index it by
     * position.
     */
    private List<String> foundSkybells;

    /**
     * Page history whose top element is the current page. Pages 5, 6, 8, 12, 13, 15 and 54 are
     * replaced by the next page instead of kept, so back navigation never lands on them.
     */
    private Stack<Integer> pageStack;

    /**
     * Set by exitButtonClicked so a network-removed callback that arrives during exit does not
     * start the confirmation step; that callback clears it again.
     */
    private boolean isExiting;

    /**
     * The request resent by the retry button on page 54. It is set when a start or confirm request
     * gives up for lack of connection and cleared when confirmation polling ends on page 56.
     */
    private BaseSessionRequest mLastRequest;

    /**
     * Counts consecutive no-connection resends of the confirm request; capped at 15 and reset at
     * each new confirmation phase.
     */
    private int connectionRetries = 0;

    /**
     * Counts confirm polls made after in-progress replies; capped at 60 and reset only by
     * restartButtonClicked.
     */
    private int webserviceRetries = 0;
    /**
     * Built once per attempt in pingSkybell and reused for the later ping after provisioning.
     */
    private CoapManager coapManager;
    private ArrayList<RecordingsListItem> recordingList;
    /**
     * Set only by a successful confirm reply; the subscribe and recording-schedule requests read
     * its device ID and MAC address.
     */
    private CameraListItem installedDoorbell;

    /**
     * Null, or showRecoveryInfo false, means a plain installation with no recovery steps.
     */
    private DoorbellRecoveryInfo mDoorbellRecoveryInfo;

    /**
     * True while the view checks local IP addresses; scanForSkybells does nothing while it is set.
     */
    private boolean mIsPingingLocalDevicesOnWifi = false;

    public CoapInstallPresenterImpl(AlarmApplication app, DoorbellRecoveryInfo doorbellRecoveryInfo)
    {
        super(app);

        mDoorbellRecoveryInfo = doorbellRecoveryInfo;

        // No field initializer sets pageStack, so this check always passes here and every instance
        // starts with page 1 on the stack.
        if (pageStack == null)
        {
            pageStack = new Stack<>();
            pageStack.push(1);
        }
    }

    @Override
    public void onCreateOptionsMenu()
    {
        // Menu creation redraws whatever page is on top, restoring the screen after the view is
        // rebuilt.
        showCurrentView();
    }

    public void showCurrentView()
    {
        // Page 4 receives the old device name only in recovery mode; a page number with no case
        // here draws nothing.
        switch (pageStack.peek())
        {
            case 1:
                getView().showInitialPage();
                break;
            case 2:
                getView().showRedGreenFlashingPage();
                break;
            case 3:
                getView().showInstallLocationPage();
                break;
            case 4:
                getView().showBeginInstallationPage(isAttemptingToRecover() ? mDoorbellRecoveryInfo.getDeviceName() : null);
                break;
            case 5:
                //talking to the web service
            case 6:
                //scan for SkyBells
            case 8:
                //connecting to SkyBell
            case 11:
                //registering doorbell to wifi
            case 13:
            case 15:
                //Sending push notification
                getView().showSpinnerPage(pageStack.peek());
                break;
            case 7:
                ((CoapInstallView) getView()).showSelectSkybellPage(foundSkybells);
                break;
            case 9:
                ((CoapInstallView) getView()).showWifiSelectionPage(getFoundNetworkNamesList());
                break;
            case 10:
                getView().showPasswordAndProvisioningPage(mShowSsid, isAttemptingToRecover(), mDoorbellRecoveryInfo);
                break;
            case 12:
                getView().showConfirmationWaitingPage();
                break;
            case 14:
                getView().showEnablePushNotificationPage();
                break;
            case 16:
                ((CoapInstallView) getView()).showRecordingSchedulePage(recordingList);
                break;
            case 17:
                getView().showSuccessPage();
                break;
            case 54:
                getView().showSwitchToWorkingNetworkPage();
                break;
            case 55:
                getView().showNoConnectionToDoorbellPage();
                break;
            case 56:
                getView().showRestartProcessPage();
                break;


        }
    }

    @Override
    public void onResume()
    {
        // Page 5 stays on top while the location checks run after the start reply, so resuming
        // there, for instance back from the location settings page, runs the check and the scan
        // again.
        if (pageStack.peek() == 5)
        {
            checkForLocationPermission();
        }
    }

    @Override
    public void retryNetworkRequestButtonClicked()
    {
        if (mLastRequest != null)
        {
            // The spinner pushed first replaces page 54, which is transient, and the saved request
            // is then queued at once with no delay; for example a stack ending in 54 ends in 12
            // after retrying a confirm request.
            if (mLastRequest instanceof ConfirmSkybellInstallationRequest)
            {
                pushView(12);
            }
            else if (mLastRequest instanceof StartSkybellInstallationRequest)
            {
                pushView(5);
            }

            queueBaseModelRequest(mLastRequest);
        }
        else
        {
            BaseLogger.i("ERROR: retry button clicked but last request was null");
        }
    }

    @Override
    public boolean shouldBeAnimating()
    {
        // Only page 2, the flashing-light screen, animates.
        return (pageStack.peek() == 2);
    }

    @Override
    public void exitButtonClicked()
    {
        // Set before any Wi-Fi change so onNetworkRemoved ignores a removal during exit instead of
        // starting confirmation.
        isExiting = true;
        getView().getWifiManager().connectToWifiNetworkWithName(previousNetworkName, false);
        getView().getWifiManager().disconnect(skybellNetworkName);
        getView().getWifiManager().setDefaultNetworkToWifi(false);
        getView().getWifiManager().unregisterListeners();
        getView().exitInstallation();
    }

    @Override
    public void restartButtonClicked()
    {
        // Clearing coapManager and mCoapClient makes the next ping build a new manager from the
        // next start reply and load the CoAP configuration file again.
        connectionRetries = 0;
        webserviceRetries = 0;
        mCachedResponse = null;
        mElvoRixList = null;
        mSelectedElvoRixItem = null;
        mCoapClient = null;
        coapManager = null;
        mIsPingingLocalDevicesOnWifi = false;
        // Needs page 2 on the stack; navButtonClicked always pushes it from page 1 before any
        // later page can appear.
        popToPage(2);
    }

    @Override
    public void rescanForSkybells()
    {
        // Passes false so the recovery IP check is not repeated on a rescan.
        pushView(6);
        scanForSkybells(false);
    }

    @Override
    public boolean handleBackButton()
    {
        // Returning false on page 1 leaves the back press to the caller. Pages 2, 4 and 10 step
        // back one page, for example from 10 to 9, and every other page asks to confirm exit.
        switch (pageStack.peek())
        {
            case 1:
                return false;
            case 2:
                pop();
                return true;
            case 4:
                pop();
                return true;
            case 10:
                pop();
                return true;
            default:
                getView().showExitConfirmation();
                return true;
        }
    }

    @Override
    public boolean shouldShowActionBarShadow()
    {
        // Page 10 is the only page drawn without the action bar shadow.
        return pageStack.peek() != 10;
    }

    @Override
    public void acceptWarningButtonClicked()
    {
        // Follows the same order as the success branch of handleConfirmSkybellInstallation: push
        // notifications first, then recording schedules, then the success page.
        if (getView().hasPushNotificationPermission())
        {
            pushView(14);
        }
        else if (getView().hasViewChangeCameraSettingsPermission())
        {
            sendRecordingSchedulesRequest();
        }
        else
        {
            pushView(17);
        }
    }

    private boolean isAttemptingToRecover()
    {
        return mDoorbellRecoveryInfo != null && mDoorbellRecoveryInfo.showRecoveryInfo();
    }

    @Override
    public void installLocation(boolean pointToStaging)
    {
        mPointToStaging = pointToStaging;
        pushView(4);
    }

    public void sendInstallationRequest()
    {
        // An empty name shows an error and leaves the user on page 4 with nothing sent.
        String customerName = getView().getCameraName();

        //put some checks in for the customer name
        if (BaseStringUtils.isNullOrEmpty(customerName))
        {
            getView().showNeedNameError();
        }
        else
        {
            boolean isAttemptingToRecover = isAttemptingToRecover();

            // Only a recovery sends the old Wi-Fi details; a plain install passes null.
            Triplet replaceDoorbellInfo = isAttemptingToRecover ? mDoorbellRecoveryInfo.getWifiInfo() : null;

            // The reply comes back through onUpdate; the page 5 spinner is pushed after the
            // request is handed to the client.
            getClient().sendInstallationRequest(mAlarmApplication.getSelectedCustomerId(), customerName, mPointToStaging, isAttemptingToRecover, replaceDoorbellInfo);
            pushView(5);
        }
    }

    @Override
    public void additionalInformationButtonClicked()
    {
        getView().launchAdditionalInformationPage();
    }

    @Override
    public void handleCoapResponse(CoapManager.ActionToTake actionToTake)
    {
        // Only action codes 1, 4 and 100 are handled; any other code is ignored. Code 1 carries
        // the device's network list as JSON and triggers the next commands, code 4 opens the
        // network page, and code 100 returns the phone to its earlier network.
        switch (actionToTake.getAction())
        {
            case 1:
                mElvoRixList = buildElvoRixList(actionToTake.getData());
                sendCalls();
                break;
            case 4:
                pushView(9);
                break;
            case 100:

                // previousNetworkName is null when no SSID was reported at device selection; then
                // only the default-network binding is dropped.
                if (previousNetworkName != null)
                    getView().getWifiManager().connectToWifiNetworkWithName(previousNetworkName, false);

                getView().getWifiManager().setDefaultNetworkToWifi(false);
                break;
        }
    }



    @Override
    public void canPingSkybell(boolean canPing)
    {
        // A successful ping sends the next CoAP commands through the existing coapManager; a
        // failure shows page 55, whose retry calls retryDoorbellConnection.
        if (canPing)
        {
            BaseLogger.i("ping skybell successful");
            sendCalls();
        }
        else
        {
            BaseLogger.i("ping skybell failed");
            pushView(55);
        }
    }

    private void showSendingConfirmationPage()
    {
        // Resetting the counter gives each confirmation phase its own 15 no-connection resends.
        connectionRetries = 0;
        ConfirmSkybellInstallationRequest request =
                new ConfirmSkybellInstallationRequest(mAlarmApplication.getSelectedCustomerId(),
                        mCachedResponse.getInviteToken());
        // The first confirm request goes out 5 seconds later on a background thread, while page 12
        // shows the waiting screen.
        sendInstallationConfirmationRequest(5000, request);
        pushView(12);
    }

    private void sendConfirmationRequestFromNoConnection(ConfirmSkybellInstallationRequest buildRequest)
    {
        // Starting at 0, up to 15 resends go out 5 seconds apart, about 75 seconds in all; the
        // next failure resets the counter, saves the request for the retry button and shows page
        // 54.
        if (connectionRetries < 15)
        {
            connectionRetries++;
            sendInstallationConfirmationRequest(5000, buildRequest);
        }
        else
        {
            connectionRetries = 0;
            mLastRequest = buildRequest;
            pushView(54);
        }
    }

    private void sendConfirmationRequestFromWebservice(ConfirmSkybellInstallationRequest buildRequest)
    {
        // A null request means mCachedResponse was gone when the reply arrived. Otherwise up to 60
        // polls go out 10 seconds apart, roughly ten minutes in all, before page 56 ends polling
        // and clears the retry request.
        if (buildRequest == null || webserviceRetries >= 60)
        {
            mLastRequest = null;
            pushView(56);
        }
        else
        {
            webserviceRetries++;
            sendInstallationConfirmationRequest(10000, buildRequest);
        }
    }


    private void sendInstallationConfirmationRequest(final long delayInMilliseconds, final ConfirmSkybellInstallationRequest request)
    {
        // The delay runs on a new thread so the caller is not blocked. Any exception from the
        // sleep or from queueing is caught and discarded, and that request is not sent.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Thread.sleep(delayInMilliseconds);
                    BaseLogger.i("sendCommandFinishedRequest");
                    queueBaseModelRequest(request);
                }
                catch (Exception e)
                {
                    e.getLocalizedMessage();
                }
            }
        }).start();
    }

    /**
     * A confirm request is retried here, a start request shows page 54, and any other request
     * goes to super.onNoConnection.
     */
    @Override
    public <T extends BaseSessionRequest> void onNoConnection(T request)
    {
        if (request instanceof ConfirmSkybellInstallationRequest)
        {
            BaseLogger.i("No connection; resend");
            sendConfirmationRequestFromNoConnection((ConfirmSkybellInstallationRequest) request);
        }
        else if (request instanceof StartSkybellInstallationRequest)
        {
            BaseLogger.i("No connection to backend when sending StartSkybellInstallationRequest");
            mLastRequest = request;
            pushView(54);
        }
        else
        {
            super.onNoConnection(request);
        }
    }

    @Override
    public void skybellSelected(int position)
    {
        // A negative position is ignored.
        if (position > -1)
        {
            AlarmWifiManager manager = getView().getWifiManager();
            // Page 7 is not transient, so it stays under the connecting spinner and back handling
            // can offer exit from there.
            pushView(8);

            skybellNetworkName = foundSkybells.get(position);
            previousNetworkName = manager.getConnectedSsid();

            if (previousNetworkName != null)
            {
                BaseLogger.i("previousNetworkName: " + previousNetworkName);
                // Every double-quote character is removed, so an SSID reported as "\"HomeNet\"" is
                // stored as HomeNet and can be matched against plain names in
                // connectedToDesiredNetwork.
                previousNetworkName = previousNetworkName.replace("\"", "");
            }

            // Joins the device network first, then asks the manager to check that the phone ended
            // up on it.
            manager.connectToWifiNetworkWithName(skybellNetworkName, true);
            manager.checkConnectionToDesiredNetwork(skybellNetworkName);
        }
    }

    @Override
    public void retryDoorbellConnection()
    {
        // Page 55 is not transient, so it stays under the new connecting spinner.
        pushView(8);
        AlarmWifiManager manager = getView().getWifiManager();
        manager.connectToWifiNetworkWithName(skybellNetworkName, true);
        manager.checkConnectionToDesiredNetwork(skybellNetworkName);
    }

    @Override
    public void enableNotificationsButtonClicked()
    {
        // The reply is handled by handleNotificationResponse, which moves on from this spinner.
        pushView(15);
        sendSubscribeToDoorbellNotifications();
    }

    @Override
    public void skipNotificationsButtonClicked()
    {
        if (getView().hasViewChangeCameraSettingsPermission())
        {
            sendRecordingSchedulesRequest();
        }
        else
        {
            pushView(17);
        }
    }

    @Override
    public void wifiSelected(int position)
    {
        // A negative position stands for a typed network: an empty item is created and the SSID
        // field is requested.
        if (position > -1)
        {
            mSelectedElvoRixItem = mElvoRixList.get(position);
            mShowSsid = false;
        }
        else
        {
            mSelectedElvoRixItem = new ElvoRixItem();
            mShowSsid = true;
        }

        // In recovery mode page 10 is shown only after the advanced dialog's OK button, through
        // advancedDialogOkButtonClicked.
        if(isAttemptingToRecover())
        {
             getView().showAdvancedCameraRecoveryDialog(mDoorbellRecoveryInfo.getMessageHeader(), mDoorbellRecoveryInfo.getAdvancedNetworkMessage());
        }
        else
        {
            pushView(10);
        }
    }

    @Override
    public void navButtonClicked()
    {
        // Only pages 1, 2, 4, 10, 16 and 17 react to the nav button; on any other page it does
        // nothing.
        switch (pageStack.peek())
        {
            case 1:
                pushView(2);
                break;
            case 2:
                if(getView().hasInternalBetaPermission())
                {
                    pushView(3);
                }
                else
                {
                    pushView(4);
                }
                break;
            case 4:
                sendInstallationRequest();
                break;
            case 10:
                getPasswordAndProvision();
                break;
            case 16:
                pushView(17);
                break;
            case 17:
                getView().getWifiManager().unregisterListeners();
                getView().exitInstallation();
                break;
        }
    }

    private void checkForLocationPermission()
    {
        if (getView() != null)
        {
            // The runtime permission check applies only from API 23 up; older devices go straight
            // to the location-services check.
            if (getView().isDeviceApi23AndUp() && !getView().doesAppHaveLocationPermission())
            {
                getView().showLocationPermissionMessage();
            }
            else
            {
                if (getView().locationServicesEnabled())
                {
                    scanForSkybells(true);
                }
                else
                {
                    getView().showEnableLocationServicesDialog();
                }
            }
        }
    }

    @Override
    public void promptForLocationButtonClicked()
    {
        if (getView() != null)
        {
            getView().showSystemLocationPermissionPrompt();
        }
    }

    @Override
    public void locationPermissionGranted(boolean successful)
    {
        // A denied permission shows a toast and runs the full exit sequence.
        if (successful)
        {
            if (getView().locationServicesEnabled())
            {
                scanForSkybells(true);
            }
            else
            {
                getView().showEnableLocationServicesDialog();
            }
        }
        else
        {
            if (getView() != null)
            {
                getView().showLocationPermissionDeniedToast();
            }
            exitButtonClicked();
        }
    }

    @Override
    public void locationServicesButtonClicked(final boolean goToSettings)
    {
        if (goToSettings)
        {
            getView().takeUserToLocationServicesSettingsPage();
        }
        else
        {
            exitButtonClicked();
        }
    }

    /**
     * Works only in recovery mode. Each guard logs a warning and returns, leaving the pinging flag
     * false.
     */
    public void attemptToFindLocalIPAvailable()
    {
        if (isAttemptingToRecover())
        {
            if (mCachedResponse == null)
            {
                BaseLogger.w("mCachedResponse is null");
                return;
            }

            final VideoDeviceNetwork videoDeviceNetwork = mCachedResponse.getVideoDeviceNetwork();

            // The network is stored on the recovery info before its null check, so a null value is
            // stored as well.
            mDoorbellRecoveryInfo.setVideoDeviceNetwork(videoDeviceNetwork);

            if (videoDeviceNetwork == null)
            {
                BaseLogger.w("VideoDeviceNetwork is null while attempting to recover doorbell");
                return;
            }

            final ArrayList<String> availableIPsInSubnet = videoDeviceNetwork.getAvailableIpsInTheSubnet();

            if (availableIPsInSubnet == null)
            {
                BaseLogger.w("List of available Ips is null");
                return;
            }

            if (availableIPsInSubnet.isEmpty())
            {
                BaseLogger.w("List of available Ips is empty");
                return;
            }

            CoapInstallView view = getView();

            if (null == view) return;

            // The flag is set before the UI is blocked and the check starts, so a scan requested
            // meanwhile returns at once.
            mIsPingingLocalDevicesOnWifi = true;
            view.blockUI(true);

            String knownLocalIpAddress = mDoorbellRecoveryInfo.getLocalIp();

            // With no known local IP the view's check is skipped and onPostExecute runs directly
            // with an empty result.
            if (BaseStringUtils.isNullOrEmpty(knownLocalIpAddress))
            {
                BaseLogger.w("Local ip is null or empty");
                onPostExecute("");
            }
            else
            {
                view.attemptToFindLocalIpAvailable(availableIPsInSubnet, knownLocalIpAddress);
            }
        }
    }

    @Override
    public void advancedDialogOkButtonClicked()
    {
        pushView(10);
    }

    @Override
    public void onPostExecute(String ipAddress)
    {
        // A null result is treated as an empty one, so the recovery info always gets a non-null
        // string.
        if (BaseStringUtils.isNullOrEmpty(ipAddress))
        {
            BaseLogger.w("Result from pinging task is empty or null");
            ipAddress = "";
        }

        mDoorbellRecoveryInfo.setUnreachableIp(ipAddress);
        mIsPingingLocalDevicesOnWifi = false;
        getView().blockUI(false);
        // Scans with firstTry false so the IP check does not start again.
        scanForSkybells(false);
    }

    private void scanForSkybells(boolean firstTry)
    {
        // The first scan in recovery mode goes to the IP check instead, which later calls back
        // into this method with firstTry false.
        if(firstTry && isAttemptingToRecover() && !mIsPingingLocalDevicesOnWifi)
        {
            attemptToFindLocalIPAvailable();
            return;
        }

        if(mIsPingingLocalDevicesOnWifi)
        {
           return;
        }

        AlarmWifiManager wifiManager = getView().getWifiManager();
        wifiManager.setWifiListener(this);

        // Without a cached start reply the scan searches for an empty list of names.
        final ArrayList<String> networkNames = mCachedResponse != null ? mCachedResponse.getSkybellNetworkNames() : new ArrayList<String>();
        wifiManager.findAvailableWifiNetworksWithNames(networkNames);
    }

    @Override
    public <T extends BaseMwsResponse> void onUpdate(T response, Bundle arguments)
    {
        // Replies are dispatched by type, and other types are ignored. A
        // GetPushNotificationSettingsResponse only resends the subscribe request.
        if (response instanceof StartSkybellInstallationResponse)
        {
            handleStartSkybellInstallationResponse((StartSkybellInstallationResponse) response);
        }
        else if (response instanceof ConfirmSkybellInstallationResponse)
        {
            handleConfirmSkybellInstallation((ConfirmSkybellInstallationResponse) response);
        }
        else if (response instanceof CreateDefaultNotificationResponse)
        {
            handleNotificationResponse((CreateDefaultNotificationResponse) response);
        }
        else if (response instanceof GetPushNotificationSettingsResponse)
        {
            sendSubscribeToDoorbellNotifications();
        }
        else if (response instanceof GetRecordingSchedulesResponse)
        {
            handleRecordingSchedulesResponse((GetRecordingSchedulesResponse) response);
        }
    }

    private void handleStartSkybellInstallationResponse(StartSkybellInstallationResponse response)
    {
        // pop removes the page 5 spinner, returning to page 4 where the error is shown.
        if (response.isServerError())
        {
            pop();
            getView().showStartInstallationError(response.getErrorMessage());
        }
        else
        {
            mCachedResponse = response;
            checkForLocationPermission();
        }
    }

    private void handleConfirmSkybellInstallation(ConfirmSkybellInstallationResponse response)
    {
        // A reply for a detached view is dropped, and with it the next confirmation poll.
        if (!isViewAttached())
        {
            BaseLogger.e("View detached when handling confirm skybell installation");
            return;
        }

        if (response.isSuccessful())
        {
            installedDoorbell = response.getCameraItem();

            // A non-empty message is shown first as a warning; acceptWarningButtonClicked then
            // continues with the same order of steps.
            if (!BaseStringUtils.isNullOrEmpty(response.getMessage()))
            {
                getView().showWarningMessage(response.getMessage());
            }
            else if (getView().hasPushNotificationPermission())
            {
                pushView(14);
            }
            else if (getView().hasViewChangeCameraSettingsPermission())
            {
                sendRecordingSchedulesRequest();
            }
            else
            {
                pushView(17);
            }
        }
        else
        {
            // A failed reply flagged complete stops polling and shows the restart page with the
            // server's message.
            if (response.isInstalationComplete())
            {
                pushView(56);
                getView().updateRestartPage(response.getMessage());
            }
            else
            {
                // Shows the reported percentage and message, then polls again in 10 seconds under
                // the 60-poll cap.
                getView().updateConfirmationWaitingPage(response.getPercentageComplete(), response.getMessage());
                ConfirmSkybellInstallationRequest request = mCachedResponse != null ? new ConfirmSkybellInstallationRequest(mAlarmApplication.getSelectedCustomerId(),
                        mCachedResponse.getInviteToken()) : null;
                sendConfirmationRequestFromWebservice(request);
            }
        }
    }

    private void handleNotificationResponse(CreateDefaultNotificationResponse response)
    {
        if (response.isSuccess())
        {
            if (getView().hasViewChangeCameraSettingsPermission())
            {
                sendRecordingSchedulesRequest();
            }
            else
            {
                pushView(17);
            }
        }
        else
        {
            // A failure while subscribed and not paused is only logged and the user stays on page
            // 15; otherwise the view's push manager is asked to toggle push notifications.
            if (response.isSubscribed() && !response.isPaused())
            {
                BaseLogger.i("Error here, subscribed to push, and not paused, and failed");
            }
            else
            {
                getView().getPushManager().togglePushNotifications(true, false);
            }
        }
    }

    private void sendSubscribeToDoorbellNotifications()
    {
        // installedDoorbell must already be set; it is set only when a confirm reply succeeds.
        getClient().sendSubscribeToDoorbellNotificationsRequest(mAlarmApplication.getSelectedCustomerId(), installedDoorbell.getDeviceId(), 43);
    }

    private void sendRecordingSchedulesRequest()
    {
        // Also relies on installedDoorbell, here for its MAC address.
        getClient().sendRecordingSchedulesRequest(mAlarmApplication.getSelectedCustomerId(), installedDoorbell.getMacAddress(), false);
    }

    private void handleRecordingSchedulesResponse(GetRecordingSchedulesResponse response)
    {
        recordingList = response.getRecordingsList();
        pushView(16);
    }

    private void sendCalls()
    {
        // Its callers are CoapManager callbacks, which follow pingSkybell creating coapManager.
        coapManager.sendCoapCommands();
    }

    private void pingSkybell()
    {
        // Needs mCachedResponse to be non-null. This presenter is passed twice, as the Wi-Fi
        // provisioner and as the CoAP listener.
        if (coapManager == null)
            coapManager = new CoapManager(getCoapClient(), mCachedResponse.getCoAPCallList(), mCachedResponse.getPingUri(), mCachedResponse.getEnumMap(), this, this);

        coapManager.canPingSkybell();
    }

    private void initCoapClient()
    {
        File standardCoAPConfigurationFile = getView().getFileWithName("Californium.properties");
        NetworkConfig standardNetworkConfiguration = NetworkConfig.createStandardWithFile(standardCoAPConfigurationFile);
        // NetworkConfig.setStandard replaces Californium's process-wide default configuration; it
        // is set before the client is created so the loaded file is in place for that client.
        NetworkConfig.setStandard(standardNetworkConfiguration);

        mCoapClient = new CoapClient();
    }

    private CoapClient getCoapClient()
    {
        if (mCoapClient == null)
            initCoapClient();

        return mCoapClient;
    }

    private ArrayList<ElvoRixItem> buildElvoRixList(String json)
    {
        // Example: {"aplist":[{"ssid":"A"},{"ssid":""},{"ssid":"B"}]} yields two items, A and B,
        // because the empty SSID is skipped.
        ArrayList<ElvoRixItem> wifiList = new ArrayList<>();

        try
        {
            JSONObject wifiObject = new JSONObject(json);
            JSONArray list = wifiObject.getJSONArray("aplist");

            for (int i = 0; i < list.length(); i++)
            {
                JSONObject jsonObject = list.getJSONObject(i);
                String ssid = jsonObject.getString("ssid");

                if (!BaseStringUtils.isNullOrEmpty(ssid))
                {
                    ElvoRixItem item = new ElvoRixItem();
                    // Key 3 holds the SSID. getFoundNetworkNamesList reads the same key in the
                    // same order, so a position on the selection page indexes mElvoRixList
                    // directly.
                    item.addItem(3, ssid);
                    wifiList.add(item);
                }
            }
        }
        catch (JSONException ex)
        {
            // A parse error, including an entry with no ssid key, keeps the items read so far; a
            // bad top-level object gives an empty list.
            ex.printStackTrace();
        }

        return wifiList;
    }

    private ArrayList<String> getFoundNetworkNamesList()
    {
        // Returns an empty list when no device list has been received yet.
        ArrayList<String> wifiNetowrkNames = new ArrayList<>();

        if (mElvoRixList != null)
        {
            for (ElvoRixItem provisionItem : mElvoRixList)
            {
                wifiNetowrkNames.add(provisionItem.getItem(Integer.valueOf(3)));
            }
        }

        return wifiNetowrkNames;
    }

    /**
     * A null result from the view keeps the user on page 10. The selected item is updated in
     * place, and getElvoRixItem hands that same object to the provisioner.
     */
    private void getPasswordAndProvision()
    {
        ElvoRixItem item = getView().getProvisionDetails();
        if (item != null)
        {
            mSelectedElvoRixItem.update(item);
            pushView(11);
            getView().getWifiManager().checkConnectionToDesiredNetwork(skybellNetworkName);
        }
    }

    // INTERFACE IMPLEMENTATIONS
    @Override
    public ElvoRixItem getElvoRixItem()
    {
        return mSelectedElvoRixItem;
    }

    // WIFI LISTENER CALLBACKS
    @Override
    public void onWifiNetworksFound(List<Pair<String, String>> networks)
    {
        // Each scan replaces the previous results; only the first value of each pair, the name, is
        // kept.
        foundSkybells = new ArrayList<>();

        for (Pair<String, String> network : networks)
        {
            foundSkybells.add(network.first);
        }

        // Pushing page 7 replaces a page 5 or 6 spinner on top of the stack.
        pushView(7);
    }

    @Override
    public void onNetworkConnection()
    {
        BaseLogger.i("onNetworkConnection");
        // Runs on every connection, including the one after provisioning, and then reuses the
        // existing coapManager.
        pingSkybell();
    }

    @Override
    public void onNetworkRemoved()
    {
        BaseLogger.i("onNetworkRemoved");

        if (isExiting)
        {
            BaseLogger.i("exiting installation");
            isExiting = false;
        }
        else
        {
            // Any other removal moves on to confirming the installation with the backend.
            showSendingConfirmationPage();
        }
    }

    @Override
    public void connectedToDesiredNetwork(boolean success, String ssid)
    {
        // ssid must be non-null here. Joining the device network binds the default network to
        // Wi-Fi; failing to join shows page 55.
        if (success && ssid.equals(skybellNetworkName))
        {
            BaseLogger.i("connected to skybells network");
            getView().getWifiManager().setDefaultNetworkToWifi(true);
        }
        else if (!success && ssid.equals(skybellNetworkName))
        {
            BaseLogger.i("not connected to skybells network");
            pushView(55);
        }
        else if (success && ssid.equals(previousNetworkName))
        {
            BaseLogger.i("connected to pre-installation network");
            showSendingConfirmationPage();
        }
        else if (!success && ssid.equals(previousNetworkName))
        {
            BaseLogger.i("not connected to pre-installation network");
            showSendingConfirmationPage();
        }
        else
        {
            BaseLogger.i("not connected to anything " + ssid);
        }
    }

    public void pushView(int state)
    {
        // Example: with [1,2,4,5], pushView(7) pops transient 5 and pushes 7, giving [1,2,4,7].
        if (!isFlowPage(pageStack.peek()))
        {
            pageStack.pop();
        }

        // A state equal to the new top is not pushed twice; pushView(10) while on page 10 only
        // redraws it.
        if (state != pageStack.peek())
        {
            pageStack.push(state);
        }

        showCurrentView();
    }

    public void pop()
    {
        // Removes the top unconditionally, so the stack must hold more than one page;
        // handleBackButton never pops on page 1.
        pageStack.pop();
        showCurrentView();
    }

    public void popToPage(int state)
    {
        // The target must be on the stack; otherwise the loop pops until Stack throws
        // EmptyStackException.
        while (pageStack.peek() != state)
        {
            pageStack.pop();
        }

        showCurrentView();
    }

    @Override
    protected CoapInstallClient createClient()
    {
        // The client is given this presenter so its replies reach onUpdate and onNoConnection.
        return new CoapInstallClientImpl(mAlarmApplication, mAlarmApplication.getRequestProcessor(), this);
    }

    // Transient pages (spinners and error pages) that are replaced by the next page instead of staying on the back stack
    private boolean isFlowPage(int state)
    {

        // The sense is inverted: false marks a transient page, which pushView pops before pushing.
        // Pages 55 and 56 are not listed, so they stay on the stack.
        switch (state)
        {
            case 5:
            case 54:
            case 6:
            case 12:
            case 8:
            case 13:
            case 15:
                return false;
            default:
                return true;
        }
    }
}
