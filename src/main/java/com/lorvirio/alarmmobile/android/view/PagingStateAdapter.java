/*
 * Base state adapter for paging views, holding the item list and selected index, with Integer
 * state. The pager callbacks are empty hooks for subclasses.
 */
package com.lorvirio.alarmmobile.android.view;

import java.util.List;

/**
 * A helper class that handles binding stored data with paging views
 */
@SuppressWarnings({"unused"})
public class PagingStateAdapter<V extends BasePagingPresentableView, P> implements StateAdapter<V, Integer>
{
	// This class never assigns the list, so getItems returns null until a subclass sets it.
	protected List<P> mItems;
	protected int mSelectedIndex;

	public PagingStateAdapter()
	{
		super();
	}


	public void onPagerItemChanged(int selectedIndex)
	{
	}

	public void onPagerItemSelected(P item)
	{
	}

	public List<P> getItems()
	{
		return mItems;
	}

	public int getSelectedIndex()
	{
		return mSelectedIndex;
	}
}
