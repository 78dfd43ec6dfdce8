package com.lorvirio.alarmmobile.android.feature.tellalix.model

import kotlin.random.Random

/**
 * Class that creates a list of dummy data to be consumed by the Fog Shield UI
 */
object TellaLixDummyGenerator {
    /**
     * Ids count down from count to 1, so the list is in descending id order. A count of zero or
     * less gives an empty list.
     */
    fun createDummyGroups(count: Int): ArrayList<TellaLixDeviceGroup> {
        val dummyGroups = ArrayList<TellaLixDeviceGroup>()

        var groupId = count
        while (groupId > 0) {
            // Any drawn value with no matching entry becomes UNKNOWN.
            val randomDummyDeviceState =
                TellaLixDeviceState.fromValue(RandomGenerator.Default.nextIntRange(0, 10))
            val dummyGroup =
                TellaLixDeviceGroup(
                    id = groupId--,
                    name = "Dummy ${randomDummyDeviceState.name}${randomDummyDeviceState.value} Group",
                    groupStatusEnumValue = randomDummyDeviceState.value,
                )
            dummyGroups.add(dummyGroup)
        }

        return dummyGroups
    }
}
