/*
 * Lets the user edit a care receiver's nickname, with a presenter holding the working value. The
 * id and starting nickname arrive through the arguments set by `newInstance` and are read once
 * when the presenter is created. `inflateMenu` adds a Save item and attaches a `NameTextWatcher`,
 * which forwards each edit to the presenter and enables Save only when the trimmed text is
 * non-empty. Saving goes through `presenter.saveNickname`, and the presenter reports back through
 * `showNickname`, `showLoading` and `showNameSaved`. The view binding exists only between
 * `onCreateView` and `onDestroyView`.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.caregiver.NicknameContract
import app.ui.binding2.AmbientEditNameLayoutBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientEditNamePresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientEditNamePresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientEditNameView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.resources2.StringResources

/**
 * Fragment to display an interface to change the nickname
 */
class AmbientEditNameFragment: AlarmMvpFragment<NicknameContract, AmbientEditNameView, AmbientEditNamePresenter>(), AmbientEditNameView {
    /**
     * Assigned only in `inflateMenu`; reading it before the menu is inflated throws.
     */
    private lateinit var saveMenuItem: MenuItem
    /**
     * Null outside the view lifecycle, so every use goes through safe calls and turns into a no-op
     * once the view is gone.
     */
    private var binding: AmbientEditNameLayoutBinding? = null

    /**
     * Forwards nickname edits to the presenter and enables saving only for a non-blank name
     */
    class NameTextWatcher(
        private val menuItem: MenuItem,
        private val presenter: AmbientEditNamePresenter?,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Nothing needs to be done
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter?.changeNickname(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            // Trimming means a name such as "   " keeps Save disabled, while " Ann " enables it.
            menuItem.actionView?.isEnabled = s.toString().trim().isNotEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept by the fragment; later
        // presenter callbacks then touch nothing.
        this.binding = null
    }

    /**
     * Missing arguments fall back to an id of -1 and an empty nickname, for example when the
     * fragment is built without `newInstance`.
     */
    override fun createPresenter(): AmbientEditNamePresenter = AmbientEditNamePresenterImpl(appComponent,
        gartaNiaId = arguments?.getInt(CARE_RECEIVER_ID_KEY) ?: -1,
        nickname = arguments?.getString(NICKNAME_KEY) ?: ""
    )

    override fun showNickname(nickname: String) {
        this.binding?.nicknameEditText?.setText(nickname)
    }

    override fun showLoading(isLoading: Boolean) {
        // A load in progress dismisses open dialogs, and the end of a load calls
        // `updateDrawerState`.
        if (isLoading) {
            dismissDialogs()
        } else {
            updateDrawerState()
        }
    }

    override fun getTitleId(): Int {
        return StringResources.ambient_edit_name
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun isHomeEnabled(): Boolean {
        // Calls `onFenceUpdated` on every check before returning the inherited answer.
        onFenceUpdated()
        return super.isHomeEnabled()
    }

    override fun showNameSaved() {
        onFenceUpdated()
        clearFilters()
    }

    override fun isSwipeEnabled(): Boolean {
        return true
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    /**
     * The watcher is attached only if the binding already exists, so this must run after
     * `onCreateView`. Each call adds one more watcher to the same edit text, and the watcher
     * captures the presenter as it is at this moment.
     */
    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        saveMenuItem = addSimpleTextItem(menu, getString(StringResources.save))
        saveMenuItem.actionView?.setOnClickListener(::onSaveClicked)
        val nameTextWatcher = NameTextWatcher(saveMenuItem, presenter)

        binding?.nicknameEditText?.addTextChangedListener(nameTextWatcher)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSaveClicked(v: View) {
        presenter?.saveNickname()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by the superclass is ignored; the inflated binding root is used
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = AmbientEditNameLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    companion object {
        private const val CARE_RECEIVER_ID_KEY = "care_receiver_id_key"
        private const val NICKNAME_KEY = "nickname_key"

        /**
         * Stores the id and name under the same keys that `createPresenter` reads back.
         */
        fun newInstance(gartaNiaId: Int, gartaNiaName: String): AmbientEditNameFragment {
            return AmbientEditNameFragment().apply {
                arguments = (Bundle().apply {
                    putInt(CARE_RECEIVER_ID_KEY, gartaNiaId)
                    putString(NICKNAME_KEY, gartaNiaName)
                })
            }
        }
    }
}
