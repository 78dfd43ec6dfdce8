package com.lorvirio.alarmmobile.android.fragment;

/**
 * Common marker interface for the pages in transaction history.
 */
public interface TransactionHistoryPageView
{

}
