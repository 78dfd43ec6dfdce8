/*
 * One page of the elevators pager: a grid list whose adapter is seeded with the page's items and
 * the click callback. The column layout is fixed at construction from the page size. bind swaps
 * the adapter's items, release restores the construction-time items, and refreshCompletedDevices
 * redraws single positions for given device ids.
 */
package com.lorvirio.alarmmobile.feature.elevators.ui.dashboardCard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import app.elevators.presentable.ElevatorItemPresentable
import app.res.DimenRes
import app.ui.GridSpacingItemDecoration
import app.ui.contract.ViewBinder
import zalnovan.ElevatorsListBinding

/**
 * Grid page of the elevators card.
 */
@StabilityInferred(parameters = 0)
class ElevatorGridCard(
    private val context: Context,
    presentable: List<ElevatorItemPresentable>,
    onElevatorClicked: (Int, Int) -> Unit
) : ViewBinder<List<ElevatorItemPresentable>> {
    var elevatorPages: List<ElevatorItemPresentable> = presentable

    private val binding =ElevatorsListBinding.inflate(LayoutInflater.from(context))

    private val adapter = ElevatorsAdapter(
        elevatorPages,
        onElevatorClicked
    )

    /**
     * Exactly two items get two spaced columns; any other count gets three columns without
     * spacing, so five items make rows of three and two. A later bind with another size keeps this
     * layout.
     */
    init {
        with(binding.elevatorsList) {
            this.adapter = this@ElevatorGridCard.adapter

            //adding layout manager for elevators card
            // two elevators are laid out in two spaced columns
            if (elevatorPages.size == ELEVATOR_LAYOUT_SPAN_COUNT) {
                layoutManager = GridLayoutManager(context, ELEVATOR_LAYOUT_SPAN_COUNT)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        ELEVATOR_LAYOUT_SPAN_COUNT,
                        spacing = context.resources.getDimensionPixelSize(
                            DimenRes.margin_normal
                        )
                    )
                )
            } else { //otherwise the grid has 3 columns
                layoutManager = GridLayoutManager(context, ELEVATOR_FLOOR_SIZE)
            }
        }
    }

    override fun getView(): View = binding.root

    override fun bind(item: List<ElevatorItemPresentable>) {
        adapter.submitElevators(item)
    }

    override fun release() {
        adapter.submitElevators(elevatorPages)
    }

    /**
     * Positions come from the construction-time list, not from a list passed to bind; ids not on
     * this page are skipped.
     */
    fun refreshCompletedDevices(completedDeviceIds: List<Int>) {
        completedDeviceIds.forEach { id ->
            val index = elevatorPages.indexOfFirst { it.deviceId == id }
            if (index != -1) {
                adapter.updateElevatorAt(
                    position = index,
                    items = elevatorPages
                )
            }
        }
    }

    /**
     * ELEVATOR_FLOOR_COUNT equals the page size of six that the presenter chunks by.
     */
    companion object {
        const val ELEVATOR_FLOOR_COUNT : Int = 6
        private const val ELEVATOR_FLOOR_SIZE : Int = 3
        private const val ELEVATOR_LAYOUT_SPAN_COUNT : Int = 2
    }
}
