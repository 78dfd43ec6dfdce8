/*
 * Tells RecyclerView's DiffUtil how a camera list with a header row at position 0 and a footer row
 * at the last position changed between two snapshots. Camera rows count as the same item when
 * their serial numbers match and as the same content when the camera objects are equal. The
 * header's content is judged from the cameras' prerequisite and attention flags, and the footer's
 * content is given by the caller through footerSame. Both lists are read, not copied, so they must
 * not change while DiffUtil runs.
 */
package app.camera.install;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;

import java.util.List;

public class CameraListDiffCallback extends DiffUtil.Callback {
    private final List<SharedInstallingCamera> oldList;
    private final List<SharedInstallingCamera> newList;
    /**
     * When false, the header row always reports changed content, so it is rebound on every diff.
     */
    private final boolean compareCameras;
    /**
     * Returned as-is for the footer row's content comparison.
     */
    private final boolean footerSame;

    public CameraListDiffCallback(List<SharedInstallingCamera> oldList, List<SharedInstallingCamera> newList, boolean compareCameras, boolean footerSame) {
        this.oldList = oldList;
        this.newList = newList;
        this.compareCameras = compareCameras;
        this.footerSame = footerSame;
    }

    // Position 0 is the header, so camera positions are shifted by one.
    private int toListIndex(int position) {
        return position - 1;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldItemPosition == 0) {
            if (!this.compareCameras) {
                return false;
            } else {
                // Only the positions both lists share are compared: with 3 old and 5 new cameras,
                // just indexes 0 to 2 are checked, so added or removed cameras alone do not change
                // the header.
                for (int i = 0; i < Math.min(this.oldList.size(), this.newList.size()); i++) {
                    SharedInstallingCamera oldCam = this.oldList.get(i);
                    SharedInstallingCamera curCam = this.newList.get(i);

                    if (oldCam.needsPrerequisitesStep() != curCam.needsPrerequisitesStep() ||
                            oldCam.needsAttention() != curCam.needsAttention()
                    ) {
                        return false;
                    }
                }

                return true;
            }
        } else if (oldItemPosition == this.getOldListSize() - 1) {
            return this.footerSame;
        } else {
            // Both positions are shifted to camera indexes, so position 1 reads index 0 of each
            // list.
            return this.oldList.get(this.toListIndex(oldItemPosition))
                    .equals(this.newList.get(this.toListIndex(newItemPosition)));
        }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The old header always matches, whatever the new position is.
        if (oldItemPosition == 0) {
            return true;
        } else if (newItemPosition == 0 || newItemPosition == this.getNewListSize() - 1) {
            // A new header or footer row matches only when the old row is the old footer.
            return oldItemPosition == this.getOldListSize() - 1;
        } else {
            // An old footer matches any new camera row; otherwise the rows match when the cameras'
            // serial numbers are equal. With 2 old cameras the old rows are 0 to 3 and the footer
            // is 3.
            return oldItemPosition == this.getOldListSize() - 1 || this.oldList.get(this.toListIndex(oldItemPosition))
                    .getSerialNumber().equals(this.newList.get(this.toListIndex(newItemPosition)).getSerialNumber());
        }
    }

    // Header and footer rows are added around the cameras.
    @Override
    public int getOldListSize() {
        // For example, 3 cameras give 5 rows: header 0, cameras 1 to 3, footer 4.
        return this.oldList.size() + 2;
    }

    @Override
    public int getNewListSize() {
        return this.newList.size() + 2;
    }
}
