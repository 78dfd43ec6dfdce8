/*
 * Abstract base for payment method page fragments. It supplies small view helpers for divider and
 * past-due colours and for showing or hiding text views, and has subclasses name their layout
 * through getLayoutResourceId. On view teardown it calls K, which calls refreshOnShow, empty here,
 * so a subclass hooks teardown by overriding either one.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources2.ColorResources;

import app.res.ColorRes;

import androidx.core.content.ContextCompat;

public abstract class PaymentMethodPageFragment extends Fragment
{
    abstract int getLayoutResourceId();

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Runs after the framework's own view teardown.
        K();
    }

    /**
     * The page's view teardown (AlarmFragment's name for it); the pages that register with their
     * parent drop that registration here. refreshOnShow is its other name.
     */
    public void K()
    {
        refreshOnShow();
    }

    public void refreshOnShow()
    {
    }

    public  void setDividerColor(View dividerView)
    {
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // colour helpers must run while it is attached.
        int watermelonRed = ContextCompat.getColor(requireContext(), ColorRes.card_divider_color);
        dividerView.setBackgroundColor(watermelonRed);
    }

    public  void setDividerColors(View[] dividerViews)
    {
        for(int i = 0; i < dividerViews.length; i++)
        {
            setDividerColor(dividerViews[i]);
        }
    }

    public  void hideTextView(TextView textView)
    {
        textView.setVisibility(View.GONE);
    }

    public  void hideTextViews(TextView[] textViews)
    {
        for(int i = 0; i < textViews.length; i++)
        {
            hideTextView(textViews[i]);
        }
    }

    public void setPastDueColor(View statusView)
    {
        // Uses the same past-due colour resource as the warning in PaymentAmountFragment.
        int watermelonRed = ContextCompat.getColor(requireContext(), ColorResources.balance_past_due_color);
        statusView.setBackgroundColor(watermelonRed);
    }

    public void setPastDueColors(View statusView, View statusPillView)
    {
        setPastDueColor(statusView);
        setPastDueColor(statusPillView);
    }

    public void showTextView(TextView textView)
    {
        textView.setVisibility(View.VISIBLE);
    }
}
