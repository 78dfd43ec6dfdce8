/*
 * Runs the acceptInvitationCall block for a key through callApi; the result is not inspected here.
 */
package app.nami.repository

import app.jobs.acceptInvitationCall

internal suspend fun DataSourceHolder.removeItemCoroutine(key: String) {
    dataSource.run {
        callApi(
            block = acceptInvitationCall(key)
        )
    }
}
