/*
 * Holds the PIN code data source and dispatcher passed as repo to verifyPinCredential.
 */
package app.nami.repository

import app.jobs.PinCodeRepository
import kotlinx.coroutines.CoroutineDispatcher

class PinRepositoryDependencies(
    val dataSource: PinCodeRepository,
    val dispatcher: CoroutineDispatcher
)
