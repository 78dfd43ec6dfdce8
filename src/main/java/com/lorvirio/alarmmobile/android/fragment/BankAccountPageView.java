/*
 * Empty marker interface with no methods, for bank account page views.
 */
package com.lorvirio.alarmmobile.android.fragment;

public interface BankAccountPageView {

}
