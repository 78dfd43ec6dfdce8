package app.nami.repository

import app.jobs.RevokeInvitation

class FetchByKeyCoroutine(
    private val holder: DataSourceHolder,
    private val index: Int,
    private val key: String,
) {
    suspend operator fun invoke() {
        // Runs a RevokeInvitation job on the holder's data source; any result is discarded.
        holder.dataSource.execute(RevokeInvitation(holder.dataSource, index, key))
    }
}
