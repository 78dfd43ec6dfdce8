/*
 * Pairs an invitation data source with a coroutine dispatcher.
 */
package app.nami.repository

import app.jobs.InvitationRepository
import kotlinx.coroutines.CoroutineDispatcher

class DataSourceHolder(
    val dataSource: InvitationRepository,
    val dispatcher: CoroutineDispatcher,
)
