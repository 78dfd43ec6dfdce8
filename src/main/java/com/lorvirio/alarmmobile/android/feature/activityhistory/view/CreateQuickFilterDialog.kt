/*
 * Shows a bottom sheet where the user names a quick filter, picks a timeframe and sees which
 * filter categories are active before saving. newInstance packs the model, request key, request
 * code and footer flag into the arguments bundle; createContentView reads the model once and
 * builds the views from it. After that, the name watcher and the timeframe dropdown edit that same
 * model object in place. Saving with a non-empty name calls launchForResult(1) and dismisses, and
 * putExtraArgs puts the edited model on the outgoing intent.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.CreateQuickFilterCategoryModel
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.CreateQuickFilterModel
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.commonui.theme.setViewContentAndTheme
import app.res.StyleRes
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.ViewUtils
import app.ui.binding2.CreateQuickFilterBinding
import app.ui.component.DropdownMenuItemData
import app.ui.component.ListItem
import app.dialog.DialogListener
import ui.adapters.CompositeListAdapter
import activityhistory2.ActivityTimeframe
import activityhistory2.CreateQuickFilterCategoryAdapter
import activityhistory2.IconTextModel
import activityhistory2.QuickFilterItemAdapter
import kotlinx.collections.immutable.toImmutableList

class CreateQuickFilterDialog : AlarmBottomSheetDialogFragment() {

    /**
     * Assigned at the start of createContentView; onSaveClick, putExtraArgs and the listeners all
     * read it, so touching it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var createQuickFilterModel: CreateQuickFilterModel
    /**
     * Inflated on first access without locking, then the same binding is reused for the fragment's
     * lifetime, including the access in onDestroyView.
     */
    private val binding: CreateQuickFilterBinding by lazy(LazyThreadSafetyMode.NONE) {
        CreateQuickFilterBinding.inflate(layoutInflater)
    }

    private lateinit var filtersAdapter: CompositeListAdapter

    override fun createContentView(): View {
        binding.clearQuickFilterButton.setOnClickListener {
            onCancelClick(it)
        }

        // Falls back to a default model when there are no arguments or the parcelable is absent.
        createQuickFilterModel = arguments?.let {
            BundleCompat.getParcelable(it, KEY_CREATE_QUICK_FILTER, CreateQuickFilterModel::class.java)
        } ?: CreateQuickFilterModel()

        setupNameInput()
        setupTimeframeDropdown()

        // Holds mixed row types: the IconTextModel banner, filter label/count entries and the
        // category placeholder. The composite adapter's delegates pick a layout for each row by
        // its type.
        val list: MutableList<Any> = mutableListOf()
        if (createQuickFilterModel.quickFilter.isShowOnlyOpenEyeEvents) {
            list.add(
                IconTextModel(
                    DrawableResources.icn_openeye_cloud,
                    StringResources.activity_history_filters_show_openeye_events)
            )
        }

        createQuickFilterModel.filtersLabelAndCount.forEach {
            // Rows with a zero count are skipped, so counts [2, 0, 5] produce two rows.
            if (it.filterCount != 0) {
                list.add(it)
            }
        }

        // An empty list gets a single "none" row. If the context is null, this step is skipped and
        // the list stays empty.
        if (list.isEmpty()) {
            context?.let {
                list.add(
                    CreateQuickFilterCategoryModel(
                        it.getString(StringResources.none)
                    )
                )
            }
        }

        filtersAdapter = CompositeListAdapter.Builder()
            .addDelegate(CreateQuickFilterCategoryAdapter())
            .addDelegate(QuickFilterItemAdapter())
            .build()

        binding.categoryRecyclerView.layoutManager =
            LinearLayoutManager(binding.categoryRecyclerView.context)
        binding.categoryRecyclerView.adapter = filtersAdapter
        filtersAdapter.submitList(list)
        // Rebinds every row the adapter currently reports after submitting the new list.
        filtersAdapter.notifyItemRangeChanged(0, filtersAdapter.itemCount)

        binding.saveFilterButton.setOnClickListener {
            onSaveClick(it)
        }

        // The footer shows only when the flag argument is true. A missing argument hides it.
        binding.poweredByIcon.visibility =
            if (arguments?.getBoolean(KEY_SHOULD_SHOW_POWERED_BY_FOOTER) == true)
                View.VISIBLE
            else
                View.GONE

        return binding.root
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        // The watcher stores trimmed text, so a name of only spaces counts as empty. An untouched
        // field keeps whatever description the model arrived with.
        if (createQuickFilterModel.quickFilter.description.isEmpty()) {
            createQuickFilterModel.isQuickFilterNameError = true
            binding.quickFilterNameLayout.error =
                getString(StringResources.activity_history_quick_filter_empty_message)
            binding.quickFilterNameLayout.requestFocus()
            // Scrolls so the name label and its error text are in view.
            binding.dialogScrollView.scrollTo(0, binding.labelName.top)
        } else {
            // The value 1 is handed to the base class unchanged; the dialog closes right after.
            launchForResult(1)
            dismiss()
        }
    }

    private fun setupNameInput() {
        // The initial text is set before the watcher is attached, so it does not fire the watcher
        // or clear an error.
        binding.quickFilterNameInput.setText(createQuickFilterModel.quickFilter.description)
        binding.quickFilterNameInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    createQuickFilterModel.quickFilter.description = s.toString().trim()

                    // The error is shown again only while the model is already in error, which
                    // happens after a failed save. The emptiness check uses the untrimmed text, so
                    // typing spaces takes the else branch and clears the error.
                    if (s?.isEmpty() == true && createQuickFilterModel.isQuickFilterNameError) {
                        createQuickFilterModel.isQuickFilterNameError = true
                        binding.quickFilterNameLayout.error =
                            getString(StringResources.activity_history_quick_filter_empty_message)
                    } else if (s != null) {
                        createQuickFilterModel.isQuickFilterNameError = false
                        binding.quickFilterNameLayout.isErrorEnabled = false
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )
        binding.quickFilterNameInput.setOnEditorActionListener { v, actionId, event ->
            onNameEditorAction(v, actionId, event)
        }
    }

    /**
     * Consumes only the Done action (clearing focus and hiding the keyboard). Other actions return
     * false and get the default handling.
     */
    private fun onNameEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.quickFilterNameInput.clearFocus()
            ViewUtils.hideKeyboard(binding.quickFilterNameInput, true)
            return true
        }
        return false
    }

    private fun setupTimeframeDropdown() {
        // With no context attached, the dropdown is not set up at all.
        val ctx = context ?: return
        val labels = ActivityTimeframe.getLabels(ctx)

        // A daysBack with no matching entry gives -1, which is raised to 0, so the first label
        // shows as selected. The model's daysBack is left unchanged until the user picks an entry.
        val selectedIndex = ActivityTimeframe.entries
            .indexOfFirst { it.daysBack == createQuickFilterModel.quickFilter.daysBack }
            .coerceAtLeast(0)

        binding.timeframeContainer.setViewContentAndTheme {
            TimeframeDropdownContent(selectedIndex, labels)
        }
    }

    @Composable
    private fun TimeframeDropdownContent(index: Int, labels: List<String>) {
        // The initial index seeds the state once; rememberSaveable keeps the user's later choice
        // across recomposition and state restoration.
        var selectedIndex by rememberSaveable { mutableIntStateOf(index) }
        val label = stringResource(StringResources.activity_history_filters_timeframe)
        val items = labels.mapIndexed { i, text ->
            DropdownMenuItemData(text = text, isSelected = i == selectedIndex)
        }.toImmutableList()
        // Each click updates both the Compose selection state and the model.
        ListItem.Dropdown(label, items, onDropdownMenuItemClick = { timeframeIndex ->
            onTimeframeSelected(this@CreateQuickFilterDialog, { selectedIndex = it }, timeframeIndex)
        })
    }

    /**
     * Updates the visible selection first, then the model. This relies on a label's position
     * matching the timeframe's ordinal passed to findByOrdinal.
     */
    private fun onTimeframeSelected(dialog: CreateQuickFilterDialog, onTimeframeSelected: (Int) -> Unit, timeframeIndex: Int) {
        onTimeframeSelected(timeframeIndex)
        dialog.createQuickFilterModel.quickFilter.daysBack = ActivityTimeframe.findByOrdinal(timeframeIndex).daysBack
    }

    override fun putExtraArgs(intent: Intent?) {
        super.putExtraArgs(intent)

        // A null intent gets no extra.
        intent?.putExtra(KEY_CREATE_QUICK_FILTER, createQuickFilterModel)
    }

    override fun setupBottomSheet(
        bottomSheetView: FrameLayout,
        bottomSheetDialog: BottomSheetDialog,
        bottomSheetBehavior: BottomSheetBehavior<View>?
    ) {
        super.setupBottomSheet(bottomSheetView, bottomSheetDialog, bottomSheetBehavior)
        // Opens fully expanded rather than peeking.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Every state other than dragging or expanded dismisses the sheet. That
                    // includes settling, so releasing a drag dismisses even if the sheet would
                    // snap back open.
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING,
                        BottomSheetBehavior.STATE_EXPANDED, -> {
                            // do nothing
                        }
                        else -> {
                            dismiss()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the RecyclerView stops holding it once the view is gone.
        binding.categoryRecyclerView.adapter = null
    }

    override fun getTheme(): Int = StyleRes.NoShapeBottomSheetDialog

    /**
     * Narrows the base dialog's type; it throws ClassCastException if the base returns some other
     * dialog type.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    }

    /**
     * Read from the arguments set in newInstance, with a default when absent.
     */
    override fun getRequestKey(): String = arguments?.getString(KEY_TARGET_FRAGMENT) ?: ""

    /**
     * Defaults to 0 when there are no arguments.
     */
    override fun getRequestCode(): Int = arguments?.getInt(KEY_REQUEST_CODE) ?: 0

    companion object {
        /**
         * Everything the dialog needs goes into the arguments bundle rather than fields, so it is
         * still there when the fragment is recreated. Only the listener's tag is kept, not the
         * listener itself.
         */
        fun newInstance(
            createQuickFilter: CreateQuickFilterModel,
            listener: DialogListener,
            requestCode: Int,
            shouldShowPoweredByFooter: Boolean
        ): CreateQuickFilterDialog {
            val fragment = CreateQuickFilterDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_CREATE_QUICK_FILTER, createQuickFilter)
            bundle.putString(KEY_TARGET_FRAGMENT, listener.listenerTag)
            bundle.putInt(KEY_REQUEST_CODE, requestCode)
            bundle.putBoolean(KEY_SHOULD_SHOW_POWERED_BY_FOOTER, shouldShowPoweredByFooter)
            fragment.arguments = bundle

            return fragment
        }
    }
}

/**
 * These keys tie newInstance, createContentView, putExtraArgs and the request getters together;
 * renaming one breaks the lookups in the others.
 */
private const val KEY_CREATE_QUICK_FILTER = "KEY_CREATE_QUICK_FILTER"
private const val KEY_TARGET_FRAGMENT = "TARGET_FRAGMENT"
private const val KEY_REQUEST_CODE = "REQUEST_CODE"
private const val KEY_SHOULD_SHOW_POWERED_BY_FOOTER = "KEY_SHOULD_SHOW_POWERED_BY_FOOTER"
