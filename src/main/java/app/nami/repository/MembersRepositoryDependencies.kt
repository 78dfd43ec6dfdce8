/*
 * Holds the member data source and dispatcher handed as repo to the members functions; its
 * constructor is internal.
 */
package app.nami.repository

import app.jobs.MemberApiCallWrapper
import kotlinx.coroutines.CoroutineDispatcher

class MembersRepositoryDependencies internal constructor(
    val dataSource: MemberApiCallWrapper, val dispatcher: CoroutineDispatcher
)
