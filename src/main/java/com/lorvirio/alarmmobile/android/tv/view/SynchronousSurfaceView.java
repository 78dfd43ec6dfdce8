/*
 * Gives stream code a Surface to render into, backed by a TextureView that fills this
 * fixed-aspect-ratio layout. It forwards the texture's appearance and destruction to a
 * SurfaceStateListener. getSurface wraps the texture once it is available and reuses that Surface
 * until the texture is destroyed. Before that it returns a 1×1 fallback surface, so callers get a
 * Surface in either case. release frees every surface and texture held here.
 */
package com.lorvirio.alarmmobile.android.tv.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import app.util4.Logger2;

public class SynchronousSurfaceView extends FixedAspectRatioFrameLayout implements TextureView.SurfaceTextureListener
{
    private Surface surface;
    private TextureView textureView;
    private SurfaceStateListener surfaceListener;
    private SurfaceTexture surfaceTexture;
    private Surface dummySurface;

    public SynchronousSurfaceView(final Context context)
    {
        super(context);
        initTextureView(context);
    }

    public SynchronousSurfaceView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initTextureView(context);

    }

    private void initTextureView(final Context context)
    {
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Creates the texture and surface once and reuses them while the surface is still valid, so
     * release() frees the pair held in the fields.
     */
    private Surface getDummySurface()
    {
        // Reused while still valid; a released fallback is rebuilt on the next call.
        if (dummySurface != null && dummySurface.isValid())
        {
            return dummySurface;
        }
        surfaceTexture = new SurfaceTexture(0);
        // A 1×1 buffer keeps the fallback as small as possible.
        surfaceTexture.setDefaultBufferSize(1, 1);
        dummySurface = new Surface(surfaceTexture);
        return dummySurface;
    }

    /**
     * Releases the surfaces and surface textures held by this view.
     */
    public void release()
    {
        if (textureView != null && textureView.getSurfaceTexture() != null)
        {
            textureView.getSurfaceTexture().release();
        }
        if (surface != null)
        {
            surface.release();
        }
        if (surfaceTexture != null)
        {
            surfaceTexture.release();
        }
        if (dummySurface != null)
        {
            dummySurface.release();
        }
    }

    public void clearSurfaceListener()
    {
        surfaceListener = null;
    }

    public Surface getSurface()
    {
        Surface renderSurface;

        // The cached surface is returned as is until onSurfaceTextureDestroyed clears it.
        if (surface != null)
        {
            renderSurface = surface;
        }
        else
        {
            // A valid surface will be available if onSurfaceTextureAvailable has been called.
            if (textureView != null && textureView.isAvailable())
            {
                // Cached so later calls share one Surface over the same texture.
                surface = new Surface(textureView.getSurfaceTexture());
                renderSurface = surface;
            }
            else
            {
                Logger2.logDebug("SynchronousSurfaceView: Surface and Renderer instance fields are not valid/initialized when calling getSurface()");
                renderSurface = getDummySurface();
            }
        }

        return renderSurface;
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height)
    {
        if (surfaceListener != null)
        {
            surfaceListener.onSurfaceAvailable();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface)
    {
        // The listener is told first, so the stream can stop before its surface is released.
        if (surfaceListener != null)
        {
            surfaceListener.onSurfaceDestroyed();
        }
        if (this.surface != null)
        {
            this.surface.release();
            // Cleared so the next getSurface wraps the new texture instead of the released one.
            this.surface = null;
        }
        // True tells TextureView it may release its SurfaceTexture after this callback.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height)
    {
        // nothing to do yet
    }

    @Override
    public void onSurfaceTextureUpdated(final SurfaceTexture surface)
    {
        // nothing to do yet
    }

    public interface SurfaceStateListener
    {
        void onSurfaceDestroyed();

        void onSurfaceAvailable();
    }

    public void setSurfaceListener(final SurfaceStateListener surfaceListener)
    {
        this.surfaceListener = surfaceListener;
    }
}
