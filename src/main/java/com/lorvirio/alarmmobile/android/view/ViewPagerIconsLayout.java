package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;

/**
 * A row of page indicator icons for a ViewPager or ViewPager2, with one icon per page and the
 * active one highlighted.
 */
public class ViewPagerIconsLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Spacing is in dp and is converted to pixels when the icons are built. For example, 8 at
     * density 2.0 gives 16px on every side of each icon.
     */
    protected int mPaddingPixels = 8;

    private int mActiveDotDrawableRes = R.drawable.page_circle_active;
    private int mInactiveDotDrawableRes = R.drawable.page_circle_inactive;

    private ImageView[] mPageIcons;

    public ViewPagerIconsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomPaddingPixels(int customPaddingPixels) {
        mPaddingPixels = customPaddingPixels;
    }

    public void setActiveDotDrawable(@DrawableRes int activeDotDrawable) {
        // Zero is ignored, so the current drawable is kept.
        if (activeDotDrawable != 0) {
            mActiveDotDrawableRes = activeDotDrawable;
        }
    }

    public void setInactiveDotDrawable(@DrawableRes int inactiveDotDrawable) {
        if (inactiveDotDrawable != 0) {
            mInactiveDotDrawableRes = inactiveDotDrawable;
        }
    }

    public void setLineAsIcon() {
        setActiveDotDrawable(R.drawable.page_line_active_non_white_background);
        setInactiveDotDrawable(R.drawable.page_line_inactive_non_white_background);
        setCustomPaddingPixels(2);
    }

    public void init(ViewPager viewPager, int pageCount, int pageToSelectIndex) {
        init(viewPager, pageCount, pageToSelectIndex, false);
    }

    public void init(ViewPager viewPager, int pageCount, int pageToSelectIndex, boolean isLine) {
        // The icons are rebuilt first. The pager then selects the returned index, which may have
        // been reset to 0.
        viewPager.setCurrentItem(getCurrentPage(pageCount, pageToSelectIndex, isLine));

        //If an old listener is attached to this viewPager, remove it.
        viewPager.removeOnPageChangeListener(ViewPagerIconsLayout.this);
        //Set this receiver as the listener for future pager events.
        viewPager.addOnPageChangeListener(ViewPagerIconsLayout.this);
    }

    public void init(ViewPager2 viewPager, int pageCount, int pageToSelectIndex, boolean isLine) {
        viewPager.setCurrentItem(getCurrentPage(pageCount, pageToSelectIndex, isLine));

        //If an old listener is attached to this viewPager, remove it.
        viewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        //Set this receiver as the listener for future pager events.
        viewPager.registerOnPageChangeCallback(mPageChangeCallback);
    }

    public int getCurrentPage(int pageCount, int pageToSelectIndex, boolean isLine) {
        //Remove all previous views (from old ViewPagers).
        this.removeAllViews();

        // setLineAsIcon changes the drawables and padding for all later calls too, so passing
        // false afterwards does not restore the dots.
        if (isLine) {
            setLineAsIcon();
        }

        // With zero or one page, the row is hidden and the array is cleared, so page callbacks do
        // nothing.
        if (pageCount < 2) {
            //There is only one page, so there is no need to show the icons.
            this.setVisibility(View.GONE);
            mPageIcons = null;
        } else {
            //There is more than one, so create an icon for each page.
            this.setVisibility(View.VISIBLE);
            mPageIcons = new ImageView[pageCount];
            final int paddingPixels = Math.round(mPaddingPixels * getResources().getDisplayMetrics().density);

            for (int i = 0; i < pageCount; i++) {
                ImageView icon = new ImageView(getContext());
                //Arbitrary layout params. The size of the image decides this size.
                icon.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                //Add padding between the icons.
                icon.setPaddingRelative(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
                //Start with all of the icons being for pages other than the current page.
                icon.setImageResource(mInactiveDotDrawableRes);
                //Add this to this ViewPagerIconsLayout.
                this.addView(icon);
                //Attach this ImageView to the local member array for later use.
                mPageIcons[i] = icon;
            }

            //Show the correct current page.
            if (pageToSelectIndex >= mPageIcons.length) {
                // An out-of-range index falls back to the first page. For example, index 5 with 3
                // pages selects page 0.
                pageToSelectIndex = 0;
            }

            mPageIcons[pageToSelectIndex].setImageResource(mActiveDotDrawableRes);
        }

        return pageToSelectIndex;
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPageIndicators(position);
    }

    /**
     * Kept as a field so the same instance can be unregistered when init runs again.
     */
    ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            setCurrentPageIndicators(position);
        }
    };

    private void setCurrentPageIndicators(int activePageIndex) {
        // The array is null when there are fewer than two pages.
        if (mPageIcons != null) {
            //Update which icon indicates to the user that they are on the active page.
            for (int i = 0; i < mPageIcons.length; i++) {
                mPageIcons[i].setImageResource(activePageIndex == i ? mActiveDotDrawableRes : mInactiveDotDrawableRes);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //Nothing.
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Nothing.
    }
}
