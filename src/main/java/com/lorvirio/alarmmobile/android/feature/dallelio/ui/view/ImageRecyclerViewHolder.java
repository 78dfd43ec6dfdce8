/*
 * Holds the views of one image cell and applies its visual state. The constructor looks up the
 * image, an optional card holder and a progress bar; loadImage fetches a frame and sets
 * accessibility text; and the two state methods recolor the card to show selection.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dallelio.util.DalleLioUtils;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;

public class ImageRecyclerViewHolder extends RecyclerView.ViewHolder
{

    private ImageView mThumbnailImageView;
    private BrandedProgressBar mProgressBar;
    private CardView mImageThumbnailHolder;

    public ImageRecyclerViewHolder(View view, final ImageView.ScaleType imageScaleType)
    {
        super(view);
        mThumbnailImageView = (ImageView) view.findViewById(R.id.thumbnail_image);
        mThumbnailImageView.setScaleType(imageScaleType);

        // The card may be absent from the inflated layout, which is why both state methods check
        // it for null.
        mImageThumbnailHolder = (CardView) view.findViewById(R.id.image_thumbnail_holder);
        mProgressBar = (BrandedProgressBar) view.findViewById(R.id.thumbnail_progress_bar);
    }

    public ImageView getImage()
    {
        return mThumbnailImageView;
    }

    public void setToInitialState()
    {
        if (mImageThumbnailHolder != null)
        {
            mImageThumbnailHolder.setCardBackgroundColor
                    (ContextCompat.getColor(mImageThumbnailHolder.getContext(), R.color.background_surface));
        }
    }

    /**
     * Selection is shown only by the card background turning to the accent color; the image itself
     * is untouched.
     */
    public void setToSelectedState()
    {
        if (mImageThumbnailHolder != null)
        {
            mImageThumbnailHolder.setCardBackgroundColor
                    (ContextCompat.getColor(itemView.getContext(), R.color.adc_accent_blue));
        }
    }

    public BrandedProgressBar getProgressBar()
    {
        return mProgressBar;
    }

    public void loadImage(AlarmApplication alarmApplication, long eventId, int frameNumber, boolean isThumbnail)
    {
        // The progress bar is handed to the loader so it reflects loading of this frame.
        DalleLioUtils.loadImage(alarmApplication, eventId, frameNumber, getProgressBar(), getImage(), isThumbnail);

        // Content descriptions
        mThumbnailImageView.setContentDescription(
                itemView.getResources().getString(R.string.accessibility_image_n_from_sensor, frameNumber));
        // Sets the action description TalkBack announces for the image, alongside the content
        // description naming the frame number.
        AccessibilityExtensionsKt.setTalkBackActionDescription(mThumbnailImageView,
                itemView.getResources().getString(R.string.accessibility_view_the_image));
    }
}
