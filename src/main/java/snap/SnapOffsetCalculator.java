/*
 * Computes a snap scroll offset from per-item widths for a list of events. Each width depends on
 * whether the event has a source. computeScrollOffset combines the width of the items from
 * nextPosition onward, capped at maxOffset, with the width between the centered and next
 * positions.
 */
package snap;

import android.text.TextUtils;

import app.model5.DsEvent;

import java.util.ArrayList;

public class SnapOffsetCalculator {
    private final ArrayList<DsEvent> items;
    private final int itemSize;
    private final int maxOffset;
    private final int spacing;

    public SnapOffsetCalculator(int itemSize, int spacing, int maxOffset, ArrayList<DsEvent> items) {
        this.itemSize = itemSize;
        this.spacing = spacing;
        this.maxOffset = maxOffset;
        this.items = items;
    }

    private int itemWidth(int position) {
        int size;
        // An item with a non-empty source is five quarters of itemSize, otherwise half, and
        // spacing is added to either; itemSize 100 and spacing 8 give 133 or 58.
        if (!TextUtils.isEmpty(this.items.get(position).getSource())) {
            size = (this.itemSize * 5) / 4;
        } else {
            size = this.itemSize / 2;
        }
        return size + this.spacing;
    }

    /**
     * When from is at least to, the loop adds nothing and the result is 0. Indices outside items
     * throw from ArrayList.get.
     */
    private int sumItemWidths(int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += itemWidth(i);
        }
        return sum;
    }

    private int clampedSum(int nextPosition) {
        int endSum = sumItemWidths(nextPosition, this.items.size());
        return endSum > this.maxOffset ? this.maxOffset : endSum;
    }

    public int computeScrollOffset(int centeredPosition, int nextPosition) {
        int clamped = clampedSum(nextPosition);
        int preSum = sumItemWidths(centeredPosition, nextPosition);
        int offset = this.maxOffset - preSum;


        // When the tail fits under maxOffset, its width is returned. Otherwise clamped equals
        // maxOffset and the result reduces to preSum; for example, maxOffset 300 and preSum 191
        // give 300 - 109 = 191.
        if (clamped < this.maxOffset) {
            return clamped;
        } else {
            return clamped - offset;
        }
    }
}
