// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a deployment's business hours.
package com.salesforce.android.smi.network.internal.dto.response.businesshours

data class BusinessHoursInfo(val businessHours: List<BusinessHours>) {
    /** Whether [timestamp] falls inside one of the windows (start inclusive, end exclusive). */
    fun isWithinBusinessHours(timestamp: Long = System.currentTimeMillis()): Boolean =
        businessHours.any { timestamp >= it.startTime && timestamp < it.endTime }
}
