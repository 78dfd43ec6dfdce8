/*
 * Lets the user pick a customer system while configuring an app widget. The list is read from the
 * system group store, and each row shows the unit description with a commercial or single-property
 * icon. Tapping a row stores it as the selection and asks CustomerPermissionsUpdater to update
 * permissions for that customer id. The updater's listener is attached only between onStart and
 * onStop. It checks that the reported id matches the stored selection. If it matches, it either
 * replaces this fragment with WidgetSceneFragment or shows a no-permission dialog. A failed update
 * shows a toast.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util4.ColorUtils;
import app.ui.controls.SelectableRecyclerAdapter;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import app.customer2.CustomerPermissionsListener;
import app.customer2.CustomerPermissionsUpdater;
import app.customer2.SystemInfoExtensionsKt;
import app.ambient.data.SystemGroupStoreDelegate;
import app.permissions.gates.ExecuteActionsFeatureGate;
import app.events.model.IconIds;
import app.res.AnimRes;
import app.res.ColorRes;
import app.res.StringRes;
import app.resources2.AnimationResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.scenes.ui.SceneViewHolder;
import app.ambient.data2.SessionManager2;

import com.lorvirio.alarmmobile.android.activity.WidgetConfigureActivity;
import com.lorvirio.alarmmobile.android.view.AlarmRecyclerView;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.List;

import systems.SystemInfo;

import compat.ContextColors;

public class WidgetCustomerFragment extends Fragment {

    private AlarmRecyclerView recyclerView;
    /**
     * Read in onCreateView and passed as-is to the adapter.
     */
    private List<SystemInfo> customers;

    /**
     * Created once in onCreate. Its listener is set in onStart and cleared in onStop, so this
     * fragment is registered only while started.
     */
    private CustomerPermissionsUpdater actionPresenter;
    /**
     * A single instance that carries the tapped system from the click to the updater's callback.
     */
    private CustomerActionListener selectionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built with a session provider from createSessionProvider and new session manager and
        // store delegate instances.
        actionPresenter = new CustomerPermissionsUpdater(createSessionProvider(), new SessionManager2(), new SystemGroupStoreDelegate());
        selectionListener = new CustomerActionListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(LayoutIds.action_sets_scrollable_content, container, false);
        SwipeRefreshLayout swipeContainer = contentView.findViewById(ViewIds.swipe_refresh_layout);
        // The shared layout contains a swipe-refresh container; disabling it turns pull-to-refresh
        // off for this list.
        swipeContainer.setEnabled(false);

        recyclerView = contentView.findViewById(ViewIds.recycler_view);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));

        // Reread each time the view is created, so a recreated view shows the systems currently in
        // the store.
        this.customers = new SystemGroupStoreDelegate().getSystemInfos();

        // Must run after recyclerView and customers are assigned above, because setupAdapter uses
        // both.
        setupAdapter();

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attached on every start, matching clearListener in onStop.
        actionPresenter.setListener(selectionListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        actionPresenter.clearListener();
    }

    /**
     * Each call creates a new AppHolder and returns its app instance as the session provider.
     */
    public AlarmAppContract createSessionProvider() {
        AppHolder appHolder = new AppHolder();
        return appHolder.getAppInstance();
    }

    /**
     * An inner class, so rows can reach the fragment's listener, updater and context.
     */
    public class CustomerAdapter extends SelectableRecyclerAdapter<SceneViewHolder, SystemInfo> {

        CustomerAdapter(List<SystemInfo> customers) {
            super(customers);
        }

        @Override
        public SceneViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
            return new SceneViewHolder(inflater.inflate(LayoutIds.action_sets_action_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SceneViewHolder holder, int position) {
            // The base class binds first; then the name, icon and tint are applied.
            super.bindItem(holder, position);
            SystemInfo customer = dataSet.get(position);
            holder.sceneName.setText(customer.getUnitDescription());

            // Commercial systems get the enterprise icon and all others the single-property icon.
            // Both are tinted with the gray colour resource.
            int iconId = customer.isCommercial() ? IconIds.enterpriseOpen : IconIds.propertySingle;
            holder.sceneImage.setImageResource(iconId);
            ColorUtils.setDrawableTint(holder.sceneImage, ContextColors.getColor(WidgetCustomerFragment.this.requireContext(), ColorRes.gray_80));

            // The lambda captures this row's system, so a click refers to the item bound at that
            // time.
            holder.containerView.setOnClickListener(v -> onItemViewClick(customer, v));
        }

        private void onItemViewClick(SystemInfo selectedItem, View v) {
            selectAndNotify(selectedItem);
        }

        /**
         * The selection is stored before the request because the callback compares the reported id
         * against it.
         */
        private void selectAndNotify(SystemInfo selectedItem) {
            int customerId = selectedItem.getCustomerId();

            selectionListener.setSelectedItem(selectedItem);
            runAction(customerId);
        }

        private void runAction(int customerId) {
            // An empty Bundle is sent as the extra data for the update.
            Bundle actionData = new Bundle();
            actionPresenter.updatePermissions(customerId, actionData);
        }
    }

    /**
     * Precondition: the host must be a WidgetConfigureActivity, or the cast throws.
     */
    private WidgetConfigureActivity getConfigureActivity() {
        return (WidgetConfigureActivity) getActivity();
    }

    private void setupAdapter() {
        CustomerAdapter adapter = new CustomerAdapter(customers);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the widget id from the host and builds the scene picker for the chosen customer. It
     * then swaps the picker in using the four animation resources.
     */
    private void showSceneFragment(SystemInfo selectedItem) {
        int widgetId = getConfigureActivity().getWidgetId();

        Fragment sceneFragment = WidgetSceneFragment.newInstance(selectedItem.getCustomerId(),
                selectedItem.getUnitDescription(), widgetId);

        getConfigureActivity().replaceFragmentWithAnimation(
                sceneFragment,
                AnimationResources.enter_from_right,
                AnimationResources.exit_to_left,
                AnimationResources.enter_from_left,
                AnimRes.exit_to_right);
    }

    /**
     * Receives the updater's results and holds the most recently tapped system.
     */
    private class CustomerActionListener implements CustomerPermissionsListener {
        private SystemInfo selectedItem;

        @Override
        public void onCustomerSelected(int customerId, Bundle customerData) {
            // Results for any other id are ignored. For example, a result for customer 5 while
            // customer 7 is selected does nothing.
            if (SystemInfoExtensionsKt.matchesCustomerId(this.selectedItem, customerId)) {
                handleItemClick(this.selectedItem);
            }
        }

        @Override
        public void onUpdateFailed() {
            // getContext is null once the fragment is detached; the toast is skipped in that case.
            Context context = getContext();
            if (context == null) {
                return;
            }

            Toast.makeText(context, StringResources.billing_generic_error, Toast.LENGTH_LONG).show();
        }

        private void handleItemClick(SystemInfo item) {
            // Scenes open only if this system grants the execute-actions permission; otherwise a
            // dialog names the unit.
            if (SystemInfoExtensionsKt.hasPermission(item, new ExecuteActionsFeatureGate())) {
                showSceneFragment(item);
            } else {
                showDialog(buildNoPermissionDialog(item.getUnitDescription()));
            }
        }

        private void setSelectedItem(SystemInfo item) {
            this.selectedItem = item;
        }
    }

    private void showDialog(DialogFragment dialogFragment) {
        getConfigureActivity().showDialogFragment(dialogFragment);
    }

    /**
     * A message dialog with the unit description formatted into the no-scenes-permission text and
     * a single dismiss button.
     */
    private AlarmDialogFragmentNew buildNoPermissionDialog(String unitDescription) {
        return new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(getConfigureActivity(), -1)
                .setMessageString(String.format(getString(StringResources.no_scenes_permission), unitDescription))
                .setPositiveButtonResourceId(StringRes.generic_dialog_dismiss)
                .build();
    }
}
