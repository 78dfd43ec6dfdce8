/*
 * Shows a single message screen for the Matter readiness check, with the text pushed in by the
 * presenter through showMessage. createPresenter wires CheckMatterReadinessPresenterImpl to its
 * own data source, repository and navigator dependency. Navigator reads go through a host delegate
 * bound between onAttach and onDetach, and the back button is routed to the presenter's continue
 * action.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import app.navigation6.BackPressCallback
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.MatterPlaceholderFragmentBinding
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CheckMatterReadinessPresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CheckMatterReadinessPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.CheckMatterReadinessView
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import datasource.MatterDataSource
import dependency.NavigatorDependency
import model.CheckMatterReadinessModel
import app.fragment.host.FragmentHostDelegate
import repository.MatterRepository
import com.lorvirio.alarmmobile.android.util.viewBinding

class CheckMatterReadinessFragment: AlarmMvpFragment<CheckMatterReadinessModel, CheckMatterReadinessView, CheckMatterReadinessPresenter>(
    layoutResId = R.layout.matter_placeholder_fragment), CheckMatterReadinessView {
    private val binding: MatterPlaceholderFragmentBinding by viewBinding(MatterPlaceholderFragmentBinding::bind)
    private val navigatorDelegate = FragmentHostDelegate()
    /**
     * Backed by navigatorDelegate, so navigator works only between the attachHost call in onAttach
     * and the detachHost call in onDetach.
     */
    override val navigator: MatterCommissioningWizardNavigator by navigatorDelegate


    companion object {
        fun newInstance(): CheckMatterReadinessFragment {
            return CheckMatterReadinessFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigatorDelegate.attachHost(context)
    }

    override fun onDetach() {
        super.onDetach()
        navigatorDelegate.detachHost()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner so the callback is dropped when the view is
        // destroyed; until then back is treated as the continue action.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback { presenter.onContinueClicked() })
    }

    override fun showMessage(stringResId: Int) {
        // getText keeps any styling in the string resource; requireContext throws if this is
        // called while the fragment is detached.
        binding.messageText.text = requireContext().getText(stringResId)
    }

    /**
     * Each call builds its own MatterDataSource, MatterRepository and NavigatorDependency
     * instances for the presenter.
     */
    override fun createPresenter() = CheckMatterReadinessPresenterImpl(
        alarmApplication,
        MatterDataSource(),
        MatterRepository(),
        NavigatorDependency()
    )
}
