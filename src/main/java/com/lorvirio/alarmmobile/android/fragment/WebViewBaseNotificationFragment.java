/*
 * Notification web screen that treats the notifications list page as its top level: while the web
 * view has no URL or shows a page containing "NotificationsNew.aspx", panel, home and scrolling
 * are all reported as off, and on any other page they follow the base class panel check.
 */
package com.lorvirio.alarmmobile.android.fragment;

import app.resources2.StringResources;

public class WebViewBaseNotificationFragment extends WebViewBasicFragment {
    @Override
    public int getTitleResId() {
        return StringResources.menu_push;
    }

    @Override
    protected String getNoUrlErrorMessage() {
        return getString(StringResources.notification_unable_load_page);
    }

    @Override
    public boolean isHomeEnabled() {
        return isPanelVisible();
    }

    @Override
    public boolean isPanelVisible() {
        // The null check comes first, so contains is never called on a missing URL.
        if (this.webView.getUrl() == null || this.webView.getUrl().contains("NotificationsNew.aspx")) {
            return false;
        }
        return super.isPanelVisible();
    }

    @Override
    public boolean isScrollable() {
        return isPanelVisible();
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }
}
