/*
 * Keeps item ids in five SelectionTracker sets and forwards every selection callback from them to
 * one StateListener as onStateChanged. Nest clip ids are stored as strings and snapshot ids as
 * longs. Any other item type goes into primaryIds or secondaryIds, chosen by the primary flag, and
 * always into tertiaryIds. The status methods read only set sizes and emptiness, and treat an
 * empty set as loaded.
 */
package app.bralerio.download;

import java.util.HashSet;

import app.doorbell2.BraleRioItemType;
import app.util2.SelectionTracker;

public class ItemStateTracker implements SelectionTracker.SelectionListener {

    /**
     * Each set is built with this object as its listener and a distinct number from 0 to 4; the
     * callbacks below ignore the index they receive.
     */
    private final SelectionTracker<Long> primaryIds = new SelectionTracker<>(this, 0);
    private final SelectionTracker<Long> secondaryIds = new SelectionTracker<>(this, 1);
    private final SelectionTracker<Long> tertiaryIds = new SelectionTracker<>(this, 2);
    private final SelectionTracker<String> nestClipIds = new SelectionTracker<>(this, 3);
    private final SelectionTracker<Long> snapshotIds = new SelectionTracker<>(this, 4);
    private final StateListener listener;

    public ItemStateTracker(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves out snapshotIds, so the snapshot queries can ask whether snapshots are the only ids
     * left.
     */
    private boolean isFullyLoaded() {
        return secondaryIds.isEmpty() && primaryIds.isEmpty() && nestClipIds.isEmpty() && tertiaryIds.isEmpty();
    }

    @Override
    public void onSingleRemaining(int index) {
        this.listener.onStateChanged();
    }

    @Override
    public void onSelectionStarted(int index) {
        this.listener.onStateChanged();
    }

    /**
     * Ids other than nest clips must parse as a long, or NumberFormatException is thrown. Example:
     * addItem("42", true, t) puts 42 in primaryIds and tertiaryIds. Adding "42" again with primary
     * false then adds it to secondaryIds, and the contains checks keep tertiaryIds at a single 42.
     */
    public void addItem(String id, boolean primary, BraleRioItemType itemType) {
        if (itemType == BraleRioItemType.NEST_CLIP_ITEM) {
            this.nestClipIds.add(id);
            return;
        } else if (itemType == BraleRioItemType.SNAPSHOT_ITEM) {
            long longValue = Long.parseLong(id);
            this.snapshotIds.add(longValue);
            return;
        }
        long longValue2 = Long.parseLong(id);
        SelectionTracker<Long> selectionIds = primary ? getPrimaryIds() : getSecondaryIds();
        SelectionTracker<Long> tertiaryIds = getTertiaryIds();
        if (!selectionIds.contains(longValue2)) {
            selectionIds.add(longValue2);
        }
        if (!tertiaryIds.contains(longValue2)) {
            tertiaryIds.add(longValue2);
        }
    }

    public void clear() {
        this.secondaryIds.clear();
        this.primaryIds.clear();
        this.tertiaryIds.clear();
        this.nestClipIds.clear();
        this.snapshotIds.clear();
    }

    /**
     * Checks the string set first, so non-numeric nest clip ids are still found; any other
     * non-numeric id prints a stack trace and yields false.
     */
    public boolean containsId(String id) {
        if (this.nestClipIds.contains(id)) {
            return true;
        }
        try {
            long idAsLong = Long.parseLong(id);
            return this.secondaryIds.contains(idAsLong) || this.primaryIds.contains(idAsLong) || this.tertiaryIds.contains(idAsLong) || this.snapshotIds.contains(idAsLong);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPairSelected(int index) {
        this.listener.onStateChanged();
    }

    public boolean hasMultipleSnapshots() {
        // Needs two or more snapshots and the other four sets empty.
        return snapshotIds.size() > 1 && isFullyLoaded();
    }

    public boolean hasSingleSnapshot() {
        return snapshotIds.size() == 1 && isFullyLoaded();
    }

    /**
     * A snapshot is present while some other set still holds an id.
     */
    public boolean isPartial() {
        return !snapshotIds.isEmpty() && !isFullyLoaded();
    }

    public int countIds() {
        return collectAllIds().size();
    }

    public int getSnapshotCount() {
        return getSnapshotIds().size();
    }

    /**
     * The HashSet merges duplicates: primary {1,2}, secondary {3} and tertiary {1,2,3} give 3 ids.
     * Snapshot and nest clip ids are left out.
     */
    public HashSet<Long> collectAllIds() {
        HashSet<Long> allSelectedIds = new HashSet<>();
        allSelectedIds.addAll(this.tertiaryIds.getItems());
        allSelectedIds.addAll(this.primaryIds.getItems());
        allSelectedIds.addAll(this.secondaryIds.getItems());
        return allSelectedIds;
    }

    /**
     * The getters hand out the live sets, so changes made through them alter this tracker.
     */
    public SelectionTracker<Long> getTertiaryIds() {
        return this.tertiaryIds;
    }

    public SelectionTracker<Long> getPrimaryIds() {
        return this.primaryIds;
    }

    public SelectionTracker<Long> getSnapshotIds() {
        return this.snapshotIds;
    }

    public SelectionTracker<Long> getSecondaryIds() {
        return this.secondaryIds;
    }

    public boolean isComplete() {
        return primaryIds.isEmpty() && secondaryIds.isEmpty() && tertiaryIds.isEmpty() && nestClipIds.isEmpty() && snapshotIds.isEmpty();
    }

    public boolean isTertiaryLoaded() {
        return this.tertiaryIds.isEmpty();
    }

    public boolean isNestClipLoaded() {
        return this.nestClipIds.isEmpty();
    }

    public boolean isPrimaryLoaded() {
        return this.primaryIds.isEmpty();
    }

    public boolean isSecondaryAndSnapshotLoaded() {
        return this.secondaryIds.isEmpty() && this.snapshotIds.isEmpty();
    }

    /**
     * For regular items the id leaves tertiaryIds whatever the primary flag, even if the other of
     * primaryIds and secondaryIds still holds it.
     */
    public void removeItem(String id, boolean primary, BraleRioItemType itemType) {
        if (itemType == BraleRioItemType.NEST_CLIP_ITEM) {
            this.nestClipIds.remove(id);
            return;
        } else if (itemType == BraleRioItemType.SNAPSHOT_ITEM) {
            long longValue = Long.parseLong(id);
            this.snapshotIds.remove(longValue);
            return;
        }
        long longValue2 = Long.parseLong(id);
        SelectionTracker<Long> selectionIds = primary ? getPrimaryIds() : getSecondaryIds();
        SelectionTracker<Long> tertiaryIds = getTertiaryIds();
        if (selectionIds.contains(Long.valueOf(longValue2))) {
            selectionIds.remove(longValue2);
        }
        if (tertiaryIds.contains(longValue2)) {
            tertiaryIds.remove(longValue2);
        }
    }

    @Override
    public void onSelectionEnded(int index) {
        this.listener.onStateChanged();
    }

    public interface StateListener {
        void onStateChanged();
    }
}
