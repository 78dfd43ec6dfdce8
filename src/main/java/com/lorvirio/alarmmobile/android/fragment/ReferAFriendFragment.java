/*
 * Shows a refer-a-friend card and shares the referral through the system chooser. The response
 * comes from the cached card in onResume or from the request sent by doRefresh. That request's
 * answer arrives through onEventReceived, because handlesAction accepts ReferAFriendRequest. Both
 * paths end in bindResponse, which fills the labels and keeps the subject and text that
 * shareReferral later puts into the share intent.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding2.ReferAFriendBinding;

import com.lorvirio.alarmmobile.android.webservice.response.GetReferAFriendResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.resources2.StringResources;

import app.teldezo.MwsRequest;

import app.ambient.data2.SessionManager2;

import app.webservice.coroutine.ResponseBase;

import app.webservice.request.ReferAFriendRequest;

public class ReferAFriendFragment extends AlarmFragment
{
    private ReferAFriendBinding binding;
    /**
     * Both stay null until a response is bound; shareReferral replaces a null text but passes the
     * subject as it is.
     */
    private String subject, text;

    @Override
    public <T extends ResponseBase> void onEventReceived(T response, Bundle parameters)
    {
        // The cast expects only GetReferAFriendResponse events, which handlesAction limits by
        // request class.
        bindResponse((GetReferAFriendResponse) response);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Cleared when the view is destroyed; bindResponse needs a live binding, so it must only
        // run while the view exists.
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ReferAFriendBinding.inflate(inflater, container, false);

        binding.referAFriendButton.setText(StringResources.menu_refer_a_friend);
        binding.referAFriendButton.setOnClickListener(ReferAFriendFragment.this::onShareClicked);

        return binding.getRoot();
    }

    public void shareReferral()
    {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        sendIntent.setType("text/html");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // A null text becomes an empty string before HTML parsing.
        sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text == null ? "" : text));

        startActivityFromIntent(Intent.createChooser(sendIntent, getString(StringResources.refer_a_friend_text_on_card)));
    }

    public void bindResponse(GetReferAFriendResponse response)
    {
        binding.referAFriendMessageTitle.setText(response.getReferralSubject());
        binding.referAFriendMessage.setText(response.getReferralMessage());
        // As stored here, the subject holds the referral link and the text holds the referral
        // title.
        subject = response.getReferralLink();
        text = response.getReferralTitle();
    }

    @Override
    public int getTitleId()
    {
        return StringResources.menu_refer_a_friend;
    }

    @Override
    public boolean isBackArrowShown()
    {
        return true;
    }

    @Override
    public void doRefresh()
    {
        super.doRefresh();

        int customerId = getCustomerId();
        // -1 means there is no customer, so no request is sent.
        if (customerId != -1)
        {
            ReferAFriendRequest getReferAFriendRequest = new ReferAFriendRequest(customerId);
            getReferAFriendRequest.setListener(new MwsRequest<>(getReferAFriendRequest, getAppComponent()));
            new SessionManager2().submitRequest(getReferAFriendRequest);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A cached card is bound at once, before any refresh.
        GetReferAFriendResponse referAFriendResponse = getCard(GetReferAFriendResponse.class);
        if (referAFriendResponse != null)
        {
            bindResponse(referAFriendResponse);
        }

        // A refresh is requested only when the component is present, and its response binds again
        // through onEventReceived.
        if (hasComponent(GetReferAFriendResponse.class))
        {
            doRefresh();
        }
    }

    @Override
    public boolean handlesAction(String className)
    {
        return className.equals(ReferAFriendRequest.class.getCanonicalName());
    }

    private void onShareClicked(View v)
    {
        shareReferral();
    }
}
