package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.contract.ViewBinder;

/**
 * Base card item view for implementing the MVP pattern as well as
 * loading the custom views.
 * @param <P> the type of data this card represents.
 */
public class BasePresenterCard<P> implements ViewBinder<P> {

    protected View view;
    protected PagingPresenter pagingPresenter;
    protected P data;

    /**
     * Order matters: views are found, strings loaded, then data bound. These overridable calls run
     * before subclass constructors and field initializers.
     */
    public BasePresenterCard(P data, Context context, PagingPresenter pagingPresenter, int layoutId) {
        // Inflated without a parent, so the root's layout params are not applied.
        this.view = LayoutInflater.from(context).inflate(layoutId, null);
        this.pagingPresenter = pagingPresenter;
        bindViews();
        loadStrings(context);
        bind(data);
    }

    @Override
    public void bind(P item) {
        this.data = item;
    }

    @Override
    public View getView() {
        return view;
    }

    protected void bindViews() {
        // Define callbacks for touch events.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Sends whatever data was bound last.
                pagingPresenter.onItemSelected(data);
            }
        });
    }

    protected void loadStrings(Context context) {
        // Do nothing, optionally implemented by child classes.
    }

    @Override
    public void release() {
        bind(data);
    }
}
