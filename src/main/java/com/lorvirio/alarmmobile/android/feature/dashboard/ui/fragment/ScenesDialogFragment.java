/*
 * Shows the dashboard's scenes as a two-column grid of tiles. After a scene is chosen, it swaps
 * the grid for a detail panel with the scene's label, icon, action row and command buttons. Tile
 * clicks and command-button clicks both go to the presenter, and the presenter-facing show methods
 * here update the view. Each exit path except the empty one stores a fragment factory and bundle
 * through setFragmentToLaunch and then sends result code 4. Those factories open a single scene,
 * the scene list or the create-scene screen.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.permissions.gates.ExecuteActionsFeatureGate;
import app.dashboard2.SceneRunnerView;
import app.util2.ActionSetViews;
import app.util4.ColorUtils;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import app.listener.Provider2;
import app.viewholders.CommandButtonsController;
import app.viewholders.ItemClickListener;
import app.viewholders.ItemListAdapter;
import app.viewholders.SceneViewHolder;
import app.dashboard.items.ActionSetEntry;
import app.dashboard.items.ActionSetsEntry;
import app.dashboard.items.ActionSetDashboardItem;
import app.dashboard.items.AddSceneEntry;
import app.events.model.ButtonItem;
import security.display.ArmingStateHelper;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.ScenesDialogPresenter;
import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.ScenesDialogPresenterImpl;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.ScenesDialogView;
import com.lorvirio.alarmmobile.android.fragment.CreateActionSetFragment;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * List Fragment that contains the Scenes list on the Dashboard.
 */
public class ScenesDialogFragment
        extends BaseRecyclableItemsDialogFragment<SceneRunnerView, ScenesDialogView, ScenesDialogPresenter, ScenesDialogFragment.ScenesAdapter, ActionSetEntry>
        implements ScenesDialogView, ItemClickListener<ActionSetEntry>, Provider2<ButtonItem>
{
	/**
	 * Column count for the GridLayoutManager built in createLayoutManager.
	 */
	private final int columns = 2;
	private LinearLayout actionSetContainer;
	private LinearLayout actionsView;
	private CommandButtonsController actionSetController;
	private TextView actionSetTitle;
	private ImageView actionSetIcon;

	public static ScenesDialogFragment newInstance(String tag, int requestCode,
		String metricPath)
	{
		final Bundle args = buildArguments(tag, requestCode, metricPath);
		// A positive max limit makes the base class register its height-measuring layout listener.
		args.putInt("limit_max_height", 70);
		ScenesDialogFragment fragment = new ScenesDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onItemClicked(ActionSetEntry item)
	{
		getPresenter().selectActionSet(this, item);
	}

	@Override
	public void onControlClicked(ButtonItem item)
	{
		// Called by the CommandButtonsController built in createCustomView, which receives this
		// fragment as its button provider.
		getPresenter().handleActionResult(this, item);
	}

	@Override
	protected LinearLayoutManager createLayoutManager()
	{
		// GridLayoutManager is a LinearLayoutManager subclass, so it satisfies the base hook's
		// return type.
		return new GridLayoutManager(getContext(), columns);
	}

	@Override
	protected ScenesAdapter createAdapter()
	{
		return new ScenesAdapter(this);
	}

    @Override
    public View createCustomView(Bundle args)
    {
        // Calls super first so the recycler view and adapter are set up before the scene-specific
        // views are looked up in the same hierarchy.
        final View root = super.createCustomView(args);

        actionSetContainer = root.findViewById(ViewIds.action_set_container);
        actionsView = root.findViewById(ViewIds.actions_view);
        // The detail panel starts hidden; showSceneDetails reveals it and showSceneLoading hides
        // it again.
        actionSetContainer.setVisibility(View.GONE);
        actionSetTitle = (AlarmTextView) root.findViewById(ViewIds.action_set_title);
        actionSetIcon = root.findViewById(ViewIds.action_set_icon);
        // Whether the buttons may run actions is decided once, here, from the execute-actions
        // feature gate.
        actionSetController =
                new CommandButtonsController(getContext(), new CommandButtonsView(getContext()), this,
                        checkPermission(new ExecuteActionsFeatureGate()));

        final LinearLayout scenesLayout = root.findViewById(ViewIds.scene_controls_layout);
        scenesLayout.addView(actionSetController.getControlsView());

        return root;
    }

    @Override
    protected View inflateContent(ViewGroup container) {
        return getLayoutInflater().inflate(LayoutIds.adt_scenes_dialog_layout, container, false);
    }

    @Override
    protected int getTitleResId()
    {
        return StringResources.action_set_title;
    }

    @Override
    public ScenesDialogPresenter createPresenter()
    {
        return new ScenesDialogPresenterImpl(getAlarmApplication(), new SystemGroupStoreDelegate(), new SessionManager2());
    }

    @Override
    protected int getRecyclerViewId()
    {
        return ViewIds.scenes_recycler_view;
    }

    @Override
    protected void dismissOnAction()
    {
        // Instead of dismissing directly, lets the presenter decide what to show for the selected
        // set.
        getPresenter().showSelectedSet(this);
    }
	
	@Override
	protected boolean shouldAddDecoration()
	{
		return false;
	}
	
	@Override
	public void showSceneDetails(ActionSetDashboardItem scene)
	{
		// Hides the grid and clears rows left from any scene shown before, so the panel holds only
		// this scene's row.
		recyclerView.setVisibility(View.GONE);
		actionsView.removeAllViews();

        // Arming-state controls go into the row only when the cached action-sets response passes
        // ArmingStateHelper's check.
        final boolean hasArmStateControl = ArmingStateHelper.isListResponseValid(
                getAlarmApplication().getCachedResponse(GetActionSetsResponse.class));
        final View row = ActionSetViews.createActionSetPlaceholder(scene.getActionSet(), getActivity(), hasArmStateControl, scene.isEnabled());

		actionsView.addView(row);
		
		actionSetTitle.setText(scene.getLabel());
		actionSetIcon.setImageResource(scene.getTitleResource());
		ColorUtils.setDrawableTint(actionSetIcon, scene.getIconResource(getViewContext()));
		actionSetController.updateCommand(0, false);
		SparseBooleanArray enabledButtons = new SparseBooleanArray();
		// Button 0 is always enabled; button 1 only under the condition below.
		enabledButtons.put(0, true);

        // If there are actions OR the security system arming state should be shown, then show enabled secondary button
        if (!scene.getActionSet().getAllActions().isEmpty() || scene.isEnabled()) {
            enabledButtons.put(1, true);
        }

		actionSetController.setEnabledStates(enabledButtons, true);
		actionSetContainer.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void showSceneLoading()
	{
		// Returns to the grid by hiding the detail panel.
		recyclerView.setVisibility(View.VISIBLE);
		actionSetContainer.setVisibility(View.GONE);
	}
	
	@Override
	public void showSceneItem(ActionSetEntry item)
	{
		final Bundle bundle = new Bundle();
		// The action set travels in the nested bundle stored alongside
		// SingleActionSetFragmentFactory.
		bundle.putParcelable("EXTRA_ACTION_SET", item.getActionSet());
		setFragmentToLaunch(new ActionSetsEntry.SingleActionSetFragmentFactory(), bundle);
		sendResultAndDismiss(4);
	}
	
	@Override
	public void dismissScenes()
	{
		// No nested bundle is given here, so ARG_FRAGMENT_BUNDLE is stored as null.
		setFragmentToLaunch(new ActionSetsEntry.ActionSetsFragmentFactory(), null);
		sendResultAndDismiss(4);
	}
	
	@Override
	public void showSceneEmpty()
	{
		// Dismisses with result code 1 and stores no fragment to launch.
		sendResultAndDismiss(1);
	}
	
	@Override
	public void showSceneError(AddSceneEntry item)
	{
		// Opens the create-scene screen with arguments built from the entry's action set.
		setFragmentToLaunch(new ActionSetsEntry.CreateActionSetFragmentFactory(), CreateActionSetFragment.createArgs(item.getActionSet()));
		sendResultAndDismiss(4);
	}

	/**
	 * This is an inner class so it can use the enclosing fragment's getContext() when inflating tiles.
	 */
	public class ScenesAdapter extends ItemListAdapter<ActionSetEntry, SceneViewHolder, ItemClickListener<ActionSetEntry>>
	{
		public ScenesAdapter(ItemClickListener<ActionSetEntry> listener)
		{
			super(listener);
		}
		
		@Override
		public SceneViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			final View view = LayoutInflater.from(getContext()).inflate(LayoutIds.adt_scene_presentable_tile_view, parent, false);
			return new SceneViewHolder(view);
		}
	}
}
