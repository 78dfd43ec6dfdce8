/*
 * Lists the cameras found over Wi-Fi as selectable cards and opens ConnectingCameraFragment for
 * the one the user picks. The presenter drives the screen through the FoundCameraView methods: it
 * asks for a Wi-Fi scan, gets the results back through onWifiNetworksFound, and then rebuilds the
 * cards and header. Each card's button sends its list index and the SSID the phone is on at the
 * time of the tap to the presenter. The presenter answers with launchConnectingCameraFragment,
 * which adds the name and model this fragment got as arguments.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.FoundCameraPresenter;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.FoundCameraPresenterImpl;
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient;
import com.lorvirio.alarmmobile.android.util.AlarmWifiManager;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.List;

/**
 * Fragment for handling the list of camera devices found nearby.
 */
public class FoundCameraFragment
    extends BaseDraleRoFragmentMVP<AlarmNoClient, FoundCameraView, FoundCameraPresenter>
    implements FoundCameraView, AlarmWifiManager.WifiListener
{
    private LinearLayout mContentContainer;
    private LinearLayout mCardListContainer;

    private TextView mHeaderTitleText;
    private TextView mHeaderDescText;
    private BrandedProgressBar mHeaderLoadingSpinner;

    /**
     * Built in onStart and released in onStop, so scans and connected-SSID lookups only work while
     * the fragment is started.
     */
    private AlarmWifiManager mAlarmWifiManager;

    /**
     * Both arguments are only forwarded to ConnectingCameraFragment; if no arguments were set they
     * stay null and are forwarded as null.
     */
    private String mGivenCameraName;
    private CameraModel mCameraModel;

    public static FoundCameraFragment newInstance(final String givenCameraName, final CameraModel cameraModel)
    {
        final FoundCameraFragment fragment = new FoundCameraFragment();
        final Bundle args = new Bundle();
        args.putString("EXTRA_GIVEN_CAMERA_NAME", givenCameraName);
        args.putParcelable("EXTRA_CAMERA_MODEL", cameraModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart()
    {
        // The manager and its listener are set up before super.onStart(), so they already exist
        // while the base class's start logic runs.
        mAlarmWifiManager = new AlarmWifiManager(getActivity());
        mAlarmWifiManager.setWifiListener(this);
        super.onStart();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        final ScrollView rootView = (ScrollView) inflater.inflate(R.layout.found_camera_fragment, container, false);

        mContentContainer = (LinearLayout) rootView.findViewById(R.id.found_cameras_screen_content_container);
        mCardListContainer = (LinearLayout) rootView.findViewById(R.id.found_cameras_list_container);

        mHeaderTitleText = (TextView) rootView.findViewById(R.id.camera_installations_header_title);
        mHeaderDescText = (TextView) rootView.findViewById(R.id.camera_installations_header_desc);
        mHeaderLoadingSpinner =
            (BrandedProgressBar) rootView.findViewById(R.id.camera_installations_header_loading_spinner);

        final Bundle args = getArguments();
        // Without arguments the views are still bound and the screen still works, but the name and
        // model forwarded later are null.
        if (args != null)
        {
            mGivenCameraName = args.getString("EXTRA_GIVEN_CAMERA_NAME");
            mCameraModel = args.getParcelable("EXTRA_CAMERA_MODEL");
        }
        return rootView;
    }

    @Override
    public void removeAllCards()
    {
        mCardListContainer.removeAllViews();
    }

    @Override
    public void addFoundCameraCards(final List<String> cameraNames)
    {
        // Cards are appended to whatever is already in the container, so a full refresh needs
        // removeAllCards first.
        for (int i = 0; i < cameraNames.size(); i++)
        {
            // The name is upper-cased once here, so both the bolded text and its length below use
            // that form.
            final String cameraUpperCaseName = cameraNames.get(i).toUpperCase();
            // Inflate the Card for each found camera and apply the name and listener
            final View foundCameraCard = LayoutInflater
                .from(getContext())
                .inflate(R.layout.camera_name_card, mCardListContainer, false);

            final ImageView cameraCardWifiImage =
                (ImageView) foundCameraCard.findViewById(R.id.camera_name_card_image);
            final LinearLayout cameraCardMacContainer =
                (LinearLayout) foundCameraCard.findViewById(R.id.camera_name_card_mac_container);
            final TextView cameraCardNameText =
                (TextView) foundCameraCard.findViewById(R.id.camera_name_card_mac_address);
            // The select button is found as an AlarmButton but held as a Button, which is enough
            // to set visibility and a click listener.
            final Button cameraCardSelectButton =
                (AlarmButton) foundCameraCard.findViewById(R.id.camera_name_card_select_button);

            // The layout is the one that shows a camera image elsewhere. Here it shows a Wi-Fi
            // icon, and the found name goes in the MAC-address text view.
            cameraCardWifiImage.setImageResource(R.drawable.icn_wifi);
            cameraCardMacContainer.setVisibility(View.VISIBLE);
            // Bold the last 6 characters of the name
            cameraCardNameText.setText(
                    BaseStringUtils.getPartlyBoldedText(
                            cameraUpperCaseName,
                            cameraUpperCaseName.length() - 6,
                            6));
            cameraCardSelectButton.setVisibility(View.VISIBLE);

            // Each listener gets its own copy of the loop index, so card 2 always reports position
            // 2 and not the final value of i.
            final int position = i;
            cameraCardSelectButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View view)
                {
                    // The connected SSID is read when the button is tapped, not when the card was
                    // built.
                    getPresenter().onCardSelectButtonClick(position, mAlarmWifiManager.getConnectedSsid());
                }
            });

            mCardListContainer.addView(foundCameraCard);
        }
    }

    @Override
    public void findAvailableWifiNetworksWithNames(final List<String> names)
    {
        // The scan result comes back asynchronously through onWifiNetworksFound.
        mAlarmWifiManager.findAvailableWifiNetworksWithNames(names);
    }

    @Override
    public void onWifiNetworksFound(final List<Pair<String, String>> networkNames)
    {
        // Each pair from the manager is passed unchanged to the presenter, which decides what the
        // cards show.
        getPresenter().onWifiNetworksFound(networkNames);
    }

    @Override
    public void launchConnectingCameraFragment(final String cameraSsid,
                                               final String cameraMacAddress,
                                               final String previousNetworkSsid)
    {
        startNewFragment(
            ConnectingCameraFragment.newInstance(
                    mGivenCameraName,
                    mCameraModel,
                    cameraSsid,
                    cameraMacAddress,
                    previousNetworkSsid),
            true);
    }

    @Override
    public void updateHeaderToDevicesFoundText(final int devicesFound)
    {
        // The count both selects the plural form and fills the number in the text, so 1 uses the
        // singular form and 3 the plural.
        mHeaderTitleText.setText(getResources().getQuantityString(
                R.plurals.camera_installations_devices_found,
                devicesFound,
                devicesFound));
        mHeaderDescText.setText(R.string.camera_installations_verify_mac);
    }

    @Override
    public void showHeaderDescription(final boolean showDescription)
    {
        mHeaderDescText.setVisibility(showDescription ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideHeaderSpinner()
    {
        mHeaderLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingHeader()
    {
        // Reset the header to the loading state
        mHeaderTitleText.setText(R.string.camera_installations_searching_devices);
        mHeaderDescText.setText(R.string.camera_installations_few_moments_desc);
        mHeaderLoadingSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * This screen only scans and does not connect, so the connection check result is not used.
     */
    @Override
    public void connectedToDesiredNetwork(final boolean check, final String originalWifiSsid)
    {
        // Empty
    }

    @Override
    public FoundCameraPresenter createPresenter()
    {
        return new FoundCameraPresenterImpl(AlarmMobile.getApplicationInstance());
    }

    @Override
    public void onStop()
    {
        super.onStop();
        mAlarmWifiManager.unregisterListeners();
        // After this the manager is not used again, since onStart builds a new one.
        mAlarmWifiManager.unregister();
    }

    @Override
    public void onNetworkConnection()
    {
        // No-op
    }

    @Override
    public void onNetworkRemoved()
    {
        // No-op
    }
}
