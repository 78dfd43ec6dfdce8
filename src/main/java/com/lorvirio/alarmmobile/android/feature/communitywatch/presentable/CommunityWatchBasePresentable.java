package com.lorvirio.alarmmobile.android.feature.communitywatch.presentable;

/**
 * The kind of item that the community watch screens list (their presenters keep a list of them).
 */
public interface CommunityWatchBasePresentable
{
}
