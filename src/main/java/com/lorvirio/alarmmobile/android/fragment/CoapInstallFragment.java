/*
 * Runs a multi-page doorbell camera installation wizard inside one fragment, acting as the passive
 * view for a presenter built from optional recovery info. The presenter calls the show methods.
 * Each one goes through initPageWithOptions, which clears mLayoutHolder, inflates one page layout,
 * sets the action bar title and shows or hides the Next menu button. Buttons, list rows and
 * keyboard actions on those pages report straight back to the presenter, and dialogs raised with
 * numeric request codes are mapped back to presenter calls in onDialogFinished. The presenter also
 * pulls state from the view, such as the typed camera name, the visible password tab's
 * provisioning details and permission checks, and it can start a background task that probes
 * candidate IP addresses and reports the first one that stays unreachable.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import permissions6.Capability;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.EventNotificationsPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.StartSkybellInstallationPermissionsChecker;
import com.lorvirio.alarmmobile.android.presenter.doorbell.CoapInstallClient;
import com.lorvirio.alarmmobile.android.presenter.doorbell.CoapInstallPresenter;
import com.lorvirio.alarmmobile.android.presenter.doorbell.CoapInstallPresenterImpl;
import com.lorvirio.alarmmobile.android.util.AlarmWifiManager;
import app.util2.BundleUtils;
import com.lorvirio.alarmmobile.android.util.DialogFactory;
import com.lorvirio.alarmmobile.android.util.PushNotificationManager;
import com.lorvirio.alarmmobile.android.util.RecordingScheduleHelper;
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;
import com.lorvirio.alarmmobile.android.webservice.response.RecordingsListItem;
import com.lorvirio.alarmmobile.android.webservice.response.ElvoRixItem;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CoapInstallView so the presenter can both push pages into this fragment and query it
 * for input and permissions.
 */
public class CoapInstallFragment extends AlarmMvpFragment<CoapInstallClient, CoapInstallView, CoapInstallPresenter>
        implements CoapInstallView {

    /**
     * Container whose children are replaced on every page change; most id lookups in this class
     * search it, so they only find views of the page currently shown.
     */
    private LinearLayout mLayoutHolder;

    /**
     * Created in onCreate, unregistered in onStop and handed to the presenter through
     * getWifiManager.
     */
    private AlarmWifiManager mAlarmWifiManager;

    /**
     * Holds a location permission result on API 23 only, until onResume forwards it to the
     * presenter and clears it.
     */
    private boolean isLocationPermissionGrantedForAndroidM = false;

    /**
     * Set in initOptionsMenu together with mNavButton; initPageWithOptions dereferences both, so a
     * page can only be shown after the options menu has been built.
     */
    private MenuItem mMenuItem;

    private TextView mNavButton;

    /**
     * Most recently started IP probing task, kept so onStop can cancel it.
     */
    private AsyncTask mDevicePingerTask;

    /**
     * Stores the recovery info under the key that getDoorbellRecoveryInfo reads back when the
     * presenter is created.
     */
    public static CoapInstallFragment newInstance(final DoorbellRecoveryInfo doorbellRecoveryInfo) {
        CoapInstallFragment fragment = new CoapInstallFragment();
        fragment.setArguments(BundleUtils.newBundle("DOORBELL_RECOVERY_INFO", doorbellRecoveryInfo));

        return fragment;
    }

    /**
     * Sets no arguments bundle, unlike the overload above.
     */
    public static CoapInstallFragment newInstance() {
        return new CoapInstallFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here from the activity, which is attached by the time onCreate runs.
        mAlarmWifiManager = new AlarmWifiManager(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.skybell_coap_install_fragment, container, false);

        mLayoutHolder = (LinearLayout) view.findViewById(R.id.layout_holder);

        // Keeps the screen awake for the whole wizard; onDestroyView clears the same flag.
        getAlarmActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter resumes before any deferred permission result is delivered.
        getPresenter().onResume();

        // Only set, on API 23, by onRequestPermissionsResult; resetting it afterwards means each
        // result reaches the presenter once.
        if (isLocationPermissionGrantedForAndroidM) {
            getPresenter().locationPermissionGranted(isLocationPermissionGrantedForAndroidM);
            isLocationPermissionGrantedForAndroidM = false;
        }

    }

    /**
     * Reads the parcelable stored by newInstance(DoorbellRecoveryInfo).
     */
    private DoorbellRecoveryInfo getDoorbellRecoveryInfo() {
        return (DoorbellRecoveryInfo) BundleUtils.getParcelable(getArguments(), "DOORBELL_RECOVERY_INFO");
    }

    @Override
    public CoapInstallPresenter createPresenter() {
        return new CoapInstallPresenterImpl(AlarmMobile.getApplicationInstance(), getDoorbellRecoveryInfo());
    }

    /**
     * Request codes match the dialog builders in this class, 1, 2, 3, 4 and 501, plus 10 and 20
     * for the password tab choices. Any other code is ignored.
     */
    @Override
    public void onDialogFinished(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {

            // exit confirmation
            case 1: {
                // Result code 1 is the positive Exit button; any other result leaves the
                // installation running.
                if (resultCode == 1) {
                    getPresenter().exitButtonClicked();
                }
                break;
            }

            // warning message
            case 2: {
                // Runs whatever the result code is, since the warning dialog has only an OK button
                // and cannot be cancelled.
                getPresenter().acceptWarningButtonClicked();
                break;
            }

            // location permission explanation
            case 3: {
                getPresenter().promptForLocationButtonClicked();
                break;
            }

            // enable location services
            case 4: {
                // Any result other than 1, such as a dismissal, is reported as declining the
                // settings page.
                final boolean clickedGoToSettings = resultCode == 1;
                getPresenter().locationServicesButtonClicked(clickedGoToSettings);
                break;
            }

            // wifi encryption choice
            case 10: {
                if (resultCode == 1) {
                    // The single-choice index defaults to 0 if the extra is absent. It is applied
                    // only to the tab shown now, and the pager is null when the password page is
                    // not showing.
                    final int wepStatus = data.getIntExtra("selected_single_choice_item", 0);
                    final ViewPager viewPager = (ViewPager) mLayoutHolder.findViewById(R.id.view_pager);
                    if (viewPager != null) {
                        ((PasswordPagerAdapter)viewPager.getAdapter()).getPageAtPosition(viewPager.getCurrentItem()).setEncryption(wepStatus);
                    }
                }
                break;
            }

            // wifi SSID visibility choice
            case 20: {
                if (resultCode == 1) {
                    // Same pattern as code 10, but sets SSID visibility on the visible tab.
                    final int ssidStatus = data.getIntExtra("selected_single_choice_item", 0);
                    final ViewPager viewPager = (ViewPager) mLayoutHolder.findViewById(R.id.view_pager);
                    if (viewPager != null) {
                        ((PasswordPagerAdapter)viewPager.getAdapter()).getPageAtPosition(viewPager.getCurrentItem()).setSSIDVisibility(ssidStatus);
                    }
                }
                break;
            }

            // advanced camera recovery dialog
            case 501: {
                if (resultCode == 1) {
                    getPresenter().advancedDialogOkButtonClicked();
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops Wi-Fi callbacks while the fragment is stopped. cancel(true) may interrupt the
        // pinger thread, and a cancelled AsyncTask skips onPostExecute, so the presenter receives
        // no result from it.
        mAlarmWifiManager.unregister();
        if (mDevicePingerTask != null) {
            mDevicePingerTask.cancel(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the flag added in onCreateView.
        getAlarmActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // Creates the Next item with id 101; its action view is a TextView whose clicks go to the
        // presenter.
        mMenuItem = addStringMenuItem(menu, 101, R.string.skybell_next);
        mNavButton = (TextView) mMenuItem.getActionView();

        mNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getPresenter().navButtonClicked();
            }
        });

        // Starts hidden and disabled; initPageWithOptions shows it only for pages that pass button
        // text.
        mNavButton.setEnabled(false);
        mMenuItem.setVisible(false);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Lets the presenter refresh menu state each time the menu is prepared.
        getPresenter().onCreateOptionsMenu();
    }

    @Override
    public void exitInstallation() {
        // Finishing is posted rather than done inline, so it runs after the current call has
        // returned.
        getAlarmApplication().post(new Runnable() {
            @Override
            public void run() {
                finishFragment();
            }
        });
    }

    @Override
    public void showInitialPage() {
        initPageWithOptions(getString(R.string.skybell_next), R.layout.skybell_installation_page_1, R.string.install_hardware);
    }

    @Override
    public void showRedGreenFlashingPage() {
        initPageWithOptions(getString(R.string.skybell_next), R.layout.skybell_installation_page_2, R.string.doorbell_installation);

        // Alternates the green and red images for as long as the presenter reports that the
        // animation should run.
        initAnimator((ImageView) mLayoutHolder.findViewById(R.id.green_skybell_view), (ImageView) mLayoutHolder.findViewById(R.id.red_skybell_view));

        Button additionalButton = (Button) mLayoutHolder.findViewById(R.id.additional_info_text);

        additionalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getPresenter().additionalInformationButtonClicked();
            }
        });
    }

    @Override
    public void launchAdditionalInformationPage() {
        startNewFragment(WebViewBasicFragment.newInstance(WebViewItemEnum.DOORBELL_ADDITIONAL_INFORMATION, R.string.doorbell), true);
    }

    @Override
    public void showBeginInstallationPage(final String oldName) {
        // Inflating with attachToRoot true returns mLayoutHolder itself, so this lookup searches
        // the page just inserted into it.
        final View inflatedLayout = initPageWithOptions(getString(R.string.skybell_next), R.layout.skybell_installation_page_request, R.string.device_name);

        final EditText currentName = (EditText) inflatedLayout.findViewById(R.id.camera_name_edit_text);

        if (currentName != null) {
            // A null or empty old name leaves the field as the layout defines it.
            if (!BaseStringUtils.isNullOrEmpty(oldName)) {
                currentName.setText(oldName);
            }

            currentName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
                    // Either a hardware Enter key event or the IME Done action counts as pressing
                    // Next; other actions return false and fall through to default handling.
                    if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                        getPresenter().navButtonClicked();
                        return true;
                    }

                    return false;
                }
            });
        }
    }

    @Override
    public void showWifiSelectionPage(final List<String> ssidList) {
        // Null button text hides Next, because a row tap or the not-listed button advances this
        // page instead.
        initPageWithOptions(null, R.layout.skybell_installation_select_wifi, R.string.configure_camera_wifi);
        LinearLayout listLayout = (LinearLayout) mLayoutHolder.findViewById(R.id.ssid_list);
        addViewsToList(listLayout, ssidList, false);

        Button notListedButton = (Button) mLayoutHolder.findViewById(R.id.not_listed_button);
        notListedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // -1 tells the presenter that no listed network was picked, distinct from the
                // 0-based row indexes that addViewsToList reports.
                getPresenter().wifiSelected(-1);
            }
        });
    }

    @Override
    public void showPasswordAndProvisioningPage(final boolean isOtherNetwork, final boolean forceSecondTab, final DoorbellRecoveryInfo recoveryInfo) {
        initPageWithOptions(getString(R.string.skybell_next), R.layout.skybell_password_page, R.string.network_setup);

        final TabLayout tabLayout = (TabLayout)mLayoutHolder.findViewById(R.id.sliding_tab_layout);

        final ViewPager pager = (ViewPager)mLayoutHolder.findViewById(R.id.view_pager);

        final ArrayList<ElvoRixPagerPage> pages = new ArrayList<>();

        // One listener is shared by both tabs, so either password field can submit with Enter or
        // Done.
        final TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    getPresenter().navButtonClicked();
                    return true;
                }

                return false;
            }
        };

        // Tab 0 gets false and no recovery info, and tab 1 gets true and the recovery info. The
        // pager's current position later selects which page supplies provisioning details and
        // receives the dialog choices.
        pages.add(new ElvoRixPagerPage(getAlarmActivity(), pager, this, actionListener, false, isOtherNetwork, null));
        pages.add(new ElvoRixPagerPage(getAlarmActivity(), pager, this, actionListener, true, isOtherNetwork, recoveryInfo));

        pager.setAdapter(new PasswordPagerAdapter(pages));

        // Binding the tabs is posted rather than done at once. forceSecondTab switches to index 1
        // with a smooth scroll only after the tabs are bound to the pager.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(pager);

                if (forceSecondTab) {
                    pager.setCurrentItem(1, true);
                }
            }
        });
    }

    @Override
    public void showSelectSkybellPage(final List<String> skybellList) {
        initPageWithOptions(null, R.layout.skybell_installation_select_skybell_page, R.string.connect_to_doorbell);
        TextView headerText = (TextView) mLayoutHolder.findViewById(R.id.select_skybell_header);
        TextView subText = (TextView) mLayoutHolder.findViewById(R.id.select_skybell_subtext);
        LinearLayout listLayout = (LinearLayout) mLayoutHolder.findViewById(R.id.skybelll_list);
        Button rescanButton = (Button)mLayoutHolder.findViewById(R.id.rescan_button);

        // true makes row taps call skybellSelected with the row index.
        addViewsToList(listLayout, skybellList, true);

        rescanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getPresenter().rescanForSkybells();
            }
        });

        // An empty scan swaps the header to a no-doorbells message and hides the subtext; the
        // rescan button stays available.
        if (skybellList.size() == 0) {
            headerText.setText(R.string.no_doorbells_found);
            subText.setVisibility(View.GONE);
        }
    }

    /**
     * Maps presenter spinner codes to loading pages: 5 installation, 6 doorbell scan, 8 Wi-Fi
     * scan, 11 communicating, 13 push settings, 15 recording schedules. Any other code leaves the
     * current page unchanged.
     */
    @Override
    public void showSpinnerPage(final int type) {
        switch(type) {
            case 5: {
                showInstallationSpinner();
                break;
            }
            case 6: {
                showScanningForDoorbellsPage();
                break;
            }
            case 8: {
                showScanningForWifiPage();
                break;
            }
            case 11: {
                showCommunicatingWithDoorbell();
                break;
            }
            case 13: {
                showWaitingForPushSettings();
                break;
            }
            case 15: {
                showWaitingForRecordingSchedules();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the waiting layout with its default message, unlike initLoadingPage, which overwrites
     * the message text.
     */
    private void showInstallationSpinner() {
        initPageWithOptions(null, R.layout.skybell_waiting_for_request_page, R.string.connecting);
        hideKeyboard();
    }

    private void showScanningForWifiPage() {
        initLoadingPage(R.string.scanning_for_wifi);
    }

    private void showScanningForDoorbellsPage() {
        initLoadingPage(R.string.scanning_for_doorbells);
    }

    private void showCommunicatingWithDoorbell() {
        initLoadingPage(R.string.communicating_with_doorbell);
    }

    private void showWaitingForPushSettings() {
        initLoadingPage(R.string.getting_push_settings);
    }

    private void showWaitingForRecordingSchedules() {
        initLoadingPage(R.string.getting_recording_schedules);
    }

    /**
     * Every loading page shares the waiting layout and the connecting title; only the message text
     * differs, and the keyboard is hidden each time.
     */
    private void initLoadingPage(final int textId) {
        initPageWithOptions(null, R.layout.skybell_waiting_for_request_page, R.string.connecting);

        TextView waitText = (TextView) mLayoutHolder.findViewById(R.id.message_text);
        waitText.setText(textId);

        hideKeyboard();
    }

    @Override
    public void showEnablePushNotificationPage() {
        initPageWithOptions(null, R.layout.skybell_installation_push_notification_page, R.string.push_notifications);

        Button enablePushNotifications = (Button) mLayoutHolder.findViewById(R.id.doorbell_notifications_button);
        Button skipPushNotifications = (Button) mLayoutHolder.findViewById(R.id.skip_doorbell_notifications_button);

        enablePushNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getPresenter().enableNotificationsButtonClicked();
            }
        });

        skipPushNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getPresenter().skipNotificationsButtonClicked();
            }
        });
    }

    @Override
    public void showInstallLocationPage() {
        initPageWithOptions(null, R.layout.skybell_installation_location_page, R.string.choose_install_location);

        final Button productionButton = (Button) mLayoutHolder.findViewById(R.id.production_button);
        final Button stagingButton = (Button) mLayoutHolder.findViewById(R.id.staging_button);

        // The presenter receives false for the production button and true for the staging button.
        productionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getPresenter().installLocation(false);
            }
        });

        stagingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getPresenter().installLocation(true);
            }
        });
    }

    @Override
    public void showRecordingSchedulePage(final List<RecordingsListItem> recordingsScheduleList) {
        initPageWithOptions(getString(R.string.skybell_next), R.layout.doorbell_recording_schedules, R.string.recording_schedules);

        // The helper builds the schedule views into this page's recording_schedules_layout from
        // the given list.
        RecordingScheduleHelper.getRecordingScheduleView(getAlarmActivity(),
                (ViewGroup) mLayoutHolder.findViewById(R.id.recording_schedules_layout), recordingsScheduleList);

    }

    @Override
    public void showSuccessPage() {
        initPageWithOptions(getString(R.string.skybell_next), R.layout.skybell_installation_success_page, R.string.congratulations);
    }

    @Override
    public void showNoConnectionToDoorbellPage() {
        initPageWithOptions(null, R.layout.skybell_no_connection_to_doorbell, R.string.trouble_connecting_doorbell);

        Button retryButton = (Button) mLayoutHolder.findViewById(R.id.retry_button);
        TextView step4Text = (TextView) mLayoutHolder.findViewById(R.id.return_to_app_text);
        // The step 4 string is a format template filled with the app name.
        step4Text.setText(String.format(getString(R.string.no_connection_doorbell_step_4), getString(R.string.app_name)));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getPresenter().retryDoorbellConnection();
            }
        });
    }

    @Override
    public void showSwitchToWorkingNetworkPage() {
        initPageWithOptions(null, R.layout.skybell_installation_working_network_page, R.string.trouble_connecting);

        final Button retryButton = (Button) mLayoutHolder.findViewById(R.id.retry_button);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getPresenter().retryNetworkRequestButtonClicked();
            }
        });
    }

    @Override
    public void showRestartProcessPage() {
        initPageWithOptions(null, R.layout.skybell_restart_page, R.string.reset_doorbell_camera);

        final Button restartButton = (Button) mLayoutHolder.findViewById(R.id.restart_button);

        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                getPresenter().restartButtonClicked();
            }
        });
    }

    @Override
    public void updateRestartPage(final String message) {
        // Works only while the restart page is showing; a null or empty message leaves the text
        // view untouched.
        LinearLayout layout = (LinearLayout) mLayoutHolder.findViewById(R.id.skybell_restart_page);

        if (layout != null && !BaseStringUtils.isNullOrEmpty(message)) {
            TextView firmwareType = (TextView) layout.findViewById(R.id.message_text);
            firmwareType.setText(message);
            firmwareType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public File getFileWithName(final String fileName) {
        // Resolves the name inside the activity's external cache directory.
        return new File(getAlarmActivity().getExternalCacheDir(), fileName);
    }

    @Override
    public boolean handleBackButton() {
        // The presenter's answer decides whether the back press is consumed; handleBackArrow
        // delegates the same way.
        return getPresenter().handleBackButton();
    }

    @Override
    public void showExitConfirmation() {
        // Request code 1 routes the answer to onDialogFinished, where only the positive Exit
        // button ends the installation.
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1);
        builder.message(R.string.exit_skybell_installation);
        builder.positiveButton(R.string.exit);
        builder.negativeButton(R.string.cancel);
        showFragmentDialog(builder.build());
    }

    @Override
    public String getCameraName() {
        // Null means the name field is not on the current page; an empty string means it is shown
        // but blank.
        String cameraName = null;

        EditText currentName = (EditText) mLayoutHolder.findViewById(R.id.camera_name_edit_text);
        if (currentName != null) {
            cameraName = currentName.getText().toString();
        }

        return cameraName;
    }

    @Override
    public ElvoRixItem getProvisionDetails() {
        ElvoRixItem item = null;

        // Only the visible tab is read, so the selected tab decides which network details are
        // submitted; the result is null when the password page is not showing.
        ViewPager viewPager = (ViewPager) mLayoutHolder.findViewById(R.id.view_pager);

        if (viewPager != null) {
            item = ((PasswordPagerAdapter)viewPager.getAdapter()).
                    getPageAtPosition(viewPager.getCurrentItem()).
                    getProvisionItem();
        }

        return item;
    }

    @Override
    public void showNeedNameError() {
        showGenericFragmentDialog(R.string.provide_camera_name);
    }

    @Override
    public void showStartInstallationError(final String errorMessage) {
        // Falls back to a generic message when the presenter has no error text.
        if (!BaseStringUtils.isNullOrEmpty(errorMessage)) {
            showGenericFragmentDialog(errorMessage);
        } else {
            showGenericFragmentDialog(R.string.unexpected_installation_error);
        }
    }

    @Override
    public void showConfirmationWaitingPage() {
        initPageWithOptions(null, R.layout.skybell_installation_confirmation_page, R.string.connecting);
    }

    @Override
    public void updateConfirmationWaitingPage(final double currentPercentage, final String scheduleMessage) {
        // Progress updates are dropped unless the confirmation page is showing.
        RelativeLayout confirmationLayout = (RelativeLayout) mLayoutHolder.findViewById(R.id.skybell_confirmation_page);

        if (confirmationLayout != null) {
            TextView percentage = (TextView) confirmationLayout.findViewById(R.id.installation_percentage);

            // A fraction such as 0.42 becomes 42. Anything under 0.01 truncates to 0 and leaves
            // the percentage hidden.
            final int completedPercentage = getPercentageText(currentPercentage);
            if (completedPercentage != 0) {
                percentage.setText(String.format(getString(R.string.percent_completed), completedPercentage));
                percentage.setVisibility(View.VISIBLE);
            }

            if (!BaseStringUtils.isNullOrEmpty(scheduleMessage)) {
                TextView installationText = (TextView) confirmationLayout.findViewById(R.id.installation_text);
                installationText.setText(scheduleMessage);
            }
        }
    }

    @Override
    public void showWarningMessage(final String message) {
        // Non-cancelable, so the dialog closes only through OK, which reaches case 2 and
        // acceptWarningButtonClicked.
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 2);
        builder.message(message);
        builder.positiveButton(R.string.okay);
        builder.cancelable(false);
        showFragmentDialog(builder.build());
    }

    @Override
    public void showLocationPermissionMessage() {
        // Request code 3 maps the OK press to promptForLocationButtonClicked.
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 3);
        builder.title(getString(R.string.doorbell_location_dialog_title, getString(R.string.app_name)));
        builder.message(R.string.doorbell_location_dialog);
        builder.positiveButton(R.string.okay);

        showFragmentDialog(builder.build());
    }

    /**
     * Only the fine location grant is checked. On API 23 exactly, the result is stored and
     * delivered from onResume; every other version tells the presenter at once.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            isLocationPermissionGrantedForAndroidM = isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            final boolean isLocationPermissionGranted = isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION);
            getPresenter().locationPermissionGranted(isLocationPermissionGranted);
        }
    }

    @Override
    public void showSystemLocationPermissionPrompt() {
        // This 1 is a permission request code, separate from the dialog request codes handled in
        // onDialogFinished.
        requestPermission(1, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public boolean isDeviceApi23AndUp() {
        // API 23 is the first version with runtime permissions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public boolean doesAppHaveLocationPermission() {
        return hasSystemPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void showLocationPermissionDeniedToast() {
        showToastFromBackground(R.string.location_permission_denied);
    }

    @Override
    public boolean hasInternalBetaPermission() {
        return hasReadPermission(Capability.INTERNAL_BETA);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.doorbell_installation);
    }

    @Override
    public AlarmWifiManager getWifiManager() {
        return mAlarmWifiManager;
    }

    @Override
    public PushNotificationManager getPushManager() {
        return getApplicationInstance().getPushManager();
    }

    @Override
    public boolean locationServicesEnabled() {
        // If LOCATION_MODE is missing, the exception is printed and locationMode stays 0, which
        // equals LOCATION_MODE_OFF, so location services are reported as disabled.
        int locationMode = 0;

        try {
            locationMode = Settings.Secure.getInt(getAlarmActivity().getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    @Override
    public void showEnableLocationServicesDialog() {
        // Request code 4: onDialogFinished reports whether the Go to settings button produced
        // result code 1.
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 4);
        builder.title(R.string.enable_location_services_title);
        builder.message(R.string.enable_location_services_body);
        builder.positiveButton(R.string.go_to_location_settings);

        showFragmentDialog(builder.build());
    }

    @Override
    public void takeUserToLocationServicesSettingsPage() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Inflates one row per string, in list order. Each row captures its index, so a tap reports
     * the 0-based position; for example, the third SSID reports 2. isTapAction chooses between
     * doorbell and Wi-Fi selection. Rows are appended to a list that initPageWithOptions has just
     * inflated.
     */
    private void addViewsToList(final LinearLayout listLayout, final List<String> items, final boolean isTapAction) {
        LayoutInflater layoutInflater = LayoutInflater.from(getAlarmActivity());

        for (int i = 0; i < items.size(); i++) {
            final int pos = i;

            String item = items.get(i);

            LinearLayout listItem = (LinearLayout) layoutInflater.inflate(R.layout.skybell_wifi_item, listLayout, false);

            TextView name = (TextView) listItem.findViewById(R.id.item_name);
            name.setText(item);

            listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (isTapAction) {
                        getPresenter().skybellSelected(pos);
                    } else {
                        getPresenter().wifiSelected(pos);
                    }
                }
            });

            listLayout.addView(listItem);
        }
    }

    /**
     * Every page change goes through here. It refreshes the activity's fragment-driven properties,
     * shows Next with the given text or hides and disables it for null or empty text, and sets the
     * title. It then replaces mLayoutHolder's children with the new page and returns
     * mLayoutHolder, because inflate attaches to that root.
     */
    private View initPageWithOptions(final String navButtonText, final int pageId, final int actionBarTitle) {
        getAlarmActivity().updateForFragmentProperties(this);

        if (BaseStringUtils.isNullOrEmpty(navButtonText)) {
            mMenuItem.setVisible(false);
            mNavButton.setEnabled(false);
        } else {
            mNavButton.setText(navButtonText);
            mMenuItem.setVisible(true);
            mNavButton.setEnabled(true);
        }


        setActionBarText(getString(actionBarTitle));

        mLayoutHolder.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(getAlarmActivity());

        return layoutInflater.inflate(pageId, mLayoutHolder, true);
    }

    /**
     * Each 500 ms run swaps which view is visible, then starts the next run with the arguments
     * reversed. After run 1 the second view shows, after run 2 the first view, and so on. The
     * presenter is asked before every run, so the cycle stops once shouldBeAnimating returns
     * false.
     */
    public void initAnimator(final View firstView, final View secondView) {
        if (getPresenter().shouldBeAnimating()) {
            ValueAnimator firstAnimator = ValueAnimator.ofInt(0, 1);
            firstAnimator.setDuration(500);

            firstAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    secondView.setVisibility(View.VISIBLE);
                    firstView.setVisibility(View.GONE);

                    initAnimator(secondView, firstView);
                }
            });

            firstAnimator.start();
        }
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        // A new checker is created on every call.
        return new StartSkybellInstallationPermissionsChecker();
    }

    @Override
    public boolean handleBackArrow() {
        return getPresenter().handleBackButton();
    }

    @Override
    public boolean locksToPortrait() {
        return true;
    }

    @Override
    public boolean hasActionBarShadow() {
        // Returns false while no presenter exists yet.
        if (getPresenter() == null) {
            return false;
        }

        return getPresenter().shouldShowActionBarShadow();
    }

    @Override
    public boolean showBackArrow() {
        return true;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public boolean showHistory() {
        return false;
    }

    @Override
    public boolean allowsSlidingMenu() {
        return false;
    }

    @Override
    public boolean hasPushNotificationPermission() {
        // Evaluates event-notification permissions against the currently selected permissions
        // manager.
        EventNotificationsPermissionsChecker checker = new EventNotificationsPermissionsChecker();
        return checker.hasSufficientPermissions(getSelectedPermissionsManager());
    }

    @Override
    public boolean hasViewChangeCameraSettingsPermission() {
        return hasWritePermission(Capability.VIEW_CHANGE_CAMERA_SETTINGS);
    }

    /**
     * Adapter over a fixed list of page objects, each of which acts as the pager's key for its own
     * view.
     */
    private class PasswordPagerAdapter extends PagerAdapter {

        private ArrayList<ElvoRixPagerPage> pages;

        public PasswordPagerAdapter(ArrayList<ElvoRixPagerPage> pages) {
            super();

            this.pages = pages;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ElvoRixPagerPage page = pages.get(position);
            // The page's view is added at index 0, and the page itself is returned as the key that
            // isViewFromObject and destroyItem use.
            container.addView(page.getView(), 0);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view; the page stays in the list, so instantiateItem can add its
            // view back later.
            container.removeView(((ElvoRixPagerPage) object).getView());
        }

        public ElvoRixPagerPage getPageAtPosition(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((ElvoRixPagerPage) object).getView();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab labels created by setupWithViewPager come from each page's title.
            return pages.get(position).getTitle();
        }
    }

    @Override
    public void showAdvancedCameraRecoveryDialog(final String title, final String message) {
        // Request code 501: only a positive result reaches advancedDialogOkButtonClicked.
        showFragmentDialog(DialogFactory.buildAdvancedCameraRecoveryDialog(this, 501, title, message));
    }

    @Override
    public void attemptToFindLocalIpAvailable(final ArrayList<String> ipAddresses, final String deviceLocalIpAddress) {
        // Overwrites the reference to any earlier task, so onStop cancels only the newest one. The
        // list is passed as the task's single varargs element.
        mDevicePingerTask = new DevicePingerTask(deviceLocalIpAddress);
        mDevicePingerTask.execute(new ArrayList[]{ipAddresses});
    }

    /**
     * Background probe over candidate IPs. The String result is an address, or an empty string
     * when none qualifies, and reaches the presenter on the main thread.
     */
    private class DevicePingerTask extends AsyncTask<ArrayList<String>, Void, String> {
        final String mDeviceLocalIp;

        DevicePingerTask(final String deviceLocalIp) {
            mDeviceLocalIp = deviceLocalIp;
        }

        @Override
        protected String doInBackground(final ArrayList<String>... arrayLists) {
            BaseLogger.d("Pinging devices...");
            NetworkInterface networkInterface;
            try {
                // The interface is looked up from the device's own local IP so that probes go out
                // through it. A failed lookup or no matching interface ends the task with an empty
                // result.
                networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByName(mDeviceLocalIp));
            } catch (Throwable e) {
                BaseLogger.w(e, "Exception while initializing network interface for ip: " + mDeviceLocalIp);
                return "";
            }

            if (networkInterface == null) {
                BaseLogger.w("Network interface is null");
                return "";
            }

            // looks for an address that stays unreachable on two attempts
            ipLoop:
            for (String ipAddress : arrayLists[0]) {
                // Counts probes of the current address; it restarts at 1 for each address.
                int callAttempts = 1;
                try {
                    while (true) {
                        InetAddress address = InetAddress.getByName(ipAddress);
                        final String hostName = address.getCanonicalHostName();
                        // Probes with a TTL of 200 and a 3000 ms timeout over the chosen
                        // interface. Trace for [a, b]: a answers, so the loop moves on to b. b
                        // fails on attempt 1, is probed again, fails on attempt 2 and is returned.
                        // Had b answered on the retry, the loop would move on. Cancellation is
                        // checked only after a reachable reply.
                        if (address.isReachable(networkInterface, 200, 3000)) {
                            BaseLogger.d("Reachable host:" + hostName);
                            if (isCancelled()) {
                                BaseLogger.d("Pinging canceled");
                                break ipLoop;
                            }
                            continue ipLoop;
                        } else {
                            BaseLogger.d("Attempt: " + callAttempts + " - found unreachable ip: " + ipAddress);
                            if (callAttempts == 2) {
                                BaseLogger.d("Pinging done");
                                return ipAddress;
                            }
                            callAttempts++;
                        }
                    }
                } catch (Throwable e) {
                    // Any exception, such as an unresolvable name, skips that address and
                    // continues with the next one.
                    BaseLogger.w(e, "Exception while pinging ip: " + ipAddress);
                }
            }
            // Reached when the list is exhausted, including when it is empty.
            BaseLogger.w("Unable to find unreachable ip");
            BaseLogger.d("Pinging done");
            return "";
        }

        @Override
        protected void onPostExecute(final String result) {
            // Runs on the main thread and forwards the address or the empty string.
            getPresenter().onPostExecute(result);
        }
    }

    @Override
    public void blockUI(final boolean blocking) {
         // true shows the configuration-settings dialog; false dismisses whichever dialog is
         // currently active.
         if (blocking) {
                showFragmentDialog(DialogFactory.buildObtainConfigurationSettingsDialog(this,
                        getString(R.string.configuration_settings_dialog)));

        } else {
            super.dismissActiveDialog();
        }
    }

    /**
     * Truncates rather than rounds: 0.999 gives 99.
     */
    private int getPercentageText(final double currentPercentage) {
        return (int) (currentPercentage * 100);
    }

}
