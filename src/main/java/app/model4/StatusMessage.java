/*
 * Holds a message's text, a numeric code, a count and an enabled flag; only the flag has no
 * getter.
 */
package app.model4;

public class StatusMessage {
    private String text;
    private int code;
    private int count;
    private boolean enabled;

    public int getCode() {
        return this.code;
    }

    public String getText() {
        return this.text;
    }

    public int getCount() {
        return this.count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the text alone, so code and count never appear when the object is printed.
     */
    public String toString() {
        return this.getText();
    }
}
