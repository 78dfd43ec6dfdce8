/*
 * Declares an empty interface with no methods to implement.
 */
package com.lorvirio.alarmmobile.android.fragment;

public interface CreditCardView
{
}
