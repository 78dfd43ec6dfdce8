/*
 * System group response holding a web view URL, empty by default.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response

class GetSystemGroupWebViewUrlResponse : SystemGroupResponse() {
    var webViewUrl: String = ""
}
