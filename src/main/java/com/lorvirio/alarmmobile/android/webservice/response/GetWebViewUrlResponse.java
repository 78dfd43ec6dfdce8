/*
 * Holds web view URL entries, a status code, a single URL and a title, beside the inherited token
 * status.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

import app.model4.WebViewUrlItem;

public class GetWebViewUrlResponse extends BaseMwsResponse {
    private ArrayList<WebViewUrlItem> urlEntries;
    private int status;
    private String url;
    private String title;

    public ArrayList<WebViewUrlItem> getUrlEntries() {
        return urlEntries;
    }

    public String getUrl() {
        return url;
    }

    public void setUrlEntries(final ArrayList<WebViewUrlItem> urlEntries) {
        this.urlEntries = urlEntries;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     * The url token accessors are overridden to use the title field. Whatever setUrlToken stores
     * is what getUrlToken later returns from title.
     */
    @Override
    public void setUrlToken(final String string) {
        this.title = string;
    }

    @Override
    public String getUrlToken() {
        return title;
    }
}
