package app.model4;

/**
 * One header that the server sends with a web view URL ("ah" element): the web view sends each pair
 * that has both a key and a value as a request header.
 */
public class WebViewUrlItem {
    private final String key;
    private final String value;

    public WebViewUrlItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
