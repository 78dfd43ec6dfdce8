/*
 * Maps raw switches into sectioned rows through SwitchItemsMapper. When the user may write every
 * switch and there are at least two, it adds the "all switches" row at the top and shifts every
 * section start to match.
 */
package app.switches.presentation

import switches3.SwitchItem
import app.ui.controls.SwitchSections
import app.util3.Transformer

class SectionedSwitchesMapper(
    private val itemsMapper: SwitchItemsMapper,
    private val switchPresentableHelper: AllSwitchesItemFactory,
    private val hasWritePermissionForAllSwitches: Boolean,
) : Transformer<List<SwitchItem>, SectionedSwitchesPresentable> {
    override fun invoke(inputModel: List<SwitchItem>): SectionedSwitchesPresentable {
        val sectionedList = itemsMapper(inputModel)
        if (!hasWritePermissionForAllSwitches || inputModel.size <= 1) {
            return sectionedList
        }

        val allSwitch = switchPresentableHelper.createAllSwitchesItem(inputModel)

        if (allSwitch != null) {
            val switchesList = mutableListOf<SwitchItemPresentable>()
            switchesList.add(allSwitch)
            switchesList.addAll(sectionedList.switchItems)

            val sections = mutableListOf<SwitchSections.SwitchSection>()
            sectionedList.switchSections.forEach {
                // Sections store the list position where they begin, so inserting the extra row at
                // position 0 moves each start down by one. For example, starts 0 and 3 become 1
                // and 4.
                sections.add(SwitchSections.SwitchSection(it.index + 1, it.name))
            }
            return SectionedSwitchesPresentable(switchesList, sections)
        }

        return sectionedList
    }
}
