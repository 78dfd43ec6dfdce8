/*
 * Shows the search for cameras that are not yet installed: a title, a description and help text
 * above a RecyclerView of installable models. The presenter drives the screen through the view
 * methods, which mostly swap text or toggle visibility. The adapter's install taps go back to the
 * presenter as device selections. Whether the list lets another device be installed comes from the
 * progress card, when there is one. The binding is created in onCreateView and the adapter in
 * onViewCreated, so the view methods need both steps done first.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.camera.actions.ActionSink;

import app.camera.install.TorriDexAdapter;
import app.camera.install.InstallableModelItemView;

import app.image.ImageLoader;
import app.image.ImageUrl;

import app.res.AnimRes;

import app.resources2.PluralIds;
import app.resources2.StringResources;

import app.ui.TextBlinkUtils;

import app.ui.binding2.SelectCameraFragmentBinding;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SearchUninstalledDevicesPresenter;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoProgressResponse;

import java.util.List;

public abstract class BaseSearchUninstalledDevicesFragment<C extends ActionSink, V extends SearchUninstalledDevicesView<P>, P extends SearchUninstalledDevicesPresenter<V, C>>
        extends BaseDraleRoFragmentMVP<C, V, P>
        implements SearchUninstalledDevicesView<P>, TorriDexAdapter.Listener {

    /**
     * These text and spinner fields point into the binding's included header and are set in
     * onCreateView.
     */
    protected TextView titleText;
    protected TextView descText;
    protected TextView endText;
    protected ProgressBar loadingSpinner;
    protected TorriDexAdapter adapter;
    protected SelectCameraFragmentBinding binding;

    /**
     * Returns the response's own flag when a response is present. For example, a progress card
     * saying no further device can be installed gives false, and the list then receives false.
     */
    private Boolean canInstallAnother(GetDraleRoProgressResponse response) {
        // Null response means no restriction.
        if ( response == null ) {
            return true;
        }

        return response.getCanInstallAnotherDevice();
    }

    // region View Helper Methods
    private void setupRecyclerView() {
        binding.selectCameraRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment itself is the adapter's listener, so install taps come back through
        // onInstallRequested.
        adapter = new TorriDexAdapter(this);
        binding.selectCameraRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container. The fragment shows this binding's root, and
        // the view returned by the super call is not used.
        binding = SelectCameraFragmentBinding.inflate(inflater, container, false);

        // Turns off nested scrolling on the device list.
        ViewCompat.setNestedScrollingEnabled(binding.selectCameraRecyclerView, false);
        titleText = binding.include.title;
        descText = binding.include.desc;
        endText = binding.include.endText;
        loadingSpinner = binding.include.loadingSpinner;
        // Subclasses can change this text through getNeedHelpText, and clicking it asks the
        // presenter for help.
        endText.setText(getNeedHelpText());
        // The MAC entry area starts hidden.
        binding.enterMacContainer.getRoot().setVisibility(View.GONE);

        endText.setOnClickListener(this::onNeedHelpClick);
        binding.showAllDevices.setOnClickListener(this::onRestartClick);

        return binding.getRoot();
    }

    protected String getNeedHelpText() {
        return getString(StringResources.camera_installations_need_help);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the binding already exists when the adapter is attached.
        setupRecyclerView();
    }

    private void  onNeedHelpClick(View v) {

        SearchUninstalledDevicesPresenter presenter = getPresenter();
        presenter.onNeedHelp();
    }

    private void onRestartClick(View v) {

        SearchUninstalledDevicesPresenter presenter = getPresenter();
        presenter.restartSearch();
    }

    // endregion

    // region Lifecycle Methods

    @Override public boolean isHomeEnabled()
    {
        P presenter = getPresenter();
        presenter.onDestroyView();
        return super.isHomeEnabled();
    }

    @Override public boolean isPanelVisible()
    {
        P presenter = getPresenter();
        presenter.onDestroyView();
        return super.isPanelVisible();
    }

    // endregion

    // region Presenter methods

    @Override
    public void showDeviceList(List<InstallableModelItemView> models) {
        // The progress card may be absent, and canInstallAnother treats null as allowed.
        GetDraleRoProgressResponse progress = getCard(GetDraleRoProgressResponse.class);
        adapter.submitModels(models, canInstallAnother(progress));
    }

    @Override
    public void showEmptyState() {
        onFenceUpdated();
    }

    @Override
    public void setListVisible(boolean visible) {
        // Toggles the macIsSearching view, not the device list itself.
        binding.macIsSearching.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowAllDevicesVisible(boolean visible) {
        binding.showAllDevices.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        if ( enabled ) {
            binding.selectCameraRecyclerView.setVisibility(View.VISIBLE);
            // When enabled, the list fades in over 200 ms. Disabling stops any running animation
            // and uses INVISIBLE, so the list keeps its space.
            TextBlinkUtils.playAnimation(binding.selectCameraRecyclerView, 200L, AnimRes.fade_in);
        } else {
            binding.selectCameraRecyclerView.clearAnimation();
            binding.selectCameraRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideEmptyState() {
        titleText.setText(getString(StringResources.camera_installations_device_found));
    }

    @Override
    public void setProgressVisible(boolean visible) {
        loadingSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessageRes(int cameraCount) {
        // cameraCount both picks the plural form and fills the placeholder. For example, 1 gives
        // the singular message and 3 gives the plural message showing 3.
        titleText.setText(getResources().getQuantityString(PluralIds.camera_installations_devices_found, cameraCount, cameraCount));
    }

    @Override
    public void showInfoMessage(String message) {
        binding.searchingText.setText(message);
    }

    @Override
    public void showWarning(String message) {
        showMessage(message);
    }

    @Override
    public void showLoading() {
        titleText.setText(StringResources.camera_installations_searching_devices);
    }

    /**
     * showSuccess, hideLoading and navigateBack change only the description text. hideEmptyState,
     * showLoading, hideRetry and showMessageRes set only the title.
     */
    @Override
    public void showSuccess() {
        descText.setText(getString(StringResources.camera_installations_verify_mac_address));
    }

    @Override
    public void hideLoading() {
        descText.setText(getString(StringResources.camera_installations_find_no_devices_message));
    }

    @Override
    public void hideRetry() {
        titleText.setText(getString(StringResources.camera_installations_no_device_found));
    }

    @Override
    public void setRefreshing3(boolean visible) {
        endText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        // Registers the view with the fragment's image loader, then loads the URL into it
        // center-cropped.
        ImageLoader.intoFragment(this, imageView);
        ImageUrl.create(url)
                .asDrawableFrom(this)
                .centerCrop()
                .intoView(imageView);
    }

    @Override
    public void showDeviceDetails(InstallableModel model) {
        // Device details open the LED tutorial for the chosen model.
        LedTutorialFragment fragment = LedTutorialFragment.newInstance(model);
        openFragment(fragment, true);
    }

    @Override
    public void hideDeviceList() {
        binding.cameraImage.setVisibility(View.VISIBLE);
    }
    // endregion

    @Override
    public void showInstallDialog(InstallableModel model) {
        // Installing opens the naming screen for the model.
        openFragment(NameCameraFragment.newInstance(model), true);
    }

    @Override
    public void onInstallRequested(String deviceId) {
        SearchUninstalledDevicesPresenter presenter = getPresenter();
        // Adapter callback that hands the tapped device id to the presenter.
        presenter.onDeviceSelected(deviceId);
    }

    @Override
    public void navigateBack() {
        descText.setText(StringResources.camera_installations_verify_camera_turned_on);
    }

    @Override
    public String getPresenterKey() {
        // Appends the MODEL_NAME argument to the base key, so screens for different models get
        // different presenter keys.
        return super.getPresenterKey() + getArguments().getString("MODEL_NAME");
    }
}
