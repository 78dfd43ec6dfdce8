/*
 * Hosts the Wi-Fi sharing bottom sheet, which holds a chooser with primary and guest network
 * options and a child QRCodeFragment for whichever network is picked. newInstance stores the
 * listener tag, network list and request code in arguments. createContentView reads them and
 * either opens the primary network directly for request code 200 or restores the screen recorded
 * under FRAGMENT_LAUNCHED. Opening a network hides the chooser, adds the child fragment to the
 * back stack and records its id in arguments, which onSaveInstanceState copies into the saved
 * state. Back presses, and the close button except in the code 200 case, go through navigateBack,
 * which returns to the chooser or dismisses the sheet.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.bottmsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterWifiNetworkItem
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding2.WifiNetworksBinding
import app.ui.binding2.WifiShareNetworkContainerBinding
import app.dialog.DialogListener
import app.res.AnimRes
import app.res.ColorRes
import app.res.DrawableRes
import app.resources2.AnimationResources
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.ScreenUtils
import com.lorvirio.alarmmobile.android.util.second
import app.util4.ColorUtils

@StabilityInferred(parameters = 0)
class WifiQRCodeBottomSheetDialog() : AlarmBottomSheetDialogFragment() {
    /**
     * NONE skips locking, so the binding is meant for main-thread use; the getter casts the
     * inflater's ViewBinding to the concrete type.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE, ViewBindingInflater(this))
    private val binding: WifiShareNetworkContainerBinding
        get() = bindingLazy.value as WifiShareNetworkContainerBinding
    /**
     * Filled in createContentView. showPrimaryNetwork takes first(), which throws on an empty
     * list, and showGuestNetwork takes second().
     */
    private lateinit var networkList: ArrayList<IQRouterWifiNetworkItem>

    companion object {
        fun newInstance(
            listener: DialogListener,
            requestCode: Int,
            networks: ArrayList<IQRouterWifiNetworkItem>
        ): WifiQRCodeBottomSheetDialog {
            return WifiQRCodeBottomSheetDialog().apply {
                val args = Bundle().apply {
                    // TARGET_FRAGMENT and REQUEST_CODE are read back by getRequestKey and
                    // getRequestCode.
                    putString("TARGET_FRAGMENT", listener.listenerTag)
                    putParcelableArrayList("NETWORKS_LIST", networks)
                    putInt("REQUEST_CODE", requestCode)
                }
                arguments = args
            }
        }
    }

    private fun navigateBack() {
        // With no child on the back stack the chooser is showing, so going back closes the sheet.
        if (childFragmentManager.backStackEntryCount == 0) {
            dismiss()
            return
        }

        val title = resources.getText(StringResources.iq_router_share_wifi)

        setToolbar(title, DrawableRes.icn_close)
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, removing the QRCodeFragment
        // before the chooser is shown again.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showNetworkChooser()
    }

    override fun createContentView(): View {
        arguments?.let {
            // A missing list becomes an empty one.
            networkList = BundleCompat.getParcelableArrayList(it, "NETWORKS_LIST", IQRouterWifiNetworkItem::class.java) ?: arrayListOf()

            // Request code 200 opens the primary network with no chooser behind it, so its close
            // button dismisses instead of navigating back.
            if (it.getInt("REQUEST_CODE") == 200) {
                binding.closeButton.setOnClickListener {
                    dismiss()
                }
                showPrimaryNetwork()
                val title = resources.getText(StringResources.iq_router_primary)

                setToolbar(title, DrawableRes.icn_close)
            }
            else {
                // For other codes FRAGMENT_LAUNCHED decides the screen; getInt returns 0 when it
                // was never stored, which leads to the chooser.
                restoreScreenState(it.getInt("FRAGMENT_LAUNCHED"))
            }
        } ?: run {
            // Without arguments only the chooser is shown.
            showNetworkChooser()
        }
        return binding.root
    }

    override fun getRequestKey(): String? {
        return arguments?.getString("TARGET_FRAGMENT")
    }

    override fun getRequestCode(): Int {
        // Defaults to 0 when there are no arguments.
        return arguments?.getInt("REQUEST_CODE") ?: 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copies the arguments, including the FRAGMENT_LAUNCHED id written by showNetworkFragment,
        // into the saved state.
        outState.putAll(arguments)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            /**
             * Routes the system back press through navigateBack so it leaves a network screen
             * before closing the sheet.
             */
            override fun onBackPressed() {
                navigateBack()
            }
        }
    }

    /**
     * 2001 reopens the guest network and 2002 the primary one, matching the ids
     * showNetworkFragment records; any other value shows the chooser. Here the close button always
     * navigates back.
     */
    private fun restoreScreenState(restoredScreenState: Int?) {
        when (restoredScreenState) {
            2001 -> {
                showGuestNetwork()
            }
            2002 -> {
                showPrimaryNetwork()
            }
            else -> {
                showNetworkChooser()
            }
        }
        binding.closeButton.setOnClickListener {
            navigateBack()
        }
    }

    private fun setToolbar(title: CharSequence, image: Int) {
        binding.apply {
            shareWifiTitle.text = title
            closeButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), image))
            // The close or back icon is tinted black_80 whichever drawable is set.
            ColorUtils.setDrawableTint(
                closeButton,
                ContextCompat.getColor(requireContext(), ColorRes.black_80)
            )
        }
    }

    private fun showNetworkChooser() {
        val wifiList = binding.wifiGroups
        // Both option rows are rebound on each call, replacing their click listeners.
        bindPrimaryOption(wifiList)
        bindGuestOption(wifiList)

        binding.wifiGroups.root.visibility = View.VISIBLE
        binding.closeButton.setOnClickListener {
            navigateBack()
        }
    }

    private fun bindGuestOption(wifiList: WifiNetworksBinding) {
        wifiList.guestWifi.apply {
            title.text = resources.getText(StringResources.iq_router_guest)
            description.text = resources.getString(StringResources.iq_router_guest_network_text)
            image.apply {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    DrawableResources.icn_wifi
                )
                setImageDrawable(drawable)

                ColorUtils.setDrawableTint(
                    this,
                    ContextCompat.getColor(requireContext(), ColorResources.blue)
                )
            }
            root.setOnClickListener {
                showGuestNetwork()
            }
            root.contentDescription = this@WifiQRCodeBottomSheetDialog.resources.getString(StringResources.iq_router_guest_network_text)
        }
    }

    private fun bindPrimaryOption(wifiList: WifiNetworksBinding) {
        wifiList.primaryWifi.apply {
            title.text = resources.getText(StringResources.iq_router_primary)
            description.text = resources.getString(StringResources.iq_router_primary_network_text)
            image.apply {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    DrawableResources.icn_wifi_secure
                )
                setImageDrawable(drawable)

                ColorUtils.setDrawableTint(
                    this,
                    ContextCompat.getColor(requireContext(), ColorResources.action_icon_purple)
                )
            }
            root.setOnClickListener {
                showPrimaryNetwork()
            }
            root.contentDescription = this@WifiQRCodeBottomSheetDialog.resources.getString(StringResources.iq_router_primary_network_text)
        }
    }

    private fun showPrimaryNetwork() {
        val title = resources.getText(StringResources.iq_router_primary)
        showNetworkFragment(
            2002,
            networkList.first()
        )
        setToolbar(title, DrawableRes.icn_toolbar_arrow_back)
    }

    private fun showGuestNetwork() {
        val title = resources.getText(StringResources.iq_router_guest)
        showNetworkFragment(
            2001,
            networkList.second()
        )
        setToolbar(title, DrawableRes.icn_toolbar_arrow_back)
    }

    private fun showNetworkFragment(id: Int, network: IQRouterWifiNetworkItem) {
        binding.wifiGroups.root.visibility = View.GONE
        val manager = childFragmentManager
        // If a child already sits in the container, no second fragment is added, but the id below
        // is still recorded.
        val currentChild = manager.findFragmentById(binding.fragmentContainer.id)
        if (currentChild == null) {
            val fragment = QRCodeFragment.newInstance(id, network)
            // The class name serves as both the fragment tag and the back stack entry name.
            val fragmentTag = fragment.javaClass.name

            // The first two animations run when the child is added, the last two when it is
            // popped.
            manager.beginTransaction()
                .setCustomAnimations(
                    AnimationResources.enter_from_right,
                    AnimationResources.exit_to_left,
                    AnimationResources.enter_from_left,
                    AnimRes.exit_to_right
                )
                .add(binding.fragmentContainer.id, fragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commit()
        }
        // Stored in arguments so restoreScreenState can reopen the same network: 2002 for primary,
        // 2001 for guest.
        arguments?.putInt("FRAGMENT_LAUNCHED", id)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.apply {
                val containerParams: ViewGroup.LayoutParams = layoutParams

                // Falls back to 0 when there is no activity, which gives a zero-height sheet.
                val displayHeight: Int = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
                // The sheet takes 90% of the screen height, so a 2000 px screen gives 1800 px.
                val targetHeight: Int = (displayHeight * 0.9).toInt()

                containerParams.height = targetHeight
                layoutParams = containerParams
            }
        }
    }
}
