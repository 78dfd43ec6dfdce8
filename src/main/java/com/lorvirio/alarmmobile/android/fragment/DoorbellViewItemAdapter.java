/*
 * Binds doorbell camera items to DoorbellPageViewHolder pages and gives each holder the same
 * listener. The list diff treats items as the same when their device ids match and as unchanged
 * when description and MAC address match.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lorvirio.alarmmobile.android.databinding.DoorbellItemBinding;
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;

import java.util.Objects;

public class DoorbellViewItemAdapter extends CameraViewItemAdapter<DoorbellPageViewHolder, CameraListItem>  {
    private final DoorbellPageViewHolder.DoorbellListener mDoorbellListener;

    DoorbellViewItemAdapter(DoorbellPageViewHolder.DoorbellListener doorbellListener, int numColumns) {
        // Only the description and MAC address count as content, so changes in other fields, such
        // as the thumbnail URL, are treated as unchanged by the diff. Objects.equals treats two
        // null values as equal.
        super(numColumns, new DiffUtil.ItemCallback<CameraListItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull CameraListItem oldItem, @NonNull CameraListItem newItem) {
                return oldItem.getDeviceId() == newItem.getDeviceId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull CameraListItem oldItem, @NonNull CameraListItem newItem) {
                return areDoorbellsVisuallyTheSame(oldItem, newItem);
            }

            private boolean areDoorbellsVisuallyTheSame(CameraListItem doorbell1, CameraListItem doorbell2) {
                return Objects.equals(doorbell1.getCameraDescription(), doorbell2.getCameraDescription()) &&
                        Objects.equals(doorbell1.getMacAddress(), doorbell2.getMacAddress());
            }
        });
        this.mDoorbellListener = doorbellListener;
    }

    @NonNull
    @Override
    public DoorbellPageViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
        // attachToRoot is false because the RecyclerView attaches the holder's view itself.
        DoorbellItemBinding binding = DoorbellItemBinding.inflate(inflater, parent, false);
        return new DoorbellPageViewHolder(binding, mDoorbellListener);
    }

    @Override
    public void onBindViewHolder(@NonNull DoorbellPageViewHolder holder, int position) {
        // Passes the position and item count so the page can say which camera of how many it
        // shows.
        holder.showCameraPreviewDefault(getItem(position), position, getItemCount());
    }
}
