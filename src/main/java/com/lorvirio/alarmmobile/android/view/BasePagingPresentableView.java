/*
 * An abstract LinearLayout that inflates a ViewPager with page-indicator icons and shows its
 * PagingPresenter's items as pages that subclasses build through createPage. The constructors
 * inflate the layout, bind the pager and the icons, and optionally read dot drawables from XML
 * attributes. setAdapter supplies the presenter, which is told of each page selection.
 * refreshPages builds the pager adapter on its first call and only updates its items afterwards,
 * so setAdapter must come before the first refreshPages and before any page selection.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.ViewPager;

import app.resources2.StyleableAttrs;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import list.BaseListAdapter;
import adapters.PagingPresentable;

import com.lorvirio.alarmmobile.commonui.view.viewpager.ViewPagerIconsLayout;

import java.util.List;

/**
 * Common functionality for a PagerView.
 *
 * @param <P> the type of item that will be presented inside a single {@link BasePresenterCard}.
 * @param <A> The type of PagingPresenter
 */
public abstract class BasePagingPresentableView<P, A extends PagingPresenter> extends LinearLayout
    implements PagingPresentable<A> {

  protected ViewPager viewPager;
  protected ViewPagerIconsLayout pagerIcons;
  /**
   * The presenter, read by the page listener and by refreshPages, so it must be set before either
   * runs.
   */
  protected A adapter;
  protected PagerPageAdapter pagerAdapter;

  @Override
  public void setAdapter(A adapter) {
    this.adapter = adapter;
  }

  protected View inflateLayout(Context context) {
    // Inflates into this view as the parent and returns this view itself, so findViewById searches
    // the inflated children.
    return inflate(context, LayoutIds.view_pager_with_icons_layout, this);
  }

  public BasePagingPresentableView(Context context) {
    super(context);
    bindViews(inflateLayout(context), null);

  }

  @Override
  public abstract View getView();

  public BasePagingPresentableView(Context context, AttributeSet attrs) {
    super(context, attrs);
    bindViews(inflateLayout(context), attrs);
  }

  public BasePagingPresentableView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    bindViews(inflateLayout(context), attrs);
  }

  /**
   * Called from each constructor, so overrides of inflateLayout and bindViews run before subclass
   * fields are initialized.
   */
  protected void bindViews(View view, AttributeSet attrs) {
    viewPager = view.findViewById(ViewIds.view_pager);
    pagerIcons = view.findViewById(ViewIds.pager_icons_layout);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Forwards each selected page index to the presenter.
        adapter.onPageChanged(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    if (attrs != null) {
      // Only attributes present in the XML are visited through getIndexCount and getIndex, so
      // unset attributes leave the dot drawables untouched.
      TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.BasePagingPresentableView);
      int attrCount = a.getIndexCount();
      for (int i = 0; i < attrCount; i++) {
        int attr = a.getIndex(i);

        if (attr == StyleableAttrs.BasePagingPresentableView_activeDotColor) {
          pagerIcons.setActiveDotDrawable(a.getResourceId(attr, 0));
        } else if (attr == StyleableAttrs.BasePagingPresentableView_inactiveDotColor) {
          pagerIcons.setInactiveDotDrawable(a.getResourceId(attr, 0));
        }
      }
      // The TypedArray is recycled once every attribute has been read.
      a.recycle();
    }


  }


  @Override
  public void refreshPages() {
    // The first call creates the pager adapter and attaches the indicator with the item count and
    // the starting page; later calls only update the items, so the indicator's page count is set
    // once.
    if (viewPager.getAdapter() == null) {
      pagerAdapter = new PagerPageAdapter(adapter.getItems());
      viewPager.setAdapter(pagerAdapter);
      pagerIcons.attachToViewPager(viewPager, adapter.getItems().size(), adapter.getPageIndex());
    } else {
      pagerAdapter.update(getContext(), adapter.getItems());
    }
  }


  /**
   * Implementation of a ListAdapter which will create a {@link BasePresenterCard} and set the item.
   */
  protected class PagerPageAdapter extends BaseListAdapter<BasePresenterCard<P>, P> {
    /**
     * Items come from the presenter, and each page is built by the enclosing view's createPage.
     */
    public PagerPageAdapter(List<P> items) {
      super(items);
    }

    @Override
    public BasePresenterCard createItem(Context context, P itemT) {
      return createPage(itemT);
    }
  }

  protected abstract @LayoutRes
  int getPagerPageLayoutRes();

  protected abstract BasePresenterCard createPage(P itemT);
}
