/*
 * Parses a small JSON object with the template adapter built on the shared Moshi instance, then
 * serializes it back.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JalreRexTemplateResponseJsonAdapterTest {
    @Test
    fun theTitleIsReadAndWrittenBack() {
        val adapter = JalreRexTemplateResponseJsonAdapter(JSONParser.moshi)
        val response = adapter.fromJson("{\"status\":true,\"title\":\"Insurance\"}")!!

        assertEquals("Insurance", response.title)
        // A contains check, because the output may hold further fields besides the title.
        assertTrue(adapter.toJson(response).contains("\"title\":\"Insurance\""))
    }
}
