/*
 * Presents the add-notification web screen with transitions enabled and the add-notification
 * title. newInstance puts the screen id and a back-arrow flag into the fragment's arguments.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.os.Bundle
import resources.R2
import app.screen2.ScreenId

class WebViewAddNotificationFragment : WebViewBaseNotificationFragment() {
    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun getTitleId(): Int {
        return R2.StringResources.add_notification
    }

    companion object {
        fun newInstance(): WebViewAddNotificationFragment {
            val frag = WebViewAddNotificationFragment()

            val args = Bundle()

            // The screen is stored by its integer value under this key.
            args.putInt("WEB_VIEW_URL_ENUM", ScreenId.ADD_NOTIFICATION.value)
            args.putBoolean("SHOW_BACK_ARROW", true)

            frag.arguments = args
            return frag
        }
    }
}
