/*
 * Wraps one inflated pager page made of an image view and a progress bar. The constructor inflates
 * the layout, looks up both views and sets the image's scale type and aspect-ratio mode. loadImage
 * then hands both views to DalleLioUtils.loadImage with the event id and frame index. Callers add
 * the view returned by getPage to their own container.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.businessobject;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dallelio.util.DalleLioUtils;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.view.AspectRatioImageViewNew;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public class ImagePage {

    private AspectRatioImageViewNew mImage;
    private BrandedProgressBar mProgressBar;
    private ViewGroup mPage;

    public ImagePage(Context context, ViewGroup parent,
                     ImageView.ScaleType scaleType, boolean isCard) {
        // attachToRoot is false, so the page is not added to parent here; the caller adds it when
        // it places the page.
        mPage = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.image_sensor_details_content_page, parent, false);
        mImage = mPage.findViewById(R.id.image_sensor_details_content_page_image);
        mImage.setScaleType(scaleType);
        // Card pages keep the aspect ratio and the layout's own background, while other pages get
        // a black background behind the scaled image.
        mImage.setAspectRatioEnabled(isCard);
        if (!isCard) {
            mImage.setBackgroundColor(Color.BLACK);
        }
        mProgressBar = mPage.findViewById(R.id.image_sensor_image_progress_bar);
    }

    public void loadImage(final AlarmFragment fragment, final long eventId, final int frameIndex) {
        DalleLioUtils.loadImage(fragment.getAlarmApplication(), eventId, frameIndex, getProgressBar(), getImage(), false);
    }

    public View getPage() {
        return mPage;
    }

    public ImageView getImage() {
        return mImage;
    }

    private BrandedProgressBar getProgressBar() {
        return mProgressBar;
    }
}
