package ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView;

import app.listener.Updater2;
import app.ui.card.CardItem;

/**
 * Presents one card item on one device view. The getters give what SimpleDeviceView shows; subclasses
 * override them for their device type. item, model and presentable all name the presented item.
 */
public class BasePresenter<V, T extends CardItem<S>, S> {

    protected V view;
    protected T item;
    protected T model;
    private Updater2<Integer> cardClickListener;

    public BasePresenter(V view, T item) {
        this.view = view;
        this.item = item;
        this.model = item;
    }

    public V getView() {
        return view;
    }

    public T getPresentable() {
        return item;
    }

    public void setPresentable(T presentable) {
        setItem(presentable);
    }

    public void setItem(T item) {
        this.item = item;
        this.model = item;
        refresh();
    }

    /** Hands this presenter to its view and shows the item. */
    @SuppressWarnings("unchecked")
    public void attach() {
        if (view instanceof PresenterView) {
            ((PresenterView<BasePresenter<V, T, S>>) view).setAdapter(this);
        } else if (view instanceof SimpleDeviceView) {
            ((SimpleDeviceView) view).setAdapter(this);
        }
        refresh();
    }

    public void onAttached() {
        refresh();
    }

    public void notifyDataSetChanged() {
        refresh();
    }

    public void refresh() {
        if (view != null && item != null) {
            updateView();
        }
    }

    /** Shows the item on the view; subclasses that drive their view themselves override it. */
    public void updateView() {
        if (view instanceof PresenterView) {
            ((PresenterView<?>) view).bind();
        } else if (view instanceof SimpleDeviceView) {
            ((SimpleDeviceView) view).setAdapter(this);
            ((SimpleDeviceView) view).bindDevice();
        }
    }

    public boolean isClickable() {
        return item.isEnabled();
    }

    /** A tap on the view reports the device's state to the listener. */
    public void setCardClickListener(Updater2<Integer> cardClickListener) {
        this.cardClickListener = cardClickListener;
        if (view instanceof View) {
            ((View) view).setOnClickListener(v -> onCardClicked());
        }
    }

    /** Reports a click on the card to the listener, with the device's state. */
    public void onCardClicked() {
        if (cardClickListener != null && isClickable()) {
            cardClickListener.update((Integer) getDeviceStatus());
        }
    }

    public int getDeviceId() {
        return item.getId();
    }

    public CharSequence getDeviceName() {
        return item.getTitle();
    }

    public CharSequence getTitle() {
        return item.getTitle();
    }

    public CharSequence getSubtitle() {
        return item.getSummary();
    }

    public int getSubtitleColor() {
        return item.isEnabled() ? Color.DKGRAY : getOfflineColor();
    }

    public CharSequence getDescription() {
        return item.getContentDescription();
    }

    public CharSequence getAccessibilityDescription(Context context) {
        return item.getDescription();
    }

    public String getLabel() {
        return String.valueOf(item.getTitle());
    }

    public String getImageUrl() {
        return null;
    }

    /** The device's image: the item's icon for its current state (its style's icon). */
    public int getImageResId() {
        return item.getIcon();
    }

    public int getImageTintColor() {
        return item.isEnabled() ? Color.BLACK : getOfflineColor();
    }

    public int getOfflineColor() {
        return Color.GRAY;
    }

    public boolean isStateHidden() {
        return item.getIcon() == 0 && !hasStateLabel();
    }

    public boolean hasStateLabel() {
        return getStateLabel() != null;
    }

    public CharSequence getStateLabel() {
        return null;
    }

    public int getStateColor() {
        return getImageTintColor();
    }

    public boolean isPollingEnabled() {
        return false;
    }

    public S getProgress() {
        return item.getModel();
    }

    /** The item's state (its model), as the cards' option overlays take it. */
    public S getDeviceStatus() {
        return getProgress();
    }

    public boolean isMalfunctioning() {
        return item.isBusy();
    }

    /** A page gives its view back (an overlay closed): the item is shown again. */
    public void release() {
        refresh();
    }
}
