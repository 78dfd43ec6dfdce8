/*
 * Shows the autoplay options as a RecyclerView list, with a Save action in the toolbar menu. A tap
 * on an item goes to presenter.selectItem, and the presenter pushes a rebuilt list back through
 * showItems into the ItemListAdapter. Save has the presenter store the choice and then closes the
 * fragment. The binding is inflated in onCreateView and must exist before onViewCreated sets up
 * the list. createPresenter builds the presenter from the app's AlarmAppContract.
 */
package com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.autoplay.settings.AutoplayVideoSettingsItem
import app.controller.LoginCommandHandler
import app.resources2.StringResources
import app.ui.binding2.VideoAutoplaySettingsBinding
import app.ui.list.ItemListAdapter
import com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.presenter.AutoplayVideoSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.video.autoplaysettings.presenter.AutoplayVideoSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

@StabilityInferred(parameters = 0)
class AutoplayVideoSettingsFragment :
    AlarmMvpFragment<LoginCommandHandler, AutoplayVideoSettingsView, AutoplayVideoSettingsPresenter>(),
    AutoplayVideoSettingsView {

    /**
     * This is set in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VideoAutoplaySettingsBinding

    /**
     * One adapter exists per fragment instance, and setupRecyclerView attaches it. It routes item
     * taps to onItemClicked.
     */
    private val adapter = ItemListAdapter(::onItemClicked)

    override fun getTitleId(): Int {
        return StringResources.autoplay_video_settings_toolbar_title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = VideoAutoplaySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }

    override fun getTitleResId(): Int {
        return StringResources.menu_video
    }

    override fun createPresenter(): AutoplayVideoSettingsPresenter {
        return AutoplayVideoSettingsPresenterImpl(alarmApplication)
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    override fun isDrawerEnabled(): Boolean = false

    override fun inflateMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.inflateMenu(menu, inflater)
        val saveView = addSimpleTextItem(
            menu,
            getString(StringResources.save)
        )
        // The listener goes on the item's action view. If that view is null, the safe call skips
        // it and the Save item gets no click handler.
        saveView.actionView
            ?.setOnClickListener { onSaveClicked(view = it) }
    }

    private fun onSaveClicked(view: View) {
        // Save runs before finishFragment so the choice is stored before the screen closes.
        presenter.save()
        finishFragment()
    }

    override fun showItems(items: List<AutoplayVideoSettingsItem>) {
        // Each call hands the adapter the presenter's latest full list, with the selection already
        // flagged.
        adapter.submitList(items)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@AutoplayVideoSettingsFragment.adapter
            addItemDecoration(ListDividerDecoration(context))
        }
    }

    private fun onItemClicked(item: AutoplayVideoSettingsItem) {
        presenter.selectItem(item)
    }
}
