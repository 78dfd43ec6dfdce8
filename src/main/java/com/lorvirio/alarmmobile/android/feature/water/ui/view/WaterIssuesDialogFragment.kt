/*
 * Shows a list of water issues in a dialog with a close button. newInstance stores the issues as a
 * parcelable list under "ISSUES" next to the base arguments, and onCreate reads that list back and
 * passes it to the presenter. createCustomView inflates the layout and assigns its root and
 * recycler view to the base class fields before calling setupRecyclerView. The adapter reports
 * item taps to this fragment, which ignores them.
 */
package com.lorvirio.alarmmobile.android.feature.water.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import app.ui.binding2.WaterIssuesDialogBinding

import app.ambient.data.SystemGroupStoreDelegate

import androidx.core.os.BundleCompat as BundleParcelables

import app.controller.LoginCommandHandler

import app.resources2.StringResources

import app.viewholders.ItemClickListener

import app.water.model.WaterIssueAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.BaseRecyclableItemsDialogFragment
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.BaseRecyclableItemsDialogView
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterIssuePresentable
import com.lorvirio.alarmmobile.android.feature.water.presenter.WaterIssuesPresenter
import com.lorvirio.alarmmobile.android.feature.water.presenter.WaterIssuesPresenterImpl

class WaterIssuesDialogFragment : BaseRecyclableItemsDialogFragment<LoginCommandHandler,
        BaseRecyclableItemsDialogView<WaterIssuesPresenter, WaterIssuePresentable>,
        WaterIssuesPresenter,
        WaterIssueAdapter,
        WaterIssuePresentable>(), ItemClickListener<WaterIssuePresentable> {

    /**
     * Set in createCustomView and cleared in onDestroy, so the fragment stops referencing the
     * inflated views once it is destroyed.
     */
    private var binding: WaterIssuesDialogBinding? = null

    override fun createPresenter(): WaterIssuesPresenter =
        WaterIssuesPresenterImpl(createColorScheme(), SystemGroupStoreDelegate())

    override fun createAdapter(): WaterIssueAdapter = WaterIssueAdapter(this)

    override fun shouldAddDecoration(): Boolean = false

    override fun getTitleResId(): Int = 0
    /**
     * The adapter is given this fragment as its click listener, but taps on an issue have no
     * effect.
     */
    override fun onItemClicked(item: WaterIssuePresentable) {}

    override fun createCustomView(args: Bundle): View {
        // contentView and recyclerView are assigned inside also, before setupRecyclerView(args)
        // runs on the next line.
        binding = WaterIssuesDialogBinding.inflate(LayoutInflater.from(activity)).also {
            contentView = it.root.rootView
            recyclerView = it.recyclerView
        }
        setupRecyclerView(args)
        // binding was assigned just above, so the non-null assertion holds at this point.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun applyButtons(args: Bundle?, builder: MaterialDialog.Builder?) {
        // Sets the close label as the negative button first, then lets the base class apply its
        // own buttons to the same builder.
        builder?.negativeText(StringResources.close)
        super.applyButtons(args, builder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing "ISSUES" entry both become an empty list, so the
        // presenter always receives a list. The key must match the one written in newInstance.
        presenter.showIssues(arguments?.let { BundleParcelables.getParcelableArrayList(it, "ISSUES", WaterIssuePresentable::class.java) } ?: emptyList())
    }

    companion object {
        fun newInstance(
            targetFragment: String,
            requestCode: Int,
            viewMetricLocation: String,
            issues: List<WaterIssuePresentable>
        ): WaterIssuesDialogFragment = WaterIssuesDialogFragment().apply {
            arguments = buildArguments(targetFragment, requestCode, viewMetricLocation).apply {
                putInt("limit_max_height", 70)
                // putParcelableArrayList requires an ArrayList, so the incoming list is copied
                // into one.
                putParcelableArrayList("ISSUES", ArrayList(issues))
            }
        }
    }
}
