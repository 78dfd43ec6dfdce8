/*
 * Screen for editing first and last name with EditNamePresenterImpl. Both text fields have
 * watchers that send the full current name pair to updateName after every change, and the
 * presenter can fill the fields through showName. The Save item is rebuilt on each inflateMenu and
 * is active only while isNameValid holds; clicking sends the field texts to saveName. onNameSaved
 * rebuilds the menu, and onNameError closes the screen.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.NameFieldsBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EditNamePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EditNamePresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EditNameView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.welbenor.client.WelbenorClient
import app.welbenor.settings.setMenuItemTextColor
import com.lorvirio.alarmmobile.android.util.viewBinding

@StabilityInferred(parameters = 0)
class EditNameFragment : AlarmMvpFragment<WelbenorClient, EditNameView, EditNamePresenter>(R.layout.welbenor_edit_name_fragment),
    EditNameView {

    private val editNameFragmentViewBinding: NameFieldsBinding by viewBinding(NameFieldsBinding::bind)

    override fun createPresenter(): EditNamePresenter =
        EditNamePresenterImpl(
            alarmApplication
        )

    override fun showLoading(isLoading: Boolean) {
        // Hiding goes through updateDrawerState rather than a matching hide call.
        if (isLoading) {
            showProgressIndicator()
        } else {
            updateDrawerState()
        }
    }

    override fun getTitleId(): Int = R.string.welbenor_edit_name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(editNameFragmentViewBinding) {
            // Each watcher reads the other field's current text, so the presenter always gets a
            // complete pair; typing "A" into the first name while the last name is "Lee" sends
            // ("A", "Lee").
            firstNameField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    presenter?.updateName(editable.toString(), lastNameField.text.toString())
                }
            })

            // Mirror of the first-name watcher, with the edited text now as the second argument.
            lastNameField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    presenter?.updateName(firstNameField.text.toString(), editable.toString())
                }
            })
        }
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {
        super.inflateMenu(menu, inflater)

        addDefaultMenuItem(menu, Menu.FIRST, R.string.save).apply {
            actionView?.let {
                // Validity is checked only while the menu is built, so Save keeps its state until
                // the menu is invalidated.
                if (presenter.isNameValid()) {
                    // Only the binding is captured; onSaveClicked reads the field texts when
                    // tapped, not when the menu was built.
                    val binding = editNameFragmentViewBinding
                    it.setOnClickListener { onSaveClicked(binding, it) }
                } else {
                    // When invalid the listener is removed, clicks are disabled and the label is
                    // tinted transparent white; a missing actionView skips both branches.
                    it.setOnClickListener(null)
                    it.isClickable = false
                    if (menu != null) {
                        menu.setMenuItemTextColor(
                            Menu.FIRST,
                            getThemeColor(R.color.transparent_white)
                        )
                    }
                }
            }
        }
    }

    override fun isBackArrowShown() = true

    override fun onNameSaved() {
        // Rebuilding the menu runs isNameValid again for the Save item.
        activity?.invalidateOptionsMenu()
    }

    override fun onNameError() {
        closeScreen()
    }

    override fun showName(firstName: String, lastName: String) {
        // setText fires the watchers, so filling empty fields with ("Ann", "Lee") calls
        // updateName("Ann", "") and then updateName("Ann", "Lee").
        with(editNameFragmentViewBinding) {
            firstNameField.setText(firstName)
            lastNameField.setText(lastName)
        }
    }

    private fun onSaveClicked(binding: NameFieldsBinding, view: View?) {
        // Sends the texts as they stand at click time, the same pair the watchers last reported.
        presenter?.saveName(
            binding.firstNameField.text.toString(),
            binding.lastNameField.text.toString()
        )
    }

    companion object
}
