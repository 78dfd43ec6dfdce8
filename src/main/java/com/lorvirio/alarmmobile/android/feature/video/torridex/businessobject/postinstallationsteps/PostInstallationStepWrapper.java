/*
 * Holds the display texts, the two type enums, the recipient list and the doorbell connection mode
 * of one wizard step, filled in through setters and carried between screens as a Parcelable.
 * Recipients arrive as one ';'-separated string that setRecipients splits into a list, so the list
 * field is never null in this class. writeToParcel and the Parcel constructor must keep the same
 * field order: two enum ordinals, seven strings, the recipient list, then the connection mode's
 * int value. equals and hashCode cover the same eleven fields.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps;

import android.os.Parcel;
import android.os.Parcelable;

import app.jallenix.wizard.NotificationType;

import jallenix.steps.DoorbellInstallAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.screen2.ScreenId;

import app.util4.StringUtils;

/**
 * A {@link Parcelable} class that holds the contents of wizard steps.
 */
public class PostInstallationStepWrapper implements Parcelable
{
	private NotificationType installationType;
	private ScreenId cameraType;

	private String title;
	private String text;
	private String subtitle;
	private String actionLabel;
	private String caption;
	private String hint;
	private String footer;
	/**
	 * Starts as an empty list so equals, hashCode and the Parcel constructor can use it without a
	 * null check. Only setRecipients replaces it, and always with a non-null list.
	 */
	private List<String> recipients = new ArrayList<>();
	private DoorbellInstallAction connectionMode;

	public DoorbellInstallAction getConnectionMode()
	{
		return this.connectionMode;
	}

	public String getHint()
	{
		return this.hint;
	}

	public String getTitle()
	{
		return this.title;
	}

	/**
	 * Returns the live list, not a copy, so changes made by the caller alter this object's equals
	 * and hashCode.
	 */
	public List<String> getRecipients()
	{
		return this.recipients;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public boolean equals( Object o )
	{
		if ( this == o )
		{
			return true;
		}
		if ( o == null || getClass() != o.getClass() )
		{
			return false;
		}

		PostInstallationStepWrapper that = (PostInstallationStepWrapper)o;

		// Enums are compared by identity, and recipients directly because it is never null. List
		// equality is order-sensitive, so [a, b] and [b, a] differ.
		return this.installationType == that.installationType && this.cameraType == that.cameraType && Objects.equals( this.title, that.title ) && Objects.equals( this.text, that.text ) && Objects.equals( this.subtitle, that.subtitle ) && Objects.equals( this.actionLabel, that.actionLabel ) && Objects.equals( this.caption, that.caption ) && Objects.equals( this.hint, that.hint ) && Objects.equals( this.footer, that.footer ) && this.recipients.equals( that.recipients ) && Objects.equals( this.connectionMode, that.connectionMode );

	}

	public String getFooter()
	{
		return this.footer;
	}

	public String getCaption()
	{
		return this.caption;
	}

	public String getText()
	{
		return this.text;
	}

	@Override
	public int hashCode()
	{
		// Uses the usual 31-multiplier hash over the same fields as equals, with 0 for null, so
		// equal objects get equal hashes.
		int result = this.installationType != null ? this.installationType.hashCode() : 0;
		result = 31 * result + ( this.cameraType != null ? this.cameraType.hashCode() : 0 );
		result = 31 * result + ( this.title != null ? this.title.hashCode() : 0 );
		result = 31 * result + ( this.text != null ? this.text.hashCode() : 0 );
		result = 31 * result + ( this.subtitle != null ? this.subtitle.hashCode() : 0 );
		result = 31 * result + ( this.actionLabel != null ? this.actionLabel.hashCode() : 0 );
		result = 31 * result + ( this.caption != null ? this.caption.hashCode() : 0 );
		result = 31 * result + ( this.hint != null ? this.hint.hashCode() : 0 );
		result = 31 * result + ( this.footer != null ? this.footer.hashCode() : 0 );
		result = 31 * result + this.recipients.hashCode();
		result = 31 * result + ( this.connectionMode != null ? this.connectionMode.hashCode() : 0 );
		return result;
	}

	public NotificationType getInstallationType()
	{
		return this.installationType;
	}

	public String getActionLabel()
	{
		return this.actionLabel;
	}

	public String getSubtitle()
	{
		return this.subtitle;
	}

	public ScreenId getCameraType()
	{
		return this.cameraType;
	}

	/**
	 * Takes the string and splits the string on the character ';'.
	 */
	public List<String> splitRecipients( String recipientList )
	{
		// A fresh list is returned on each call, and it is empty for null or empty input.
		final List<String> resultList = new ArrayList<>();

		if ( !StringUtils.isNullOrEmpty( recipientList ) )
		{
			// String.split takes a regex, but ';' has no special meaning in one. Trailing empty
			// pieces are dropped and nothing is trimmed: "a;;b; " gives [a, "", b, " "], and
			// "a;b;" gives [a, b].
			Collections.addAll( resultList, recipientList.split( RECIPIENT_DELIMETER ) );
		}

		return resultList;
	}

	public void setConnectionMode( DoorbellInstallAction connectionMode )
	{
		this.connectionMode = connectionMode;
	}

	public void setHint( String hint )
	{
		this.hint = hint;
	}

	public void setTitle( String title )
	{
		this.title = title;
	}

	public void setRecipients( String recipientString )
	{
		this.recipients = splitRecipients( recipientString );
	}

	public void setFooter( String footer )
	{
		this.footer = footer;
	}

	public void setCaption( String caption )
	{
		this.caption = caption;
	}

	public void setInstallationType( NotificationType installationType )
	{
		this.installationType = installationType;
	}

	public void setActionLabel( String actionLabel )
	{
		this.actionLabel = actionLabel;
	}

	public void setText( String text )
	{
		this.text = text;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// Enums travel as ordinals, so both ends need the same enum declaration order. -1 marks
		// null and is mapped back in the Parcel constructor.
		dest.writeInt( this.installationType == null ? -1 : this.installationType.ordinal() );
		dest.writeInt( this.cameraType == null ? -1 : this.cameraType.ordinal() );
		dest.writeString( this.title );
		dest.writeString( this.text );
		dest.writeString( this.subtitle );
		dest.writeString( this.actionLabel );
		dest.writeString( this.caption );
		dest.writeString( this.hint );
		dest.writeString( this.footer );
		dest.writeStringList( this.recipients );
		// A null mode is written as NONE's value, so after a round trip the field holds whatever
		// DoorbellInstallAction.fromValue returns for that value rather than null.
		dest.writeInt( ( this.connectionMode == null ? DoorbellInstallAction.NONE : this.connectionMode ).getValue() );
	}

	public void setSubtitle( String subtitle )
	{
		this.subtitle = subtitle;
	}

	public void setCameraType( ScreenId cameraType )
	{
		this.cameraType = cameraType;
	}

	public PostInstallationStepWrapper()
	{
	}

	public PostInstallationStepWrapper( NotificationType installationType )
	{
		this.installationType = installationType;
	}

	protected PostInstallationStepWrapper( Parcel in )
	{
		int tmpInstallationType = in.readInt();
		// An ordinal outside the enum's range would throw ArrayIndexOutOfBoundsException here.
		this.installationType = tmpInstallationType == -1 ? null : NotificationType.values()[tmpInstallationType];
		int tmpCameraType = in.readInt();
		this.cameraType = tmpCameraType == -1 ? null : ScreenId.values()[tmpCameraType];
		this.title = in.readString();
		this.text = in.readString();
		this.subtitle = in.readString();
		this.actionLabel = in.readString();
		this.caption = in.readString();
		this.hint = in.readString();
		this.footer = in.readString();
		// Reads into the list made by the field initializer, which runs before this constructor
		// body, so the target is never null.
		in.readStringList( this.recipients );
		this.connectionMode = DoorbellInstallAction.fromValue( in.readInt() );
	}

	public static final Creator<PostInstallationStepWrapper> CREATOR = new Creator<PostInstallationStepWrapper>()
	{
		@Override
		public PostInstallationStepWrapper createFromParcel( Parcel in )
		{
			return new PostInstallationStepWrapper( in );
		}

		@Override
		public PostInstallationStepWrapper[] newArray( int size )
		{
			return new PostInstallationStepWrapper[ size ];
		}
	};

	/**
	 * Used by splitRecipients as the split pattern.
	 */
	private static final String RECIPIENT_DELIMETER = ";";
}
