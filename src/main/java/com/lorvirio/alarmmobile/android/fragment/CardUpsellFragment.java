/*
 * Shows a dashboard upsell offer and handles its dismissal. The offer id comes from the cached
 * dashboard response, and its details are fetched with a details request. Those details return
 * through doHandleUpdate, which fills the view. Dismissing first opens a two-choice dialog. Its
 * result, received in onDialogFinished, is sent as a dismiss request, and the dismiss response is
 * then passed to dismissEvent with its success flag.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.eventmessage.fragment.CardBaseMessageFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.UpsellPermissionsChecker;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import app.webservice.request.DismissUpsellOfferRequest;
import app.webservice.request.GetUpsellOfferDetailsRequest;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.DismissUpsellOfferResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetUpsellOfferDetailsResponse;

public class CardUpsellFragment extends CardBaseMessageFragment implements ReorderableCard{

    @Override
    public void onDialogFinished(int taskId, int finishedId, Intent data) {
        // The user has dismissed the offer
        if (taskId == 1 && finishedId == 1) {
            // Find out why they dismissed it
            int selectedOption = data.getIntExtra("selected_single_choice_item", -1);
            // A value of -1, the default when the extra is absent, sends nothing. The boolean is
            // true only for the second item of the list built in dismissClicked.
            if (selectedOption > -1) {
                DismissUpsellOfferRequest request = new DismissUpsellOfferRequest(getSelectedCustomerId(),
                        getMessageId(),
                        selectedOption > 0); // 0 == Not Relevant, 1 == Not Interested

                // The response is routed back to this card through isUpdateRelevant and
                // doHandleUpdate.
                request.setListener(new BaseModelRequestListener<>(request, getApplicationInstance()));
                getApplicationInstance().getRequestProcessor().submitRequest(request);
            }
        }
    }

    @Override
    public Class getCardDataClass() {
        return GetUpsellOfferDetailsResponse.class;
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new UpsellPermissionsChecker();
    }

    @Override
    public int getCardTypeEnum() {
        return 22;
    }

    @Override
    public int getContainerId() {
        return R.id.card_upsell_card_fragment;
    }

    @Override
    public int getContainerParentId() {
        return R.id.card_upsell_card_fragment_container;
    }

    @Override
    public boolean isUpdateRelevant(String className) {
        return GetUpsellOfferDetailsRequest.class.getCanonicalName().equals(className) ||
                DismissUpsellOfferRequest.class.getCanonicalName().equals(className);
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle args) {
        if (response instanceof GetUpsellOfferDetailsResponse) {
            GetUpsellOfferDetailsResponse upsellResponse = (GetUpsellOfferDetailsResponse) response;
            // Details fill the card. A dismiss response reports success or failure to the base
            // class.
            this.updateView(upsellResponse.getUpsellOfferItem());
        } else if (response instanceof DismissUpsellOfferResponse) {
            dismissEvent(((DismissUpsellOfferResponse) response).isSuccess());
        }
    }

    @Override
    protected void dismissClicked() {
        //Show a dialog with choices for why they wish to dismiss
        String dialogTitle = getString(R.string.upsell_dismiss_dialog_title);
        String dialogBody = getString(R.string.upsell_dismiss_dialog_body);
        // The title and body share one string so they can appear as a single dialog title in two
        // sizes.
        String dialogTitleAndBody = dialogTitle + "\n" + dialogBody;
        SpannableString spanStr = new SpannableString(dialogTitleAndBody);
        // The span starts just after the first newline, shrinking only the body to 0.6 of normal
        // size. For example, "T\nB" has its newline at index 1, so the span covers index 2 to 3.
        spanStr.setSpan(new RelativeSizeSpan(0.6f), dialogTitleAndBody.indexOf("\n") + 1, dialogTitleAndBody.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Task id 1 is the value onDialogFinished checks. The first option is preselected, so
        // submitting without a change sends index 0.
        AlarmDialogFragmentNew dialog = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)
                .title(spanStr)
                .singleChoiceItems(new String[]{getString(R.string.upsell_dismiss_dialog_not_relevant), getString(R.string.upsell_dismiss_dialog_not_interested)})
                .setSelectedSingleChoiceItem(0)
                .positiveButton(R.string.tfa_dialog_submit)
                .negativeButton(R.string.generic_dialog_cancel_button_negative)
                .build();
        showFragmentDialog(dialog);
    }

    @Override
    protected void learnMoreClicked() {
        // The offer id is passed as text so the web view can load that offer's detail page.
        startNewFragment(WebViewBasicFragment.newInstance(WebViewItemEnum.UPSELL_OFFER_DETAIL, Integer.toString(getMessageId()), R.string.menu_upsell), true);
    }

    @Override
    protected int getUpdatedMessageId() {
        GetDashboardResponse dashboardResponse = getCachedResponse(GetDashboardResponse.class);
        if (dashboardResponse != null) {
            return dashboardResponse.getUpsellOfferId();
        }
        // Returns -1 when no dashboard response is cached.
        return -1;
    }

    @Override
    protected void sendMessageDetailsRequest() {
        // Fetches details for the current message id. The response arrives in doHandleUpdate.
        GetUpsellOfferDetailsRequest request = new GetUpsellOfferDetailsRequest(getSelectedCustomerId(), getMessageId());
        request.setListener(new BaseModelRequestListener<>(request, getApplicationInstance()));
        getApplicationInstance().getRequestProcessor().submitRequest(request);
    }

    @Override
    protected void invalidateMessage() {
        super.invalidateMessage();
        GetDashboardResponse dashboardResponse = getCachedResponse(GetDashboardResponse.class);
        if (dashboardResponse != null) {
            // Writes -1 into the cached dashboard response, the same value getUpdatedMessageId
            // returns when nothing is cached.
            dashboardResponse.setUpsellOfferId(-1);
        }
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T response) {
        // Always reports data, whatever the response.
        return true;
    }
}
