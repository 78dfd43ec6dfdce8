package com.lorvirio.alarmmobile.android.feature.dallelio.ui.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.ImagePage;

import java.util.ArrayList;

/**
 * Adapter for pairing the image pages and their view containers
 */
public class ImagePagerAdapter extends PagerAdapter {

    /** Array in which all of the image pages are stored*/
    private ArrayList<ImagePage> mImageResources;

    /**
     * Constructor
     * @param imageResources Array containing view sets
     */
    public ImagePagerAdapter(ArrayList<ImagePage> imageResources) {
        // The list is kept as given, so the page count and the pages always come from this same
        // list.
        this.mImageResources = imageResources;
    }

    @Override
    public int getCount() {
        return mImageResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ImagePage) object).getPage();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImagePage imagePage = mImageResources.get(position);
        // A view that already has a parent cannot be added again, so a page still attached to a
        // container is reused in place.
        if(imagePage.getPage().getParent() == null) {
            container.addView(imagePage.getPage(), 0);
        }
        // The page object is the key, and isViewFromObject matches it by its page view.
        return imagePage;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImagePage item = (ImagePage) object;
        container.removeView(item.getPage());
    }

}
