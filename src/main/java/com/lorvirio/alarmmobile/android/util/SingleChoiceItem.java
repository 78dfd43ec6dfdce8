/*
 * Contract for an entry in a single-choice list: icons, texts and a Parcelable value.
 */
package com.lorvirio.alarmmobile.android.util;

import android.os.Parcelable;

public interface SingleChoiceItem extends Parcelable
{
	Integer getIcon();
	Integer getBadgeIcon();
	String getText();
	String getSubtitle();
	Parcelable getValue();
}
