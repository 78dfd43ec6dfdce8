/*
 * Shows the panel settings for either one group of settings or one standalone setting, acting as
 * the passive view for a presenter built in createPresenter. Lifecycle events, the save button,
 * back navigation and dialog results are all passed to the presenter, which then calls back into
 * the setter methods here to fill the list, toggle the warning, description and timestamp, and
 * switch between loading, content and error states. Tapping a group, standalone or web-view entry
 * pushes a new fragment. Dropdown edits and the discard warning open dialogs whose ids and
 * argument bundles come back through onDialogFinished.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.businessobject.MobileSettingCategoryEnum;
import com.lorvirio.alarmmobile.android.businessobject.MobileSettingIdEnum;
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum;
import com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.SettingItemsAdapter;
import com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.presentables.SettingPresentable;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingItemRow;
import com.lorvirio.alarmmobile.android.feature.devicesettings.permissions.GetPanelDeviceSettingsPermissionsChecker;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.util.DialogFactory;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;

import java.util.ArrayList;

public class PanelSettingsFragment extends AlarmMvpFragment<PanelSettingsClient, PanelSettingsView,
        PanelSettingsPresenter> implements PanelSettingsView {

    /**
     * Argument keys written by newInstance and read back in onCreateView and getPresenterKey.
     */
    private static final String SETTING_ID = "SETTING_ID";
    private static final String GROUP_ID = "GROUP_ID";
    private static final String SHOULD_REQUEST_DATA_FROM_BACKEND = "SHOULD_REQUEST_DATA_FROM_BACKEND";

    /**
     * Keys for the bundle that goes with the dropdown dialog; onDialogFinished reads them back
     * from the result's "extra_args" bundle.
     */
    private static final String DROPDOWN_SETTING_ITEM_ROW_KEY = "DROPDOWN_SETTING_ITEM_ROW_KEY";
    private static final String DROPDOWN_SETTING_ID = "DROPDOWN_SETTING_ID";

    /**
     * Null until onCreateOptionsMenu runs, so enableSaveButton checks for null before using it.
     */
    private MenuItem mSaveButton;

    private LinearLayout mMainContent;
    private LinearLayout mWarningLayout;
    private TextView mWarningText;
    private TextView mDateUpdatedAt;
    private TextView mDescription;
    private SettingItemsAdapter mSettingsAdapter;
    private TextView mErrorTextView;
    private ProgressBar mProgressBar;

    /**
     * A group screen is identified by its group id, with the setting id set to the UNKNOWN enum
     * value.
     */
    public static PanelSettingsFragment newGroupInstance(int groupId, boolean shouldRequestDataFromBackend) {
        return newInstance(groupId, MobileSettingIdEnum.UNKNOWN.getValue(), shouldRequestDataFromBackend);
    }

    /**
     * A standalone setting screen sets the group id to the NOT_SET category value and is
     * identified by its setting id.
     */
    public static PanelSettingsFragment newSettingInstance(int settingId, boolean shouldRequestDataFromBackend) {
        return newInstance(MobileSettingCategoryEnum.NOT_SET.getValue(), settingId, shouldRequestDataFromBackend);
    }

    /**
     * All three values go into the fragment arguments rather than fields, so they are still there
     * when onCreateView and getPresenterKey read them.
     */
    private static PanelSettingsFragment newInstance(int groupId, int settingId,
                                                    boolean shouldRequestDataFromBackend) {
        final Bundle bundle = new Bundle();
        bundle.putInt(GROUP_ID, groupId);
        bundle.putInt(SETTING_ID, settingId);
        bundle.putBoolean(SHOULD_REQUEST_DATA_FROM_BACKEND, shouldRequestDataFromBackend);

        PanelSettingsFragment frag = new PanelSettingsFragment();
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.panel_setting_main, container, false);

        mMainContent = (LinearLayout) view.findViewById(R.id.content);
        mWarningLayout = (LinearLayout) view.findViewById(R.id.warning_layout);
        mWarningText = (TextView) view.findViewById(R.id.warning_text);
        mDateUpdatedAt = (TextView) view.findViewById(R.id.updated_at_string);
        mDescription = (TextView) view.findViewById(R.id.description_string);

        RecyclerView settingsRecyclerView = (RecyclerView) view.findViewById(R.id.contacts_recyclerview);
        settingsRecyclerView.setLayoutManager(new LinearLayoutManager(getAlarmActivity()));
        settingsRecyclerView.addItemDecoration(new ListDividerDecoration(getAlarmActivity()));
        // The adapter gets the presenter, so row interactions go straight to the presenter and not
        // through this fragment.
        mSettingsAdapter = new SettingItemsAdapter(getPresenter());
        settingsRecyclerView.setAdapter(mSettingsAdapter);

        mErrorTextView = (TextView) view.findViewById(R.id.error_textview);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // The presenter is only told to load when arguments exist, and it takes the setting id
        // before the group id, which is the reverse of newInstance's parameter order.
        if (getArguments() != null) {
            getPresenter().onCreateViewCalled(getArguments().getInt(SETTING_ID), getArguments().getInt(GROUP_ID),
                                              getArguments().getBoolean(SHOULD_REQUEST_DATA_FROM_BACKEND));
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, after the base class has started.
        getPresenter().onStartCalled();
    }

    @Override
    public PanelSettingsPresenter createPresenter() {
        return new PanelSettingsPresenterImpl(getAlarmApplication());
    }

    @Override
    public PermissionsChecker getPermissionsChecker() {
        return new GetPanelDeviceSettingsPermissionsChecker();
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public boolean showBackArrow() {
        return true;
    }

    @Override
    public boolean showHistory() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The click handler saves for the currently selected customer. The presenter is told the
        // menu exists only after the button is assigned, so any enableSaveButton call it makes can
        // reach the item.
        mSaveButton = initializeMenuGlyphButton(menu, 1, R.string.panel_setting_button, 2131297719,
                                                R.drawable.overflow_button_bg, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().saveClicked(getSelectedCustomerId());
                    }
                });

        getPresenter().onCreateOptionsMenu();
    }

    @Override
    public void enableSaveButton(boolean isVisible) {
        if (mSaveButton != null) {
            mSaveButton.setVisible(isVisible);
        }
    }

    @Override
    public void setWarningVisibility(boolean isVisible) {
        // GONE removes the warning from the layout entirely instead of leaving an empty gap; the
        // description and timestamp setters below work the same way.
        mWarningLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWarningText(String warningText) {
        mWarningText.setText(warningText);
    }

    @Override
    public void setDescriptionVisibility(boolean isVisible) {
        mDescription.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDescriptionText(String descriptionText) {
        mDescription.setText(descriptionText);
    }

    @Override
    public void setUpdatedAtVisibility(boolean isVisible) {
        mDateUpdatedAt.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUpdatedAtTodayText(String todayTime) {
        // The "today" format string takes only the time. The other-day variant below takes the
        // time and then the date, in that order.
        mDateUpdatedAt.setText(String.format(getString(R.string.panel_setting_updated_at_today),
                todayTime));
    }

    @Override
    public void setUpdatedAtOtherThanTodayText(String time, String date) {
        mDateUpdatedAt.setText(String.format(getString(R.string.panel_setting_updated_at_other_than_today),
                time, date));
    }

    @Override
    public void showDiscardLocalChangesDialog() {
        // Dialog id 2 is the id that onDialogFinished matches to close the screen once the user
        // confirms.
        showFragmentDialog(DialogFactory.createWarningDialog(this, 2));
    }

    @Override
    public void showSettingChangedSuccess() {
        // Success and failure both show a toast and then close the screen, so after saving the
        // user always returns to the previous screen.
        showToastFromBackground(getResources().getString(R.string.panel_setting_edit_success));
        finishFragment();
    }

    @Override
    public void showSettingChangedFailure() {
        showToastFromBackground(getResources().getString(R.string.panel_setting_edit_failure));
        finishFragment();
    }

    @Override
    public void animateLoadingAtTop() {
        showProgressIndicator(false);
    }

    @Override
    public void setAdapter(ArrayList<SettingPresentable> settingsList) {
        // Shows the content and hides the error text but leaves the progress bar alone; the
        // presenter hides it separately with showProgressBar.
        mMainContent.setVisibility(View.VISIBLE);
        mErrorTextView.setVisibility(View.GONE);
        mSettingsAdapter.setSettingsList(settingsList);
    }

    @Override
    public void showStandAloneSetting(int settingId) {
        // Child screens are created with backend requests turned off, so they do not fetch their
        // own data from the backend.
        startNewFragment(newSettingInstance(settingId, false), true);
    }

    @Override
    public void showWebViewSetting(WebViewItemEnum webViewItemEnum, String title) {
        startNewFragment(EmberWebViewFragment.newInstance(webViewItemEnum, title, true), true);
    }

    @Override
    public void showGroupSettings(int groupId) {
        startNewFragment(newGroupInstance(groupId, false), true);
    }

    @Override
    public boolean handleBackArrow() {
        // Back handling is decided by the presenter, and this method returns the presenter's
        // answer unchanged; the presenter may show the discard dialog through
        // showDiscardLocalChangesDialog.
        return getPresenter().shouldShowDiscardDialog();
    }

    @Override
    public boolean handleBackButton() {
        return getPresenter().shouldShowDiscardDialog();
    }

    @Override
    public void onDialogFinished(int dialogId, int resultCode, Intent data) {
        // Dialog id 0 is the dropdown opened by launchDropdownDialog and id 2 is the discard
        // warning; only result code 1 is acted on, and any other id or code is ignored.
        switch (dialogId) {
            case 0:
                if (resultCode == 1) {
                    // Reads back the row key and setting id stored by launchDropdownDialog, so the
                    // presenter knows which setting and which option changed.
                    final String dropdownKey = data.getBundleExtra("extra_args")
                                                   .getString(DROPDOWN_SETTING_ITEM_ROW_KEY, "");
                    final int settingId = data.getBundleExtra("extra_args").getInt(DROPDOWN_SETTING_ID);
                    getPresenter().settingValueChanged(settingId, dropdownKey);
                }
                break;
            case 2:
                if (resultCode == 1) {
                    // Leaving without saving drops the local edits by closing the screen.
                    finishFragment();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Refreshes every row after the presenter changes the list that setAdapter passed to the
        // adapter.
        mSettingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void launchDropdownDialog(DropdownSettingItemRow dropdownSettingItemRow, int settingId,
                                     String dropdownSettingItemRowKey) {
        // This bundle goes with the dialog and returns in its result, so the choice can be matched
        // to its row without storing state in the fragment.
        final Bundle selectionKeyBundle = new Bundle();
        selectionKeyBundle.putString(DROPDOWN_SETTING_ITEM_ROW_KEY, dropdownSettingItemRowKey);
        selectionKeyBundle.putInt(DROPDOWN_SETTING_ID, settingId);

        // Title, description and button text all come from the row's dialog info, which is fetched
        // three times.
        showFragmentDialog(DialogFactory.createDropdownDialog(this,
                                                              0,
                                                              selectionKeyBundle,
                                                              dropdownSettingItemRow.getDropdownSettingDialogInfo()
                                                                                    .getTitle(),
                                                              dropdownSettingItemRow.getDropdownSettingDialogInfo()
                                                                                    .getDescription(),
                                                              dropdownSettingItemRow.getDropdownSettingDialogInfo()
                                                                                    .getButtonText()));
    }

    @Override
    public void showErrorText() {
        // The error state hides both the content and the progress bar so that only the message is
        // shown.
        mMainContent.setVisibility(View.GONE);
        mErrorTextView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar(boolean shouldShowProgressBar) {
        // Progress and content are mutually exclusive, and the error text is hidden in both cases,
        // so leaving the error state requires calling this method or setAdapter.
        mProgressBar.setVisibility(shouldShowProgressBar ? View.VISIBLE : View.GONE);
        mMainContent.setVisibility(shouldShowProgressBar ? View.GONE : View.VISIBLE);
        mErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public void setupFragmentTitle(String title) {
        setActionBarText(title);
    }

    @Override
    public String getPresenterKey() {
        // Builds a key from the class name, group id and setting id, so each screen gets its own
        // presenter; for example, group 3 and setting 7 give "PanelSettingsFragment 3 7".
        return String.format("%1$s %2$s %3$s", getClass().getSimpleName(), getArguments().getInt(GROUP_ID),
                             getArguments().getInt(SETTING_ID));
    }
}
