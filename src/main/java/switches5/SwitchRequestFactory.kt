/*
 * Factory whose default methods build switches-list and on/off requests, passing each argument
 * straight to the request constructor; overriding a method changes which request is made.
 */
package switches5

interface SwitchRequestFactory {
    fun createSwitchesListRequest(customerId: Int, suppressServerErrorMessage: Boolean,
                                  forceServerError: Boolean): SwitchesListRequest {
        return SwitchesListRequest(customerId, suppressServerErrorMessage, forceServerError)
    }

    fun createOnOffRequest(customerId: Int, deviceIds: List<Int>, desiredStatus: Int): SwitchOnOffRequest {
        return SwitchOnOffRequest(customerId, deviceIds, desiredStatus)
    }
}
