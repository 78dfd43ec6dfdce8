package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;

import app.resources2.StringResources;

import app.screen2.ScreenId;

public class WebViewEditNotificationFragment extends WebViewBaseNotificationFragment {

    /**
     * Create a new instance of {@link WebViewEditNotificationFragment} for a specific ID.
     * @param specificId - For URLs that require a specific ID, the ID to lookup
     */
    public static WebViewEditNotificationFragment newInstanceForSpecificId(String specificId) {
        WebViewEditNotificationFragment fragment = new WebViewEditNotificationFragment();
        Bundle args = new Bundle();
        args.putInt("WEB_VIEW_URL_ENUM", ScreenId.EDIT_NOTIFICATION.getValue());
        args.putString("SPECIFIC_ID", specificId);
        args.putBoolean("SHOW_BACK_ARROW", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleId() {
        return StringResources.edit_notification;
    }

    @Override
    public boolean isTransitionEnabled() { return true; }
}
