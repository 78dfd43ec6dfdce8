package app.nami.repository

import app.jobs.revokeInvitation

class FetchByKeyCoroutine(
    private val holder: DataSourceHolder,
    private val index: Int,
    private val key: String,
) {
    suspend operator fun invoke() {
        // Runs a revokeInvitation call on the holder's data source; any result is discarded.
        holder.dataSource.revokeInvitation(index, key)
    }
}
