/*
 * Shows a non-draggable bottom sheet where the user types a name for a new group made from the
 * camera list passed in the arguments. Each edit is sent to NewGroupPresenter through
 * onNameChanged, and the presenter answers through onResultReceived with ValidationData, which
 * drives the counter, the error text, the field background and the Apply button's alpha. Apply or
 * the keyboard's Done action sends the name and cameras to presenter.saveGroup. The text, the
 * selection, the focus and the keyboard state are saved in onSaveInstanceState and restored in
 * onViewStateRestored. The binding exists only between onCreateView and K, so most UI access goes
 * through safe calls.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding2.FilteringGroupBinding
import app.ui.ViewUtils
import androidx.core.os.BundleCompat as BundleParcelables
import app.video.filtergroups.NewGroupPresenter
import app.camera.filter2.FilterResultListener
import app.res.ColorResources
import app.res.StyleResources
import app.resources2.R2.DrawableResources
import app.resources2.R2.StringResources
import app.resources2.R2.StyleIds

import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraId
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.base.StackableBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.ArrayList

class MVTUFilteringNewGroupFragment :
    StackableBottomSheetDialogFragment(),
    FilterResultListener {

    companion object {
        /**
         * Stores the cameras in the arguments Bundle under the same key selectedCamerasLazy reads,
         * so the list comes back when the framework recreates the fragment.
         */
        fun newInstance(selectedCameras: ArrayList<CameraId>): MVTUFilteringNewGroupFragment =
            MVTUFilteringNewGroupFragment().apply {
                val state = Bundle()
                state.putParcelableArrayList("MVTU_STEP_3_SELECTED_CAMERAS_LIST", selectedCameras)
                setArguments(state)
            }
    }

    /**
     * Assigned in onCreateView and cleared in K; while it is null, every UI update here silently
     * does nothing.
     */
    private var binding: FilteringGroupBinding? = null

    // region Dependencies

    private val presenterLazy = lazy { (activity as MainActivity).run { NewGroupPresenter(alarmAppContract(), this@MVTUFilteringNewGroupFragment) } }
    /**
     * Built on first access from the host activity, so the fragment must be attached to a
     * MainActivity by then or the cast throws.
     */
    private val presenter: NewGroupPresenter by presenterLazy

    /**
     * Falls back to an empty list when there are no arguments or no list under the key, so
     * saveGroup never receives null.
     */
    private val selectedCamerasLazy = lazy {
        getArguments()?.let { BundleParcelables.getParcelableArrayList(it, "MVTU_STEP_3_SELECTED_CAMERAS_LIST", CameraId::class.java) }
            ?: ArrayList()
    }
    private val selectedCameras: ArrayList<CameraId> by selectedCamerasLazy

    // endregion

    // region Implementation

    override fun K() {
        // Runs the base behavior first, then tells the presenter and drops the binding so later
        // presenter callbacks no longer touch views.
        super.K()
        presenter.onDismissed()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the presenter once the view is torn down, independently of the dismissal handling
        // in K.
        presenter.onResetClicked()
    }

    // endregion

    // region Setup

    override fun onShown() {
        // The field's current text is pushed to the presenter before the listeners are attached,
        // so validation reflects it right away.
        initQueryInput()
        bindClickListeners()
        presenter.onCancelClicked()
    }

    override fun setLoadingVisible(visibility: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding?.loadingBar?.apply {
            this.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    // endregion

    // region State

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves nothing if the view is already gone; restoring then falls back to empty text,
        // selection 0..0, no focus and a closed keyboard.
        binding?.groupName?.apply {
            outState.run {
                putBoolean("DIALOG_NEW_GROUP_PRESENT_STEP_3_EDITTEXT_FOCUS_KEY", hasFocus())
                putBoolean("DIALOG_NEW_GROUP_PRESENT_STEP_3_KEYBOARD_OPEN_KEY", ViewUtils.isKeyboardOpen(this@apply))
                putString("DIALOG_NEW_GROUP_PRESENT_STEP_3_QUERY_KEY", text.toString())
                putInt("DIALOG_NEW_GROUP_PRESENT_STEP_3_QUERY_SELECTION_START_KEY", selectionStart)
                putInt("DIALOG_NEW_GROUP_PRESENT_STEP_3_QUERY_SELECTION_END_KEY", selectionEnd)
            }
        }
    }

    override fun getTheme(): Int {
        return StyleResources.NoShapeBottomSheetDialogAboveKeyboard
    }

    // endregion

    // region UI

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        // Apply the fragment theme to the inflater
        val theme = StyleIds.FragmentTheme
        // Overlays FragmentTheme on the activity's theme for this inflation only, leaving the
        // activity and dialog themes unchanged.
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), theme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        // Inflate the binding and return its root
        binding = FilteringGroupBinding.inflate(localInflater, container, false)
        // Not null here because it was assigned on the previous line.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root's parent is the sheet container; locking dragging and forcing STATE_EXPANDED
        // keeps the sheet from being swiped down or half-collapsed.
        val behavior = BottomSheetBehavior.from(binding?.root?.parent as View)
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Opens the keyboard only on a first creation; after recreation the saved keyboard flag
        // decides in onViewStateRestored.
        if (savedInstanceState == null) {
            showKeyboard()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            val query = it.getString("DIALOG_NEW_GROUP_PRESENT_STEP_3_QUERY_KEY", "")
            binding?.groupName?.setText(query)
            // Passes the restored text to the presenter directly, so the counter and error state
            // match the restored name.
            presenter.onNameChanged(query)
            binding?.groupName?.setSelection(
                it.getInt("DIALOG_NEW_GROUP_PRESENT_STEP_3_QUERY_SELECTION_START_KEY", 0),
                it.getInt("DIALOG_NEW_GROUP_PRESENT_STEP_3_QUERY_SELECTION_END_KEY", 0))
            val isOpen = it.getBoolean("DIALOG_NEW_GROUP_PRESENT_STEP_3_KEYBOARD_OPEN_KEY", false)
            if (isOpen) {
                showKeyboard()
            }
            val hasFocus = it.getBoolean("DIALOG_NEW_GROUP_PRESENT_STEP_3_EDITTEXT_FOCUS_KEY", false)
            if (hasFocus) {
                binding?.groupName?.requestFocus()
            }
        }
    }

    // endregion

    // region Setup

    private fun bindClickListeners() {
        binding?.run {
            this.imgCancel.setOnClickListener { dismiss() }
            this.btnApply.setOnClickListener { submitQuery() }
            // The Done action submits like Apply and returns true to consume the event; any other
            // action returns false and keeps its default handling.
            this.groupName.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitQuery()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun initQueryInput() {
        presenter.onNameChanged(binding?.groupName?.text?.toString() ?: "")
        binding?.groupName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole text after each change, so the presenter always sees the current
                // full name rather than the changed range.
                presenter.onNameChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun showKeyboard() {
        binding?.run {
            ViewUtils.showKeyboard(groupName)
        }
    }

    // endregion

    // region Result

    override fun onResultReceived(data: NewGroupPresenter.ValidationData) {
        binding?.run {
            // Fills the counter format with the presenter's counterText and the fixed value 50.
            this.txtCounter.text = getContext()?.getString(StringResources.mvtu_filtering_groups_create_group_counter_format_string, data.counterText, 50)
            this.txtError.text =
                if (data.errorTypeBlank) {
                    getString(StringResources.mvtu_filtering_groups_create_group_counter_error_message)
                } else {
                    getString(StringResources.camera_group_name_too_long)
                }
            // Uses INVISIBLE rather than GONE so the error line keeps its space and the layout
            // does not shift when it toggles.
            this.txtError.visibility = if (data.errorShown) View.VISIBLE else View.INVISIBLE
            this.groupName.setBackgroundResource(
                if (data.validationBackgroundResColorValid) {
                    DrawableResources.mvtu_new_group_edittext_background_default
                } else {
                    DrawableResources.mvtu_new_group_edittext_background_invalid
                }
            )
            // Skips the counter color when no context is attached; the other fields are still
            // updated.
            getContext()?.let {
                this.txtCounter.setTextColor(
                    if (data.counterBackgroundResColorValid) {
                        it.getColor(ColorResources.gray_80)
                    } else {
                        it.getColor(ColorResources.adc_accent_red)
                    })
            }
            // Only changes the button's appearance; the click listener set in bindClickListeners
            // stays in place.
            this.btnApply.alpha = data.buttonAlpha
        }
    }

    // endregion

    // region Actions

    private fun submitQuery() {
        binding?.run {
            // Submits the raw field text as it is; any checks on the name are left to the
            // presenter.
            groupName.text?.toString()?.let { query ->
                presenter.saveGroup(query, selectedCameras)
            }
        }
    }

    // endregion
}
