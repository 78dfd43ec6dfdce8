/*
 * Holds a contact with phone numbers and emails as a Parcelable value object. createEmpty builds a
 * blank template with one empty phone number and one empty email, and isEmptyContact compares a
 * contact against that template through equals. sanitizePhoneNumbers first drops phone numbers
 * with no number and then normalizes the rest. toXml serializes the contact together with its
 * phone numbers. The parcel constructor must read fields in the same order that writeToParcel
 * writes them.
 */
package com.lorvirio.alarmmobile.android.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ContactEmail;

import app.util2.PhoneNumberUtils2;
import app.util4.StringUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class CSContact implements Parcelable
{
	private String id;
	private String firstName;
	private String lastName;
	private int order;
	private boolean isPrimary;
	private int version;
	private boolean isSelected;
	/**
	 * getPhoneNumbers returns this field unchanged, so the loops below need it to be non-null.
	 */
	private ArrayList<CSContactPhoneNumber> phoneNumbers;
	private String phoneCode;
	private ArrayList<ContactEmail> emails;

    public CSContact()
    {
    }

    /**
     * Id "0" makes the result count as new in isNew. The single empty phone number has order -1,
     * but phone-number equality ignores order.
     */
    public static CSContact createEmpty()
    {
        CSContact contact = new CSContact();
        contact.setId("0");
        contact.setFirstName("");
        contact.setLastName("");
        contact.setOrder(1);
        contact.setPrimary(false);
        contact.setPhoneCode("");
        contact.setVersion(0);
        ArrayList<CSContactPhoneNumber> emptyNumber = new ArrayList<>();
        emptyNumber.add(CSContactPhoneNumber.createEmpty());
        contact.setPhoneNumbers(emptyNumber);
		ArrayList<ContactEmail> emptyEmail = new ArrayList<>();
		emptyEmail.add(ContactEmail.getEmpty());
		contact.setEmails(emptyEmail);
        return contact;
    }

    public void setSelected(boolean selected)
    {
        this.isSelected = selected;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }

    public void setPhoneCode(String phoneCode)
    {
        this.phoneCode = phoneCode;
    }

    public void setPrimary(boolean primary)
    {
        isPrimary = primary;
    }

    public void setPhoneNumbers(ArrayList<CSContactPhoneNumber> phoneNumbers)
    {
        this.phoneNumbers = phoneNumbers;
    }

    /**
     * The order matters: empty numbers are removed before any normalization runs.
     */
    public void sanitizePhoneNumbers()
	{
		removeEmptyPhoneNumbers();
		formatPhoneNumbers();
	}

	/**
	 * Each number object is changed in place; the new list holds the same objects in the same
	 * order.
	 */
	private void formatPhoneNumbers()
	{
		ArrayList<CSContactPhoneNumber> newPhoneNumbers = new ArrayList<>();
		for (CSContactPhoneNumber csContactPhoneNumber : getPhoneNumbers())
		{
			csContactPhoneNumber.setNumber(PhoneNumberUtils2.normalizePhoneNumber(csContactPhoneNumber.getNumber()));
			newPhoneNumbers.add(csContactPhoneNumber);
		}

		setPhoneNumbers(newPhoneNumbers);
	}

    /**
     * Returns a fresh empty list when no emails are set, so items added to that result are not
     * kept.
     */
    public ArrayList<ContactEmail> getEmails() {

		if (emails != null) {
			return emails;
		} else {
			return new ArrayList<>();
		}
	}

	public String getId()
	{
		return id;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public int getOrder()
	{
		return order;
	}

	public boolean isPrimary()
	{
		return isPrimary;
	}

	public int getVersion()
	{
		return version;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public String getPhoneCode()
	{
		return phoneCode;
	}

    public ArrayList<CSContactPhoneNumber> getPhoneNumbers()
    {
        return phoneNumbers;
    }

	public boolean isNew()
	{
		// Example: ids null, "" and "0" count as new, while "17" does not.
		return StringUtils.isNullOrEmpty(getId()) || getId().equals("0");
	}

	public boolean isEmptyContact()
	{
		// True only if every field that equals compares matches the template, including isSelected
		// and the email list.
		return equals(createEmpty());
	}

	public int countInvalidPhoneNumbers()
	{
		int invalidCount = 0;

		for (CSContactPhoneNumber phoneNumber : getPhoneNumbers())
		{
			if (!StringUtils.isNullOrEmpty(phoneNumber.getNumber()))
			{
				invalidCount++;
			}
		}
		return invalidCount;
	}

	/**
	 * Builds a new list, so the list object passed earlier to setPhoneNumbers is left unchanged.
	 */
	public void removeEmptyPhoneNumbers()
	{
		ArrayList<CSContactPhoneNumber> newPhoneNumbers = new ArrayList<>();
		for (CSContactPhoneNumber csContactPhoneNumber : getPhoneNumbers())
		{
			if (!StringUtils.isNullOrEmpty(csContactPhoneNumber.getNumber()))
			{
				newPhoneNumbers.add(csContactPhoneNumber);
			}
		}

		setPhoneNumbers(newPhoneNumbers);
	}

	public String toXml()
	{
		StringBuilder xml = new StringBuilder();
		// The Locale.US argument keeps the number formatting of order independent of the device
		// locale. Names and phone code are HTML-encoded. For a createEmpty contact the opening tag
		// is <CSContact id="0" fn="" ln="" o="1" ccrv="0" ifecv="false" ps="false" pc=""> with a
		// trailing space.
		xml.append(String.format(Locale.US,
						"<CSContact " +
								"id=\"%1$s\" " +
								"fn=\"%2$s\" " +
								"ln=\"%3$s\" " +
								"o=\"%4$d\" " +
								"ccrv=\"%5$s\" " +
								"ifecv=\"%6$s\" " +
								"ps=\"%7$s\" " +
								"pc=\"%8$s\"> ",
						getId(),
						TextUtils.htmlEncode(getFirstName()),
						TextUtils.htmlEncode(getLastName()),
						getOrder(),
						getVersion(),
						isSelected(),
						isPrimary(),
						TextUtils.htmlEncode(getPhoneCode())
				)
		);
		xml.append("<pns>");
		for (CSContactPhoneNumber cPhone : getPhoneNumbers())
		{
			xml.append(cPhone.toXml());
		}
		xml.append("</pns>");
		xml.append("</CSContact>");
		return xml.toString();
	}

	public String getFullName()
	{
		// A null name part is concatenated as the text "null". Example: "Ann" and "" give "Ann ".
		return getFirstName() + " " + getLastName();
	}

    /**
     * Compares every field, including the selection flag and both lists. hashCode combines the
     * same fields, so equal contacts hash alike.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CSContact contact = (CSContact) o;

        if (order != contact.order) return false;
        if (isPrimary != contact.isPrimary) return false;
        if (version != contact.version) return false;
        if (id != null ? !id.equals(contact.id) : contact.id != null) return false;
        if (firstName != null ? !firstName.equals(contact.firstName) : contact.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(contact.lastName) : contact.lastName != null)
            return false;
        if (phoneCode != null ? !phoneCode.equals(contact.phoneCode) : contact.phoneCode != null)
            return false;

        if (isSelected != contact.isSelected) return false;
        if (! Objects.equals(phoneNumbers, contact.phoneNumbers)) return false;
        return  Objects.equals(emails, contact.emails);
	}

    @Override
    public int hashCode()
    {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + (isPrimary ? 1 : 0);
        result = 31 * result + (phoneCode != null ? phoneCode.hashCode() : 0);
        result = 31 * result + version;
        result = 31 * result + (isSelected ? 1 : 0);
        result = 31 * result + (phoneNumbers != null ? phoneNumbers.hashCode() : 0);
        result = 31 * result + (emails != null ? emails.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(getId());
        dest.writeString(getFirstName());
        dest.writeString(getLastName());
        dest.writeInt(getOrder());
        dest.writeByte((byte) (isPrimary() ? 1 : 0));
        dest.writeInt(getVersion());
        dest.writeByte((byte) (isSelected() ? 1 : 0));
        // Lists go in as arrays and are read back by readArrayList with the matching class loader.
        dest.writeArray(getPhoneNumbers().toArray());
        dest.writeString(getPhoneCode());
        // Null emails are written as an empty array through getEmails, so the copy read back holds
        // an empty list rather than null, and equals treats those two as different.
        dest.writeArray(getEmails().toArray());
    }

    public static final Parcelable.Creator<CSContact> CREATOR = new Parcelable.Creator<CSContact>()
    {
        public CSContact createFromParcel(Parcel in)
        {
            return new CSContact(in);
        }

        public CSContact[] newArray(int size)
        {
            return new CSContact[size];
        }
    };

    /**
     * Must mirror writeToParcel field for field. Booleans come back true for any non-zero byte.
     */
    public CSContact(Parcel source)
    {
        id = source.readString();
        firstName = source.readString();
        lastName = source.readString();
        order = source.readInt();
        isPrimary = source.readByte() != 0;
        version = source.readInt();
        isSelected = source.readByte() != 0;
        phoneNumbers = source.readArrayList(CSContactPhoneNumber.class.getClassLoader());
        phoneCode = source.readString();
        emails = source.readArrayList(ContactEmail.class.getClassLoader());
    }

    public void setId(String id)
    {
        this. id = id;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

	public void setEmails(ArrayList<ContactEmail> emails) {
		this.emails = emails;
	}
}
