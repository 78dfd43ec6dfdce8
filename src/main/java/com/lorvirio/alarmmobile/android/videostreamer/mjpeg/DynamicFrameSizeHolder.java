package com.lorvirio.alarmmobile.android.videostreamer.mjpeg;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * Holds the cell and frame sizes shared between the video view and the frame drawing task.
 * All access is synchronized, since the two sides may run on different threads.
 */
public class DynamicFrameSizeHolder {

    protected final Point mCellSize = new Point();
    protected final Point mFrameSize = new Point();
    protected boolean mIsFrameMaximized;
    protected boolean mIsViewAspectRatioSet;

    /**
     * Sets the frame back to the cell size and clears the aspect-ratio flag.
     */
    public synchronized void resetFrameSize() {
        setFrameSize(mCellSize.x, mCellSize.y, false);
    }

    public synchronized void setCellSize(int width, int height) {
        mCellSize.set(width, height);
        resetFrameSize();
    }

    public synchronized void setFrameSize(int width, int height, boolean aspectRatioAdjusted) {
        if (aspectRatioAdjusted && width > mFrameSize.x) {
            // The frame size is doubled when maximized, so a larger suggested width is halved
            // before being used as the new frame size.
            mFrameSize.set(width >> 1, height >> 1);
        } else {
            mFrameSize.set(width, height);
        }
        // setIsFrameMaximized later reports this flag back to the caller.
        mIsViewAspectRatioSet = aspectRatioAdjusted;
    }

    /**
     * Writes the frame size into the layout params, doubled when maximized. For example, a 320x240
     * frame becomes 640x480.
     */
    public synchronized boolean setIsFrameMaximized(boolean isFrameMaximized, ViewGroup.LayoutParams layoutParams) {
        mIsFrameMaximized = isFrameMaximized;

        if (isFrameMaximized) {
            layoutParams.width = mFrameSize.x << 1;
            layoutParams.height = mFrameSize.y << 1;
        } else {
            layoutParams.width = mFrameSize.x;
            layoutParams.height = mFrameSize.y;
        }

        return mIsViewAspectRatioSet;
    }

    /**
     * Matches the layout size chosen in setIsFrameMaximized, so drawing covers the whole view.
     */
    public synchronized void setSurfaceRect(Rect rect) {
        if (mIsFrameMaximized) {
            rect.set(0, 0, mFrameSize.x << 1, mFrameSize.y << 1);
        } else {
            rect.set(0, 0, mFrameSize.x, mFrameSize.y);
        }
    }
}
