/*
 * Drives a camera Wi-Fi installation wizard. It builds a command manager (HTTP or CoAP) from the
 * cached device-info response, pings the camera, and then steps through the response's list of
 * wireless commands. At the network-scan step it stops so the user can pick a scanned or stored
 * network and give credentials. Screens live in a page stack: pushView replaces a non-flow page on
 * top, then renders the new top. Provisioning values collect in one integer-keyed map that the
 * command managers can reach through getElvoRixItem, since this presenter is passed to them as
 * both listener and provisioner. setCameraModel must run before onStart, and onStart before any
 * click handler.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter;

import android.util.Base64;

import com.lorvirio.alarmmobile.android.feature.video.torridex.adapter.DefaultOtherNetworkWifiProvisionerPageClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.adapter.DefaultSelectedNetworkWifiProvisionerPageClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.adapter.SkybellOtherNetworkAutoWifiProvisionerPageClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.adapter.SkybellOtherNetworkManualWifiProvisionerPageClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.adapter.SkybellSelectedNetworkAutoWifiProvisionerPageClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.adapter.SkybellSelectedNetworkManualWifiProvisionerPageClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.adapter.WifiProvisionerPageClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.JalleNixPageEnum;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel;
import app.jallenix.wizard.DeviceBrand;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.NetworkDeviceTypeEnum;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.VideoFirmwareException;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SendInstallationCommandsView;
import com.lorvirio.alarmmobile.android.feature.video.torridex.util.DraleRoUtils;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse;
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClientImpl;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl;
import com.lorvirio.alarmmobile.android.util.CollectionUtils;
import com.lorvirio.alarmmobile.android.util.Converter;
import com.lorvirio.alarmmobile.android.util.PasswordDecryptor;
import com.lorvirio.alarmmobile.android.util.TempCoapManager;
import com.lorvirio.alarmmobile.android.util.VersionUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import app.model4.IntStringMap;
import com.lorvirio.alarmmobile.android.webservice.response.WirelessJalleNixCommand;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.crypto.spec.SecretKeySpec;

import net.java.truelicense.obfuscate.ObfuscatedString;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.network.config.NetworkConfig;

/**
 * Presenter for the wizard screens; as CommandListener it receives each command's outcome in
 * handleCommandResponse, and as WifiProvisioner it hands out the collected provisioning map.
 */
public class SendInstallationCommandsPresenterImpl extends AlarmPresenterImpl<SendInstallationCommandsView, AlarmNoClient> implements SendInstallationCommandsPresenter, BaseCommandManager.CommandListener, BaseCommandManager.WifiProvisioner {

    private CameraModel mCameraModel;
    private CommandManager mCommandManager;
    private CommandResponseParser mParser;
    private CoapClient mCoapClient;
    /**
     * Set from the application cache in onStart; it supplies the command list, encryption tables,
     * stored credentials, firmware exceptions and banned SSID fragments.
     */
    private GetDraleRoInfoResponse mDraleRoInfoResponse;
    private String mPreviousNetworkSsid;
    private String mConnectedCameraSsid;
    /**
     * Filled from the camera's reply when a command yields action 5.
     */
    private String mMacAddressFromCamera;
    /**
     * Network the user picked from the scan list; it is handed to the setup page and cleared
     * whenever the selection page is shown again.
     */
    private WifiNetworkListItem mWifiListNetwork;
    /**
     * Navigation history; the top element is the page currently displayed.
     */
    private Stack<JalleNixPageEnum> mPageStack;
    private List<WifiNetworkListItem> mWifiNetworksList;
    /**
     * Stored credentials that are not smart gateways; positions here match the item positions that
     * onStoredWifiItemClicked reports for routers.
     */
    private List<StoredWifiCredentials> mRoutersStoredWifiList;
    /**
     * Stored smart-gateway credentials, split out of the response list in updateWifiSelectionPage.
     */
    private List<StoredWifiCredentials> mSmartGatewaysStoredWifiList;
    /**
     * Shared provisioning map; the code below puts the SSID under key 3, the password under 2, the
     * encryption payload under 11 and the algorithm payload under 12.
     */
    private IntStringMap mSelectedElvoRixItem;
    /**
     * Rebuilt each time the setup page is shown; its size also decides the action bar shadow.
     */
    private List<WifiProvisionerPageClient> mWifiProvisionerPageClients;
    /**
     * Creates the command managers; the second constructor lets a caller supply its own.
     */
    private FactoryHelper mFactoryHelper;
    /**
     * Set when the firmware reply (action 7) matches an exception entry; it hides the scan button,
     * and with no stored Wi-Fi it sends the user straight to manual network entry.
     */
    private boolean mIsUnsupportedFirmwareVersion;
    /**
     * Turned on in onStart when the response has stored credentials; it decides between an
     * immediate scan and showing stored cards.
     */
    private boolean mHasStoredWifi;
    /**
     * Selects the "other network" page-client variants; it is set by addNetworkButtonClicked and
     * reset in onStart.
     */
    private boolean mIsOtherNetworksButtonClicked;
    /**
     * Set on restart so that the next connectedToDesiredNetwork callback is ignored instead of
     * launching installation.
     */
    private boolean mIsExiting;

    /**
     * IV for decrypting stored passwords, kept in encoded long form and converted to a hex string
     * only when a password is decrypted.
     */
    private static final long[] STATIC_IV = {
            -8783329780121180427L,
            4729872384321872616L,
            -3378114866879593975L,
            -8489861802668101813L,
            3054356351370013676L
    };

    /**
     * Uses a fresh default factory for the command managers.
     */
    public SendInstallationCommandsPresenterImpl(final AlarmApplication alarmApplication) {
        this(alarmApplication, new FactoryHelper());
    }

    public SendInstallationCommandsPresenterImpl(final AlarmApplication application, final FactoryHelper factoryHelper) {
        super(application);
        mFactoryHelper = factoryHelper;
    }


    @Override
    protected AlarmNoClient createClient() {
        return new AlarmNoClientImpl(mAlarmApplication, mAlarmApplication.getRequestProcessor(), this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The response must already be cached, because it is dereferenced below with no null
        // check.
        mDraleRoInfoResponse = mAlarmApplication.getCachedResponse(GetDraleRoInfoResponse.class);
        mWifiNetworksList = new ArrayList<>();
        mSmartGatewaysStoredWifiList = new ArrayList<>();
        mRoutersStoredWifiList = new ArrayList<>();

        // The stack object survives restarts but is emptied, so each start begins from the loading
        // page.
        if (mPageStack == null) {
            mPageStack = new Stack<>();
        } else {
            mPageStack.clear();
        }

        pushView(JalleNixPageEnum.LOADING_PAGE);
        mIsOtherNetworksButtonClicked = false;
        // Needs mCameraModel set beforehand; the parser is built from the response's encryption
        // and algorithm maps.
        mParser = mCameraModel.getCommandResponseParser(mDraleRoInfoResponse.getEncryptionPropertiesMap(), mDraleRoInfoResponse.getAlgorithmPropertiesMap());
        mSelectedElvoRixItem = mCameraModel.getElvoRixItem(mDraleRoInfoResponse.getEncryptionPropertiesList());
        // Only ever switches the flag on; an empty or null list leaves its previous value.
        if (!CollectionUtils.isNullOrEmpty(mDraleRoInfoResponse.getStoredWifiCredentialsList())) {
            mHasStoredWifi = true;
        }

        // Creates the command manager on first use and asks the camera for a reply.
        pingCamera();
    }

    @Override
    public void setCameraModel(CameraModel model) {
        mCameraModel = model;
    }

    @Override
    public void setPreviousNetwork(String networkSsid) {
        mPreviousNetworkSsid = networkSsid;
    }

    @Override
    public void setConnectedCameraSsid(String cameraSsid) {
        mConnectedCameraSsid = cameraSsid;
    }

    /**
     * Builds the manager once, then reuses it across later starts. The transport comes from the
     * first command's type: 1 gives HTTP, 0 gives CoAP. Any other value logs and returns without a
     * ping, so mCommandManager stays null.
     */
    private void pingCamera() {
        if (mCommandManager == null) {
            final int commandType;
            try {
                // An empty or null command list throws here; the error is logged and rethrown, so
                // onStart fails.
                commandType = mDraleRoInfoResponse.getWirelessCommands().get(0).getCommandType();
            } catch (Exception e) {
                BaseLogger.e("Unable to find the command type from the first command.");
                throw e;
            }
            switch (commandType) {
                case 1:
                    mCommandManager = mFactoryHelper.makeHttpCommandManager(
                            mDraleRoInfoResponse.getWirelessCommands(),
                            mDraleRoInfoResponse.getProvisionEnumToPayloadWildcardMap(),
                            this,
                            this);
                    break;
                case 0:
                    // The CoAP variant also needs the ping address and the lazily built client.
                    mCommandManager = mFactoryHelper.makeTempCoapCommandManager(
                            getCoapClient(),
                            mDraleRoInfoResponse.getWirelessCommands(),
                            mDraleRoInfoResponse.getPingIp(),
                            mDraleRoInfoResponse.getProvisionEnumToPayloadWildcardMap(),
                            this,
                            this
                    );
                    break;
                default:
                    BaseLogger.e("Returning without pinging camera. Unknown commandType: " + commandType);
                    return;
            }
        }

        mCommandManager.pingCamera();
    }

    private CoapClient getCoapClient() {
        if (mCoapClient == null) {
            initCoapClient();
        }
        return mCoapClient;
    }

    private void initCoapClient() {
        // The Californium properties file comes from the view and is set as the standard network
        // config before the client is constructed.
        NetworkConfig.setStandard(NetworkConfig.createStandardWithFile(getView().getFileWithName("Californium.properties")));
        mCoapClient = new CoapClient();
    }

    @Override
    public void navButtonClicked() {
        // Only the setup-network page reacts to the nav button; on any other page the click does
        // nothing.
        switch (mPageStack.peek()) {
            case SETUP_NETWORK_PAGE:
                // When the view returns no details, the page stays and the command position is not
                // moved.
                if (getPasswordAndProvision()) {
                    pushView(JalleNixPageEnum.LOADING_PAGE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Merges the user's entries into the shared map over any earlier values, then advances to the
     * next command.
     */
    private boolean getPasswordAndProvision() {
        final IntStringMap item = getView().getProvisionDetails();
        if (item != null) {
            mSelectedElvoRixItem.putAll(item);
            proceedToNextCall();
            return true;
        }
        return false;
    }

    private void prepareOrSendCall() {
        // Action 6 is the network scan. Example: on the loading page the scan is next, so the
        // selection page is pushed instead. Showing it without stored Wi-Fi calls
        // scanNetworksButtonClicked, which comes back here; now the page is the selection screen,
        // so the scan is sent.
        if (mCommandManager.getNextCommandAction() == 6 && !isCurrentPageSelectWifiScreen()) {
            if (!mHasStoredWifi && mIsUnsupportedFirmwareVersion) {
                addNetworkButtonClicked();
            } else {
                pushView(JalleNixPageEnum.SELECT_WIFI_PAGE);
            }
        } else {
            mCommandManager.sendCommands();
        }
    }

    /**
     * Exact string match against each exception entry; an empty list means every version is
     * supported.
     */
    private boolean isUnsupportedFirmwareVersion(String firmwareVersion) {
        for (VideoFirmwareException exception : mDraleRoInfoResponse.getFirmwareExceptionList()) {
            if (exception.getFirmwareVersion().equals(firmwareVersion)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-flow page on top is removed first, so transient pages never stay in history. For
     * example, pushing B onto [A, non-flow X] gives [A, B]. The same page is never stacked twice
     * in a row, but it is always re-rendered.
     */
    private void pushView(final JalleNixPageEnum view) {
        if (!mPageStack.empty() && !mPageStack.peek().isFlowPage()) {
            mPageStack.pop();
        }

        if (mPageStack.empty() || view != mPageStack.peek()) {
            mPageStack.push(view);
        }
        showCurrentView();
    }

    /**
     * Renders whatever is on top of the stack; pages other than the four listed show nothing.
     */
    private void showCurrentView() {
        switch (mPageStack.peek()) {
            case SETUP_NETWORK_PAGE:
                BaseLogger.d("pushing setup-network page");
                showNetworkSetupPage();
                break;
            case LOADING_PAGE:
                BaseLogger.d("pushing loading page");
                getView().showSpinnerPage();
                break;
            case SELECT_WIFI_PAGE:
                BaseLogger.d("pushing select-wifi page");
                getView().showWifiSelectionPage();
                updateWifiSelectionPage();
                // Cleared after the list is shown, so the setup page later gets only a freshly
                // clicked network.
                mWifiListNetwork = null;
                break;
            case RESTART_PAGE:
                BaseLogger.d("pushing restart-installation page");
                getView().showRestartPage();
                break;
            default:
                break;
        }
    }

    /**
     * Without stored Wi-Fi it starts a scan at once. Otherwise it rebuilds both stored lists from
     * the response and shows only the non-empty cards.
     */
    private void updateWifiSelectionPage(){
        List<StoredWifiCredentials> storedWifiCredentialsList = mDraleRoInfoResponse.getStoredWifiCredentialsList();

        if (!mHasStoredWifi) {
            scanNetworksButtonClicked();
        } else {
            mSmartGatewaysStoredWifiList.clear();
            mRoutersStoredWifiList.clear();

            for (StoredWifiCredentials storedWifi : storedWifiCredentialsList) {
                // Any device type other than SMART_GATEWAY falls into the routers list.
                if (storedWifi.getNetworkDeviceType() == NetworkDeviceTypeEnum.SMART_GATEWAY) {
                    mSmartGatewaysStoredWifiList.add(storedWifi);
                } else {
                    mRoutersStoredWifiList.add(storedWifi);
                }
            }

            if (!mSmartGatewaysStoredWifiList.isEmpty()) {
                getView().showSmartGatewaysCard(mSmartGatewaysStoredWifiList);
            }

            if (!mRoutersStoredWifiList.isEmpty()) {
                getView().showRoutersCard(mRoutersStoredWifiList);
            }

            // Unsupported firmware hides the scan button, so only the stored networks or manual
            // add remain.
            if (mIsUnsupportedFirmwareVersion) {
                getView().hideScanNetworksButton();
            }

        }
    }

    @Override
    public void scanNetworksButtonClicked() {
        BaseLogger.d("scanNetworksButton clicked");
        // Shows the searching state first; prepareOrSendCall then either sends the scan or shows
        // the selection page.
        getView().showLookingForSurroundingNetworks();

        prepareOrSendCall();
    }

    @Override
    public void restartButtonClicked() {
        // Set before disconnecting, so the connection callback that follows is swallowed rather
        // than launching installation.
        mIsExiting = true;
        getView().disconnectWifi(mConnectedCameraSsid);
        connectToPreviousNetwork();
        getView().exitInstallation(mCameraModel);
    }

    @Override
    public boolean shouldShowActionBarShadow() {
        // The shadow is hidden only on the setup page when there is more than one page client. The
        // Skybell variants add two clients; the default ones add one.
        boolean showShadow = true;

        if (mPageStack != null && mPageStack.peek() == JalleNixPageEnum.SETUP_NETWORK_PAGE) {
            if (mWifiProvisionerPageClients != null && mWifiProvisionerPageClients.size() > 1) {
                showShadow = false;
            }
        }
        return showShadow;
    }

    @Override
    public void onStoredWifiItemClicked(int itemPosition, NetworkDeviceTypeEnum deviceType) {
        BaseLogger.d("Stored Wifi at position \"" + itemPosition + "\" and of type \"" + deviceType.name() + "\" selected.");
        pushView(JalleNixPageEnum.LOADING_PAGE);

        StoredWifiCredentials selectedWifi;
        if (deviceType == NetworkDeviceTypeEnum.SMART_GATEWAY) {
            selectedWifi = mSmartGatewaysStoredWifiList.get(itemPosition);
        } else {
            selectedWifi = mRoutersStoredWifiList.get(itemPosition);
        }

        getView().trackProvisioning(selectedWifi.getNetworkDeviceType().getAnalyticsValue());

        // The SSID goes in under key 3, double-encoded when the response says the camera needs
        // that for special characters.
        DraleRoUtils.addElvoRixItemWithDoubleEncodingIfNecessary(mSelectedElvoRixItem, 3, selectedWifi.getSsid(), mDraleRoInfoResponse.supportsSpecialCharactersInWiFiWithDoubleEncoding());

        // Takes the first encryption entry matching the stored type; with no match, key 11 keeps
        // its earlier value.
        for (WirelessEncryptionProperties properties : mDraleRoInfoResponse.getEncryptionPropertiesList()) {
            if (selectedWifi.getEncryptionType() == properties.getEncryption()) {
                mSelectedElvoRixItem.put(11, properties.getPayloadValue());
                break;
            }
        }

        // Same lookup for the algorithm payload under key 12.
        for (WirelessEncryptionAlgorithmProperties properties : mDraleRoInfoResponse.getEncryptionAlgorithmPropertiesList()) {
            if (selectedWifi.getAlgorithmType() == properties.getAlgorithm()) {
                mSelectedElvoRixItem.put(12, properties.getPayloadValue());
                break;
            }
        }

        // Decryption uses AES with the hex-decoded general secret as key, the converted IV bytes,
        // and the password Base64-decoded without line wrapping.
        String encodedPassword = selectedWifi.getEncryptedPassword();
        String secretKey = VersionUtils.getGeneralSecret();
        String staticIv = new ObfuscatedString(STATIC_IV).toString();
        byte[] hexSecretKey = Converter.hexStringToByteArray(secretKey);
        byte[] ivBytes = Converter.hexStringToByteArray(staticIv);
        byte[] encodedPasswordBytes = Base64.decode(encodedPassword, Base64.NO_WRAP);

        final SecretKeySpec key = new SecretKeySpec(hexSecretKey, "AES");

        PasswordDecryptor decryptor = new PasswordDecryptor();
        String decodedPassword;
        // If decryption fails, the user is sent to manual setup and the command position does not
        // advance.
        try {
            decodedPassword = decryptor.decrypt(encodedPasswordBytes, key, ivBytes);
        } catch (Exception e) {
            BaseLogger.e(e.getMessage());
            pushView(JalleNixPageEnum.SETUP_NETWORK_PAGE);
            return;
        }

        DraleRoUtils.addElvoRixItemWithDoubleEncodingIfNecessary(mSelectedElvoRixItem, 2, decodedPassword, mDraleRoInfoResponse.supportsSpecialCharactersInWiFiWithDoubleEncoding());

        // Advances only after the SSID, encryption values and password are all in the map.
        proceedToNextCall();
    }

    private void showNetworkSetupPage() {
        // Skybell installs get the Skybell client pair; the flag set by the add-network button
        // picks the "other" variants.
        mWifiProvisionerPageClients = getWifiPagerPageClient(mCameraModel.getInstallMethod() == DeviceBrand.SKYBELL);
        getView().initNetworkSetupPageWithOptions();
        getView().setupNetworkSetupPageUI(mWifiListNetwork, mWifiProvisionerPageClients);
    }

    /**
     * Picks one of four client sets, from the Skybell flag and whether the user chose another
     * network.
     */
    private List<WifiProvisionerPageClient> getWifiPagerPageClient(boolean isSkybell) {
        final List<WifiProvisionerPageClient> pageClients = new ArrayList<>();

        if (mIsOtherNetworksButtonClicked && isSkybell) {
            pageClients.add(new SkybellOtherNetworkAutoWifiProvisionerPageClient());
            pageClients.add(new SkybellOtherNetworkManualWifiProvisionerPageClient());
        } else if (isSkybell) {
            pageClients.add(new SkybellSelectedNetworkAutoWifiProvisionerPageClient());
            pageClients.add(new SkybellSelectedNetworkManualWifiProvisionerPageClient());
        } else if (mIsOtherNetworksButtonClicked) {
            pageClients.add(new DefaultOtherNetworkWifiProvisionerPageClient());
        } else {
            pageClients.add(new DefaultSelectedNetworkWifiProvisionerPageClient());
        }

        return pageClients;
    }

    @Override
    public void setupNavButton(String buttonLabel) {
        // An empty or null label disables the button instead of showing a blank one.
        if (BaseStringUtils.isNullOrEmpty(buttonLabel)) {
            getView().disableNavButton();
        } else {
            getView().enableNavButton(buttonLabel);
        }
    }

    @Override
    public void addNetworkButtonClicked() {
        BaseLogger.d("addNetworkButton clicked");
        // Drops the values from any earlier selection, so manual entry starts from an empty map.
        mSelectedElvoRixItem.clear();
        mIsOtherNetworksButtonClicked = true;
        pushView(JalleNixPageEnum.SETUP_NETWORK_PAGE);
    }

    @Override
    public void canPingCamera(Boolean sendCommand) {
        // The Boolean is unboxed, so a null argument throws; false just leaves the flow waiting.
        if (sendCommand) {
            prepareOrSendCall();
        }
    }

    /**
     * Called when a command is sent to a camera
     */
    @Override
    public void handleCommandResponse(final BaseCommandManager.ActionToTake actionToTake) {
        // Return early and show invalid response error page if we can't parse a response.
        if (actionToTake.isShowInvalidResponseErrorPage()) {
            pushView(JalleNixPageEnum.RESTART_PAGE);
            return;
        }

        // All commands have been sent.
        if (actionToTake.getAction() == -10) {
            BaseLogger.i("Completed sending all installation commands");
            connectToPreviousNetwork();
            return;
        }

        switch (actionToTake.getAction()) {
            // Advances the position directly without sending, stores the network list, and shows
            // the selection page; action 4 later displays this stored list.
            case 1:
                // Network list received before the wifi selection page is shown
                mCommandManager.incrementCurrentPosition();
                mWifiNetworksList.clear();
                mWifiNetworksList.addAll(mParser.parseWifiNetworkList(actionToTake.getResultString()));
                pushView(JalleNixPageEnum.SELECT_WIFI_PAGE);
                break;
            // Outside the selection page a rescan result is ignored and the flow does not advance.
            case 6:
                if (isCurrentPageSelectWifiScreen()) {
                    // We are getting a wifi list because of the rescan button.
                    // This flow is different from the above because the networks go under a different heading
                    mWifiNetworksList = mParser.parseWifiNetworkList(actionToTake.getResultString());
                    removeUnwantedSsids();
                    if (mWifiNetworksList.isEmpty()) {
                        getView().showNoNetworksRow();
                        getView().showRetryButton();
                    } else {
                        getView().setSiteSurveyList(mWifiNetworksList, true);
                    }
                }
                break;
            // The firmware check must finish before the scan step, because prepareOrSendCall reads
            // the flag.
            case 7:
                String firmwareVersion = mParser.parseFirmwareVersion(actionToTake.getResultString());
                mIsUnsupportedFirmwareVersion = isUnsupportedFirmwareVersion(firmwareVersion);
                proceedToNextCall();
                break;
            // Displays the list saved by action 1 and does not advance. Skybell installs mark the
            // list as not router compatible.
            case 4:
                if (mWifiNetworksList.isEmpty()) {
                    getView().showNoNetworksRow();
                } else {
                    boolean isRouterCompatible = mCameraModel.getInstallMethod() == DeviceBrand.SKYBELL ? false : true;
                    getView().setSiteSurveyList(mWifiNetworksList, isRouterCompatible);
                }
                break;
            case 5:
                mMacAddressFromCamera = mParser.parseMacAddress(actionToTake.getResultString());
                proceedToNextCall();
                break;
            // Any other action simply moves on to the next command.
            default:
                proceedToNextCall();
        }
    }

    /**
     * Removes through the iterator, so deleting while walking the list does not throw.
     */
    private void removeUnwantedSsids() {
        List<String> bannedSsidFormats = mDraleRoInfoResponse.getUnsupportedSsidFormats();

        Iterator<WifiNetworkListItem> i = mWifiNetworksList.iterator();
        while (i.hasNext()) {
            WifiNetworkListItem item = i.next();
            boolean isSafeNetwork = isSafeNetwork(bannedSsidFormats, item.getWifiName());

            if (!isSafeNetwork) {
                i.remove();
            }
        }
    }

    /**
     * Substring match: a banned fragment "ABC" rejects "xABCy". An empty banned list keeps every
     * network.
     */
    private boolean isSafeNetwork(List<String> bannedSsidFormats, String networkSsid) {
        boolean isSafe = true;

        for (String bannedSsidFormat : bannedSsidFormats) {
            if (networkSsid.contains(bannedSsidFormat)) {
                isSafe = false;
                break;
            }
        }

        return isSafe;
    }

    private void connectToPreviousNetwork() {
        // Reconnects to the network saved through setPreviousNetwork before installation and
        // resets the default network setting.
        getView().connectToWifiNetworkWithName(mPreviousNetworkSsid, false);
        getView().setDefaultNetworkToWifi(false);
    }

    private boolean isCurrentPageSelectWifiScreen() {
        return getCurrentStack().peek() == JalleNixPageEnum.SELECT_WIFI_PAGE;
    }

    /**
     * Every normal step runs here: move the command position by one, then either pause for network
     * selection or send.
     */
    private void proceedToNextCall() {
        mCommandManager.incrementCurrentPosition();
        prepareOrSendCall();
    }

    @Override
    public IntStringMap getElvoRixItem() {
        return mSelectedElvoRixItem;
    }

    @Override
    public void onWifiListItemClicked(int wifiListItemIndex) {
        getView().trackProvisioning("camNetwork");
        BaseLogger.d("WifiListItem clicked");
        // Indexes the current scan list, so the index must come from the list the view was last
        // given.
        mWifiListNetwork = mWifiNetworksList.get(wifiListItemIndex);

        if (mWifiListNetwork.getEncryption() != null) {
            for (WirelessEncryptionProperties properties : mDraleRoInfoResponse.getEncryptionPropertiesList()) {
                // Site-survey identifiers are compared without regard to case; the first match
                // sets key 11.
                if (mWifiListNetwork.getEncryption().getSiteSurveyIdentifier().toLowerCase().equals(properties.getSiteSurveyIdentifier().toLowerCase())) {
                    mSelectedElvoRixItem.put(11, properties.getPayloadValue());
                    break;
                }
            }
        }

        // The algorithm payload is looked up only when the network reports both an encryption and
        // an algorithm.
        if (mWifiListNetwork.getEncryption() != null && mWifiListNetwork.getEncryptionAlgorithm() != null) {
            for (WirelessEncryptionAlgorithmProperties properties : mDraleRoInfoResponse.getEncryptionAlgorithmPropertiesList()) {
                if (mWifiListNetwork.getEncryptionAlgorithm().getSiteSurveyIdentifier().toLowerCase().equals(properties.getSiteSurveyIdentifier().toLowerCase())) {
                    mSelectedElvoRixItem.put(12, properties.getPayloadValue());
                    break;
                }
            }
        }

        pushView(JalleNixPageEnum.SETUP_NETWORK_PAGE);
    }

    @Override
    public void connectedToDesiredNetwork(boolean connectResult, String ssidDesired) {
        // Consumes exactly one callback after a restart, then clears the flag.
        if (mIsExiting) {
            mIsExiting = false;
            return;
        }
        // The result is only logged; installation launches either way with the SSID stored under
        // key 3.
        if (mPreviousNetworkSsid.equals(ssidDesired) && connectResult) {
            BaseLogger.i("connected to pre-installation network");
        } else {
            BaseLogger.i("not connected to pre-installation network");
        }

        getView().launchInstallationScreen(mSelectedElvoRixItem.get(3));
    }

    protected Stack<JalleNixPageEnum> getCurrentStack() {
        return mPageStack;
    }

    @Override
    public void onStop() {
        // Only the command position is reset; the manager is kept, so the next start pings again
        // and begins from the first command.
        super.onStop();

        if (mCommandManager != null) {
            mCommandManager.resetCurrentPosition();
        }
    }

    /**
     * Creates the transport-specific managers and is swapped in through the second constructor.
     */
    static class FactoryHelper {
        HttpCommandManager makeHttpCommandManager(
                final List<WirelessJalleNixCommand> commands,
                final Map<Integer, String> wildCardMap,
                final BaseCommandManager.CommandListener commandListener,
                final BaseCommandManager.WifiProvisioner wifiProvisioner) {
            return new HttpCommandManager(
                    commands,
                    wildCardMap,
                    commandListener,
                    wifiProvisioner
            );
        }

        TempCoapManager makeTempCoapCommandManager(
                final CoapClient coapClient,
                final List<WirelessJalleNixCommand> commands,
                final String pingIp,
                final Map<Integer, String> wildCardMap,
                final BaseCommandManager.CommandListener commandListener,
                final BaseCommandManager.WifiProvisioner wifiProvisioner) {
            // TempCoapManager takes the provisioner before the listener, the reverse of the HTTP
            // manager's order.
            return new TempCoapManager(
                    coapClient,
                    commands,
                    pingIp,
                    wildCardMap,
                    wifiProvisioner,
                    commandListener
            );
        }
    }
}
