/*
 * Describes a fixed, stateless doorbell push-notification page. Each getter returns a constant,
 * and getPrimaryAction builds a new enable toggle for DOORBELL_CALL events on every call. As with
 * the call-out item, the parcel methods move no data, so CREATOR only constructs a fresh instance.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps;

import android.os.Parcel;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PostInstallationStepNotificationPageItem;

import jallenix.steps.PostInstallationStepNotificationToggle;

import app.resources2.DrawableResources;
import app.resources2.StringResources;

import app.events.model.CallEventType;

public class PostInstallationStepDoorbellNotificationPageItem implements PostInstallationStepNotificationPageItem
{
	public PostInstallationStepDoorbellNotificationPageItem()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes nothing since the class has no fields. Any field added later needs a matching read,
	 * in the same order, in the Parcel constructor.
	 */
	@Override
	public void writeToParcel( Parcel dest, int flags )
	{

	}

	protected PostInstallationStepDoorbellNotificationPageItem( Parcel in )
	{
	}

	@Override
	public int getStepCount()
	{
		// Returns a string resource id, the additional-recipients message, not a numeric count.
		return StringResources.camera_installations_add_additional_recipients_message;
	}

	@Override
	public boolean isStepComplete()
	{
		// Always reports the step as complete, unlike the call-out item, which returns false.
		return true;
	}

	@Override
	public int getStepType()
	{
		return StringResources.camera_installations_enable_push_notification;
	}

	@Override
	public int getNotificationCount()
	{
		return StringResources.camera_installations_enable_push_notification_message;
	}

	@Override
	public int getStepIndex()
	{
		return DrawableResources.push_notification_description;
	}

	@Override
	public String getTitle()
	{
		return "DoorbellNotificationOn";
	}

	@Override
	public String getMessage()
	{
		return "DoorbellNotificationOff";
	}

	@Override
	public PostInstallationStepNotificationToggle getPrimaryAction()
	{
		// A new toggle object is built on every call, so callers should not rely on identity
		// between calls.
		return new PostInstallationStepNotificationToggle( CallEventType.DOORBELL_CALL, StringResources.enable, true );
	}

	@Override
	public PostInstallationStepNotificationToggle getSecondaryAction()
	{
		// Null, so callers must check before using a secondary action.
		return null;
	}

	public static final Creator<PostInstallationStepDoorbellNotificationPageItem> CREATOR
		= new Creator<PostInstallationStepDoorbellNotificationPageItem>()
	{
		@Override
		public PostInstallationStepDoorbellNotificationPageItem createFromParcel( Parcel in )
		{
			return new PostInstallationStepDoorbellNotificationPageItem( in );
		}

		@Override
		public PostInstallationStepDoorbellNotificationPageItem[] newArray( int size )
		{
			return new PostInstallationStepDoorbellNotificationPageItem[ size ];
		}
	};
}
