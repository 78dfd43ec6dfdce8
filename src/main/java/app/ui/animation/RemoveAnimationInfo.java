/*
 * Holds one RecyclerView view holder for a remove animation and hands it out through the
 * overridden accessors until it is cleared.
 */
package app.ui.animation;

import androidx.recyclerview.widget.RecyclerView;

public class RemoveAnimationInfo extends InstallationCommandQueueManager {

    public RecyclerView.ViewHolder holder;

    public RemoveAnimationInfo(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public RecyclerView.ViewHolder getHolder() {
        return holder;
    }

    @Override
    public void clearHolder(RecyclerView.ViewHolder holder) {
        // The check is by identity, so only the same holder instance clears the field, and other
        // holders leave it untouched.
        if (this.holder == holder) {
            this.holder = null;
        }
    }

    @Override
    public String toString() {
        return "RemoveAnimationInfo{" +
                "holder=" + holder +
                '}';
    }
}
