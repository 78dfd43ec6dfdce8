/*
 * Runs a CreatePinCode call for a device in a zone with the given action. ignoreResult discards
 * the Unit payload, so execute returns nothing.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import app.jobs.CreatePinCode

class RemoteActionCoroutine(
    private val repository: PinRepositoryDependencies,
    private val zoneId:Int,
    private val deviceId:String,
    private val action:String
){
    suspend fun execute(){
        return unwrapped(
            response = repository.dataSource.callApi(CreatePinCode(repository.dataSource, zoneId, action, deviceId)::invoke),
            map = ::ignoreResult
        )
    }

    private companion object {
        private  fun ignoreResult(response: Unit) {}
    }
}
