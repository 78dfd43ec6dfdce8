/*
 * Bundles the automation API holder with a coroutine dispatcher for automation requests.
 */
package app.nami.repository

import app.jobs.AutomationRepository as AutomationApiHolder
import kotlinx.coroutines.CoroutineDispatcher

class AutomationRepository(
    val dataSource: AutomationApiHolder,
    val dispatcher: CoroutineDispatcher,
)
