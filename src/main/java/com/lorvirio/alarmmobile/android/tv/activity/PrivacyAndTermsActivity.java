/*
 * TV screen that only inflates the privacy-and-terms layout after BaseTvActivity's own setup.
 */
package com.lorvirio.alarmmobile.android.tv.activity;

import android.os.Bundle;

import app.resources2.LayoutIds;

public class PrivacyAndTermsActivity extends BaseTvActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.tv_activity_privacy_and_terms);
    }
}
