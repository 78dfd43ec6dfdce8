/*
 * Runs the declineInvitationCall block for a key through the data source's callApi; the result is
 * not inspected here.
 */
package app.nami.repository

import app.jobs.declineInvitationCall

internal suspend fun DataSourceHolder.clearItemCoroutine(key: String) {
    dataSource.run {
        callApi(
            block = declineInvitationCall(key)
        )
    }
}
