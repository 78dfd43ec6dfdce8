/*
 * Hosts the wellness screen as two tabs, behaviors and activity, each a child fragment in a
 * ViewPager2 that cannot be swiped and is switched only through the tab strip by
 * TabLayoutMediator. The child fragments read their title, touch, transition and swipe-refresh
 * settings from this fragment.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import analytics.VisitorIdProvider
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding2.WellnessFragmentBinding
import app.resources2.StringResources

/**
 * Fragment for displaying wellness behaviors and activity stats.
 */
class WellnessFragment : AlarmFragment(), VisitorIdProvider {

    private var binding: WellnessFragmentBinding? = null

    /**
     * Rebuilt with getString on each read, so it works only while the fragment is attached; the
     * first value of each pair is the id that picks the page's fragment.
     */
    private val tabTitles: List<Pair<Int, String>>
        get() = listOf(
            Pair(0, getString(StringResources.wellness_behavior_title)),
            Pair(1, getString(StringResources.wellness_activity_title))
        )

    /**
     * View adapter for displaying pages in ViewPager2.
     */
    private class TabPagerAdapter(
        fragment: Fragment,
        private val tabs: List<Pair<Int, String>>
    ) : FragmentStateAdapter(fragment) {
        // Id 0 gives the behavior page; 1 and any other id give the activity page.
        override fun createFragment(position: Int): Fragment {
            return when (tabs[position].first) {
                0 -> WellnessBehaviorFragmentMvp()
                1 -> WellnessActivityFragmentMvp()
                else -> WellnessActivityFragmentMvp()
            }
        }

        override fun getItemCount() = tabs.size
    }

    override fun getTitleId() = StringResources.menu_wellness

    override fun isTouchEnabled() = false

    override fun isTransitionEnabled() = true

    override fun isSwipeRefreshEnabled() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = WellnessFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TabPagerAdapter(this, tabTitles)
        binding?.apply {
            viewPager.apply {
                isUserInputEnabled = false // Disables swipe navigation
                this.adapter = adapter
                // With two tabs this is max(1, 1) = 1, so the other tab's fragment stays alive;
                // the floor of 1 also applies with a single tab, where itemCount - 1 is 0.
                offscreenPageLimit = Math.max(adapter.itemCount - 1, 1)
            }

            // Tab labels come from the same list as the adapter's pages, so their positions line
            // up.
            TabLayoutMediator(slidingTabLayout, viewPager) { tab, position ->
                tab.text = tabTitles[position].second
            }.attach()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getVisitorId() = "wellness"
}
