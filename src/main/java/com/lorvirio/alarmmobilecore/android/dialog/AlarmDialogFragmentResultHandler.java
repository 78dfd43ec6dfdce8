package com.lorvirio.alarmmobilecore.android.dialog;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import app.dialog.DialogListener;

import java.util.List;

/**
 * Class to handle passing the result from a dialog fragment back to the appropriate dialog listener class and method.
 */
public class AlarmDialogFragmentResultHandler
{
	private int mRequestCode;
	private String mTag;
	private DialogFragment mDialogFragment;

	/**
	 * Initializes this object.
	 *
	 * @param dialogFragment DialogFragment that is the caller.
	 * @param requestCode Request code supplied from caller, used to distinguish between callers in the OnDialogListener.
	 * @param tag Tag of the caller.
	 */
	public AlarmDialogFragmentResultHandler(DialogFragment dialogFragment, int requestCode, String tag)
	{
		mRequestCode = requestCode;
		mTag = tag;
		mDialogFragment = dialogFragment;


	}

	/**
	 * Sends the passed intent back to target fragment / activity.
	 *
	 * @param intent Intent to send to target.
	 */
	public void sendResult(Intent intent, int resultCode)
	{
		// A detached dialog has no activity for the lookups below, so the result is dropped.
		if (!mDialogFragment.isAdded())
			return;

		// Check if the activity immediately implements the listener and if so just call it. We check by name since there is no getTargetActivity() function,
		// and this is the simplest solution to know if the caller is a fragment or an activity.
		if (mDialogFragment.getActivity().getClass().getCanonicalName().equals(mTag))
		{
			((DialogListener) mDialogFragment.getActivity()).onDialogFinished(mRequestCode, resultCode, intent);
		}
		else
		{
			DialogListener listener = findTargetFragment();
			if (listener != null)
				listener.onDialogFinished(mRequestCode, resultCode, intent);
		}
	}

	/**
	 * Finds the target fragment belonging to the fragment manager.
	 */
	private DialogListener findTargetFragment()
	{
		// The tag is first matched as a FragmentManager tag. If no fragment was added under it,
		// nested fragments are searched by canonical class name instead.
		Fragment targetFragment = mDialogFragment.getActivity().getSupportFragmentManager().findFragmentByTag(mTag);

		// If the target fragment is a nested fragment, we need to search the nested fragments.
		if (targetFragment == null)
			return (DialogListener) findFragmentInChildren(mDialogFragment.getActivity().getSupportFragmentManager().getFragments());

		// A fragment found by tag must implement DialogListener, or this cast throws
		// ClassCastException.
		return (DialogListener) targetFragment;
	}


	/**
	 * Given a list of fragments, will check if the tags match the one in this object. If not checks the children of those fragments. Note this function is
	 * recursive!
	 *
	 * @param fragments List of fragments to search.
	 */
	private Fragment findFragmentInChildren(List<Fragment> fragments)
	{
		if (fragments != null)
		{
			for (int i = 0; i < fragments.size(); i++)
			{
				Fragment fragment = fragments.get(i);

				// Null entries and fragments that are not resumed are skipped together with their
				// children, so a target that is not resumed never receives the result.
				if (fragment == null || !fragment.isResumed())
					continue;

				// Depth first: a fragment's children are searched before its later siblings, and
				// the first match wins.
				if (fragment.getClass().getCanonicalName().equals(mTag))
				{
					return fragment;
				}
				else
				{
					List<Fragment> newFragments = fragment.getChildFragmentManager().getFragments();

					if (newFragments != null)
					{
						fragment = findFragmentInChildren(newFragments);

						if (fragment != null)
							return fragment;
					}
				}
			}
		}

		return null;
	}
}
