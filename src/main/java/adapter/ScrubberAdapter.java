/*
 * Binds each event to a card held by ScrubberViewHolder. A full bind sets the bar and loads or
 * clears the thumbnail through ImageRequestFactory and Glide, while a payload bind touches only
 * the bar. Each holder wires its own click listener once, and that listener forwards the live
 * adapter position to ScrubberItemListener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvirio.alarmmobile.dailysummary.IdResources;
import com.lorvirio.alarmmobile.dailysummary.LayoutResources;

import java.util.List;

import app.model5.DsEvent;
import app.preload.ImageRequestFactory;

/**
 * The daily summary scrubber: one card per event, with the event's thumbnail (its label is the
 * image url, as DSManager preloads it) and a bar that follows the event's scale (0 to 100). A
 * change payload only moves the bar. A tap reports the card's position.
 */
public class ScrubberAdapter extends RecyclerView.Adapter<ScrubberAdapter.ScrubberViewHolder> {

    /**
     * Receives the adapter position of the tapped card, which is an index into the events list.
     */
    public interface ScrubberItemListener {
        void onItemClick(int position);
    }

    /**
     * The caller's list itself; every bind reads it by index, so changes to it show only after the
     * caller notifies the adapter.
     */
    private final List<DsEvent> events;
    private final ScrubberItemListener listener;
    private final ImageRequestFactory imageRequestFactory;

    public ScrubberAdapter(List<DsEvent> events, ScrubberItemListener listener, ImageRequestFactory imageRequestFactory) {
        this.events = events;
        this.listener = listener;
        this.imageRequestFactory = imageRequestFactory;
    }

    @NonNull
    @Override
    public ScrubberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.scrubber_card_layout, parent, false);
        return new ScrubberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScrubberViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload, whatever it holds, takes the bar-only path.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // A fractional scale is truncated toward zero, so 42.9 shows as 42.
            holder.progressBar.setProgress((int) events.get(position).getScale());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ScrubberViewHolder holder, int position) {
        DsEvent event = events.get(position);
        holder.progressBar.setProgress((int) event.getScale());
        // A null or empty label clears the image, so a recycled card never keeps an earlier
        // event's thumbnail.
        if (event.getLabel() != null && !event.getLabel().isEmpty()) {
            // Glide.with(view) ties the load to the view's lifecycle, and into() replaces any load
            // still pending for this ImageView.
            imageRequestFactory.buildRequest(Glide.with(holder.thumbnail), event.getLabel()).into(holder.thumbnail);
        } else {
            holder.thumbnail.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * An inner, non-static class so the click handler can reach the adapter's listener.
     */
    class ScrubberViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final ProgressBar progressBar;

        ScrubberViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(IdResources.thumbNail);
            progressBar = view.findViewById(IdResources.progressBar);
            // The position is read at tap time, not bind time, so a card that moved since binding
            // reports its current index. NO_POSITION, which occurs while a removal is pending, is
            // dropped, as is any tap with no listener.
            view.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
