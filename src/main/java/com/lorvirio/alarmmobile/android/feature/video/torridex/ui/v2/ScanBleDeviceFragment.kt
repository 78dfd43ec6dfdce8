/*
 * Runs the Bluetooth scan screen for a video device. The presenter drives scanning,
 * renderScanState shows the states it sends, and CameraScanAdapter lists the devices found.
 * Picking a device in the adapter reports it to the presenter and enables the connect button, and
 * the connect and rescan buttons call startScan and retryScan. Back and home both cancel the scan
 * through the presenter. The adapter's selected position is saved with the instance state and
 * restored when the fragment is created again.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.BundleUtils
import app.camera.install.CameraScanAdapter
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.ScannedDeviceListBinding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.ScanBleDevicePresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.ScanBleDevicePresenterImpl
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult
import app.camera.ui.bindBleDeviceScanned
import app.camera.ui.bindBleInstallation
import app.camera.ui.disableConnectButton
import app.camera.ui.enableConnectButton
import com.lorvirio.alarmmobile.android.util.viewBinding

internal class ScanBleDeviceFragment : BaseInstallationFragmentV2MVP<ScanBleDevicePresenter>(), ScanBleDeviceView, CameraScanAdapter.CameraScanClickListener {
    private val binding by viewBinding(ScannedDeviceListBinding::bind)
    /**
     * Built lazily from the presenter's device id, so the presenter must exist the first time the
     * adapter is touched, which can be in onFragmentCreated.
     */
    private val adapter by lazy { CameraScanAdapter(context = alarmApplication.context, imageUrl = presenter.getDeviceId().orEmpty(), clickListener = this@ScanBleDeviceFragment) }

    override fun getLayoutResource(): Int = R.layout.scan_ble_device_layout

    override fun createPresenter(): ScanBleDevicePresenterImpl {
        return ScanBleDevicePresenterImpl(alarmApplication, currentlySelectedDevice)
    }

    private fun cancelScan() {
        currentPresenter.onCancel()
    }

    /**
     * Both this hook and isHomeEnabled cancel the scan each time they are asked and return true.
     */
    override fun consumesBackPress(): Boolean {
        cancelScan()
        return true
    }

    override fun isHomeEnabled(): Boolean {
        cancelScan()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter's onScanTimeout is called before the list and buttons are bound.
        currentPresenter.onScanTimeout()
        setupRecyclerView()
        bindListeners()
    }

    private fun setupRecyclerView() {
        binding.multipleScannedDeviceList.apply {
            // With no item animator, list updates are drawn without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@ScanBleDeviceFragment.adapter
        }
    }

    private fun bindListeners() {
        binding.apply {
            connectButton.setOnClickListener { currentPresenter.startScan() }
            rescanButton.setOnClickListener { currentPresenter.retryScan() }
        }
    }

    override fun onDeviceSelected(selectedBleDevice: CameraScanResult) {
        currentPresenter.onDeviceSelected(selectedBleDevice)
        binding.enableConnectButton()
    }

    override fun renderScanState(uiState: BleScanDevicePageUiState) {
        when (uiState) {
            is BleScanDevicePageUiState.ScanningForDevices -> showScanning()
            is BleScanDevicePageUiState.BleScannedDeviceListReceived -> {
                // When a device list arrives, the scan is stopped before the list is submitted,
                // and then the menu is shown.
                showScannedDevices(uiState.scannedDeviceList)
                showMenu()
            }
            // A failed scan changes nothing on this screen.
            BleScanDevicePageUiState.OnScanningFailed -> Unit
        }
    }

    private fun showScanning() {
        binding.bindBleInstallation()
    }

    private fun showScannedDevices(scannedDeviceList: List<CameraScanResult>) {
        currentPresenter.stopScan()
        adapter.submitList(scannedDeviceList)
        binding.bindBleDeviceScanned()
    }

    override fun navigateToConnectionSetup(nextUiToDisplay: BleDeviceConnectionSetupPageUiState) {
        val bundle = Bundle().apply {
            putParcelable(
                "NEXT_UI_STATE_FROM_EXTRA_INFORMATION",
                nextUiToDisplay
            )
        }
        // The next state is handed to restoreState in a bundle, and the filters are cleared
        // afterwards; no fragment is opened here.
        restoreState(bundle)
        clearFilters()
    }

    override fun navigateToConnect() {
        openFragment(
            BleDeviceConnectFragment.newInstance(currentlySelectedDevice),
            true
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so the highlighted device survives re-creation; onFragmentCreated reads it back.
        outState.putInt("SELECTED_BLE_DEVICE_POSITION", adapter.selectedPosition)
    }

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        super.onFragmentCreated(savedInstanceState)
        // With no saved state the position is -1, and that value is written to the adapter as is.
        val position = BundleUtils.consumeInt(savedInstanceState, "SELECTED_BLE_DEVICE_POSITION", -1)
        adapter.selectedPosition = position
    }

    /**
     * The scan indicator is shown through the connect button's state: disabled while it shows,
     * enabled once it is hidden.
     */
    override fun showScanIndicator() {
        binding.disableConnectButton()
    }

    override fun hideScanIndicator() {
        binding.enableConnectButton()
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        super.inflateMenu(menu, inflater)
        // Each time the menu is inflated, the presenter is asked to show the scan help.
        currentPresenter.showScanHelp()
    }

    companion object {
        fun newInstance(currentlySelectedDevice: CurrentlySelectedDevice): ScanBleDeviceFragment {
            val fragment = ScanBleDeviceFragment()
            val bundle = Bundle()
            bundle.putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
            fragment.arguments = bundle
            // As in NameVideoDeviceFragment, removePresenter runs once the arguments are set.
            fragment.removePresenter()
            return fragment
        }
    }
}
