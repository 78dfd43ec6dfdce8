/*
 * Runs a multi-page wizard that moves push-notification and geo-device settings onto this device.
 * The flow controller holds the current page, continueButtonPressed and the permission handlers
 * move it forward, and showCurrentView draws whatever page is current. Two flags track push and
 * geo. They start true and can only be cleared by a choice, a permission denial, a missing token
 * or a failed server result. The summary page sends the migration request once. onUpdate then
 * folds the server outcome into the flags and redraws the summary. onCreate must run before any
 * other call, since it creates the flow controller.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.feature.userengagement.common.view.LocationServiceEnabler;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingMigrationPageEnum;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationDeviceTypeEnum;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.client.AppSettingMigrationClient;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.client.AppSettingMigrationClientImpl;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingMigrationView;
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData;
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.permission.NewUserSetupPermissionChecker;
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl;
import com.lorvirio.alarmmobile.android.view.BaseRadioButtonLayout;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;

public class AppSettingMigrationPresenterImpl extends AlarmPresenterImpl<AppSettingMigrationView, AppSettingMigrationClient> implements AppSettingMigrationPresenter {

    /**
     * Created only in onCreate, so every page-driven method depends on onCreate having run first.
     */
    private AppSettingsMigrationFlowController mFlowController;
    /**
     * Set by the device-list radio listener; the summary request and updateSummaryPage read its
     * type and id.
     */
    private PushGeoDevice mSelectedPushGeoDevice;
    private PushGeoDevice[] mPushGeoDevices;
    /**
     * Nothing ever sets this or mGeoSucceeded back to true after onCreate; each later step can
     * only keep or clear it.
     */
    private boolean mPushSucceeded;
    private boolean mGeoSucceeded;
    private boolean mRemoveDevice;
    private NewUserSetupData mNewUserSetupData;
    /**
     * Index of the chosen radio row, or -1 for no choice; it is reset before each page change so
     * the next page starts with Continue disabled.
     */
    private int mLastSelection = -1;
    /**
     * Set once any migration response arrives, so showing the summary again (for example from
     * onResume) redraws results instead of sending a second request.
     */
    private boolean mReceivedResponse;

    public AppSettingMigrationPresenterImpl(AlarmApplication alarmApplication) {
        super(alarmApplication);
    }

    @Override
    public void onCreate() {
        this.mFlowController = new AppSettingsMigrationFlowController();
        this.mPushSucceeded = true;
        this.mGeoSucceeded = true;
        this.mReceivedResponse = false;
    }

    @Override
    protected AppSettingMigrationClient createClient() {
        return new AppSettingMigrationClientImpl(mAlarmApplication, mAlarmApplication.getRequestProcessor(), this);
    }

    @Override
    public void onResume() {
        showCurrentView();
    }

    @Override
    public void setPushGeoDevices(PushGeoDevice[] pushGeoDevices) {
        this.mPushGeoDevices = pushGeoDevices;
    }

    @Override
    public void setNewUserSetupData(NewUserSetupData data) {
        this.mNewUserSetupData = data;
    }

    @Override
    public void continueButtonPressed() {
        switch (mFlowController.getCurrentPage()) {
            case MIGRATION_START_PAGE:
                // Option 1 starts over as new; option 0 reaches the break and moves on to the next
                // page.
                if (mLastSelection == 1) {
                    // Start the set up as new flow
                    NewUserSetupPermissionChecker checker = new NewUserSetupPermissionChecker();
                    // If permissions are short or the setup data is null, control falls through to
                    // the request below and then to the dashboard.
                    if (checker.hasSufficientPermissions(mAlarmApplication.getCustomerPermissionsPreferencesAdapter().getSelectedPermissionsManager())) {
                        if (mNewUserSetupData != null) {
                            getView().loadNewUserSetup();
                            return;
                        } else {
                            BaseLogger.e("AppSettingsMigration trying to start New User Setup wizard with null NUSData. This should never be null.");
                            // Fall through to Set Up as New
                        }
                    }

                    if (getClient() != null) {
                        // Push off, geo off, an empty device id, no removal, setUpAsNew true and
                        // an empty token.
                        getClient().sendMigrationSettingsRequest(mAlarmApplication.getSelectedCustomerId(), false, false, BaseVersionUtils.getPhoneDescription(), "", false, true, "");
                    }

                    getView().loadDashboard();
                    return;
                }
                break;
            case MIGRATION_SELECT_DEVICE_PAGE:
                // Continue stays disabled on this page until a device row is picked, which sets
                // mSelectedPushGeoDevice before this runs.
                mFlowController.setSelectedDeviceType(AppSettingsMigrationDeviceTypeEnum.fromInt(mSelectedPushGeoDevice.getDeviceType()));
                switch (AppSettingsMigrationDeviceTypeEnum.fromInt(mSelectedPushGeoDevice.getDeviceType())) {
                    // A push-only device clears the geo flag so geo is not requested, and a
                    // geo-only device clears the push flag; each branch returns, skipping the
                    // shared tail below.
                    case PUSH_DEVICE:
                        mGeoSucceeded = false;
                        mLastSelection = -1;
                        mFlowController.goToNextPage();
                        showCurrentView();
                        return;
                    case GEO_DEVICE:
                        mPushSucceeded = false;
                        mLastSelection = -1;
                        mFlowController.goToNextPage();
                        showCurrentView();
                        return;
                    case PUSH_AND_GEO_DEVICE:
                    default:
                        mLastSelection = -1;
                        mFlowController.goToNextPage();
                        showCurrentView();
                        return;
                }
            case PUSH_NOTIFICATION_PAGE:
                // Passes the current push flag to the flow controller before the shared advance
                // below.
                mFlowController.setAcceptedPermission(mPushSucceeded);
                break;
            case GEO_DEVICE_PERMISSION_PAGE:
                // Does not advance here; the location dialog's allow or deny handler moves the
                // page.
                getView().showLocationPermissionRequestDialog();
                return;
            case MIGRATION_REMOVE_DEVICE_PAGE:
                // Option 0 means remove the existing devices; this later becomes
                // removeExistingDevices in the request.
                mRemoveDevice = mLastSelection == 0;
                break;
            case SUMMARY_PAGE:
                getView().loadDashboard();
                return;
        }

        // Shared tail for pages that break out of the switch: clear the choice, advance, redraw.
        mLastSelection = -1;
        mFlowController.goToNextPage();
        showCurrentView();
    }

    @Override
    public boolean handleBackButton() {
        // Only the select-device page consumes Back; returning false leaves Back handling to the
        // caller.
        switch (mFlowController.getCurrentPage()) {
            case MIGRATION_SELECT_DEVICE_PAGE:
                mLastSelection = -1;
                mFlowController.goBackAPage();
                showCurrentView();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void locationPermissionDialogAllowClicked() {
        // Allow leaves mGeoSucceeded as it was and only reports it to the flow controller.
        mFlowController.setAcceptedPermission(mGeoSucceeded);
        mFlowController.goToNextPage();
        showCurrentView();
    }

    @Override
    public void locationPermissionDialogDenyClicked() {
        mGeoSucceeded = false;
        mFlowController.goToNextPage();
        showCurrentView();
    }

    @Override
    public void denyPermissionButtonPressed() {
        // Only the push and geo pages clear a flag; on any other page the button just advances.
        switch (mFlowController.getCurrentPage()) {
            case PUSH_NOTIFICATION_PAGE:
                mPushSucceeded = false;
                break;
            case GEO_DEVICE_PERMISSION_PAGE:
                mGeoSucceeded = false;
                break;
        }
        mFlowController.goToNextPage();
        showCurrentView();
    }

    @Override
    public void loadRadioButtonLayoutData(String[] optionList) {
        // The two-option pages use the Integers 0 and 1 as row values, which the basic listener
        // casts back to an int.
        Integer[] indexList = new Integer[2];
        indexList[0] = 0;
        indexList[1] = 1;

        switch (mFlowController.getCurrentPage()) {
            case MIGRATION_START_PAGE:
                getView().showRadioList(optionList, indexList, mLastSelection, false, getBasicRadioButtonListener());
                break;
            case MIGRATION_SELECT_DEVICE_PAGE:
                getView().showRadioList(optionList, mPushGeoDevices, mLastSelection, true, new BaseRadioButtonLayout.OnRadioButtonSelectedListener() {
                    @Override
                    public void onRadioButtonSelected(Object object) {
                        mSelectedPushGeoDevice = (PushGeoDevice) object;
                        // Finds the row index with equals so the choice can be re-checked when the
                        // list is redrawn; with no match mLastSelection keeps its old value.
                        for (int i = 0; i < mPushGeoDevices.length; i++) {
                            if (mPushGeoDevices[i].equals(mSelectedPushGeoDevice)) {
                                mLastSelection = i;
                                break;
                            }
                        }
                        getView().enableContinueButton(true);
                    }
                });
                break;
            case MIGRATION_REMOVE_DEVICE_PAGE:
                getView().showRadioList(optionList, indexList, mLastSelection, true, getBasicRadioButtonListener());
                break;
        }
    }

    private BaseRadioButtonLayout.OnRadioButtonSelectedListener getBasicRadioButtonListener() {
        return new BaseRadioButtonLayout.OnRadioButtonSelectedListener() {
            @Override
            public void onRadioButtonSelected(Object object) {
                mLastSelection = (int) object;
                getView().enableContinueButton(true);
            }
        };
    }

    @Override
    public <T extends BaseMwsResponse> void onUpdate(T response, Bundle resultBundle) {
        // Any other response type is ignored.
        if (response instanceof MigrateAppSettingsResponse) {
            handleMigrateAppSettingsResponse((MigrateAppSettingsResponse) response);
        }
    }

    private void handleMigrateAppSettingsResponse(MigrateAppSettingsResponse response) {
        // The flag is set even when the summary is not the current page, so a later visit to the
        // summary shows this result without sending again.
        mReceivedResponse = true;
        if (mFlowController.getCurrentPage() == AppSettingMigrationPageEnum.SUMMARY_PAGE) {
            if (response.getMigratePushNotificationResponse() != null) {
                // AND keeps any earlier clearing: a push permission denied in the wizard stays
                // false even if the server reports success (true & false = false).
                mPushSucceeded &= response.getMigratePushNotificationResponse().getMigrationSucceeded();
            }

            if (response.getMigrateGeoDeviceResponse() != null) {
                String password = response.getMigrateGeoDeviceResponse().getPassword();
                // The password is saved and the location service started only when the password is
                // non-empty; the view must also implement LocationServiceEnabler for the cast to
                // work.
                if (!BaseStringUtils.isNullOrEmpty(password)) {
                    ((LocationServiceEnabler) getView()).saveGeoFencePassword(password);
                    ((LocationServiceEnabler) getView()).startLocationService();
                }

                mGeoSucceeded &= response.getMigrateGeoDeviceResponse().getMigrationSucceeded();
            }

            updateSummaryPage();
        }
    }

    /**
     * On the start, select-device and remove-device pages, Continue is disabled until a choice
     * exists.
     */
    private void showCurrentView() {
        switch (mFlowController.getCurrentPage()) {
            case MIGRATION_START_PAGE:
                getView().showMigrationStartPage();
                getView().clearToolbar();
                if (mLastSelection < 0) {
                    getView().enableContinueButton(false);
                }
                break;
            case MIGRATION_SELECT_DEVICE_PAGE:
                getView().showSelectDevicePage();
                getView().showToolbarBackButton();
                if (mLastSelection < 0) {
                    getView().enableContinueButton(false);
                }
                break;
            case PUSH_NOTIFICATION_PAGE:
                getView().showPushNotificationPermissionPage();
                getView().clearToolbar();
                break;
            case GEO_DEVICE_PERMISSION_PAGE:
                getView().showGeoDevicePermissionPage();
                getView().clearToolbar();
                break;
            case MIGRATION_REMOVE_DEVICE_PAGE:
                getView().showMigrationRemoveDevicePage();
                getView().clearToolbar();
                if (mLastSelection < 0) {
                    getView().enableContinueButton(false);
                }
                break;
            case SUMMARY_PAGE:
                getView().showSummaryPage();
                getView().clearToolbar();
                // The first visit sends the full request; a null or empty Firebase token clears
                // the push flag and is sent as an empty string.
                if (!mReceivedResponse) {
                    String token = mAlarmApplication.getFirebaseToken();
                    if (BaseStringUtils.isNullOrEmpty(token)) {
                        mPushSucceeded = false;
                        token = "";
                    }

                    getView().showProgressBar(true);

                    if (getClient() != null) {
                        // Push is requested only when the flag is true and the token is non-empty;
                        // geo, device id and removal come from earlier pages, and setUpAsNew is
                        // false.
                        getClient().sendMigrationSettingsRequest(mAlarmApplication.getSelectedCustomerId(), mPushSucceeded && !BaseStringUtils.isNullOrEmpty(token), mGeoSucceeded, BaseVersionUtils.getPhoneDescription(), mSelectedPushGeoDevice.getDeviceId(), mRemoveDevice, false, token);
                    } else {
                        BaseLogger.e("getClient() for AppSettingPresenterImpl was null");
                    }
                } else {
                    updateSummaryPage();
                }
                break;
        }
    }

    private void updateSummaryPage() {
        getView().showProgressBar(false);
        getView().setSummaryItemsVisibility(AppSettingsMigrationDeviceTypeEnum.fromInt(mSelectedPushGeoDevice.getDeviceType()));

        // Success depends only on the flags the chosen type needs; for example PUSH_AND_GEO_DEVICE
        // with push true and geo false falls to showSummaryFailure(true, false).
        if ((AppSettingsMigrationDeviceTypeEnum.fromInt(mSelectedPushGeoDevice.getDeviceType()) == AppSettingsMigrationDeviceTypeEnum.PUSH_DEVICE) && mPushSucceeded) {
            getView().showSummarySuccess();
        } else if ((AppSettingsMigrationDeviceTypeEnum.fromInt(mSelectedPushGeoDevice.getDeviceType()) == AppSettingsMigrationDeviceTypeEnum.GEO_DEVICE) && mGeoSucceeded) {
            getView().showSummarySuccess();
        } else if ((AppSettingsMigrationDeviceTypeEnum.fromInt(mSelectedPushGeoDevice.getDeviceType()) == AppSettingsMigrationDeviceTypeEnum.PUSH_AND_GEO_DEVICE) && (mPushSucceeded && mGeoSucceeded)) {
            getView().showSummarySuccess();
        } else {
            getView().showSummaryFailure(mPushSucceeded, mGeoSucceeded);
        }
    }
}
