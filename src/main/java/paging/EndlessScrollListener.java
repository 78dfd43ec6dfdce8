package paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once a scroll brings the last visible item within visibleThreshold items
 * of the end of the list; it asks again only after the list has grown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final int visibleThreshold;
    private int page = 0;
    private int previousItemCount = 0;
    private boolean loading = false;

    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount = layoutManager.getItemCount();
        if (loading && itemCount > previousItemCount) {
            loading = false;
        }
        previousItemCount = itemCount;
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= itemCount) {
            loading = true;
            page++;
            onLoadMore(page);
        }
    }
}
