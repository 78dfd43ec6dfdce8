/*
 * Adds one integer, docs, to the base action. It uses docs to decide whether the action carries a
 * value and includes it in the XML output. For lock, garage door, gate and water types,
 * toXmlAttributes wraps the base attributes and docs in a self-closing element whose tag depends
 * on the type; other types get the bare attributes. docs travels in the parcel directly after the
 * base fields.
 */
package com.lorvirio.alarmmobile.model.shared.businessobject;

import android.os.Parcel;
import android.os.Parcelable;

import alarm.icons.NotificationIcon;
import devices.DeviceType;

import java.util.Locale;

public class SimpleAction extends BaseAction implements Parcelable {

    /**
     * A value of zero makes hasValue report that the action carries no value.
     */
    private int docs;

    public SimpleAction() {
        super();
    }

    public SimpleAction(int deviceId, String label, DeviceType type, NotificationIcon category) {
        super(deviceId, label, type, category);
    }

    public SimpleAction(Parcel in) {
        super(in);
        // Must come after super(in), because writeToParcel appends docs after the base fields.
        docs = in.readInt();
    }

    public static final Creator<SimpleAction> CREATOR = new Creator<SimpleAction>() {
        @Override
        public SimpleAction createFromParcel(Parcel in) {
            return new SimpleAction(in);
        }

        @Override
        public SimpleAction[] newArray(int size) {
            return new SimpleAction[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The class check above runs before super.equals, so the cast below is always valid.
        if (!super.equals(o)) return false;

        SimpleAction that = (SimpleAction) o;

        return docs == that.docs;

    }

    @Override
    public boolean hasValue() {
        return getDocs() != 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + docs;
        return result;
    }

    @Override
    public String toXmlAttributes() {
        String response;
        String docsAttribute = String.format(Locale.US, "docs=\"%1$d\"", docs);

        switch (type) {
            case LOCKS:
                response = String.format("<aldi %1$s %2$s />", super.toXmlAttributes(), docsAttribute);
                break;
            case GARAGE_DOOR:
                response = String.format("<agdi %1$s %2$s />", super.toXmlAttributes(), docsAttribute);
                break;
            case GATE:
                response = String.format("<agadi %1$s %2$s />", super.toXmlAttributes(), docsAttribute);
                break;
            case WATER:
                response = String.format("<awdi %1$s %2$s />", super.toXmlAttributes(), docsAttribute);
                break;
            default:
                response = String.format("%s %s", super.toXmlAttributes(), docsAttribute);
                break;
        }

        return response;
    }

    public void setDocs(int docs) {
        this.docs = docs;
    }

    public int getDocs() {
        return docs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(getDocs());
    }
}
