/*
 * Gives activity history filter screens a shared base that turns the checked date-filter radio
 * button into a presenter call and exposes a lazily computed branding text colour to subclasses.
 * The presenter is reached through requirePresenter, which casts the inherited presenter to the
 * subclass type P.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.base

import app.resources2.ViewIds
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryFiltersPresenter
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import eventhistory2.EventHistoryRequestHandler

abstract class BaseActivityHistoryFiltersFragment<C : EventHistoryRequestHandler, V : BaseFiltersView, P : BaseActivityHistoryFiltersPresenter>(private val resourceId: Int) :
    AlarmMvpFragment<EventHistoryRequestHandler, BaseFiltersView, BaseActivityHistoryFiltersPresenter>(resourceId), BaseFiltersView {

    /**
     * Computed on first access only, from BrandingDelegate's text colour; requireContext means the
     * first read must happen while the fragment is attached, after which the cached value is
     * returned even when detached.
     */
    private val mTitleId by lazy {
        BrandingDelegate().getTextColor(requireContext())
    }

    protected fun getTitleId2() = mTitleId

    open fun onDateFilterChecked(checkedRadioButtonId: Int) {
        // Only the two date-filter ids trigger a presenter call; any other radio button id is
        // ignored.
        when (checkedRadioButtonId) {
            ViewIds.recent_activity -> requirePresenter().timeFilterClicked()
            ViewIds.specified_date_range -> requirePresenter().applyFilters()
        }
    }

    override fun clearFilters() {
        super.clearFilters()
    }

    open fun requirePresenter() = presenter as P

}
