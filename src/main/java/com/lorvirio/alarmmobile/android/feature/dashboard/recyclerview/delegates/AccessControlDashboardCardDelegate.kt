/*
 * Lists, as canonical class names, the requests an access control card reacts to:
 * ReadersListRequest (an alias for ReaderPollType), open/close reader and buzz-open reader
 * requests.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import app.accesscontrol.request.BuzzOpenReaderRequest
import telrevo.request.ReaderPollType as ReadersListRequest
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import app.accesscontrol.request.OpenCloseReaderRequest

class AccessControlDashboardCardDelegate : DashboardCardDelegate {
    override val relevantRequests: Set<String> = hashSetOf(
        ReadersListRequest::class.java.canonicalName,
        OpenCloseReaderRequest::class.java.canonicalName,
        BuzzOpenReaderRequest::class.java.canonicalName
    )
}
