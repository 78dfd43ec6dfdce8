/*
 * RecyclerView adapter for a list of overlay images. The constructor reads one background color
 * from the theme, and every holder made in onCreateViewHolder applies it. Binding hands each item
 * plus the shared click listener to OverlayImageViewHolder.bind, and item ids come from each
 * image's position value, with stable ids on.
 */
package app.overlay;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import overlay.OverlayImage;
import app.resources3.ColorRes;
import app.resources3.LayoutRes;

public class OverlayImageAdapter extends RecyclerView.Adapter<OverlayImageViewHolder> {
    private final int backgroundColor;
    private final ImageClickListener clickListener;
    private final List<OverlayImage> items = new ArrayList<>();

    public OverlayImageAdapter(Resources.Theme theme, ImageClickListener clickListener) {
        this.clickListener = clickListener;
        TypedArray attrs = theme.obtainStyledAttributes(new int[]{ColorRes.blenderOverlayImageBackgroundColor});
        // Falls back to 0 when the theme lacks the attribute. The TypedArray is recycled right
        // after because the platform requires it once values are read.
        this.backgroundColor = attrs.getInt(0, 0);
        attrs.recycle();
        setHasStableIds(true);
    }

    /**
     * Returns the live backing list, not a copy. RecyclerView sees changes to it only after the
     * caller makes a notify call.
     */
    public List<OverlayImage> getItems() {
        return this.items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public OverlayImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OverlayImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.overlay_image_item, parent, false), this.backgroundColor);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(OverlayImageViewHolder holder, int position) {
        holder.bind(this.items.get(position), this.clickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int pos) {
        // With stable ids enabled, getPosition must be unique across items, or RecyclerView mixes
        // up their views.
        return this.items.get(pos).getPosition();
    }

    public interface ImageClickListener {
        void onImageClick(OverlayImage item);
    }
}
