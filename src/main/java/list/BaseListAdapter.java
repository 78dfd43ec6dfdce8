package list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.ui.contract.ViewBinder;

/**
 * Pager adapter with one page per item: createItem builds the page's binder, whose view is added
 * to the pager.
 *
 * @param <V> the page binder.
 * @param <T> the item type.
 */
public abstract class BaseListAdapter<V extends ViewBinder<T>, T> extends PagerAdapter {

    private List<T> items;

    public BaseListAdapter(List<T> items) {
        this.items = items;
    }

    public abstract V createItem(Context context, T item);

    /**
     * Replaces the items; every page is built again from the new list.
     */
    public void update(Context context, List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        V page = createItem(container.getContext(), items.get(position));
        container.addView(page.getView());
        return page;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((V) object).getView());
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((V) object).getView() == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
