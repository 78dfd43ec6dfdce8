/*
 * Dashboard delegate for the global presence card that acts only on dialog results. When the
 * dialog with request code 9 finishes for this card's tag, it opens the presence state settings
 * web view through the dashboard fragment unless the result is 3.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment

class GlobalPresenceDashboardCardDelegate(
    private val dashboardFragment: DashboardFragment,
    private val tag: String?
) : DashboardCardDelegate {

    /**
     * No request class names are listed as relevant to this card.
     */
    override val relevantRequests = setOf<String>()

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?, targetCard: String) {
        // A null tag never equals the non-null targetCard, so a delegate built without a tag
        // ignores every result.
        if (targetCard != tag || requestCode != 9) {
            return
        }

        // Any result other than 3 opens the presence state settings
        if (resultCode != 3) {
            dashboardFragment.startNewFragment(
                EmberWebViewFragment.newInstance(WebViewItemEnum.PRESENCE_STATE_SETTINGS, R.string.status_settings, true),
                true
            )
        }
    }
}
