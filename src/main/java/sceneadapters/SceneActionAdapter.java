package sceneadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core2.AlarmAppContract;
import app.resources2.LayoutIds;
import app.scenes.ui.ButtonResources;
import app.scenes.ui.SceneRowViewHolder;

/**
 * The rows of a scene's edit step: one row per device chosen in the select step (the devices whose
 * ids key selectedDevices), each a label and a row of buttons, one per action. The button whose
 * action the device's action holds (matchesSelection) is shown selected; tapping a button writes
 * its action into the device's action (setActionState), keeps that action in selectedDevices and
 * rebinds the row. Subclasses give the row's view holder, the buttons' action values
 * (createButtonResources().getIconIndices()) and how an action is read and written.
 */
public abstract class SceneActionAdapter<T extends BaseAction> extends RecyclerView.Adapter<SceneRowViewHolder> {

    protected final AlarmAppContract alarmApplication;
    protected final HashMap<Integer, BaseAction> selectedDevices;
    /** The rows: the actions of the selected devices, in the order of the list given. */
    protected final List<T> items;
    protected final ButtonResources buttonResources;

    public SceneActionAdapter(AlarmAppContract alarmApplication, HashMap<Integer, BaseAction> selectedDevices,
                              List<T> allActions) {
        this.alarmApplication = alarmApplication;
        this.selectedDevices = selectedDevices;
        this.items = new ArrayList<>();
        for (T action : allActions) {
            if (selectedDevices.containsKey(action.getDeviceId())) {
                items.add(action);
            }
        }
        this.buttonResources = createButtonResources();
    }

    public abstract SceneRowViewHolder createViewHolder(LinearLayout row);

    public abstract ButtonResources createButtonResources();

    /** Whether the row's action is the one of the button at buttonIndex. */
    protected abstract boolean matchesSelection(int buttonIndex, int position);

    /** Writes the action of the button at index into the row's action. */
    protected abstract void setActionState(int index, SceneRowViewHolder sceneRowViewHolder, int position);

    /**
     * Whether a tap on the button of the action the row already holds applies that action again;
     * the light rows answer false (their dimmer level stays as set).
     */
    protected boolean allowsMultiSelect() {
        return true;
    }

    @NonNull
    @Override
    public SceneRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.scenes_edit_device_row, parent, false);
        return createViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull SceneRowViewHolder holder, int position) {
        resetViewHolder(holder);
        bindRow(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindRow(SceneRowViewHolder holder, int position) {
        bindLabel(holder, items.get(position).getLabel(), position);
    }

    /**
     * Shows the label, marks the button of the row's action selected and makes each button choose
     * its action.
     */
    protected void bindLabel(SceneRowViewHolder holder, String label, int position) {
        if (holder.titleView != null) {
            holder.titleView.setText(label);
        }
        if (holder.buttonViews == null) {
            return;
        }
        for (int i = 0; i < holder.buttonViews.length; i++) {
            View button = holder.buttonViews[i];
            if (button == null) {
                continue;
            }
            if (matchesSelection(i, position)) {
                bindCheckedState(i, holder, position);
            }
            final int index = i;
            button.setOnClickListener(v -> onButtonClicked(index, holder));
        }
    }

    /** Shows the button at index (and its glyph and label) selected. */
    protected void bindCheckedState(int index, SceneRowViewHolder sceneRowViewHolder, int position) {
        setButtonSelected(sceneRowViewHolder, index, true);
    }

    /** Shows every button of a recycled row unselected. */
    protected void resetViewHolder(SceneRowViewHolder sceneRowViewHolder) {
        if (sceneRowViewHolder.buttonViews == null) {
            return;
        }
        for (int i = 0; i < sceneRowViewHolder.buttonViews.length; i++) {
            setButtonSelected(sceneRowViewHolder, i, false);
        }
    }

    private void onButtonClicked(int index, SceneRowViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !allowsMultiSelect() && matchesSelection(index, position)) {
            return;
        }
        setActionState(index, holder, position);
        T action = items.get(position);
        selectedDevices.put(action.getDeviceId(), action);
        notifyItemChanged(position);
    }

    private static void setButtonSelected(SceneRowViewHolder holder, int index, boolean selected) {
        setSelected(holder.buttonViews, index, selected);
        setSelected(holder.iconViews, index, selected);
        setSelected(holder.labelViews, index, selected);
    }

    private static void setSelected(View[] views, int index, boolean selected) {
        if (views != null && index < views.length && views[index] != null) {
            views[index].setSelected(selected);
        }
    }
}
