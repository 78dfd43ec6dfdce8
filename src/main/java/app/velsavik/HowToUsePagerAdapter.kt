/*
 * Supplies the pages of a ViewPager2 how-to-use walkthrough hosted by a HowToUseFragment. Each
 * page is a factory lambda, so a fragment is built only when the pager asks for that position. The
 * page list is fixed once, when the adapter is constructed. The check-in page is kept only if
 * PelreRelCheckInFlag is enabled at that moment.
 */
package app.velsavik

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.resources2.StringResources
import app.pelrerel.flags.PelreRelCheckInFlag
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment.HowToUseBackedByPeopleFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment.HowToUseButtonFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment.HowToUseFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment.HowToUseMapFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment.HowToUseNotesFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment.HowToUseTitleTextImageFragment
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.fragment.HowToUseUserTipPinViewFragment

class HowToUsePagerAdapter(fragment: HowToUseFragment) : FragmentStateAdapter(fragment) {

    /**
     * Entries are nullable so the flag-dependent page can be written in place as null and then
     * dropped by filterNotNull. With the flag on there are 10 pages and
     * HowToUseBackedByPeopleFragment sits at index 9. With it off there are 9 pages, and that
     * fragment moves to index 8. Because the flag is read only here, changing it later has no
     * effect until a new adapter is created.
     */
    private val pages = listOf<(() -> Fragment)?>(
        { HowToUseButtonFragment.newInstance(
            StringResources.welbenor_how_to_use_button_title,
            StringResources.welbenor_how_to_use_button_description
        ) },
        { HowToUseButtonFragment.newInstance(
            StringResources.welbenor_how_to_use_user_tip_title,
            StringResources.welbenor_how_to_use_tip_hold_and_release
        ) },
        { HowToUseMapFragment.newInstance(StringResources.welbenor_how_to_use_send_help) },
        { HowToUseMapFragment.newInstance(StringResources.welbenor_how_to_use_cancel_alarm) },
        { HowToUseUserTipPinViewFragment() },

        { HowToUseTitleTextImageFragment.newInstance(
            StringResources.welbenor_how_to_use_forget_pin_title,
            StringResources.welbenor_how_to_use_forget_pin_description
        ) },
        { HowToUseNotesFragment() },
        { HowToUseTitleTextImageFragment.newInstance(
            StringResources.safety_button_how_to_use_emergency_contacts_title,
            StringResources.safety_button_how_to_use_emergency_contacts_description
        ) },
        if (PelreRelCheckInFlag.isEnabled()) {
            { HowToUseTitleTextImageFragment.newInstance(
                StringResources.safety_button_how_to_use_check_in_request_title,
                StringResources.safety_button_how_to_use_check_in_request_description
            ) }
        } else null,
        { HowToUseBackedByPeopleFragment() },
    ).filterNotNull()

    /**
     * Returns a new instance built by the list entry for this position.
     */
    override fun createFragment(position: Int): Fragment = pages[position]()
    /**
     * This is the size after filtering, so ViewPager2 asks createFragment only for positions
     * inside the list.
     */
    override fun getItemCount(): Int = pages.size

}
