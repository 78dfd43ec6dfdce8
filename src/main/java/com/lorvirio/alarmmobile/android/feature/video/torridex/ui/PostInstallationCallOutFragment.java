/*
 * One post-installation step page that shows a call-out image, text and a switch, and forwards
 * each switch change to its presenter. The arguments written by newInstance are read twice:
 * createPresenter builds the presenter from the camera, step position and page item, and
 * onCreateView fills the views from the same page item. After the view exists, the switch is
 * checked, so the presenter starts from the "on" state. The presenter calls back through
 * setToggleText, turnOnPushNotifications, trackCallOut and onNoConnection.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.torridex.TorriDexAnalyticsLogger;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PostInstallationStepNotificationPageItem;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.client.PostInstallationStepCallOutClient;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepCallOutPresenter;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepCallOutPresenterImpl;
import teldezo.request.BaseSessionRequest;

/**
 * Implementation of {@link BasePostInstallationStepFragment} that displays Call Out features.
 */
public class PostInstallationCallOutFragment
    extends BasePostInstallationStepFragment<PostInstallationStepCallOutClient,
    PostInstallationStepCallOutView, PostInstallationStepCallOutPresenter>
    implements PostInstallationStepCallOutView
{
    /**
     * Assigned only when arguments exist in onCreateView, and used later by onViewCreated and
     * setToggleText.
     */
    private CompoundButton mEnableSwitch;

    /**
     * The same keys must be read in createPresenter and onCreateView; EXTRA_POSITION is the step
     * index handed to the presenter.
     */
    public static PostInstallationCallOutFragment newInstance(final SharedInstallingCamera currentInstallingCamera,
                                                              final int currentStep,
                                                              final PostInstallationStepNotificationPageItem item)
    {
        final Bundle args = new Bundle();
        args.putParcelable("EXTRA_CAMERA", currentInstallingCamera);
        args.putInt("EXTRA_POSITION", currentStep);
        args.putParcelable("EXTRA_NOTIFICATION_PAGE_ITEM", item);

        final PostInstallationCallOutFragment notificationPageFragment =
            new PostInstallationCallOutFragment();
        notificationPageFragment.setArguments(args);
        return notificationPageFragment;
    }

    @Override
    public PostInstallationStepCallOutPresenter createPresenter()
    {
        // Unlike onCreateView, this reads the arguments without a null check, so the fragment
        // needs the Bundle from newInstance.
        final PostInstallationStepNotificationPageItem item = (PostInstallationStepNotificationPageItem)
                getArguments().getParcelable("EXTRA_NOTIFICATION_PAGE_ITEM");
        return new PostInstallationStepCallOutPresenterImpl(
                getAlarmApplication(), (SharedInstallingCamera)
                getArguments().getParcelable("EXTRA_CAMERA"),
                getArguments().getInt("EXTRA_POSITION"), item);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.callout_fragment, container, false);
        final Bundle args = getArguments();
        // Every view set-up, including the switch and its listener, happens inside this check.
        if (args != null)
        {
            final PostInstallationStepNotificationPageItem item = (PostInstallationStepNotificationPageItem)
                    args.getParcelable("EXTRA_NOTIFICATION_PAGE_ITEM");

            // Header title will always be set to the string resource provided in the item.
            final TextView headerTitle = (TextView) rootView.findViewById(R.id.camera_installations_header_title);
            headerTitle.setVisibility(View.VISIBLE);
            headerTitle.setText(item.getTitleResId());


            // Header description will always be set to the string resource provided in the item.
            final TextView headerDesc = (TextView) rootView.findViewById(R.id.camera_installations_header_desc);
            headerDesc.setVisibility(View.VISIBLE);
            headerDesc.setText(item.getDescriptionResId());

            // Set the footer text if we have a string resource to show.
            final TextView footer = (TextView) rootView.findViewById(R.id.notification_page_footer);
            // Without a footer resource the footer view keeps whatever text the layout gives it.
            if (item.hasFooter())
            {
                footer.setText(item.getFooterResId());
            }

            // Sets the image on the fragment from the resource id provided in the item.
            final ImageView image = (ImageView) rootView.findViewById(R.id.call_out_image);
            final int imageRedId = item.getImageResId();
            // Unlike the header and the footer, the image view's visibility is not changed, only
            // its resource.
            image.setImageResource(imageRedId);

            // Initialize the switch
            mEnableSwitch = (CompoundButton) rootView.findViewById(R.id.call_out_notification_switch);
            // The listener is set before onViewCreated checks the switch, so that change goes
            // through it too.
            mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
                {
                    getPresenter().onCheckChanged(isChecked);
                }
            });
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Sets the switch to be checked by default.
        mEnableSwitch.setChecked(true);
    }

    @Override
    public void turnOnPushNotifications()
    {
        // The two flags are passed as-is to the push manager: true for the on state, false for the
        // second option.
        getApplicationInstance().getPushManager().togglePushNotifications(true, false);
    }

    @Override
    public void setToggleText(final int toggleResource)
    {
        // Takes a string resource id, not a literal string, and replaces the switch's label.
        mEnableSwitch.setText(toggleResource);
    }

    @Override
    public void trackCallOut(final String analytic)
    {
        // The analytic string from the presenter goes straight to TorriDexAnalyticsLogger.
        TorriDexAnalyticsLogger.trackCallOut(analytic);
    }

    @Override
    public <T extends BaseSessionRequest> void onNoConnection(final T request)
    {
        // Whatever the request was, a failed connection only re-enables the menu button, so the
        // user can continue.
        enableMenuButton();
    }
}
