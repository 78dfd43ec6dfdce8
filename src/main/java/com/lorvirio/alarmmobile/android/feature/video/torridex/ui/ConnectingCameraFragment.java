/*
 * Shows the camera chosen on the previous screen and joins the phone to that camera's Wi-Fi
 * network, then hands off to SendInstallationCommandsFragment. The arguments written by
 * newInstance are read back in onCreateView and fill a read-only name card. onStart creates an
 * AlarmWifiManager, registers this fragment as its listener and starts the connection to the
 * camera SSID. When the manager reports the connection through onNetworkConnection, the shared
 * installing camera gets its identifier and the next screen starts. Back navigation reconnects to
 * the previous network, and onStop unregisters the manager that onStart created.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmNoPresenter;
import com.lorvirio.alarmmobile.android.presenter.AlarmNoPresenterImpl;
import com.lorvirio.alarmmobile.android.util.AlarmWifiManager;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Fragment that connects the device to the camera's Wi-Fi network before sending the installation commands.
 */
public class ConnectingCameraFragment
    extends BaseDraleRoFragmentMVP<AlarmNoClient, Object, AlarmNoPresenter>
    implements AlarmWifiManager.WifiListener
{
    /**
     * Created anew in each onStart and unregistered in onStop, so the back handlers and Wi-Fi
     * callbacks use the instance from the latest start.
     */
    private AlarmWifiManager mAlarmWifiManager;

    private EditText mCameraNameEditText;
    private TextView mCameraNameLabel;
    private ImageView mCardCameraImage;
    private LinearLayout mMacAddressContainer;
    private TextView mCameraImageLabel;
    private TextView mMacAddressText;

    private TextView mHeaderTitleText;
    private TextView mHeaderDescText;
    private BrandedProgressBar mSpinner;

    /**
     * Filled from the arguments in onCreateView and shown in the name field, which cannot be
     * edited.
     */
    private String mGivenCameraName;
    /**
     * The network joined in onStart, dropped when going back, and passed on to the next fragment.
     */
    private String mCameraSsid;
    /**
     * Shown upper-cased on the card, and that shown text can become the camera identifier in
     * onNetworkConnection.
     */
    private String mCameraMacAddress;

    private CameraModel mCameraModel;

    /**
     * The network to restore when the user leaves backwards; it is also forwarded to
     * SendInstallationCommandsFragment.
     */
    private String mPreviousNetworkSsid;

    /**
     * The argument keys written here must match the keys read in onCreateView, or those fields
     * come back null.
     */
    public static ConnectingCameraFragment newInstance(final String givenCameraName,
                                                       final CameraModel cameraModel,
                                                       final String cameraSsid,
                                                       final String cameraMacAddress,
                                                       final String previousNetworkSsid)
    {
        final ConnectingCameraFragment fragment = new ConnectingCameraFragment();
        final Bundle args = new Bundle();
        args.putString("EXTRA_GIVEN_CAMERA_NAME", givenCameraName);
        args.putString("EXTRA_CAMERA_SSID", cameraSsid);
        args.putString("EXTRA_CAMERA_MAC", cameraMacAddress);
        args.putParcelable("EXTRA_CAMERA_MODEL", cameraModel);
        args.putString("EXTRA_PREVIOUS_NETWORK", previousNetworkSsid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // This reuses the name_camera_fragment layout; the views below are the parts of its card
        // that are made visible for this step.
        final ScrollView rootView = (ScrollView) inflater.inflate(R.layout.name_camera_fragment, container, false);

        mHeaderTitleText = (TextView) rootView.findViewById(R.id.camera_installations_header_title);
        mHeaderDescText = (TextView) rootView.findViewById(R.id.camera_installations_header_desc);
        mCameraImageLabel = (TextView) rootView.findViewById(R.id.camera_name_card_image_label);
        mCardCameraImage = (ImageView) rootView.findViewById(R.id.camera_name_card_image);
        mCameraNameEditText = (EditText) rootView.findViewById(R.id.camera_name_card_edit_text);
        mCameraNameLabel = (TextView) rootView.findViewById(R.id.camera_card_name_label);
        mMacAddressContainer = (LinearLayout) rootView.findViewById(R.id.camera_name_card_mac_container);
        mMacAddressText = (TextView) rootView.findViewById(R.id.camera_name_card_mac_address);
        mSpinner = (BrandedProgressBar) rootView.findViewById(R.id.camera_installations_header_loading_spinner);

        // Unlike FoundCameraFragment, there is no null check, so this fragment must be built
        // through newInstance.
        final Bundle args = getArguments();
        mGivenCameraName = args.getString("EXTRA_GIVEN_CAMERA_NAME");
        mCameraSsid = args.getString("EXTRA_CAMERA_SSID");
        mCameraMacAddress = args.getString("EXTRA_CAMERA_MAC");
        mCameraModel = args.getParcelable("EXTRA_CAMERA_MODEL");
        mPreviousNetworkSsid = args.getString("EXTRA_PREVIOUS_NETWORK");

        mHeaderTitleText.setText(R.string.camera_installations_connecting_camera);
        mHeaderDescText.setText(R.string.camera_installations_few_moments_desc);
        mSpinner.setVisibility(View.VISIBLE);

        mCameraNameLabel.setVisibility(View.VISIBLE);
        mCameraNameEditText.setText(mGivenCameraName);
        // Removing the key listener stops typing while still showing the name the user gave
        // earlier.
        mCameraNameEditText.setKeyListener(null);
        // Bold the last 6 characters of the MAC address
        mMacAddressText.setText(BaseStringUtils.getPartlyBoldedText(
                mCameraMacAddress.toUpperCase(),
                mCameraMacAddress.length() - 6,
                6));
        // For a 12-character MAC, the bold span above starts at index 6 and covers the last 6
        // characters.
        mCameraNameEditText.setVisibility(View.VISIBLE);
        mMacAddressContainer.setVisibility(View.VISIBLE);
        mCameraImageLabel.setText(mCameraModel.getModelName());
        // Glide loads the model's image from its URL into the card asynchronously, so the view can
        // return before the image appears.
        Glide.with(getContext())
                .load(mCameraModel.getImageUrl())
                .into(mCardCameraImage);
        mCameraImageLabel.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        mAlarmWifiManager = new AlarmWifiManager(getActivity());
        mAlarmWifiManager.setWifiListener(this);
        // The connection request is made before the check, so checkConnectionToDesiredNetwork
        // reports on the network just requested.
        mAlarmWifiManager.connectToWifiNetworkWithName(mCameraSsid, true);
        mAlarmWifiManager.checkConnectionToDesiredNetwork(mCameraSsid);
    }

    @Override
    public void onNetworkConnection()
    {
        // Relies on a GetDraleRoInfoResponse already being cached. The camera is
        // identified by its invite token when one exists. Otherwise it uses the displayed MAC
        // text, which is upper-cased.
        final SharedInstallingCamera camera = BaseDraleRoFragmentMVP.getSharedInstallingCamerasHelper()
            .getCurrentInstallingCamera();
        final GetDraleRoInfoResponse response =
            getAlarmApplication().getCachedResponse(GetDraleRoInfoResponse.class);
        // Setting the identifier on the shared camera before the next fragment starts lets later
        // steps read it from the shared helper.
        camera.setIdentifier(
            BaseStringUtils.isNullOrEmpty(response.getInviteToken())
                ? mMacAddressText.getText().toString()
                : response.getInviteToken());
        // Passing true to startNewFragment is the same flag FoundCameraFragment uses when it opens
        // this screen.
        startNewFragment(
            SendInstallationCommandsFragment.newInstance(
                mCameraModel,
                mPreviousNetworkSsid,
                mCameraSsid), true);
    }

    @Override
    public void onNetworkRemoved()
    {
        // No-op
    }

    @Override
    public void onWifiNetworksFound(final List<Pair<String, String>> networks)
    {
        // No-op
    }

    @Override
    public void connectedToDesiredNetwork(final boolean connected, final String ssid)
    {
        // Both the connected flag and the SSID are ignored, and Wi-Fi is made the default network
        // in either case; attemptToResetWifiConnection undoes this with false.
        mAlarmWifiManager.setDefaultNetworkToWifi(true);
    }

    @Override
    public AlarmNoPresenter createPresenter()
    {
        return new AlarmNoPresenterImpl(AlarmMobile.getApplicationInstance());
    }

    /**
     * Undoes what onStart and connectedToDesiredNetwork set up. It drops the camera network,
     * rejoins the previous SSID with the flag false where onStart used true, and stops preferring
     * Wi-Fi. It uses the manager built in onStart.
     */
    private void attemptToResetWifiConnection()
    {
        mAlarmWifiManager.disconnect(mCameraSsid);
        mAlarmWifiManager.connectToWifiNetworkWithName(mPreviousNetworkSsid, false);
        mAlarmWifiManager.setDefaultNetworkToWifi(false);
    }

    @Override
    public boolean handleBackArrow()
    {
        // Both back paths do the same reset before returning false.
        attemptToResetWifiConnection();
        return false;
    }

    @Override
    public boolean handleBackButton()
    {
        attemptToResetWifiConnection();
        return false;
    }

    @Override
    public PermissionsChecker getPermissionsChecker()
    {
        return null;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The listener and the manager are released together. The next onStart builds a fresh
        // manager rather than reusing this one.
        mAlarmWifiManager.unregisterListeners();
        mAlarmWifiManager.unregister();
    }
}
