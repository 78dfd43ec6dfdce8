/*
 * Locks feature screen: lists the customer's locks, lets the user unlock, unlatch or lock the
 * selected ones after a confirmation dialog, and manages a panel for temporary on-demand access
 * codes. Locks list responses arrive through onEventReceived, which builds or refreshes the code
 * panel from the lock details, and a code request response stores the new code, shows it in a
 * countdown dialog and refreshes. The code panel is inflated into a view stub the first time lock
 * details arrive, so its view fields stay null until then. onDemandCodeInfo is the state that the
 * panel, the dialogs and the saved instance state all read, and malfunctioning locks are offered
 * for retry through an action sheet.
 */
package com.lorvirio.alarmmobile.android.feature.locks.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actionsheet.ActionSheetLauncher;
import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import app.analytics5.PendoAnalytics;
import app.dashboard.items.LockDashboardItem;
import app.events.model.ButtonItem;
import app.features.FeatureFlagDefault;
import app.http.HttpException2;
import app.items.FactoryRegistry;
import app.lock.TemporaryAccessFormatter;
import app.locks2.LockUnlockLocksCommand;
import app.teldezo.MwsRequest;
import app.model2.MenuItem2;
import app.model4.LockDetails;
import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.PluralIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.res.ColorRes;
import app.res.StringRes;
import app.securitydialog.CodeCountdownTimer;
import app.security.WebRequest;
import app.util2.DateTimeUtils;
import dialogs.DialogFactory;
import app.util4.DateUtils2;
import app.util4.StringUtils;
import app.webservice.coroutine.ResponseBase;
import teldezo.request.BaseSessionRequest;
import compat.ContextColors;
import events.history.DialogTarget;
import devicestatus.DeviceStatusV2Request;
import devicestatus.request.GetLatestDeviceStatusRequest;
import devicestatus.request.GetLatestDeviceStatusV2Request;
import analytics.VisitorIdProvider;
import com.lorvirio.alarmmobile.android.feature.locks.actionsheet.LockActionSheetFactory;

import lockbuttons.LockCommandButtons;

import lockcommand.CommandData;

import dravivo.LocksInAppScreen;

import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LockShortcutDetails;
import com.lorvirio.alarmmobile.android.feature.locks.actionsheet.LockActionSheetPresenter;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.CurrentOnDemandCodeInfo;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.locks.ui.dialog.OnDemandCodeDialog;
import com.lorvirio.alarmmobile.android.feature.locks.webservice.response.RequestOnDemandCodeResponse;
import com.lorvirio.alarmmobile.android.feature.openclose.ui.fragment.OpenCloseDeviceFragmentV2;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import feature.locks.GetLocksListRequest;
import feature.locks.LockUnlockLocksRequest;
import feature.locks.RequestOnDemandCodeRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

public class LocksFragmentV2 extends OpenCloseDeviceFragmentV2<LockDashboardItem, LockCommandButtons, LockShortcutDetails> implements VisitorIdProvider
{
    private static final String TAG = LocksFragmentV2.class.getName();

    /**
     * Available and total code counts, the current code and its expiry; null until lock details
     * arrive or saved state is restored.
     */
    private CurrentOnDemandCodeInfo onDemandCodeInfo;

    /**
     * Set only by setupOnDemandCodeView, so they are null before the panel has been inflated.
     */
    private AlarmTextView requestCodeTitle;
    private AlarmTextView availableCodesText;

    private ConstraintLayout onDemandCodeView;

    private void requestOnDemandCode()
    {
        // The panel is greyed out and shows the requesting text before the request is sent.
        disableOnDemandCodeView();

        RequestOnDemandCodeRequest request = new RequestOnDemandCodeRequest(getCustomerId());

        // The result is handled in onEventReceived when a RequestOnDemandCodeResponse arrives.
        request.setListener(new MwsRequest<>(request, getAppComponent()));

        new SessionManager2().submitRequest(request);
    }

    private ArrayList<LockItem> getMalfunctionLocks()
    {
        // Reads the cached locks list; with no cached response the result is an empty list rather
        // than null.
        GetLocksListResponse response = getCard(GetLocksListResponse.class);
        if (response != null)
        {
            // Only malfunctioning locks are offered for retry.
            return (ArrayList<LockItem>) response.getLocks()
                    .stream()
                    .filter(i -> i.isInMalfunction())
                    .collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    private String formatCodeExpiry(Context context)
    {
        String codeExpirationUtc = onDemandCodeInfo.getExpirationUtc();

        // An empty expiry returns an empty string without parsing.
        if (codeExpirationUtc.isEmpty())
        {
            return "";
        }

        long time = DateUtils2.parseXmlDateWithTimeZone(codeExpirationUtc, DateTimeUtils.defaultTimeZone()).getTime();
        long timeInCurrentTimeZone = System.currentTimeMillis();
        // Shift the current time by the default time zone's offset before comparing it with the expiry.
        timeInCurrentTimeZone -= DateTimeUtils.defaultTimeZone().getOffset(timeInCurrentTimeZone);
        // The last argument is one minute in milliseconds, passed to the formatter along with both
        // times.
        return TemporaryAccessFormatter.formatExpiration(context, timeInCurrentTimeZone, time, 60000L);
    }

    private void onLocksLoaded(GetLocksListResponse response)
    {
        // Responses without lock details leave the code panel and its state untouched.
        if (response.getLockDetails() != null)
        {
            LockDetails details = response.getLockDetails();
            onDemandCodeInfo = new CurrentOnDemandCodeInfo(details.getAvailableCodes(), details.getTotalCodes(), details.getOnDemandCode(), details.getExpirationUtc());

            // Inflates the panel only once, because a ViewStub can be inflated a single time.
            if (onDemandCodeView == null)
            {
                setupOnDemandCodeView();
            }

            // Both updates read the new onDemandCodeInfo: the enabled state first, then the texts.
            updateEnabledState();
            updateOnDemandCodeViews();
        }
    }

    private void onRequestCodeClicked()
    {
        // There are three outcomes: no codes left and no live code shows an explanation, a live
        // code is shown again, and otherwise the user confirms before a new code is requested. For
        // example, 0 available codes with an unexpired code still shows that code.
        if (onDemandCodeInfo.getAvailableCodes() == 0 && !hasActiveCode())
        {
            AlarmDialogFragmentNew dialog = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, -1)
                    .setTitleResourceId(StringResources.odc_no_available_codes_title)
                    .setMessageResourceId(StringResources.odc_no_available_codes_description)
                    .setPositiveButtonResourceId(StringRes.okay)
                    .build();

            showDialog(dialog);
        }
        else if (hasActiveCode())
        {
            showCodeDialog();
        }
        else
        {
            // The answer to this confirmation comes back through onActivityResult with
            // CONFIRM_REQUEST_ODC.
            showDialog(DialogFactory.createGenericDialog(new DialogTarget(this, CONFIRM_REQUEST_ODC), getString(StringResources.request_temporary_code_confirm), null, StringResources.request, StringRes.generic_dialog_cancel));
        }
    }

    private void onRequestCodeResponse(RequestOnDemandCodeResponse response)
    {
        onDemandCodeInfo.setOnDemandCode(response.getCode());
        onDemandCodeInfo.setExpirationUtc(response.getCodeId());

        updateOnDemandCodeViews();
        showCodeDialog();
        doRefresh();
    }

    private boolean hasActiveCode()
    {
        // A code is active only when both the code and its expiry are non-empty and the expiry is
        // still in the future.
        return hasCodeInfo() && isCodeValid();
    }

    private boolean hasCodeInfo()
    {
        return onDemandCodeInfo != null &&
                !StringUtils.isNullOrEmpty(onDemandCodeInfo.getOnDemandCode()) &&
                !StringUtils.isNullOrEmpty(onDemandCodeInfo.getExpirationUtc());
    }

    private boolean isCodeValid()
    {
        // The expiry is parsed in the default time zone and compared with the raw current time, so
        // an expiry one second in the past makes the code inactive.
        long expTime = DateUtils2.parseXmlDateWithTimeZone(onDemandCodeInfo.getExpirationUtc(), DateTimeUtils.defaultTimeZone()).getTime();
        return System.currentTimeMillis() < expTime;
    }

    private void onOnDemandCodeClicked(View v)
    {
        onRequestCodeClicked();
    }

    public static LocksFragmentV2 newInstance(Bundle bundle)
    {
        LocksFragmentV2 fragment = new LocksFragmentV2();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Request code that links the code-request confirmation dialog to onActivityResult.
     */
    private static final int CONFIRM_REQUEST_ODC = 85678;

    private void setupOnDemandCodeView()
    {
        // The stub is looked up on the activity, not on this fragment's view, and its layout is
        // swapped before inflating.
        ViewStub viewStub = getActivity().findViewById(ViewIds.additional_info_layout_stub);
        viewStub.setLayoutResource(LayoutIds.on_demand_code_request_layout);
        onDemandCodeView = (ConstraintLayout) viewStub.inflate();

        requestCodeTitle = onDemandCodeView.findViewById(ViewIds.request_a_code_title);
        availableCodesText = onDemandCodeView.findViewById(ViewIds.odc_available_codes_info);

        updateOnDemandCodeViews();

        // Taps on the panel go through onRequestCodeClicked.
        onDemandCodeView.setOnClickListener(this::onOnDemandCodeClicked);
    }

    private void disableOnDemandCodeView()
    {
        Context context = getContext();
        // Without a context nothing changes, since colours and strings need one.
        if (context != null)
        {
            onDemandCodeView.setEnabled(false);

            requestCodeTitle.setTextColor(ContextColors.getColor(context, ColorResources.locks_odc_disabled));
            availableCodesText.setTextColor(ContextColors.getColor(context, ColorResources.locks_odc_disabled));
            availableCodesText.setText(getString(StringResources.requesting));
        }
    }

    private void showCodeDialog()
    {
        if (getContext() != null)
        {
            OnDemandCodeDialog codeFragment = OnDemandCodeDialog.create(getString(StringResources.temporary_employee_access_code), formatCodeExpiry(getContext()), onDemandCodeInfo.getOnDemandCode());
            CountDownTimer timer = new CodeCountdownTimer(codeFragment, getContext());

            // The dialog's listener cancels the countdown, whatever value it receives.
            codeFragment.setDemandCodeListener(disregard -> timer.cancel());

            showDialog(codeFragment);

            // The timer starts only after the dialog has been handed to showDialog.
            timer.start();
        }
    }

    private void updateOnDemandCodeViews()
    {
        if (onDemandCodeInfo != null)
        {
            // The title offers to show the current code while it is unexpired, and otherwise to
            // request one; both strings are parsed as HTML.
            if (hasActiveCode())
            {
                requestCodeTitle.setText(Html.fromHtml(getString(StringResources.show_code)));
            }
            else
            {
                requestCodeTitle.setText(Html.fromHtml(getString(StringResources.request_a_code)));
            }

            // The available count chooses the plural form and is also the first format argument,
            // with the total as the second; for example, 2 of 5 codes uses the plural for 2 with
            // arguments 2 and 5.
            availableCodesText.setText(getResources().getQuantityString(PluralIds.odc_available_codes, onDemandCodeInfo.getAvailableCodes(), onDemandCodeInfo.getAvailableCodes(), onDemandCodeInfo.getTotalCodes()));
        }
    }

    private void updateEnabledState()
    {
        Context context = getContext();
        // Runs only once the panel exists, code info is known and the fragment has a context.
        if (onDemandCodeView != null && onDemandCodeInfo != null && context != null)
        {
            boolean noLocksSelected = mBinding.connectedLayout.basicSingleMultiView.getSelectedDevicesIds().isEmpty();
            int numAvailableCodes = onDemandCodeInfo.getAvailableCodes();
            boolean hasValidCode = hasActiveCode();

            // The colour is greyed out when no lock is selected, or when no codes remain and no
            // live code exists; for example, one selected lock with 0 codes and an expired code
            // gives the disabled colour.
            int textColor = ContextColors.getColor(context, (noLocksSelected || (numAvailableCodes <= 0 && !hasValidCode)) ? ColorResources.locks_odc_disabled : ColorRes.text_primary);

            requestCodeTitle.setTextColor(textColor);
            availableCodesText.setTextColor(textColor);

            onDemandCodeView.setEnabled(!noLocksSelected || (numAvailableCodes == 0 && !hasValidCode));
        }
    }

    private void sendLockStateRequest(ArrayList<Integer> locksIds)
    {
        // A customer id of -1 means no status request is sent.
        if (getCustomerId() != -1)
        {
            GetLatestDeviceStatusV2Request request = new GetLatestDeviceStatusV2Request(getCustomerId(), 21, locksIds);

            request.setListener(new DeviceStatusV2Request(request, getAppComponent(), new SystemGroupStoreDelegate(), "Feature"));

            new SessionManager2().submitRequest(request);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Result of the confirmation dialog for requesting an on-demand code.
        if ((requestCode == CONFIRM_REQUEST_ODC) && (resultCode == 1))
        {
            // On confirmation, a code that became active in the meantime is shown instead of
            // requesting another.
            if (hasActiveCode())
            {
                showCodeDialog();
            }
            else
            {
                requestOnDemandCode();
            }
        }
        else
        {
            // Other results, including a declined code confirmation, go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected LockCommandButtons createAdapter()
    {
        // The buttons get the command buttons view from the binding and whether commands may be
        // sent.
        return new LockCommandButtons(getContext(), mBinding.connectedLayout.commandButtons, this, canSendCommand());
    }

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle arguments)
    {
        // The superclass handles the response first, and then locks list and code responses update
        // the code panel.
        super.onEventReceived(response, arguments);

        if (response instanceof GetLocksListResponse)
        {
            onLocksLoaded((GetLocksListResponse) response);
        }
        else if (response instanceof RequestOnDemandCodeResponse)
        {
            onRequestCodeResponse((RequestOnDemandCodeResponse) response);
        }
    }

    @Override
    public <T extends ResponseBase> void onResponseReceived(T response, Bundle arguments)
    {
        // Any response or raw response stops the pull-to-refresh spinner.
        mBinding.connectedLayout.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public <T extends ResponseBase> void onRawResponse(T response, Bundle arguments)
    {
        mBinding.connectedLayout.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onControlClicked(ButtonItem buttonItem)
    {
        Bundle bundle = new Bundle();

        // Commands need at least one selected lock; otherwise a message is shown instead.
        if (mBinding.connectedLayout.basicSingleMultiView.getSelectedDevicesIds().size() > 0)
        {
            // Talkback ids 0 and 1 show the unlock and unlatch messages but both ask for desired
            // state 3, while 2 asks for state 2. The state travels in the dialog bundle under
            // DESIRED_STATE, tied to request code 8347.
            switch (buttonItem.getTalkBackId())
            {
                case 0:
                    bundle.putInt("DESIRED_STATE", 3);
                    showDialog(DialogFactory.createGenericDialog(
                            new DialogTarget(this, getRequestCode()),
                            getString(StringResources.locks_dialog_confirmation_message_unlock),
                            bundle,
                            StringResources.locks_dialog_confirmation_button_positive,
                            StringResources.locks_dialog_confirmation_button_negative));
                    break;
                case 1:
                    bundle.putInt("DESIRED_STATE", 3);
                    showDialog(DialogFactory.createGenericDialog(
                            new DialogTarget(this, getRequestCode()),
                            getString(StringResources.locks_dialog_confirmation_message_unlatch),
                            bundle,
                            StringResources.locks_dialog_confirmation_button_positive,
                            StringResources.locks_dialog_confirmation_button_negative));
                    break;
                case 2:
                    bundle.putInt("DESIRED_STATE", 2);
                    showDialog(DialogFactory.createGenericDialog(
                            new DialogTarget(this, getRequestCode()),
                            getString(StringResources.locks_dialog_confirmation_message_lock),
                            bundle,
                            StringResources.locks_dialog_confirmation_button_positive,
                            StringResources.locks_dialog_confirmation_button_negative));
                    break;
                default:
                    break;
            }
        }
        else
        {
            showMessageResource2(StringResources.locks_you_must_select_one_lock);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null)
        {
            // Restores the code info saved in onSaveInstanceState, which may be null.
            onDemandCodeInfo = savedInstanceState.getParcelable("ON_DEMAND_CODE_INFO");
        }
    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(T request, HttpException2 error)
    {
        super.showDialogWithListener(request, error);
        // After a failed code request, the panel texts and colours are recomputed from the
        // unchanged code info, replacing the greyed-out requesting look.
        if (request instanceof RequestOnDemandCodeRequest)
        {
            updateOnDemandCodeViews();
            updateEnabledState();
        }
    }

    @Override
    protected ArrayList<LockDashboardItem> getDevices()
    {
        GetLocksListResponse response = getCard(GetLocksListResponse.class);

        if (response != null)
        {
            // canControlDevices decides whether the items are built as controllable, and the
            // list's normal state is recorded before it is returned.
            ArrayList<LockDashboardItem> deviceList = FactoryRegistry.getLockSource(getAppComponent(), canControlDevices()).createPresentableList(response.getLocks());

            updateDevicesNormalState(deviceList);
            return deviceList;
        }
        // Without a cached response the result is null, which callers such as
        // shouldShowMalfunctionBanner check for.
        return null;
    }

    @Override
    protected int getRequestCode()
    {
        return 8347;
    }

    @Override
    protected int getTitleResId2()
    {
        return StringResources.no_locks_found_message;
    }

    @Override
    public String getVisitorId()
    {
        return "locks";
    }

    @Override
    protected BaseSessionRequest createCommand(int customerId)
    {
        return new GetLocksListRequest(customerId);
    }

    @Override
    protected BaseSessionRequest createCommandWithState(int state, ArrayList<Integer> selectedDeviceIds, int temperatureTypeId)
    {
        return new LockUnlockLocksRequest(getCustomerId(), selectedDeviceIds, temperatureTypeId, true);
    }

    @Override
    protected MwsRequest createCallback(BaseSessionRequest request, ArrayList<Integer> selectedDeviceIds, int state)
    {
        return new LockUnlockLocksCommand(request, getAppComponent(), selectedDeviceIds, state, "Feature Screen");
    }

    @Override
    public int getTitleId()
    {
        return StringResources.menu_locks;
    }

    @Override
    public void doRefresh()
    {
        // With the flag on, a refresh asks for the latest status of every cached lock; with the
        // flag off, with no cached response or with no locks, the superclass refresh runs instead.
        if (FeatureFlagDefault.INSTANCE.isEnabled())
        {
            GetLocksListResponse response = getCard(GetLocksListResponse.class);

            if (response != null)
            {
                ArrayList<Integer> ids = response.getLocks()
                        .stream()
                        .map(LockItem::getItemId)
                        .collect(Collectors.toCollection(ArrayList::new));

                if (!ids.isEmpty())
                {
                    sendLockStateRequest(ids);
                }
                else
                {
                    super.doRefresh();
                }
            }
            else
            {
                super.doRefresh();
            }
        }
        else
        {
            super.doRefresh();
        }
    }

    @Override
    protected boolean canControlDevices()
    {
        // Controlling locks needs the in-app screen lock permission.
        return checkPermission(new LocksInAppScreen());
    }

    @Override
    protected <T extends ResponseBase> boolean isRelevantResponse(T response)
    {
        return response instanceof GetLocksListResponse;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved even when null; onViewStateRestored reads it back under the same key.
        outState.putParcelable("ON_DEMAND_CODE_INFO", onDemandCodeInfo);
    }

    @Override
    public Set<Integer> getPollingIds()
    {
        return getAppComponent().getRepository().getPollingLockIds();
    }

    @Override
    public void onMalfunctionDeviceClicked(MenuItem2 item)
    {
        ArrayList<LockItem> locks = getMalfunctionLocks();
        // The sheet opens on the tapped item's position in the malfunctioning list; the cast
        // assumes the tapped item is a LockItem.
        if (locks != null && !locks.isEmpty())
        {
            ActionSheetLauncher<CommandData> launcher = new LockActionSheetFactory(getAppComponent(), TAG, 10005, "Feature Screen");
            LockActionSheetPresenter presenter = new LockActionSheetPresenter(
                    getAppComponent(),
                    new SystemGroupStoreDelegate(),
                    new SessionManager2(),
                    locks,
                    locks.indexOf((LockItem) item),
                    true
            );
            showDialog(launcher.createDialog(presenter));
        }
    }

    @Override
    public boolean handlesAction(String className)
    {
        // Lists the request classes whose results this screen handles.
        return GetLocksListRequest.class.getCanonicalName().equals(className) ||
                LockUnlockLocksRequest.class.getCanonicalName().equals(className) ||
                RequestOnDemandCodeRequest.class.getCanonicalName().equals(className) ||
                GetLatestDeviceStatusRequest.class.getCanonicalName().equals(className);
    }

    @Override
    protected void sendDeviceStateCommand(int state, ArrayList<Integer> selectedDeviceIds)
    {
        // State 2 is tracked as Lock and any other state as Unlock.
        PendoAnalytics.trackLocationEvent("Locks", "Feature Screen", state == 2 ? "Lock" : "Unlock");
        super.sendDeviceStateCommand(state, selectedDeviceIds);
        // After sending, onDialogResult gets the state together with the unlock-sent and lock-sent
        // messages.
        onDialogResult(state, getString(StringResources.locks_unlock_command_sent), getString(StringResources.locks_lock_command_sent));
    }

    @Override
    protected boolean hasSelectedDevices()
    {
        // mAllDevicesNormal alone counts as having a selection.
        return mAllDevicesNormal || super.hasSelectedDevices();
    }

    @Override
    protected boolean shouldShowMalfunctionBanner()
    {
        Collection<LockDashboardItem> items = getDevices();
        if (items != null)
        {
            // The cast assumes that every dashboard item wraps a LockItem.
            return items.stream().anyMatch(device -> ((LockItem) device.getData()).isInMalfunction());
        }
        return false;
    }

    @Override
    protected void onBannerRetry()
    {
        ArrayList<LockItem> locks = getMalfunctionLocks();
        if (locks != null && !locks.isEmpty())
        {
            // A retry from the banner opens the sheet on the first malfunctioning lock.
            ActionSheetLauncher<CommandData> launcher = (new LockActionSheetFactory(getAppComponent(), TAG, 10005, "Feature Screen"));
            LockActionSheetPresenter presenter = new LockActionSheetPresenter(
                    getAppComponent(),
                    new SystemGroupStoreDelegate(),
                    new SessionManager2(),
                    locks,
                    0,
                    true
            );
            showDialog(launcher.createDialog(presenter));
        }
    }

    @Override
    protected void updateSelectionState()
    {
        ((LockCommandButtons) mAdapter).updateButtons(mBinding.connectedLayout.basicSingleMultiView.getSelectedDeviceState(), hasSelectedDevices(), mBinding.connectedLayout.basicSingleMultiView.getSelectedDevicesIds());
        // Selection changes also re-evaluate the code panel, whose colours depend on whether any
        // lock is selected.
        updateEnabledState();
    }
}
