/*
 * Card built on a menu item and a style cache. Each display value is looked up in the cache under
 * the current model key. That key is the item's index, or the createPayload result while the
 * item's id is in the polling list. So while its id is polled, a card reads a different style
 * entry and may show that entry's polling text.
 */
package app.ui.card;

import app.cache2.ActionStyle;
import app.cache2.BoundedCache;
import app.model2.MenuItem2;
import app.util3.DataConsumer;
import app.util4.StringUtils;

abstract public class ContentCardItem<T extends MenuItem2, R extends BoundedCache> extends AbstractPollingCardItem<T, R, Integer> {

    public ContentCardItem(int iconRes, boolean enabled, DataConsumer primaryAction,
                           DataConsumer secondaryAction, DataConsumer tertiaryAction,
                           T data, R style, boolean visible) {
        super(iconRes, enabled, primaryAction, secondaryAction, tertiaryAction, data, style, visible);
    }

    /**
     * Uses the style cache's maxSize field as the empty-text resource.
     */
    @Override
    public int getEmptyTextRes() {
        return style.maxSize;
    }

    /**
     * For example, if the id is polled the key comes from createPayload; otherwise it is
     * data.getIndex().
     */
    @Override
    public Integer getModel() {
        if (isBadged()) {
            return createPayload();
        }
        return data.getIndex();
    }

    public int getLayoutSpan() {
        return getStyle().getSecondaryColor();
    }

    /**
     * Recomputed on every call, so each getter checks the polling state again and repeats the
     * cache lookup.
     */
    protected ActionStyle getStyle() {
        return getStyleFor(getModel());
    }

    protected ActionStyle getStyleFor(int i) {
        return style.get(i);
    }

    @Override
    public int getCount() {
        return getStyle().getColor();
    }

    /**
     * Joins title and description with a newline, for example "Door", a line break, then "Closed".
     */
    @Override
    public CharSequence getContentDescription() {
        return getTitle() + "\n" + getDescription();
    }

    @Override
    public int getIcon() {
        return getStyle().getIcon();
    }

    @Override
    public int getId() {
        return data.getItemId();
    }

    /**
     * Badged exactly while this item's id is in the polling list.
     */
    @Override
    public boolean isBadged() {
        return isPolling(getId());
    }

    @Override
    public int getPriority2() {
        return getStyle().getIconHd();
    }

    @Override
    public String getTitle() {
        return data.getLabel();
    }

    @Override
    public int getLayoutRes() {
        return getStyle().getColorHd();
    }

    /**
     * While badged, the polling text is shown if it is non-empty. When not badged, or when that
     * text is null or empty, the text falls back to getStr.
     */
    @Override
    public String getDescription() {
        String extra = getStyle().getPollingStr();
        if (!isBadged() || StringUtils.isNullOrEmpty(extra)) {
            return getStyle().getStr();
        }
        return extra;
    }

    @Override
    public int getAccent() {
        return getStyle().getColorText();
    }
}
