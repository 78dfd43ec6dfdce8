/*
 * Shows a single message screen for creating a Matter session ID, with the text pushed in by the
 * presenter through showMessage. createPresenter wires CreateSessionIdPresenterImpl to its own
 * data source, repository and navigator dependency. Navigator reads go through a host delegate
 * bound between onAttach and onDetach, and the back button triggers the presenter's create-session
 * action.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import app.navigation6.BackPressCallback
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.MatterPlaceholderFragmentBinding
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CreateSessionIdPresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.CreateSessionIdPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.CreateSessionIdView
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import datasource.MatterDataSource
import dependency.NavigatorDependency
import model.CreateSessionIdModel
import app.fragment.host.FragmentHostDelegate
import repository.MatterRepository
import com.lorvirio.alarmmobile.android.util.viewBinding

class CreateSessionIdFragment : AlarmMvpFragment<CreateSessionIdModel, CreateSessionIdView, CreateSessionIdPresenter>(
    layoutResId = R.layout.matter_placeholder_fragment), CreateSessionIdView {
    private val binding: MatterPlaceholderFragmentBinding by viewBinding(MatterPlaceholderFragmentBinding::bind)
    private val navigatorDelegate = FragmentHostDelegate()
    /**
     * Backed by navigatorDelegate, so navigator works only while the host context set in onAttach
     * has not yet been released in onDetach.
     */
    override val navigator: MatterCommissioningWizardNavigator by navigatorDelegate

    companion object {
        fun newInstance() = CreateSessionIdFragment()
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
        // Registered against viewLifecycleOwner so the callback is dropped with the view; until
        // then a back press starts session creation through the presenter.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback { presenter.onCreateSessionClicked() })
    }

    override fun showMessage(stringResId: Int) {
        // getText keeps any styling in the string resource, and requireContext throws if this runs
        // while the fragment is detached.
        binding.messageText.text = requireContext().getText(stringResId)
    }

    /**
     * Each call builds fresh MatterDataSource, MatterRepository and NavigatorDependency instances
     * for the presenter.
     */
    override fun createPresenter() = CreateSessionIdPresenterImpl(
        alarmApplication,
        MatterDataSource(),
        MatterRepository(),
        NavigatorDependency()
    )
}
