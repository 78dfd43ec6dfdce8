/*
 * Shade action that extends SimpleAction with a slider level, writes itself as an XML element with
 * an sl attribute and moves between Android components as a Parcelable. The field holds the raw
 * level, while getSliderLevel works out the effective value from the action type that getDocs
 * returns. Both toXmlAttributes and writeToParcel emit that effective value.
 */
package com.lorvirio.alarmmobile.android.feature.shades.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;

import devices.DeviceType;

import alarm.icons.NotificationIcon;

import java.util.Locale;

public class ActionShade extends SimpleAction implements Parcelable {
	private int sliderLevel;

	public ActionShade() {}

	/**
	 * A sliderLevel of 0 is ignored by setSliderLevel, so the field keeps its default of 0.
	 */
	public ActionShade(int id, String name, int action, int sliderLevel) {
		super(id, name, DeviceType.SHADES, NotificationIcon.NOT_SET);
		setDocs(action);
		setSliderLevel(sliderLevel);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		ActionShade that = (ActionShade) o;
		return (that.sliderLevel == this.sliderLevel);
	}

	@Override
	public int hashCode() {
		return (31 * super.hashCode()) + this.sliderLevel;
	}

	@Override
	public String toXmlAttributes() {
		// Locale.US keeps %d in ASCII digits whatever the device locale; with action 3 and no
		// stored level the element ends with sl="100".
		return String.format(Locale.US, "<ashdi %s sl=\"%d\"/>", super.toXmlAttributes(), getSliderLevel());
	}

	//region Getters/Setters
	// The slider level only applies to action type 3, where an unset level means 100.
	public int getSliderLevel() {
		if (getDocs() == 3) {
			return (sliderLevel == 0) ? 100 : sliderLevel;
		}
		return 0;
	}

	public void setSliderLevel(int sliderLevel) {
		if (sliderLevel != 0) this.sliderLevel = sliderLevel;
	}
	//endregion

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		// Writes the effective level after the superclass fields, and the Parcel constructor must
		// read them back in this same order.
		parcel.writeInt(this.getSliderLevel());
	}

	public ActionShade(Parcel in) {
		super(in);
		this.sliderLevel = in.readInt();
	}

	public static final Parcelable.Creator<ActionShade> CREATOR = new Parcelable.Creator<ActionShade>() {
		@Override
		public ActionShade createFromParcel(Parcel parcel) {
			return new ActionShade(parcel);
		}

		@Override
		public ActionShade[] newArray(int i) {
			return new ActionShade[i];
		}
	};
}
