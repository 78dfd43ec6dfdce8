/*
 * Event-message card that reads its message id from the cached dashboard response and talks to the
 * server through request objects submitted to the application's request processor. A refresh leads
 * to a details request plus a "viewed" stats update. Details and dismiss replies come back through
 * doHandleUpdate, which forwards them to the base class's updateView and dismissEvent. Dismissal
 * goes through a single-choice dialog whose result arrives in onDialogFinished. Invalidating the
 * message also clears the id in the cached dashboard response, so later refreshes keep the card
 * hidden.
 */
package com.lorvirio.alarmmobile.android.feature.eventmessage.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.eventmessage.permissions.EventMessagePermissionsChecker;
import app.eventmessage.DismissEventMessageRequest;
import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.DismissEventMessageResponse;
import app.eventmessage.GetEventMessageDetailsRequest;
import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.GetEventMessageDetailsResponse;
import app.eventmessage.UpdateEventMessageStatsRequest;
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard;
import com.lorvirio.alarmmobile.android.fragment.WebViewBasicFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;

public class CardEventMessageFragment extends CardBaseMessageFragment implements ReorderableCard {

    @Override
    public void onDialogFinished(int requestCode, int resultCode, Intent b) {
        // Request code 1 matches the dialog built in dismissClicked, and only result code 1 sends
        // a dismiss request; other results are ignored.
        if (requestCode == 1) {
            switch (resultCode) {
                case 1:
                    int whichButton = b.getIntExtra("selected_single_choice_item", -1);

                    // A missing selection yields -1 and sends nothing. Index 0 ("not relevant")
                    // sends false and index 1 ("not interested") sends true as the last request
                    // argument.
                    if (whichButton > -1) {
                        DismissEventMessageRequest request = new DismissEventMessageRequest(getSelectedCustomerId(), getMessageId(), whichButton > 0);
                        request.setListener(new BaseModelRequestListener<>(request, getApplicationInstance()));
                        getApplicationInstance().getRequestProcessor().submitRequest(request);
                    }
                    break;
            }
        }
    }

    @Override
    public Class getCardDataClass() {
        return GetEventMessageDetailsResponse.class;
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new EventMessagePermissionsChecker();
    }

    @Override
    public boolean isUpdateRelevant(String action) {
        // Updates are matched on the canonical class name of the request that produced them, so
        // this card reacts to details and dismiss replies.
        return GetEventMessageDetailsRequest.class.getCanonicalName().equals(action)
                || DismissEventMessageRequest.class.getCanonicalName().equals(action);
    }

    @Override
    public <T extends BaseMwsResponse> void doHandleUpdate(T response, Bundle extras) {
        // Any other response type is ignored.
        if (response instanceof GetEventMessageDetailsResponse) {
            updateView(((GetEventMessageDetailsResponse) response).getEventMessageItem());
        } else if (response instanceof DismissEventMessageResponse) {
            dismissEvent(response.isSuccess());
        }
    }

    @Override
    public <T extends BaseMwsResponse> boolean cardHasData(T response) {
        // Card will never be visible without a messageId
        return true;
    }

    @Override
    protected void invalidateMessage() {
        super.invalidateMessage();

        // Without this, the next refresh would read the old id back from the cached dashboard
        // response and show the card again.
        GetDashboardResponse dashboardResponse = getCachedResponse(GetDashboardResponse.class);
        if (dashboardResponse != null) {
            dashboardResponse.setEventMessageId(-1);
        }
    }

    @Override
    protected void dismissClicked() {
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1);
        builder.title(R.string.event_message_dismiss_dialog_title);
        builder.singleChoiceItems(new String[]{
                getString(R.string.event_message_dismiss_dialog_not_relevant),
                getString(R.string.event_message_dismiss_dialog_not_interested)
        });
        // Preselects the first option, "not relevant".
        builder.setSelectedSingleChoiceItem(0);
        builder.positiveButton(R.string.tfa_dialog_submit);
        builder.negativeButton(R.string.generic_dialog_cancel_button_negative);
        showFragmentDialog((AlarmDialogFragmentNew) builder.build());
    }

    @Override
    protected void learnMoreClicked() {
            // Records a click, then opens the message detail web view for the current id, passed
            // as a decimal string.
            updateEventMessageStats(false, true);
            startNewFragment(WebViewBasicFragment.newInstance(WebViewItemEnum.EVENT_MESSAGE_DETAIL, Integer.toString(getMessageId()), -1), true);
    }

    @Override
    protected void sendMessageDetailsRequest() {
        GetEventMessageDetailsRequest request = new GetEventMessageDetailsRequest(getSelectedCustomerId(), getMessageId());
        request.setListener(new BaseModelRequestListener<>(request, getApplicationInstance()));
        getApplicationInstance().getRequestProcessor().submitRequest(request);

        // Each details request also records a view, so every refresh with a message present counts
        // as one view.
        updateEventMessageStats(true, false);
    }

    @Override
    protected int getUpdatedMessageId() {
        GetDashboardResponse dashboardResponse = getCachedResponse(GetDashboardResponse.class);
        // With no cached dashboard response the card has no message, and refresh hides it.
        if (dashboardResponse != null) {
            return dashboardResponse.getEventMessageId();
        } else {
            return -1;
        }
    }

    /**
     * Sends a stats update without waiting for a result; isViewed and isClicked are sent as given
     * for the current message id.
     */
    private void updateEventMessageStats(boolean isViewed, boolean isClicked) {
        UpdateEventMessageStatsRequest request = new UpdateEventMessageStatsRequest(getSelectedCustomerId(), getMessageId(), isViewed, isClicked);
        request.setListener(new BaseModelRequestListener<>(request, getAlarmApplication()));
        getAlarmApplication().getRequestProcessor().submitRequest(request);
    }

    @Override
    public int getCardTypeEnum() {
        return 30;
    }

    @Override
    public int getContainerId() {
        return R.id.messageCard;
    }

    @Override
    public int getContainerParentId() {
        return R.id.messageParent;
    }
}
