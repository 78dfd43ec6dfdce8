/*
 * Holds one overlay image row. The constructor tints the row's parent_layout background, which
 * must be a GradientDrawable or the cast fails, and caches the image and progress views. bind
 * shows a spinner while the item has no image data; otherwise it shows the bitmap and adds a click
 * handler that reports the item to the listener.
 */
package app.overlay;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import overlay.OverlayImage;
import app.resources3.IdRes;

class OverlayImageViewHolder extends RecyclerView.ViewHolder {
    private final ImageView mImageView;
    private final ProgressBar mProgressBar;

    OverlayImageViewHolder(View itemView, int backgroundColor) {
        super(itemView);
        ((GradientDrawable) ((ConstraintLayout) itemView.findViewById(IdRes.parent_layout)).getBackground()).setColor(backgroundColor);
        this.mImageView = (ImageView) itemView.findViewById(IdRes.image_image_view);
        this.mProgressBar = (ProgressBar) itemView.findViewById(IdRes.image_progress_bar);
    }

    void bind(final OverlayImage item, final OverlayImageAdapter.ImageClickListener listener) {
        // Show the spinner until the image is available
        if (item.getImageData() == null) {
            this.mImageView.setVisibility(View.GONE);
            this.mProgressBar.setVisibility(View.VISIBLE);
            return;
        }
        // Both visibilities are set on each bind because a recycled holder may still be in the
        // spinner state from an earlier item.
        this.mProgressBar.setVisibility(View.GONE);
        this.mImageView.setVisibility(View.VISIBLE);
        this.mImageView.setImageBitmap(item.getBitmap());
        this.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                listener.onImageClick(item);
            }
        });
    }
}
