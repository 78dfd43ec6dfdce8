/*
 * Wraps elevator items as list entries; the list version returns a mutable ArrayList.
 */
package app.elevators.presentable

import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem

fun ElevatorItem.toPresentable() = ElevatorItemListItem(this)

fun List<ElevatorItem>.toPresentables() = ArrayList(map { elevator -> elevator.toPresentable() })
