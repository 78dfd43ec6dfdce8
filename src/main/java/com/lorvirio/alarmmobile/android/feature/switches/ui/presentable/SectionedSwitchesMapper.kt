/*
 * Maps switch items to row presentables and builds section headers for them. Each item becomes one
 * presentable in the same order. A header is recorded at the position where each switch type first
 * appears, labelled with that type's display name.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.presentable

import com.lorvirio.alarmmobile.android.adapter.SimpleSectionedRecyclerViewAdapter
import com.lorvirio.alarmmobile.android.feature.switches.model.SwitchItem
import switches3.SwitchType

class SectionedSwitchesMapper(
    private val itemMapper: SwitchItemMapper,
    private val typeNameMapper: SwitchTypeNameMapper
) {
    operator fun invoke(inputModel: List<SwitchItem>): SectionedSwitchesPresentable {
        if (inputModel.isEmpty()) {
            return SectionedSwitchesPresentable(emptyList(), emptyList())
        }

        val switches = inputModel.map(itemMapper::invoke)

        val sections = mutableMapOf<SwitchType, SimpleSectionedRecyclerViewAdapter.Section>()
        // The map keeps insertion order, so headers come out by position. Example: types [SIRENS,
        // PGM, SIRENS] give headers at 0 and 1, and the second SIRENS adds none. PGM and UNKNOWN
        // are separate keys, so both can produce an "others" header.
        inputModel.forEachIndexed { position, switchItem ->
            if (!sections.containsKey(switchItem.type)) {
                val newSection = SimpleSectionedRecyclerViewAdapter.Section(position, typeNameMapper(switchItem.type))
                sections[switchItem.type] = newSection
            }
        }

        return SectionedSwitchesPresentable(switches, ArrayList(sections.values))
    }
}
