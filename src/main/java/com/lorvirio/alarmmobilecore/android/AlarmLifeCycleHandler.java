/*
 * Tracks app visibility by counting activity lifecycle callbacks in static counters shared by all
 * instances, and emits Foregrounded or Backgrounded on a shared subject when the number of
 * started-but-not-stopped activities moves to or from zero.
 */
package com.lorvirio.alarmmobilecore.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorvirio.alarmmobile.core.websocket.helpers.LifecycleStates;

import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class AlarmLifeCycleHandler implements Application.ActivityLifecycleCallbacks
{
	private static int mResumed;
	private static int mPaused;
	private static int mStarted;
	private static int mStopped;
	private static final PublishSubject<LifecycleStates> sLifecycleStates = PublishSubject.create();

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{

	}

	@Override
	public void onActivityResumed(Activity activity)
	{
		++mResumed;
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
		++mPaused;
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
		// Visibility is read before counting so that Foregrounded fires only on the first start:
		// with started 3 and stopped 3 this gives false, then started becomes 4 and the event is
		// sent.
		boolean wasVisible = isApplicationVisible();
		++mStarted;
		if (!wasVisible) {
			sLifecycleStates.onNext(LifecycleStates.Foregrounded);
		}
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
		++mStopped;
		// Checked after counting: started 4 and stopped 4 means no activity is still visible.
		if (!isApplicationVisible()) {
			sLifecycleStates.onNext(LifecycleStates.Backgrounded);
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{

	}

	public static boolean isApplicationVisible()
	{
		return mStarted > mStopped;
	}

	public static boolean isApplicationInForeground()
	{
		return mResumed > mPaused;

	}

	public static boolean isApplicationVisibleOrInForeground()
	{
		return isApplicationVisible() || isApplicationInForeground();
	}

	/**
	 * Tells the subscriber each time the app comes to the foreground or goes to the background.
	 */
	public Subscription listenForLifecycle(Subscriber<LifecycleStates> subscriber)
	{
		// A PublishSubject replays nothing, so a new subscriber sees only transitions that happen
		// after it subscribes.
		return sLifecycleStates.subscribe(subscriber);
	}
}
