/*
 * Mutable record of one stored payment method: its method info, status, billing name, nickname,
 * last four digits, zip code, expiry and two flags. The expiry is kept both as the text it was
 * given and as a Date parsed from that text, and only setExpirationText writes either one.
 */
package app.model4;

import java.util.Date;

import app.util4.DateUtils2;

import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

public class PaymentProfile {
    private PaymentMethodInfo method;
    private int status;
    private String billingName;
    private String nickname;
    private String lastFour;
    /**
     * Has no setter of its own and changes only together with expirationText, so the two stay
     * paired.
     */
    private Date expirationDate;
    private String expirationText;
    private String zipCode;
    /**
     * Set on its own by setExpired; nothing in this class computes it from expirationDate.
     */
    private boolean expired;
    private boolean defaultMethod;

    public String getZipCode() {
        return this.zipCode;
    }

    public Date getExpirationDate() {
        return this.expirationDate;
    }

    public PaymentMethodInfo getMethod() {
        return this.method;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getExpirationText() {
        return this.expirationText;
    }

    public String getLastFour() {
        return this.lastFour;
    }

    public String getBillingName() {
        return this.billingName;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isDefaultMethod() {
        return this.defaultMethod;
    }

    public boolean isExpired() {
        return this.expired;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setDefaultMethod(boolean defaultMethod) {
        this.defaultMethod = defaultMethod;
    }

    public void setMethod(PaymentMethodInfo method) {
        this.method = method;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setExpirationText(String expirationText) {
        this.expirationText = expirationText;
        // The date is re-derived on every call, so new text always replaces the previously parsed
        // value as well.
        this.expirationDate = DateUtils2.parseGmtXmlDate(expirationText);
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
