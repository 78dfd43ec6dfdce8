/*
 * Shows a free-text feedback form whose apply button sends the text as a
 * ReviewFeedbackEmailRequest, plus a support link and a cancel button. onCreateView looks up and
 * wires every view, and onViewCreated then sets their starting alpha, so the view fields are null
 * until the view exists. A text watcher keeps the apply button enabled and fully opaque only while
 * the body has text. When a FeedBackEmailResponse arrives, onEventReceived shows the feedback
 * message and calls clearFilters, the same call the cancel button makes.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.webservice.response.FeedBackEmailResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.teldezo.MwsRequest;
import app.ambient.data2.SessionManager2;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.util2.SupportChannelKt;
import app.webservice.coroutine.ResponseBase;
import app.webservice.request.ReviewFeedbackEmailRequest;
import branding.Branding;

public class SendFeedbackFragment extends AlarmFragment {
    public EditText emailBodyInput;
    public TextView contactSupportView;
    public TextView cancelButton;
    public TextView applyButton;

    @Override
    public boolean handlesAction(String requestType) {
        // Accepts only the request type whose name equals ReviewFeedbackEmailRequest's canonical
        // class name; a null requestType yields false because equals is called on the class name.
        return ReviewFeedbackEmailRequest.class.getCanonicalName().equals(requestType);
    }

    @Override public <T extends ResponseBase> void onEventReceived(T event, Bundle status) {
        if (event instanceof FeedBackEmailResponse) {
            showErrorText(getString(StringResources.feedback_toast));
            clearFilters();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Branding branding = getAppComponent().getAccountInfo();
        View root = inflater.inflate(LayoutIds.fragment_send_feedback, container, false);

        emailBodyInput = (EditText) root.findViewById(ViewIds.email_body_feedback);
        contactSupportView = (TextView) root.findViewById(ViewIds.contact_support_feedback);
        // setPaintFlags replaces every paint flag with this single one rather than adding
        // underline to the existing flags.
        contactSupportView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        contactSupportView.setTextColor(branding.getActionColor(getContext()));
        contactSupportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the host prepare before the support web view is opened on the support URL
                // with the menu_support string resource.
                getActivityHost().prepareForNavigation();
                openFragment(EmberWebViewFragment.newInstance(SupportChannelKt.getSupportUrl(), StringResources.menu_support), true);
            }
        });
        cancelButton = (TextView) root.findViewById(ViewIds.feedback_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivityHost().hideKeyboard();
                clearFilters();
            }
        });
        applyButton = (TextView) root.findViewById(ViewIds.feedback_apply_button);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailText;
                // An empty body is replaced by a fixed placeholder sentence, so the request never
                // carries empty text. This branch can run because onViewCreated only dims the
                // button, and the watcher does not disable it until the first edit.
                // Whitespace-only text is not empty and is sent as typed.
                if(emailBodyInput.getText().toString().isEmpty()) {
                    emailText = "Customer provided no input";
                } else {
                    emailText = emailBodyInput.getText().toString();
                }

                ReviewFeedbackEmailRequest request = new ReviewFeedbackEmailRequest(getCustomerId(), emailText);
                // The listener is built from the request itself and the app component before the
                // request is submitted.
                request.setListener(new MwsRequest<>(request, getAppComponent()));
                new SessionManager2().submitRequest(request);

                // The keyboard is hidden as soon as the request is submitted, without waiting for
                // the response.
                getActivityHost().hideKeyboard();
            }
        });
        emailBodyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. Any length above zero, spaces included, enables the
                // button at alpha 1.0, and clearing the field disables it at alpha 0.5.
                if (emailBodyInput.getText().length() > 0) {
                    applyButton.setEnabled(true);
                    applyButton.setAlpha((float) 1.0);
                } else {
                    applyButton.setEnabled(false);
                    applyButton.setAlpha((float) 0.5);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only sets the dimmed starting look; whether the button is enabled is left to the text
        // watcher.
        applyButton.setAlpha((float) 0.5);
        cancelButton.setAlpha((float) 1.0);
    }
}
