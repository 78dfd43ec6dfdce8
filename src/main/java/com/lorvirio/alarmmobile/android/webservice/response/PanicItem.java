/*
 * Describes one panic option: id, level, numeric code, the PanicType derived from that code, and a
 * message. setCode keeps code and panicType in step by looking up the type every time the code is
 * set. The Parcelable pair writes and reads id, level, code, type ordinal and message in that
 * order. equals and hashCode cover all five fields.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.events.model.PanicType;

public class PanicItem implements Parcelable {
    private int id;
    private int panicLevel;
    private int code;
    private PanicType panicType;
    private String message;

    public PanicItem() {
    }

    /*********************
     *Getters
     ********************/
    public int getId() {
        return id;
    }

    public int getPanicLevel() {
        return panicLevel;
    }

    public String getMessage() {
        return message;
    }

    public PanicType getPanicType() {
        return panicType;
    }

    /***********************************
     * Setters
     **********************************/
    public void setPanicLevel(final int panicLevel) {
        this.panicLevel = panicLevel;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setCode(final int code) {
        this.code = code;
        // panicType is assigned only here and when unparcelling, so setting the code through this
        // method always pairs it with the type looked up from it. PanicType decides what that
        // lookup gives for an unknown code.
        this.panicType = PanicType.fromPanicTypeId(code);
    }

    /*********************
     *Parcelable Methods
     ********************/
    public static final Creator<PanicItem> CREATOR = new Creator<PanicItem>() {
        @Override
        public PanicItem createFromParcel(final Parcel source) {
            return new PanicItem(source);
        }

        @Override
        public PanicItem[] newArray(final int size) {
            return new PanicItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.panicLevel);
        dest.writeInt(this.code);
        // The enum is stored by ordinal, with -1 for null. Reordering or inserting PanicType
        // constants therefore changes what an already written parcel decodes to.
        dest.writeInt(this.panicType == null ? -1 : this.panicType.ordinal());
        dest.writeString(this.message);
    }

    protected PanicItem(final Parcel in) {
        this.id = in.readInt();
        this.panicLevel = in.readInt();
        this.code = in.readInt();
        int tmpPanicType = in.readInt();
        // -1 restores null. Any other value indexes values(), so an ordinal outside the current
        // enum range throws ArrayIndexOutOfBoundsException.
        this.panicType = tmpPanicType == -1 ? null : PanicType.values()[tmpPanicType];
        this.message = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PanicItem panicItem = (PanicItem) o;

        if (id != panicItem.id) return false;
        if (panicLevel != panicItem.panicLevel) return false;
        if (code != panicItem.code) return false;
        // Enum constants are single instances, so comparing references is enough here.
        if (panicType != panicItem.panicType) return false;
        return Objects.equals(message, panicItem.message);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + panicLevel;
        result = 31 * result + code;
        result = 31 * result + (panicType != null ? panicType.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }
}
