// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a web view whose address is built from a template and its parameters.
package com.salesforce.android.smi.network.data.domain.webview

interface TemplatedWebView {
    val formattedUri: String?
}
