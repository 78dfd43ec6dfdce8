/*
 * Supplies the weather-specific parts of a base paging view: createPage turns one WeatherEntry
 * into a WeatherCard built from that entry, this view's context, the inherited adapter and the
 * weather tile layout, and getView hands back this view itself.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.resources2.LayoutIds;
import app.dashboard.items.WeatherEntry;

public class PagingWeatherPresentableView extends BasePagingPresentableView<WeatherEntry, PagingPresenter> {

    public PagingWeatherPresentableView(Context context) {
        super(context);
    }

    public PagingWeatherPresentableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagingWeatherPresentableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BasePresenterCard createPage(WeatherEntry weatherEntry) {
        // Every card receives the same layout id from getPagerPageLayoutRes, so changing that
        // method changes the layout of all weather pages.
        return new WeatherCard(weatherEntry, getContext(), adapter, getPagerPageLayoutRes());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getPagerPageLayoutRes() {
        return LayoutIds.adt_weather_presentable_tile_view;
    }
}
