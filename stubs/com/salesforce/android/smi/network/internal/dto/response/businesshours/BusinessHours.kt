// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): one business-hours window of a deployment (epoch milliseconds).
package com.salesforce.android.smi.network.internal.dto.response.businesshours

data class BusinessHours(val startTime: Long, val endTime: Long)
