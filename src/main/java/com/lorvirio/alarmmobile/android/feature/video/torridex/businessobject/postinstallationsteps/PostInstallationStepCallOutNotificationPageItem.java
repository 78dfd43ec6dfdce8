/*
 * Describes a fixed, stateless call-out notification page for the post-installation steps. Every
 * getter returns a constant, mostly string or drawable resource ids, and getPrimaryAction builds a
 * fresh toggle for CALL_OUT events on each call. The object has no fields, so writeToParcel writes
 * nothing and the Parcel constructor reads nothing. CREATOR's round trip therefore just yields a
 * new instance.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps;

import android.os.Parcel;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PostInstallationStepNotificationPageItem;

import jallenix.steps.PostInstallationStepNotificationToggle;

import app.resources2.DrawableResources;
import app.resources2.StringResources;

import app.events.model.CallEventType;

public class PostInstallationStepCallOutNotificationPageItem implements PostInstallationStepNotificationPageItem
{
	public PostInstallationStepCallOutNotificationPageItem()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Nothing is written because there is no state. If a field is added, it must be written here
	 * and read back in the same order in the Parcel constructor.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{

	}

	protected PostInstallationStepCallOutNotificationPageItem( Parcel in )
	{
	}

	@Override
	public int getStepCount()
	{
		// Zero here, and isStepComplete below is false, whereas the doorbell item returns a
		// resource id and true.
		return 0;
	}

	@Override
	public boolean isStepComplete()
	{
		return false;
	}

	@Override
	public int getStepType()
	{
		// This and getNotificationCount return string resource ids, and getStepIndex returns a
		// drawable id, not numeric positions.
		return StringResources.camera_installations_call_out_button;
	}

	@Override
	public int getNotificationCount()
	{
		return StringResources.camera_installations_call_out_set_up_instructions;
	}

	@Override
	public int getStepIndex()
	{
		return DrawableResources.call_out;
	}

	@Override
	public String getTitle()
	{
		return "CallOutOn";
	}

	@Override
	public String getMessage()
	{
		return "CallOutOff";
	}

	@Override
	public PostInstallationStepNotificationToggle getPrimaryAction()
	{
		return new PostInstallationStepNotificationToggle( CallEventType.CALL_OUT, StringResources.camera_installations_call_out_create_rule, true );
	}

	@Override
	public PostInstallationStepNotificationToggle getSecondaryAction()
	{
		// There is no secondary action, so callers receive null and must check for it.
		return null;
	}

	public static final Creator<PostInstallationStepCallOutNotificationPageItem> CREATOR
		= new Creator<PostInstallationStepCallOutNotificationPageItem>()
	{
		@Override
		public PostInstallationStepCallOutNotificationPageItem createFromParcel( Parcel in )
		{
			return new PostInstallationStepCallOutNotificationPageItem( in );
		}

		@Override
		public PostInstallationStepCallOutNotificationPageItem[] newArray( int size )
		{
			return new PostInstallationStepCallOutNotificationPageItem[ size ];
		}
	};
}
