/*
 * Parcelable holder for one stored payment method: bank details (routing and account number) or
 * card details (number, expiration, cardholder, cvv, postal code), plus an id, description, order
 * and int type code. Instances cross Android component boundaries through writeToParcel and the
 * Parcel constructor, which must read and write the fields in the same order. equals picks which
 * detail fields to compare from the type code. hashCode uses only fields that equals compares for
 * every type, so it agrees with equals whatever the type.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMethodInfo implements Parcelable
{
    private int order;
    /**
     * Starts at -1, which neither branch in equals handles, so an item with this type is compared
     * on its shared fields only.
     */
    private int type = -1;
    private String routingNumber = "";
    private String accountNumber = "";
    private String cardNumber = "";
    private String expirationDate = "";
    private String billingPostalCode = "";
    private String paymentMethodId = "";
    /**
     * The only string field with no "" default, so a new instance holds null here; equals and
     * hashCode both handle that null.
     */
    private String description;
    private String cvv = "";
    private String cardholderName = "";

    public PaymentMethodInfo()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Two ints then nine strings; the Parcel constructor must read them in exactly this order,
        // or every later field is shifted into the wrong slot.
        dest.writeInt(this.type);
        dest.writeInt(this.order);
        dest.writeString(this.paymentMethodId);
        dest.writeString(this.description);
        dest.writeString(this.accountNumber);
        dest.writeString(this.routingNumber);
        dest.writeString(this.cardNumber);
        dest.writeString(this.expirationDate);
        dest.writeString(this.cardholderName);
        dest.writeString(this.cvv);
        dest.writeString(this.billingPostalCode);
    }

    /**
     * Mirrors writeToParcel field for field; a null written on one side comes back as null and
     * replaces the "" default.
     */
    protected PaymentMethodInfo(Parcel in)
    {
        this.type = in.readInt();
        this.order = in.readInt();
        this.paymentMethodId = in.readString();
        this.description = in.readString();
        this.accountNumber = in.readString();
        this.routingNumber = in.readString();
        this.cardNumber = in.readString();
        this.expirationDate = in.readString();
        this.cardholderName = in.readString();
        this.cvv = in.readString();
        this.billingPostalCode = in.readString();
    }

    /**
     * Parcel finds this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array whose slots are null.
     */
    public static final Creator<PaymentMethodInfo> CREATOR = new Creator<PaymentMethodInfo>()
    {
        public PaymentMethodInfo createFromParcel(Parcel source)
        {
            return new PaymentMethodInfo(source);
        }

        public PaymentMethodInfo[] newArray(int size)
        {
            return new PaymentMethodInfo[size];
        }
    };

    public String getRoutingNumber()
    {
        return routingNumber;
    }

    public int getOrder()
    {
        return order;
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public String getExpirationDate()
    {
        return expirationDate;
    }

    public String getCardholderName()
    {
        return cardholderName;
    }

    public String getCardNumber()
    {
        return cardNumber;
    }

    public String getBillingPostalCode()
    {
        return billingPostalCode;
    }

    public String getCvv()
    {
        return cvv;
    }

    public String getDescription()
    {
        return description;
    }

    public String getPaymentMethodId()
    {
        return paymentMethodId;
    }

    public int getType()
    {
        return type;
    }

    public void setRoutingNumber(String routingNumber)
    {
        this.routingNumber = routingNumber;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }

    public void setAccountNumber(String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public void setExpirationDate(String expirationDate)
    {
        this.expirationDate = expirationDate;
    }

    public void setCardholderName(String cardholderName)
    {
        this.cardholderName = cardholderName;
    }

    public void setCardNumber(String cardNumber)
    {
        this.cardNumber = cardNumber;
    }

    public void setBillingPostalCode(String billingPostalCode)
    {
        this.billingPostalCode = billingPostalCode;
    }

    public void setCvv(String cvv)
    {
        this.cvv = cvv;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setPaymentMethodId(String paymentMethodId)
    {
        this.paymentMethodId = paymentMethodId;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Exact class match, so an instance never equals an instance of a subclass.
        if (o == null || getClass() != o.getClass())
            return false;

        PaymentMethodInfo that = (PaymentMethodInfo) o;

        if (this.type != that.type)
            return false;
        if (this.order != that.order)
            return false;
        // Null-safe string check: the two values match when both are null or when both hold equal
        // text.
        if (this.paymentMethodId != null ? !this.paymentMethodId.equals(that.paymentMethodId) : that.paymentMethodId != null)
            return false;
        if (this.description != null ? !this.description.equals(that.description) : that.description != null)
            return false;
        // type 0 compares bank details, type 1 compares card details
        if (this.type == 0)
        {
            if (this.accountNumber != null ? !this.accountNumber.equals(that.accountNumber) : that.accountNumber != null)
                return false;
            if (this.routingNumber != null ? !this.routingNumber.equals(that.routingNumber) : that.routingNumber != null)
                return false;
        }
        else if (this.type == 1)
        {
            if (this.cardNumber != null ? !this.cardNumber.equals(that.cardNumber) : that.cardNumber != null)
                return false;
            if (this.expirationDate != null ? !this.expirationDate.equals(that.expirationDate) : that.expirationDate != null)
                return false;
            if (this.cardholderName != null ? !this.cardholderName.equals(that.cardholderName) : that.cardholderName != null)
                return false;
            if (this.cvv != null ? !this.cvv.equals(that.cvv) : that.cvv != null)
                return false;
            if (this.billingPostalCode != null ? !this.billingPostalCode.equals(that.billingPostalCode) : that.billingPostalCode != null)
                return false;
        }
        // Reached after the detail checks pass for type 0 or 1, or straight away for any other
        // code. For example, two type -1 items with the same id, description and order but
        // different card numbers are equal.
        return true;
    }

    @Override
    public int hashCode()
    {
        // Mixes type, paymentMethodId and description only; with type 1 and both strings null this
        // gives 31*(31*1+0)+0 = 961.
        int result = this.type;
        result = 31 * result + (this.paymentMethodId != null ? this.paymentMethodId.hashCode() : 0);
        result = 31 * result + (this.description != null ? this.description.hashCode() : 0);
        return result;
    }
}
