package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list adapter of app.recycler items: each item is handed the adapter that holds it when its
 * view holder is created, bound, attached and unbound.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
