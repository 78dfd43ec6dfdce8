/*
 * Shows one screen of device or document settings as a list, with a bottom row of buttons, and
 * passes user actions to a SettingsFrameworkPresenter that it builds from the fragment arguments.
 * The presenter drives the screen back through the SettingsFrameworkView methods: it toggles the
 * loading, error and content views, shows the toolbar items, and opens dialogs or child fragments.
 * Each dialog is opened with a numeric request code, and onDialogResult uses that code to send the
 * result back to the presenter. The companion Factory writes the argument keys that
 * createPresenter and the private getters read back, so a key renamed in one place must be renamed
 * in the other. Images chosen on another screen come back through the presenter cache when the
 * view is created.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.view


import com.lorvirio.alarmmobile.presentation.fragment.addMenuItemDefaultVisible
import app.devicesettings.ui2.BottomSheetAdapter
import app.devicesettings.ui2.ButtonListAdapter
import app.devicesettings.ui2.SettingsAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.devicesettings.items.BottomGroupItem
import app.devicesettings.items.DocumentStorageImageFile
import presenter.cache.PresenterCache
import app.capture.DocumentCaptureListener
import com.lorvirio.alarmmobile.android.databinding.DeviceSettingsLayoutBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BottomSheetItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.SettingTemplateInfo
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingItemRow
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view.DocumentImagesPickerFragment
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.view.DocumentImagesPreviewFragment
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.preview.JalreRexPreviewFragment
import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.view.JalreRexIntroFragment
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenterImpl
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.google.android.material.bottomsheet.BottomSheetDialog
import coroutines.DefaultDispatcherProvider
import app.ambient.data.SystemGroupStoreDelegate
import events.history.DialogTarget
import settings.framework.SettingsFrameworkClient
import app.events.model.IconIds
import app.ui2.MailboxKeyHolder
import app.devicesettings.photos.DocumentPhotoListener
import reminder.ReminderOption
import app.res.StringRes
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ambient.data2.SessionManager2
import app.devicesettings.DropdownSettingItem
import app.devicesettings.SettingItem
import app.util4.StringUtils
import app.ui.fragmentViewBinding
import app.ui.ViewUtils
import app.util2.DateFormatter
import app.util2.DateTimeUtils
import dialogs.DialogFactory
import utils.getBooleanOrDefault
import utils.getIntOrDefault
import utils.getMimeType
import utils.getStringOrDefault
import java.util.Date

/**
 * The layout is passed to the base fragment, which inflates it. The binding below reads that same
 * layout, so the two must match.
 */
class SettingsFrameworkFragment :
    AlarmMvpFragment<SettingsFrameworkClient, SettingsFrameworkView, SettingsFrameworkPresenter>(
        LayoutIds.device_settings_layout
    ),
    SettingsFrameworkView {

    //region Lifecycle

    override fun isTransitionEnabled() = true

    /**
     * Both lists are set up here, after the view exists. The adapters are stored in fields so that
     * later presenter callbacks can update the lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.settingItemsRecycler) {
            layoutManager = LinearLayoutManager(activityHost)
            addItemDecoration(ListDividerDecoration(activityHost))
            // The settings adapter gets the presenter, so that row events go straight to it, and
            // the locale, for formatting.
            settingsAdapter = SettingsAdapter(presenter, this@SettingsFrameworkFragment.locale)
            adapter = settingsAdapter
        }
        with(binding.bottomItemsRecycler) {
            // This cast throws a ClassCastException if the presenter does not implement
            // DocumentCaptureListener.
            bottomGroupAdapter = ButtonListAdapter(presenter as DocumentCaptureListener)
            layoutManager = LinearLayoutManager(activityHost)
            adapter = bottomGroupAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated by the base class first. The images that another screen left in the
        // presenter cache are then handed over before the view is returned.
        val result = super.onCreateView(inflater, container, savedInstanceState)

        // These two mailbox keys must match the names the picker screen uses when it stores its
        // results in PresenterCache.
        val selectedImagesKey: MailboxKeyHolder<List<DocumentStorageImageFile>> =
            MailboxKeyHolder("DOCUMENT_STORAGE_SELECTED_IMAGES")
        val selectedImages = selectedImagesKey.load(PresenterCache)

        val photoSettingIdKey: MailboxKeyHolder<String> =
            MailboxKeyHolder("DOCUMENT_STORAGE_PHOTO_SETTING_ID")
        val photoSettingId = photoSettingIdKey.load(PresenterCache)

        // The images are added only when some were stored. The photo setting id can still be null
        // here, and it is passed on as it is.
        if (selectedImages != null) {
            (presenter as SettingsFrameworkPresenter)
                .addSelectedImages(selectedImages, photoSettingId)
        }
        return result
    }

    /**
     * The presenter is notified after the base teardown, each time the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        presenter.onDoneClicked()
    }

    //endregion

    override fun createPresenter(): SettingsFrameworkPresenter = SettingsFrameworkPresenterImpl(
        alarmApplication,
        SystemGroupStoreDelegate(),
        SessionManager2(),
        DefaultDispatcherProvider(),
        DateFormatter(),
        getSettingId(arguments),
        getGroupId(arguments),
        DeviceSettingType.fromValue(getSettingRequestType(arguments)),
        arguments.getBooleanOrDefault("SHOULD_REQUEST_DATA_FROM_BACKEND", false),
        arguments.getBooleanOrDefault("SETTING_AUTO_SAVE_ON_CHANGE", false),
        arguments.getStringOrDefault("SETTING_SAVE_SUCCESS_MESSAGE", null),
        arguments.getStringOrDefault("SETTING_SAVE_FAILURE_MESSAGE", null),
        arguments.getBooleanOrDefault("RETURN_TO_FEATURE_SCREEN", false),
        arguments.getBooleanOrDefault("IS_ADD_NEW_DOCUMENT_FLOW", false),
        arguments?.getLong("SELECTED_DOCUMENT_ID", -1L) ?: 0L,
        arguments?.getStringArrayList("GROUPS_ID_CHAIN"),
        arguments?.getString("INFO_GROUP_ID") ?: "",
        arguments?.getLong("INFO_BACKEND_REFERENCE_ID", -1L) ?: -1L,
        locale,
        getExternalUri(arguments),
        arguments.getStringOrDefault("EDIT_SCREEN_DOCUMENT_TITLE", null),
        arguments.getStringOrDefault("DROP_DOWN_SETTING_INIT_VALUE", ""),
        arguments?.getString("ORIGIN_FRAGMENT_TAG") ?: ""
    )

    /**
     * The key joins the class name, request type, group id, setting id and add-new flag, separated
     * by spaces. Two fragments with the same values get the same key. For example, a group "g1",
     * an empty setting id and the flag false give a key that ends in "g1  false".
     */
    override fun getPresenterKey(): String = "${SettingsFrameworkFragment::class.java.simpleName} ${
            getSettingRequestType(arguments)
        } ${getGroupId(arguments)} ${getSettingId(arguments)} ${isAddNewDocumentFlow(arguments)}"

    /**
     * A null or empty message is dropped, so no empty error text is shown.
     */
    override fun showMessage2(message: String?) {
        if (!message.isNullOrEmpty()) {
            showErrorText(message)
        }
    }

    /**
     * While loading, the save toolbar item is shown and the screen is blocked by an overlay.
     * hideLoading hides the item again but leaves the overlay to hideProgress8.
     */
    override fun showLoading() {
        saveMenuItem?.isVisible = true
        setBlockingOverlay(true)
    }

    override fun hideLoading() {
        saveMenuItem?.isVisible = false
        dismissDialogs()
    }

    /**
     * This only clears input focus. It hides the soft keyboard for the focused view, and when
     * nothing has focus it does nothing.
     */
    override fun showProgress() {
        val currentFocus = activity?.currentFocus
        if (currentFocus != null) {
            ViewUtils.hideKeyboard(currentFocus, true)
            currentFocus.clearFocus()
        }
    }

    override fun hideProgress8() {
        setBlockingOverlay(false)
    }

    /**
     * Each request code matches a dialog opened in this class: 0 is the dropdown info dialog, 2
     * the dialog from showSaveSuccess, 5 the date picker, 6 the delete confirmation, 9 the
     * reminder dialog and 10 the multi-choice dropdown. Any other code is ignored.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, resultData: Intent) {
        when (requestCode) {
            0 -> handleDropdownResult(resultCode, resultData)
            2 -> handleSettingsResult(resultCode)
            5 -> handleDatePickerResult(resultCode, resultData)
            6 -> handleConfirmResult(resultCode)
            10 -> handleMultiChoiceResult(resultCode, resultData)
            9 -> handleReminderResult(resultCode)
        }
    }

    /**
     * This opens the reminder dialog under request code 9, which handleReminderResult receives. It
     * cannot be cancelled by tapping outside, so the user must press one of the three buttons.
     */
    override fun showError() {
        val reminderDialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 9)
            .setMessageResourceId(StringResources.document_settings_set_reminder_dialog_message)
            .setPositiveButtonResourceId(StringResources.document_settings_set_reminder_one_week)
            .setNeutralButtonResourceId(StringRes.generic_dialog_cancel)
            .setNegativeButtonResourceId(StringResources.document_settings_set_reminder_tomorrow)
            .setCancelable(false)
            .build()
        showDialogFragment(reminderDialog)
    }

    /**
     * The content is shown and the error text is hidden before the new items go to the adapter.
     * Before onViewCreated sets the adapter, the items are dropped.
     */
    override fun showSettings(settingsList: ArrayList<SettingItem>) {
        binding.mainContent.visibility = View.VISIBLE
        binding.errorTextView.visibility = View.GONE
        settingsAdapter?.setItems(settingsList)
    }

    /**
     * The list and the progress bar are hidden in favour of the error text. An empty or null
     * errorText leaves the previous text in place.
     */
    override fun showErrorMessage(errorText: String?) {
        val layout = binding
        layout.mainContent.visibility = View.GONE
        layout.errorTextView.visibility = View.VISIBLE
        layout.progressBar.visibility = View.GONE
        if (!StringUtils.isNullOrEmpty(errorText)) {
            layout.errorTextView.text = errorText
        }
    }

    override fun refreshSettingAt(position: Int) {
        settingsAdapter?.notifyItemChanged(position)
    }

    /**
     * The discard-changes dialog is opened under request code 2. Its result goes to
     * handleSettingsResult.
     */
    override fun showSaveSuccess() {
        showDialogFragment(DialogFactory.createDiscardChangesDialog(this, 2))
    }

    /**
     * The delete confirmation is opened under request code 6. A result of 1 goes to the presenter
     * as onDiscardChanges.
     */
    override fun showSettingsList() {
        showDialogFragment(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 6)
            .setMessageResourceId(StringResources.document_settings_delete_item_dialog_message)
            .setPositiveButtonResourceId(StringResources.document_settings_delete_item_confirmation)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setCancelable(false)
            .build())
    }

    override fun isRefreshable() = true

    override fun isCompactLayout() = false

    /**
     * The only step here is to stop the pull-to-refresh indicator.
     */
    override fun closeScreen() {
        stopRefreshing()
    }

    override fun setDescriptionVisible(isVisible: Boolean, descriptionText: String?) {
        binding.settingDescription.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.settingDescription.text = descriptionText
    }

    /**
     * Each visibility setter below works on a toolbar item created in inflateMenu. Before the menu
     * is inflated the field is null, so the call does nothing.
     */
    override fun setWarningVisible(isVisible: Boolean) {
        saveMenuItem?.isVisible = isVisible
    }

    /**
     * The text is set even when the layout is hidden, so it is already in place when the layout is
     * shown again.
     */
    override fun setWarningText(isVisible: Boolean, warningText: String?) {
        binding.warningLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.warningText.text = warningText
    }

    override fun setSaveButtonVisible(isVisible: Boolean) {
        addMenuItem?.isVisible = isVisible
    }

    override fun setBackButtonVisible(isVisible: Boolean) {
        infoMenuItem?.isVisible = isVisible
    }

    override fun setDocumentsVisible(isVisible: Boolean) {
        editMenuItem?.isVisible = isVisible
    }

    /**
     * The time is put into a string resource that has no date part. setDateTimeVisible uses a
     * resource that takes both a time and a date. Both methods write the same view, so the last
     * call wins.
     */
    override fun setTodayVisible(isVisible: Boolean, todayTime: String?) {
        binding.dateUpdated.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.dateUpdated.text = String.format(getString(StringResources.setting_updated_at_no_date), todayTime)
    }

    override fun setDateTimeVisible(isVisible: Boolean, time: String?, date: String?) {
        binding.dateUpdated.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.dateUpdated.text = String.format(getString(StringResources.setting_updated_at_with_date), time, date)
    }

    /**
     * When it is true, the back stack is popped to the base class's target 2. Otherwise the screen
     * goes back one step.
     */
    override fun setReturnToFeature(returnToFeatureScreen: Boolean) {
        if (returnToFeatureScreen) popBackStackTo(2) else goBack()
    }

    override fun setTitle(title: String?) {
        setToolbarTitle(title)
    }

    /**
     * The progress bar and the main content are shown in turn, never both at once. The error text
     * is always hidden.
     */
    override fun setProgressVisible(shouldShowProgressBar: Boolean) {
        with(binding) {
            progressBar.visibility = if (shouldShowProgressBar) View.VISIBLE else View.GONE
            mainContent.visibility = if (shouldShowProgressBar) View.GONE else View.VISIBLE
            errorTextView.visibility = View.GONE
        }
    }

    /**
     * With flag 0 the pop is not inclusive: the entries above the named back-stack entry are
     * removed, and that entry is left on top.
     */
    override fun showOriginFragment(originFragment: String) {
        parentFragmentManager.popBackStack(originFragment, 0)
    }

    override fun showBottomGroups(bottomGroupItems: List<BottomGroupItem>) {
        bottomGroupAdapter?.submitList(bottomGroupItems)
    }

    /**
     * These three flags all follow the presenter's unsaved-changes state, so they turn on and off
     * together.
     */
    override fun isPanelVisible(): Boolean = presenter.hasUnsavedChanges()
    override fun isHomeEnabled(): Boolean = presenter.hasUnsavedChanges()
    override fun isScrollable(): Boolean = presenter.hasUnsavedChanges()
    override fun supportsBackArrow() = true
    override fun getTitleString(): String = ""

    /**
     * This opens a new instance of this fragment for a single setting with an empty group id. The
     * back-arrow state of the current screen is carried over.
     */
    override fun showSettingsEditor(
        settingId: String?,
        settingsListRequestTypeEnum: DeviceSettingType,
        successMessageId: String?,
        failureMessageId: String?,
        autoSaveOnChange: Boolean
    ) {
        openFragment(
            Factory.newInstance(
                "",
                settingId,
                settingsListRequestTypeEnum,
                autoSaveOnChange = autoSaveOnChange,
                showBackArrow = isBackArrowShown,
                saveSuccessMessage = successMessageId,
                saveFailureMessage = failureMessageId,
            ), true,
        )
    }

    /**
     * This opens a new instance of this fragment for a settings group and keeps the current
     * back-arrow state.
     */
    override fun showSettingsGroup(
        groupId: String?,
        settingsListRequestTypeEnum: DeviceSettingType,
        saveSuccessMessage: String?,
        saveFailureMessage: String?,
        shouldRequestDataFromBackend: Boolean,
        autoSaveOnChange: Boolean,
        isAddNewDocumentFlow: Boolean
    ) {
        openFragment(
            Factory.newInstance(
                groupId = groupId,
                settingRequestType = settingsListRequestTypeEnum,
                shouldRequestDataFromBackend = shouldRequestDataFromBackend,
                autoSaveOnChange = autoSaveOnChange,
                saveSuccessMessage = saveSuccessMessage,
                saveFailureMessage = saveFailureMessage,
                showBackArrow = isBackArrowShown,
                isAddNewDocumentFlow = isAddNewDocumentFlow
            ), true,
        )
    }

    /**
     * A template screen never shows the back arrow. It returns to the feature screen for every
     * request type except GET_CAR_SETTINGS_V2. The template's group id and backend reference id
     * are passed as the info arguments.
     */
    override fun showSettingTemplate(
        groupId: String,
        settingTemplateInfo: SettingTemplateInfo,
        settingsListRequestTypeEnum: DeviceSettingType,
        isAddNewDocumentFlow: Boolean,
        saveSuccessMessage: String?,
        saveFailureMessage: String?,
        editScreenDocumentTitle: String?,
        isEditMode: Boolean
    ) {
        openFragment(
            Factory.newInstance(
                groupId = groupId,
                settingRequestType = settingsListRequestTypeEnum,
                showBackArrow = false,
                returnToFeatureScreen = settingsListRequestTypeEnum != DeviceSettingType.GET_CAR_SETTINGS_V2,
                isAddNewDocumentFlow = isAddNewDocumentFlow,
                saveSuccessMessage = saveSuccessMessage,
                saveFailureMessage = saveFailureMessage,
                infoGroupId = settingTemplateInfo.groupId,
                infoBackendReferenceId = settingTemplateInfo.backendReferenceId,
                editScreenDocumentTitle = editScreenDocumentTitle,
                isEditMode = isEditMode
            ), true,
        )
    }

    override fun openWebView(webViewItemId: Int, title: String?) {
        openFragment(EmberWebViewFragment.newInstanceForUrl(webViewItemId, title, true), true)
    }

    /**
     * The row key and setting id are put into the dialog arguments. They come back in the
     * "extra_args" bundle of the result, so handleDropdownResult knows which setting was changed
     * and to which value.
     */
    override fun showDropdownValue(dropdownSettingItemRow: DropdownSettingItemRow, settingId: String?, dropdownSettingItemRowKey: String?) {
        val args = bundleOf(
            "DROPDOWN_SETTING_ITEM_ROW_KEY" to dropdownSettingItemRowKey,
            "DROPDOWN_SETTING_ID" to settingId
        )

        val infoDialog = DialogFactory.createDropdownSettingInfoDialog(
            this,
            0,
            args,
            dropdownSettingItemRow.dropdownSettingDialogInfo,
        )

        showDialogFragment(infoDialog)
    }

    /**
     * This builds a multi-choice dialog under request code 10. A key is checked when it appears in
     * the comma-separated current value. For example, keys [a, b, c] and a current value "a , c"
     * split into [a, c], which gives the checked states [true, false, true].
     */
    override fun showSetting(setting: DropdownSettingItem) {
        val dropdownSettingName = setting.items.map { it.dropdownItemText }
        val dropdownSettingKey = ArrayList(setting.items.map { it.key })

        // Splitting an empty value gives one empty string. The filter removes it, so no item
        // starts checked.
        val selectedItems = setting.currentValue.split(Regex("\\s*,\\s*")).filter { it.isNotEmpty() }
        val checkedItems = dropdownSettingKey.map { it in selectedItems }.toBooleanArray()

        // The item's description is stored under the setting-id key, and the full key list is
        // stored as well. handleMultiChoiceResult reads both back to turn the checked indexes into
        // keys.
        val args = Bundle().apply {
            putString("DROPDOWN_SETTING_ID", setting.description)
            putStringArrayList("DROPDOWN_SETTING_ITEM_ROW_KEY", dropdownSettingKey)
        }
        val dropdownDialog = DialogFactory.createDropdownSettingDialog(
            DialogTarget(this, 10),
            setting.title,
            dropdownSettingName,
            checkedItems,
            args,
        )
        showDialogFragment(dropdownDialog)
    }

    /**
     * The first group in the chain opens, and the whole chain is passed along. first() throws on
     * an empty list, so the chain must hold at least one id.
     */
    override fun showGroupsChain(
        groupsChain: List<String>,
        saveSuccessMessage: String?,
        saveFailureMessage: String?,
        returnToFeatureScreen: Boolean,
        originFragmentTag: String?
    ) {
        openFragment(
            Factory.newInstance(
                groupId = groupsChain.first(),
                groupIdsChain = ArrayList(groupsChain),
                returnToFeatureScreen = returnToFeatureScreen,
                saveSuccessMessage = saveSuccessMessage,
                saveFailureMessage = saveFailureMessage,
                originFragmentTag = originFragmentTag,
            ), true,
        )
    }

    /**
     * Each call makes a new dialog and replaces the stored reference. showSaveFailure cancels only
     * the latest dialog.
     */
    override fun showBottomSheet(bottomSheetItems: List<BottomSheetItem>) {
        bottomSheetDialog = BottomSheetDialog(activityHost)
        bottomSheetDialog?.setContentView(LayoutIds.document_settings_bottomsheet_dialog)
        val recyclerView = bottomSheetDialog?.findViewById<RecyclerView>(ViewIds.document_types_recycler_view)
        val adapter = BottomSheetAdapter(bottomSheetItems, presenter as SettingsFrameworkPresenter)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        bottomSheetDialog?.show()
    }

    override fun showSaveFailure() {
        bottomSheetDialog?.cancel()
    }

    /**
     * The system document picker is limited to these four MIME types. The chosen URI goes to
     * handleDocumentPicked.
     */
    override fun showContent() {
        documentPickerLauncher.launch(arrayOf("application/pdf", "text/plain", "image/jpeg", "image/png"))
    }

    override fun showEmptyState() {
        openFragment(JalreRexIntroFragment.newInstance(JalreRexIntroFragment.JalreRexIntroCalledFrom.TOOLBAR), true)
    }

    /**
     * The document opens as a group screen with its id as the group id, so its data is loaded from
     * the backend.
     */
    override fun openDocument(targetDocumentId: String) {
        openFragment(
            Factory.newInstance(
                groupId = targetDocumentId,
                shouldRequestDataFromBackend = true,
                saveSuccessMessage = null,
                saveFailureMessage = null,
                showBackArrow = true,
            ), true,
        )
    }

    /**
     * The MIME type of the first file decides the viewer. PDF or text files open alone in the
     * document preview. Any other type opens all the images in the image gallery at the chosen
     * index. An empty list throws.
     */
    override fun showPhotoViewer(
        photoSettingImages: List<DocumentPhotoUriFile>,
        selectedImageIndex: Int,
        isEditMode: Boolean,
        photoSettingId: String,
        fragmentTitle: String,
        callback: DocumentPhotoListener
    ) {
        val mimeType = getMimeType(photoSettingImages.first().fileUri, requireContext())
        if (mimeType?.contains("pdf") == true || mimeType?.contains("text") == true) {

            val previewFragment = JalreRexPreviewFragment.newInstance(
                photoSettingImages.first().fileUri,
                if (isEditMode) JalreRexPreviewFragment.PreviewCalledFrom.EDIT
                else JalreRexPreviewFragment.PreviewCalledFrom.VIEW
            )
            previewFragment.imageDeletionCallback = callback
            openFragment(previewFragment, true)

        } else {
            val documentImagePreviewFragment = DocumentImagesPreviewFragment.newInstance(
                ArrayList(photoSettingImages),
                selectedImageIndex,
                isEditMode,
                photoSettingId,
                fragmentTitle,
            )
            documentImagePreviewFragment.setDocumentPhotoListener(callback)
            openFragment(documentImagePreviewFragment, true)
        }
    }

    override fun showPhotoSettingImages(photoSettingId: String, photoSettingImages: ArrayList<DocumentPhotoUriFile>) {
        openFragment(DocumentImagesPickerFragment.newInstance(false, photoSettingId, photoSettingImages), true)
    }

    /**
     * The setting id goes into the dialog arguments and comes back in the result extras, so
     * handleDatePickerResult knows which setting to update. The result is sent to this fragment's
     * listener tag under code 5.
     */
    override fun showDatePicker(selectedDate: Date, settingId: String?) {
        val args = bundleOf("DATE_PICKER_SETTING_ID" to settingId)
        showDialogFragment(
            DialogFactory.createDatePickerDialog(
                selectedDate,
                0L,
                this.listenerTag,
                5,
                args
            )
        )
    }

    /**
     * The title depends only on the request type argument. When that argument is missing,
     * UNKNOWN's title is used.
     */
    override fun getTitleResId(): Int = DeviceSettingType.fromValue(getSettingRequestType(arguments)).menuTitleResource

    /**
     * Holds only the bottom sheet opened most recently, so that showSaveFailure can cancel it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomGroupAdapter: ButtonListAdapter? = null

    /**
     * These four items are set in inflateMenu and stay null until then. The visibility setters use
     * them null-safely for that reason.
     */
    private var saveMenuItem: MenuItem? = null
    private var editMenuItem: MenuItem? = null
    private var addMenuItem: MenuItem? = null
    private var infoMenuItem: MenuItem? = null
    private val bindingDelegate = fragmentViewBinding(DeviceSettingsLayoutBinding::bind)
    private val binding: DeviceSettingsLayoutBinding by bindingDelegate
    /**
     * The edit-mode flag is read from the arguments on first access, by which time the arguments
     * have been set.
     */
    private val editModeLazy = lazy { getIsEditMode() }
    private var settingsAdapter: SettingsAdapter? = null

    /**
     * This is registered as a property initializer, that is while the fragment is being built,
     * because the activity-result API needs registration before the fragment starts.
     */
    private val documentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            handleDocumentPicked(uri)
        }

    private fun getIsEditMode() = arguments.getBooleanOrDefault("IS_EDIT_MODE", false)
    private fun getGroupId(arguments: Bundle?) = arguments.getStringOrDefault("GROUP_ID", "")
    private fun isAddNewDocumentFlow(arguments: Bundle?) = arguments.getBooleanOrDefault("IS_ADD_NEW_DOCUMENT_FLOW", false)
    private fun getSettingId(arguments: Bundle?) = arguments.getStringOrDefault("SETTING_ID", "")
    /**
     * When the argument is missing, the value of UNKNOWN is used, and DeviceSettingType.fromValue
     * turns it back into a type.
     */
    private fun getSettingRequestType(arguments: Bundle?) = arguments.getIntOrDefault("SETTING_REQUEST_TYPE", DeviceSettingType.UNKNOWN.value)

    /**
     * Each external URI that arrived in the arguments is given read permission for this app's own
     * package before the list goes to the presenter. requireContext throws unless the fragment is
     * attached.
     */
    private fun getExternalUri(arguments: Bundle?): ArrayList<Uri>? = arguments?.let { attachment ->
        val uris = BundleCompat.getParcelableArrayList(
            attachment, "EXTERNAL_URI_FILE", Uri::class.java
        )
        uris?.forEach {
            requireContext().grantUriPermission(requireContext().packageName, it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        uris
    }

    /**
     * Only result code 1 from the discard-changes dialog cancels through the presenter. Other
     * codes leave the screen as it is.
     */
    private fun handleSettingsResult(resultCode: Int) {
        if (resultCode == 1) {
            presenter.onCancel()
        }
    }

    /**
     * When the extras bundle is missing, nothing is sent to the presenter, but the list is still
     * redrawn.
     */
    private fun handleDatePickerResult(resultCode: Int, data: Intent) {
        val extraArgs = data.getBundleExtra("extra_args")
        if (extraArgs != null) {
            val settingId = extraArgs.getString("DATE_PICKER_SETTING_ID")
            // A result of 1 turns the year, month and day extras into a date, using the current
            // moment as the base, and sends it as an ISO UTC string. A result of 2 sends an empty
            // string, which clears the setting.
            if (resultCode == 1) {
                val year = extraArgs.getInt("DATE_PICKER_YEAR")
                val month = extraArgs.getInt("DATE_PICKER_MONTH")
                val dayOfMonth = extraArgs.getInt("DATE_PICKER_DAY")
                val selectedDate = DateTimeUtils.adjustDateUtc(
                    Date(),
                    year,
                    month,
                    dayOfMonth
                )
                presenter.selectSettingValue(settingId, DateTimeUtils.formatIsoUtc(selectedDate))
            } else if (resultCode == 2) {
                presenter.selectSettingValue(settingId, "")
            }
        }
        settingsAdapter?.notifyDataSetChanged()
    }

    private fun handleConfirmResult(resultCode: Int) {
        if (resultCode == 1) {
            presenter.onDiscardChanges()
        }
    }

    /**
     * The row key stored by showDropdownValue becomes the new value. If the extras bundle is
     * missing, both the value and the setting id are null.
     */
    private fun handleDropdownResult(resultCode: Int, data: Intent) {
        if (resultCode == 1) {
            val value = data.getBundleExtra("extra_args")?.getString("DROPDOWN_SETTING_ITEM_ROW_KEY", "")
            val settingId = data.getBundleExtra("extra_args")?.getString("DROPDOWN_SETTING_ID")

            presenter.selectSettingValue(settingId, value)
        }
        settingsAdapter?.notifyDataSetChanged()
    }

    /**
     * Checked indexes are turned back into keys and joined with commas. For example, keys [a, b,
     * c] with choices [true, false, true] give "a,c". Missing extras give an empty list, so the
     * value is "".
     */
    private fun handleMultiChoiceResult(resultCode: Int, data: Intent) {
        if (resultCode == 1) {
            val settingId = data.getBundleExtra("extra_args")?.getString("DROPDOWN_SETTING_ID")
            val dropdownKeysList = data.getBundleExtra("extra_args")?.getStringArrayList("DROPDOWN_SETTING_ITEM_ROW_KEY") ?: arrayListOf()
            val selectedItems = data.getBooleanArrayExtra("selected_multi_choice_items") ?: booleanArrayOf()
            // The boolean array is matched to the key list by index, so it must be no longer than
            // the list.
            val selectedKeys = selectedItems.mapIndexed { index, isSelected ->
                if (isSelected) dropdownKeysList[index] else null
            }
            val value = selectedKeys.filterNotNull().joinToString(",")
            presenter.selectSettingValue(settingId, value)
            settingsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Result 1 postpones the reminder by one week and 0 until tomorrow, which matches the labels
     * of the positive and negative buttons. Any other result code does nothing.
     */
    private fun handleReminderResult(resultCode: Int) {
        when (resultCode) {
            1 -> {
                presenter.onPostponeReminderSelected(ReminderOption.ONE_WEEK)
            }

            0 -> {
                presenter.onPostponeReminderSelected(ReminderOption.TOMORROW)
            }
        }
    }

    private fun onInfoClicked(menuItem: View) {
        presenter.onBackPressed()
    }

    private fun onAddClicked(menuItem: View) {
        presenter.refreshSettings()
    }

    private fun onSaveClicked(menuItem: View) {
        presenter.onSaveClicked()
    }

    private fun onEditClicked(menuItem: View) {
        presenter.loadSettings()
    }

    /**
     * The save and edit items start hidden, and the presenter shows them later through the
     * visibility setters. Their taps are set on the action view, because they are text items.
     */
    override fun inflateMenu(menu: Menu, menuInflater: MenuInflater) {
        val saveMenuItemTmp = addSimpleTextItem(menu, getString(StringResources.save))
        saveMenuItemTmp.actionView?.setOnClickListener { onSaveClicked(it) }
        saveMenuItemTmp.isVisible = false
        saveMenuItem = saveMenuItemTmp

        val editMenuTmp = addSimpleTextItem(menu, getString(StringResources.document_storage_edit_button_text))
        editMenuTmp.actionView?.setOnClickListener { onEditClicked(it) }
        editMenuTmp.isVisible = false
        editMenuItem = editMenuTmp

        // Order values are given to the info and add items, Menu.FIRST + 2 for info and Menu.FIRST
        // for add. Their taps are passed to onInfoClicked and onAddClicked.
        infoMenuItem = addMenuItemDefaultVisible(
            menu,
            Menu.FIRST + 2,
            StringResources.document_storage_info_button_text,
            StringResources.accessibility_info_new_document,
            IconIds.info,
            false,
        ) { onInfoClicked(it) }

        addMenuItem = addMenuItemDefaultVisible(
            menu,
            Menu.FIRST,
            StringResources.document_storage_add_button_text,
            StringResources.accessibility_add_new_document,
            IconIds.add,
            false,
        ) { onAddClicked(it) }

        presenter.dispose()
    }

    /**
     * A null URI, as when the picker is closed with no choice, is ignored. The size is checked
     * before the type, so a large file of a supported type still gets the large-file message.
     */
    private fun handleDocumentPicked(uri: Uri?) {
        uri?.let {
            // When no descriptor can be opened, the size falls back to 0, which passes the size
            // check.
            val fileSize = requireContext().contentResolver.openAssetFileDescriptor(it, "r")?.use { descriptor ->
                descriptor.length
            } ?: 0L
            // The size is divided by one million before it is compared with 30. For example,
            // 45,000,000 gives 45.0, which is over the limit.
            val bytes = fileSize.toFloat() / 1_000_000
            // The type is matched by substring. "application/pdf" contains "pdf" and "text/plain"
            // contains "text", so both pass.
            val allowedTypes = listOf("pdf", "text", "jpeg", "png")

            val mimeType = getMimeType(uri, requireContext())
            if (bytes > 30) {
                showMessageResource2(StringResources.home_document_error_large_file)
            } else if (mimeType != null && allowedTypes.any { mimeType.contains(it) }) {
                openFragment(JalreRexPreviewFragment.newInstance(it, JalreRexPreviewFragment.PreviewCalledFrom.UPLOAD), true)
            } else {
                showMessageResource2(StringResources.home_document_error_unsupported_file)
            }

        }
    }

    /**
     * Builds every instance of this fragment, including those opened by the fragment itself.
     */
    companion object Factory {

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            groupId: String?,
            settingId: String? = "",
            settingRequestType: DeviceSettingType = DeviceSettingType.GET_CAR_SETTINGS_V2,
            shouldRequestDataFromBackend: Boolean = false,
            autoSaveOnChange: Boolean = false,
            saveSuccessMessage: String?,
            saveFailureMessage: String?,
            showBackArrow: Boolean = true,
            returnToFeatureScreen: Boolean = false,
            isAddNewDocumentFlow: Boolean = false,
            selectedDocumentId: Long = -1L,
            groupIdsChain: ArrayList<String>? = null,
            infoGroupId: String? = null,
            infoBackendReferenceId: Long? = null,
            externalUriList: ArrayList<Uri>? = null,
            editScreenDocumentTitle: String? = null,
            isEditMode: Boolean = false,
            dropDownSettingInitValue: String = "",
            originFragmentTag: String? = null
        ): SettingsFrameworkFragment {
            val fragment = SettingsFrameworkFragment()
            // Each key written here must match the key read in createPresenter or in the private
            // getters. A missing key falls back to that getter's default.
            val args = Bundle().apply {
                putString("GROUP_ID", groupId)
                putString("SETTING_ID", settingId)
                putInt("SETTING_REQUEST_TYPE", settingRequestType.value)
                putBoolean("SHOULD_REQUEST_DATA_FROM_BACKEND", shouldRequestDataFromBackend)
                putBoolean("SETTING_AUTO_SAVE_ON_CHANGE", autoSaveOnChange)
                putString("SETTING_SAVE_SUCCESS_MESSAGE", saveSuccessMessage)
                putString("SETTING_SAVE_FAILURE_MESSAGE", saveFailureMessage)
                putBoolean("EXTRA_SHOW_BACK_ARROW", showBackArrow)
                putBoolean("RETURN_TO_FEATURE_SCREEN", returnToFeatureScreen)
                putBoolean("IS_ADD_NEW_DOCUMENT_FLOW", isAddNewDocumentFlow)
                putLong("SELECTED_DOCUMENT_ID", selectedDocumentId)
                putSerializable("GROUPS_ID_CHAIN", groupIdsChain)
                putSerializable("INFO_GROUP_ID", infoGroupId)
                // A null reference id is stored as null, and Bundle.getLong reads it back as the
                // default of -1.
                putSerializable("INFO_BACKEND_REFERENCE_ID", infoBackendReferenceId)
                putParcelableArrayList("EXTERNAL_URI_FILE", externalUriList)
                putString("EDIT_SCREEN_DOCUMENT_TITLE", editScreenDocumentTitle)
                putBoolean("IS_EDIT_MODE", isEditMode)
                putString("DROP_DOWN_SETTING_INIT_VALUE", dropDownSettingInitValue)
                putString("ORIGIN_FRAGMENT_TAG", originFragmentTag)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
