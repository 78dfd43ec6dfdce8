/*
 * Shows the cameras of one camera group as a vertical list with dividers. newInstance stores the
 * group id and name in the fragment arguments. createPresenter reads the id back to build the
 * presenter, and getTitleString reads the name for the title. The presenter then drives the screen
 * through the view methods, which toggle the list, toggle the loading state and replace the
 * adapter's contents.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.single

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import app.activity.requests.ActivityRequestActions
import com.lorvirio.alarmmobile.android.databinding.SingleCameraGroupLayoutBinding
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import compat.ContextColors
import app.res.ColorRes
import video.livecameragroups.CameraGroupDividerDecoration
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2 as RequestProcessorImpl
import app.resources2.LayoutIds
import app.singlecamera.SingleCameraGroupAdapter
import app.singlecamera.SingleCameraGroupCameraItem
import com.lorvirio.alarmmobile.android.util.viewBinding

class SingleCameraGroupFragment :
    AlarmMvpFragment<ActivityRequestActions, SingleCameraGroupView, SingleCameraGroupPresenter>(
        LayoutIds.single_camera_group_layout
    ), SingleCameraGroupView {
    private val binding by viewBinding(SingleCameraGroupLayoutBinding::bind)
    /**
     * One adapter per fragment instance; setupRecyclerView attaches it, and setItems hands every
     * new list to it.
     */
    private val adapter = SingleCameraGroupAdapter()

    override fun isTransitionEnabled(): Boolean = true

    /**
     * Falls back to an empty title when there are no arguments or they hold no name.
     */
    override fun getTitleString(): String? = arguments?.getString(EXTRA_CAMERA_GROUP_NAME) ?: ""

    override fun createPresenter(): SingleCameraGroupPresenter {
        // Missing arguments fail at once. A bundle without the id key makes getLong return 0, so
        // the presenter's lookup then fails unless a group really has id 0.
        val cameraGroupId = (arguments ?: throw IllegalArgumentException("CameraGroupId not provided")).getLong(
            EXTRA_CAMERA_GROUP_ID
        )

        return SingleCameraGroupPresenterImpl(
            alarmApplication,
            RequestProcessorImpl(),
            SystemGroupStoreDelegate(),
            cameraGroupId,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(binding.recyclerView)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // The divider color comes from the list_divider resource, resolved against the list's own
        // context.
        recyclerView.addItemDecoration(
            CameraGroupDividerDecoration(
                ContextColors.getColor(
                    recyclerView.context,
                    ColorRes.list_divider
                )
            )
        )
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        // true raises the blocking overlay, while false goes through stopRefreshing; these are the
        // only two paths.
        if (isVisible) {
            setBlockingOverlay(true)
        } else {
            stopRefreshing()
        }
    }

    override fun setContentVisible(isVisible: Boolean) {
        binding.recyclerView.isVisible = isVisible
    }

    override fun setItems(items: List<SingleCameraGroupCameraItem>) {
        // Replaces whatever list the adapter held before with the presenter's newly built items.
        adapter.submitList(items)
    }

    companion object {
        private const val EXTRA_CAMERA_GROUP_ID = "EXTRA_CAMERA_GROUP_ID"
        private const val EXTRA_CAMERA_GROUP_NAME = "EXTRA_CAMERA_GROUP_NAME"

        /**
         * Create a new instance of SingleCameraGroupFragment.
         */
        fun newInstance(cameraGroup: CameraGroupItem): SingleCameraGroupFragment {
            // createPresenter and getTitleString read these same keys back.
            val args = bundleOf(
                EXTRA_CAMERA_GROUP_ID to cameraGroup.id,
                EXTRA_CAMERA_GROUP_NAME to cameraGroup.name,
            )
            return SingleCameraGroupFragment().apply {
                arguments = args
            }
        }
    }
}
