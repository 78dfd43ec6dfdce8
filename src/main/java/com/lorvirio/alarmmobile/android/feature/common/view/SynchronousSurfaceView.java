/*
 * Wraps one rendering view, a SurfaceView or a TextureView, chosen once in init and never swapped,
 * and turns the two unrelated Android surface callback sets into the same two calls on an optional
 * SurfaceListener. Callers read the current Surface through getSurface and attach or clear the
 * listener at any time; events that arrive while no listener is set are dropped. Size-change and
 * frame-update events are ignored, so the listener only learns when a surface appears or goes
 * away.
 */
package com.lorvirio.alarmmobile.android.feature.common.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvirio.alarmmobile.android.tv.view.FixedAspectRatioFrameLayout;

/**
 * Hosts either a SurfaceView or a TextureView and forwards their surface
 * creation and destruction to a single {@link SurfaceListener}.
 * <p>
 * A TextureView is used when requested or on Android 6 and below;
 * otherwise a SurfaceView is used.
 */
public class SynchronousSurfaceView extends FixedAspectRatioFrameLayout implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {


    // FIELDS /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // --------------------------------------------------------------------------------------------------------------
    private TextureView mTextureView;
    private SurfaceView mSurfaceView;
    /**
     * Set once in init; it decides which of the two view fields is non-null, and every method
     * branches on it.
     */
    private boolean mUsingTextureView;
    /**
     * May be null; each callback checks it before forwarding.
     */
    private SurfaceListener mSurfaceListener;

    public SynchronousSurfaceView(Context context) {
        super(context);
        init(context, false);
    }

    public SynchronousSurfaceView (Context context, boolean shouldUseTextureView) {
        super(context);
        init(context, shouldUseTextureView);
    }

    public SynchronousSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, false);
    }

    private void init(Context context, boolean shouldUseTextureView) {
        // SDK_INT below N forces the TextureView path, so passing false has no effect on those
        // devices.
        mUsingTextureView = shouldUseTextureView || Build.VERSION.SDK_INT < Build.VERSION_CODES.N;

        if (!mUsingTextureView) {
            mSurfaceView = new SurfaceView(context);
            // Registering this object as the holder callback is what routes SurfaceView events to
            // surfaceCreated and surfaceDestroyed below.
            mSurfaceView.getHolder().addCallback(this);
            this.addView(mSurfaceView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mTextureView = new TextureView(context);
            // Same routing for the TextureView path, through the SurfaceTextureListener methods.
            mTextureView.setSurfaceTextureListener(this);
            this.addView(mTextureView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setSurfaceListener(SurfaceListener surfaceListener) {
        mSurfaceListener = surfaceListener;
    }

    public void removeSurfaceListener() {
        mSurfaceListener = null;
    }

    public Surface getSurface() {
        if (!mUsingTextureView) {
            return mSurfaceView.getHolder().getSurface();
        } else {
            // The TextureView path builds a new Surface object on every call, while the
            // SurfaceView path returns the holder's own Surface.
            return new Surface(mTextureView.getSurfaceTexture());
        }
    }

    /**
     * Clears scaling and moves the view back to its laid-out position: since x equals left plus
     * translation, setting x to getLeft() makes the translation zero. Pivots use integer division,
     * so a width of 101 gives a pivot of 50.
     */
    public void resetLayoutToDefault() {
        setScaleX(1);
        setScaleY(1);
        setX(getLeft());
        setY(getTop());
        setPivotX(getWidth() / 2);
        setPivotY(getHeight() / 2);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mSurfaceListener != null) {
            mSurfaceListener.surfaceCreated();
        }
    }

    /**
     * Size and format changes are not forwarded to the listener.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mSurfaceListener != null) {
            mSurfaceListener.surfaceDestroyed();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        if (mSurfaceListener != null) {
            mSurfaceListener.surfaceCreated();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {}

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture once this returns, so the
        // listener is told first.
        if (mSurfaceListener != null) {
            mSurfaceListener.surfaceDestroyed();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}

    /**
     * Returns whichever child is in use, which is the SurfaceView when the TextureView path was
     * not taken.
     */
    public View getTextureView() {
        return mUsingTextureView ? mTextureView : mSurfaceView;
    }

    public SurfaceListener getSurfaceListener() {
        return  mSurfaceListener;
    }

    public interface SurfaceListener {
        void surfaceCreated();
        void surfaceDestroyed();
    }
}
