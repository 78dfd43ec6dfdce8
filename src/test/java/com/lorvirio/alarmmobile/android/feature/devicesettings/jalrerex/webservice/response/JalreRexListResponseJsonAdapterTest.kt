/*
 * Parses a small JSON object with the list adapter built on the shared Moshi instance, then
 * serializes the result back.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JalreRexListResponseJsonAdapterTest {
    @Test
    fun theTitleIsReadAndWrittenBack() {
        val adapter = JalreRexListResponseJsonAdapter(JSONParser.moshi)
        val response = adapter.fromJson("{\"status\":true,\"title\":\"Home documents\"}")!!

        assertEquals("Home documents", response.title)
        // Checked with contains, since the written JSON may carry other fields in any order.
        assertTrue(adapter.toJson(response).contains("\"title\":\"Home documents\""))
    }
}
