package viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import pagebinding.PageBinding;

/**
 * One page of a pager whose pages are views built elsewhere: the page's frame shows the view
 * it is bound to.
 */
public class PageViewHolder extends RecyclerView.ViewHolder {

    private final PageBinding binding;

    public PageViewHolder(PageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Moves the page's view into this holder's frame, in place of what the frame held.
     */
    public void bind(View pageView, int position) {
        FrameLayout frame = binding.getRoot();
        if (pageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }
        frame.removeAllViews();
        frame.addView(pageView);
    }
}
