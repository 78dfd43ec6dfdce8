/*
 * Shows device cards in a pager, built on BasePagingPresentableView. createPage turns each card
 * item into a GreetingDeviceView that uses the device page layout and shares this view's adapter.
 * bindViews keeps the base class binding and then adds a scroll-forward accessibility action to
 * the pager. getView returns this view itself.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.resources2.LayoutIds;
import app.ui.AccessibilityKt;
import app.ui.card.CardItem;

/**
 * Custom view for paging adapter of DevicePresentable
 *
 */
public class PagingDevicePresentableView<D extends CardItem, A extends PagingPresenter> extends BasePagingPresentableView<D, A> {

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getPagerPageLayoutRes()
    {
        return LayoutIds.device_presentable_page_view;
    }

    @Override
    protected BasePresenterCard createPage(D cardItem) {
        // Each page gets the same layout resource reported by getPagerPageLayoutRes.
        return new GreetingDeviceView<>(cardItem, this.getContext(), adapter, getPagerPageLayoutRes());
    }

    @Override
    protected void bindViews(View view, AttributeSet attrs) {
        super.bindViews(view, attrs);
        // Runs after the base binding, and uses the viewPager field the base class provides.
        AccessibilityKt.addScrollForwardAction(viewPager);
    }

    public PagingDevicePresentableView(Context context) {
        super(context);
    }

    public PagingDevicePresentableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagingDevicePresentableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
