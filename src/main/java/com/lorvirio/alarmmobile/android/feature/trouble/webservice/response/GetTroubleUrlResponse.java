package com.lorvirio.alarmmobile.android.feature.trouble.webservice.response;

import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlResponse;

/**
 * The troubleshooting web view's URL: the "gtur" element, whose fields trouble.GetTroubleUrlRequest reads as
 * WebViewUrlResponseParser reads a web view URL.
 */
public class GetTroubleUrlResponse extends GetWebViewUrlResponse {
}
