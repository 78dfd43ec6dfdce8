/*
 * Shows a dialog listing notification subscribers, with a progress bar and a back arrow. Instances
 * come from create, which uses the nested Builder so the base dialog builder produces this
 * subclass with custom content and cancellation enabled. onCreateDialog sets the dialog to 90%
 * height and attaches the list to the held adapter. The presenter then fills the adapter through
 * showNotificationSubscribers and toggles the progress bar through setLoading.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.caregiver.NotificationSubscribersApi
import app.dialog.DialogListener
import app.mapping2.setViewHeightNinetyPercent
import app.notifications2.TalsaRenNotificationAdapter
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.TalsaRenNotificationSubscriberItem
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.TalsaRenNotificationSubscribersPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.TalsaRenNotificationSubscribersPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.TalsaRenNotificationSubscribersView
import com.lorvirio.alarmmobile.core.view.RtlImageView
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment

@StabilityInferred(parameters = 0)
class TalsaRenNotificationSubscribersDialogFragment :
        AlarmMVPDialogFragment<NotificationSubscribersApi, TalsaRenNotificationSubscribersView, TalsaRenNotificationSubscribersPresenter>(),
        TalsaRenNotificationSubscribersView {

    companion object {
        /**
         * Both flags are true, so the dialog shows the content from inflateContent and can be
         * dismissed by cancelling.
         */
        fun create(listener: DialogListener, requestCode: Int): AlarmDialogFragmentNew {
            val customContent = true
            val cancelable = true

            return Builder(listener, requestCode)
                    .setCustomView(customContent)
                    .setCancelable(cancelable)
                    .build() as AlarmDialogFragmentNew
        }
    }

    /**
     * A single adapter serves the whole dialog; onCreateDialog attaches it to the list.
     */
    private var subscriberAdapter = TalsaRenNotificationAdapter()

    override fun createPresenter(): TalsaRenNotificationSubscribersPresenter {
        return TalsaRenNotificationSubscribersPresenterImpl(createColorScheme())
    }

    override fun showNotificationSubscribers(notificationSubscribers: List<TalsaRenNotificationSubscriberItem>) {
        // Replaces all items and redraws the whole list, with no per-item change tracking.
        subscriberAdapter.items = notificationSubscribers
        subscriberAdapter.notifyDataSetChanged()
    }

    override fun setLoading(isLoading: Boolean) {
      // Looks up the progress bar on every call, and does nothing while there is no dialog or no
      // matching view.
      dialog?.findViewById<ProgressBar>(ViewIds.notification_subscribers_progress_bar)?.isVisible = isLoading
    }

    override fun getTitleResId(): Int = 0

    override fun inflateContent(parent: ViewGroup): View {
        // Inflates without attaching to parent, so the base dialog decides where the returned view
        // goes.
        return layoutInflater.inflate(
                LayoutIds.family_circle_notification_subscribers_layout,
                parent,
                false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Views are looked up after the base dialog is built, so the custom content must already
        // be inside it; a missing id would fail when its properties are set.
        return super.onCreateDialog(savedInstanceState).apply {
            //apply 90% height to dialog
            setViewHeightNinetyPercent(ViewIds.family_circle_notification_subscribers_layout)

            //configure notification subscriber list
            this.findViewById<RecyclerView>(ViewIds.notification_subscribers_recycler_view).apply {
                // Uses the RecyclerView's own context for the layout manager.
                layoutManager = LinearLayoutManager(this.context)
                adapter = subscriberAdapter
            }

            //configure back button
            this.findViewById<RtlImageView>(ViewIds.back_arrow).setOnClickListener { this.dismiss() }

        }
    }

    /**
     * Passes the listener and request code unchanged to the base builder; only the created
     * fragment type differs.
     */
    class Builder(listener: DialogListener, requestCode: Int) : AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode) {
        /**
         * Makes AlarmDialogFragmentNew.AlarmDialogFragmentBuilder create this subclass instead of the base dialog.
         */
        override fun createFragment(): AlarmDialogFragmentNew {
            return TalsaRenNotificationSubscribersDialogFragment()
        }
    }
}
