/*
 * Shows the card as a pager with one page per device group poller, once bindContent has wired
 * viewPager and the page indicator from the content view. The presenter pushes poller lists
 * through showPresentables, which reuses or installs the page adapter. Each page's
 * DevicePageHolder renders a SimpleDeviceView and forwards card clicks to the presenter. When the
 * presenter asks, showTellaLixActionSheet opens a dialog under request code 10012, starting at the
 * current page. That request's activity result then triggers presenter.refresh.
 */
package com.lorvirio.alarmmobile.android.feature.tellalix.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.fragment.args2.FragmentRequestArgs
import app.list.adapter.ItemAdapter
import app.listener.Updater2
import app.requests.RequestHandler
import app.resources2.LayoutIds
import app.ui.binding2.CardTellaLixPagerBinding
import app.ui.binding2.TellaLixStatusBinding
import app.ui.contract.ViewBinder
import com.lorvirio.alarmmobile.android.feature.tellalix.actionsheet.TellaLixActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup
import com.lorvirio.alarmmobile.android.feature.tellalix.presenter.CardTellaLixPresenter
import com.lorvirio.alarmmobile.android.feature.tellalix.presenter.CardTellaLixPresenterImpl
import com.lorvirio.alarmmobile.android.feature.tellalix.ui.view.CardTellaLixView
import com.lorvirio.alarmmobile.commonui.view.SimpleDeviceView
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard
import tellalix.TellaLixDeviceGroupPoller
import branding2.BrandedPermissionsChecker
import product.fog.TellaLix
import ui.adapters.BasePresenter as DevicePresentableBinder

/**
 * The View for [TellaLixCard]
 */
@SuppressLint("ViewConstructor")
class CardTellaLixLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: TellaLixCard,
) : AlarmMvpCardLayout<RequestHandler, CardTellaLixView, CardTellaLixPresenter, TellaLixCard>(
        activity,
        dashboardHost,
        alarmApplication,
        dashboardCard,
    ),
    CardTellaLixView {
    override val metricId: String = TellaLix.metricId()

    /**
     * Set only in bindContent; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var cardTellaLixBinding: CardTellaLixPagerBinding

    override fun getContentLayoutResource(): Int = LayoutIds.card_fog_shield_fragment

    override fun usesLayoutHost(): Boolean = false

    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent,
    ) {
        // 10012 must match the request code passed to FragmentRequestArgs in
        // showTellaLixActionSheet, or the refresh after the sheet closes never runs.
        super.handleActivityResult(requestCode, resultCode, intent)
        // Result of the fog shield action sheet
        if (requestCode == 10012) {
            presenter.refresh()
        }
    }

    /**
     * Each call builds a new presenter from the application.
     */
    override fun createPresenter(): CardTellaLixPresenter {
        return CardTellaLixPresenterImpl(alarmApplication)
    }

    override fun bindContent(content: View) {
        cardTellaLixBinding = CardTellaLixPagerBinding.bind(content)
        // showPresentables and showTellaLixActionSheet read viewPager, so it must be set here
        // before either runs.
        viewPager = cardTellaLixBinding.pager
        tabMediatorLayout = cardTellaLixBinding.pageIndicatorLayout
    }

    override fun showTellaLixActionSheet(tellaLixGroupItems: ArrayList<TellaLixDeviceGroup>) {
        // The sheet gets every group plus the pager's current page index, so it opens on the group
        // being viewed; with no pager it starts at index 0.
        showActionSheet(
            FragmentRequestArgs(alarmApplication, listenerTag, 10012)
                .createDialog(
                    TellaLixActionSheetPresenter(
                        alarmApplication,
                        SystemGroupStoreDelegate(),
                        requestManager,
                        tellaLixGroupItems,
                        viewPager?.let { it.currentItem } ?: 0,
                    ),
                ),
        )
    }

    /**
     * Always reports no data, whatever presentables were shown.
     */
    override fun hasData(): Boolean = false

    /**
     * Does nothing while viewPager is null.
     */
    override fun showPresentables(presentables: List<TellaLixDeviceGroupPoller>) {
        viewPager?.apply {
            visibility = View.VISIBLE
            // Keeps every page retained off screen; three pollers give a limit of three.
            offscreenPageLimit = presentables.size
            // An existing TellaLixPageAdapter receives the new list through updateItems; with no
            // adapter or one of another type, a new TellaLixPageAdapter is installed.
            val tellaLixPageAdapter: TellaLixPageAdapter? = adapter as? TellaLixPageAdapter
            tellaLixPageAdapter?.let {
                tellaLixPageAdapter.updateItems(presentables)
            } ?: this@CardTellaLixLayout.setPagerAdapter(
                TellaLixPageAdapter(presentables),
            )
        }
    }

    /**
     * Holds one page: its status layout, the device view inside it and the binder that ties the
     * poller to that view. The holder itself is the binder's click listener.
     */
    inner class DevicePageHolder(tellaLixPresentable: TellaLixDeviceGroupPoller) :
        ViewBinder<TellaLixDeviceGroupPoller>,
        Updater2<Int> {
        private val binding: TellaLixStatusBinding =
            TellaLixStatusBinding.inflate(LayoutInflater.from(context), viewPager, false)

        private val deviceView = SimpleDeviceView(context, SimpleDeviceView.Style.CARD)

        private val binder: DevicePresentableBinder<SimpleDeviceView, TellaLixDeviceGroupPoller, Int>

        override fun getView(): View = binding.root

        override fun update(status: Int) {
            // status is ignored. The branded permission check result becomes
            // shouldShowActionSheet, so the presenter opens the sheet only when the check passes.
            presenter.onDeviceAction(binder.deviceId, hasPermission(BrandedPermissionsChecker()), listenerTag)
        }

        override fun bind(presentable: TellaLixDeviceGroupPoller) {
            binder.setItem(presentable)
        }

        override fun release() {
            binder.refresh()
        }

        /**
         * Runs after binding and deviceView are set, because they are declared above; binder gets
         * its only assignment here, before anything can read it.
         */
        init {
            binding.tellaLixGroupStatus.addView(deviceView)

            binder = DevicePresentableBinder(deviceView, tellaLixPresentable)
            // The alarm icon keeps its space but stays hidden unless the group's siren is
            // activated.
            binding.tellaLixAlarmIcon.visibility =
                if (!tellaLixPresentable.data.item.sirenActivated) View.INVISIBLE else View.VISIBLE

            // Only clickable binders get this holder as their click listener.
            if (binder.isClickable()) {
                binder.setCardClickListener(this)
            }
        }
    }

    private inner class TellaLixPageAdapter(
        deviceForPage: List<TellaLixDeviceGroupPoller>,
    ) : ItemAdapter<DevicePageHolder, TellaLixDeviceGroupPoller>(deviceForPage) {
        /**
         * Builds a new holder for each poller; the context argument is not used.
         */
        override fun createBinding(
            context: Context,
            item: TellaLixDeviceGroupPoller,
        ): DevicePageHolder = DevicePageHolder(item)
    }

    companion object
}
