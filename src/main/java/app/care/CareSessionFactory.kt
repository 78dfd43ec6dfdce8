/*
 * Builds a GetGartaNiaDataRequest from the given customerId and gartaNiaId, passing both through
 * unchanged.
 */
package app.care

import ambient.requests.GetGartaNiaDataRequest

open class CareSessionFactory {
    fun create(customerId: Int, gartaNiaId: Int) = GetGartaNiaDataRequest(
        customerId = customerId,
        gartaNiaId = gartaNiaId
    )
}
