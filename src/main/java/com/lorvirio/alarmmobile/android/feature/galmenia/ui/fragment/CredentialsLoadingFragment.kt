/*
 * Shows a loading layout and is created by CredentialsFragment for the Idle state; it keeps its
 * binding only between onCreateView and onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.ui.binding2.GalmeNiaLoadingBinding

class CredentialsLoadingFragment : AlarmFragment() {

    private var binding: GalmeNiaLoadingBinding? = null

    companion object Factory {
        fun newInstance(): Fragment = CredentialsLoadingFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded in favour of the inflated loading layout.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = GalmeNiaLoadingBinding.inflate(inflater, container, false)

        return binding?.root
    }

}
