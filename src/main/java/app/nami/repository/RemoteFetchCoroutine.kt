/*
 * Sends a DeletePinCredential call for one credential of a place through the PIN data source and
 * returns Unit.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import app.jobs.DeletePinCredential

internal suspend fun PinRepositoryDependencies.remoteFetchCoroutine(
    placeIndex: Int,
    credentialIndex: Int
) {
    // placeIndex becomes placeId, credentialIndex becomes pinCodeId, and the data source is passed
    // as holder.
    return dataSource.run {
        callApi(
            block = DeletePinCredential(
                placeId = placeIndex,
                pinCodeId = credentialIndex,
                holder = this,
            )::invoke
        ).unwrapped(::toUnit)
    }
}

/**
 * Identity mapper that lets unwrapped be used on a Unit result.
 */
private fun toUnit(t: Unit) = Unit
