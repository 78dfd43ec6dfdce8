/*
 * Parcelable contract for one post-installation notification page: title and message text, primary
 * and secondary toggle actions, step position, count and type, a completion flag and a
 * notification count.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject;

import android.os.Parcelable;

import jallenix.steps.PostInstallationStepNotificationToggle;

public interface PostInstallationStepNotificationPageItem extends Parcelable {

    String getTitle();

    String getMessage();

    PostInstallationStepNotificationToggle getPrimaryAction();

    PostInstallationStepNotificationToggle getSecondaryAction();

    int getStepCount();

    int getStepIndex();

    boolean isStepComplete();

    int getNotificationCount();

    int getStepType();

}
