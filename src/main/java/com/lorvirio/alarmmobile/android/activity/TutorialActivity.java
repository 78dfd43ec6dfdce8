/*
 * Builds the pages of a swipeable tutorial from three parallel resource arrays of titles,
 * subtitles and images. The page count is the length of the title array, and loadPages walks each
 * index in order. Index 0 gets a text-only layout, and every later index gets a layout with an
 * image. Each inflated page is added to pageViews in index order. The subtitle and image arrays
 * must be at least as long as the title array, or indexing them throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lorvirio.alarmmobile.android.activity;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class TutorialActivity extends BaseTutorialActivity
{
    @Override
    protected int getPageCount()
    {
        // The title array alone sets the page count, so adding a page means adding an entry to the
        // title array and to both other arrays.
        return getResources().getStringArray(R.array.tutorial_title_resources).length;
    }

    /**
     * Turns a typed-array resource into a plain int array of resource ids so the ids can be
     * indexed after the TypedArray is released.
     */
    private int[] typedArrayToResourceIdArray(final int pTypedArrayResource)
    {
        final TypedArray typedArray = getResources().obtainTypedArray(pTypedArrayResource);

        int[] resourceIds = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++)
        {
            // An entry that is not a resource reference yields 0 here rather than throwing.
            resourceIds[i] = typedArray.getResourceId(i, 0);
        }
        // The TypedArray is recycled once every id has been copied out, because it must not be
        // read after recycle.
        typedArray.recycle();

        return resourceIds;
    }

    private void showHideText(final View pViewHoldingTextView, final int pTextViewRes, final String pText)
    {
        // Null or empty text hides the TextView with GONE, so it takes no layout space instead of
        // leaving a blank line.
        if (!BaseStringUtils.isNullOrEmpty(pText))
        {
            ((TextView) pViewHoldingTextView.findViewById(pTextViewRes)).setText(pText);
        }
        else
        {
            ((TextView) pViewHoldingTextView.findViewById(pTextViewRes)).setVisibility(View.GONE);
        }
    }

    @Override
    protected PageAdapter createPageAdapter()
    {
        return new PageAdapter()
        {

            @Override
            protected void loadPages()
            {
                final String[] titleResources = getResources().getStringArray(R.array.tutorial_title_resources);
                final String[] subtitleResources = getResources().getStringArray(R.array.tutorial_subtitle_resources);
                final int[] imageResources = typedArrayToResourceIdArray(R.array.tutorial_image_resources);

                for (int i = 0; i < getPageCount(); i++)
                {
                    final View page;
                    // The first page uses a layout without an image, so imageResources[0] is never
                    // read, although the array still needs an entry at that index to keep the
                    // indices aligned.
                    if (i == 0)
                    {
                        // Pages are inflated with attachToRoot false and are only collected in
                        // pageViews here.
                        page = inflater.inflate(R.layout.tutorial_first_page_content, viewPager, false);
                        showHideText(page, R.id.tutorial_page_title_text, titleResources[i]);
                        showHideText(page, R.id.tutorial_page_subtitle_text, subtitleResources[i]);
                    }
                    else
                    {
                        page = inflater.inflate(R.layout.tutorial_page_content, viewPager, false);
                        showHideText(page, R.id.tutorial_page_title_text, titleResources[i]);
                        showHideText(page, R.id.tutorial_page_subtitle_text, subtitleResources[i]);

                        // Only the final page has its shadow cleared to transparent.
                        if (i == getPageCount() - 1)
                        {
                            page.findViewById(R.id.tutorial_page_shadow).setBackgroundColor(Color.TRANSPARENT);
                        }

                        final ImageView imageView = (ImageView) page.findViewById(R.id.tutorial_page_content_image);
                        // The branding color fills the view's background, and the fit-center
                        // transform scales the image to fit inside the view, so any uncovered
                        // margin shows that color.
                        imageView.setBackgroundDrawable(new ColorDrawable(getApplicationInstance().getBrandingManager().getBrandingColor()));
                        RequestOptions options = RequestOptions.fitCenterTransform();
                        Glide.with(getBaseContext()).load(imageResources[i]).apply(options).into(imageView);
                    }

                    pageViews.add(page);
                }
            }
        };
    }
}
