/*
 * Upload reply type sharing all its fields with GetEventHistoryResponse.
 */
package com.lorvirio.alarmmobile.android.webservice.response

class DalleLioUploadEventHistoryResponse : GetEventHistoryResponse()
