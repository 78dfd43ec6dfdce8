/*
 * Feeds a RecyclerView with one image per frame number of a single event, inflating the given
 * layout and loading each frame through the holder. It tracks one selected position: binding
 * highlights the holder at mCurrentFrame and remembers it, and setSelectedItem moves that
 * highlight when the owner reacts to a click passed on through OnThumbnailClickedListener.
 * Thumbnails and full images share the adapter, chosen by the isThumbnail flag.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.core.util.BaseLogger;

public class ImageRecyclerViewAdapter extends RecyclerView.Adapter<ImageRecyclerViewHolder>
{

    /**
     * Frame numbers in display order; the array length is the item count, and position i shows
     * frame mFrameNumbers[i].
     */
    int[] mFrameNumbers;
    ImageRecyclerViewHolder mSelectedFrame;
    OnThumbnailClickedListener mListener;
    ImageView.ScaleType mImageScaleType;
    AlarmApplication mAlarmApplication;
    int mLayout;
    long mEventId;
    int mCurrentFrame;
    boolean mIsThumbnail;

    public ImageRecyclerViewAdapter(
            @LayoutRes int layout,
            ImageView.ScaleType imageScaleType,
            boolean isThumbnail,
            long eventId,
            AlarmApplication alarmApplication,
            int[] frameNumbers,
            int currentFrame,
            OnThumbnailClickedListener listener)
    {
        mLayout = layout;
        mImageScaleType = imageScaleType;
        mEventId = eventId;
        mAlarmApplication = alarmApplication;
        mFrameNumbers = frameNumbers;
        mListener = listener;
        mCurrentFrame = currentFrame;
        mIsThumbnail = isThumbnail;
    }

    @Override
    public ImageRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);

        return new ImageRecyclerViewHolder(view, mImageScaleType);
    }

    @Override
    public void onBindViewHolder(final ImageRecyclerViewHolder holder, int position)
    {
        holder.loadImage(mAlarmApplication, mEventId, mFrameNumbers[position], mIsThumbnail);
        // Positions are compared, not frame numbers, because mCurrentFrame is an index into
        // mFrameNumbers.
        if (position == mCurrentFrame)
        {
            holder.setToSelectedState();
            mSelectedFrame = holder;
        }
        else
        {
            // A recycled holder may still carry the highlight from an earlier position, so every
            // other bind resets it.
            holder.setToInitialState();
        }

        // The listener is set again on every bind and captures this holder, so the callback
        // receives the holder being clicked.
        holder.getImage().setOnClickListener((view) ->
        {
            if (mListener != null)
            {
                mListener.onImageClicked(holder);
            }
        });
    }

    public void setSelectedItem(ImageRecyclerViewHolder selectedViewHolder)
    {
        // The old highlight is cleared before any null check, so a bind must already have set
        // mSelectedFrame before this is called.
        mSelectedFrame.setToInitialState();
        mSelectedFrame = selectedViewHolder;

        if (selectedViewHolder != null)
        {
            mCurrentFrame = selectedViewHolder.getBindingAdapterPosition();
            mSelectedFrame.setToSelectedState();
        }
        else
        {
            BaseLogger.d("selectedViewHolder is null");
        }
    }

    @Override
    public long getItemId(int position)
    {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount()
    {
        return mFrameNumbers.length;
    }

    public interface OnThumbnailClickedListener
    {
        void onImageClicked(ImageRecyclerViewHolder imageRecyclerViewHolder);
    }
}
