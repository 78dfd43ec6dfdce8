/*
 * Shows the emergency contacts in a list that can be reordered by dragging. It passes each user
 * action to the presenter, which calls back through the CSEmergencyContactsView methods to change
 * what is shown. A drag starts from the adapter's handle callback through itemTouchHelper, and
 * each move reaches onItemMoved, which gives the presenter fresh copies of the adapter's items.
 * Adding a contact goes through a dialog, then the READ_CONTACTS permission request, then the
 * system contact picker, whose result URI goes back to the presenter. The view fields and both
 * menu items are lateinit, so view methods that touch them need onCreateView and inflateMenu to
 * have run first.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import appresources.R
import app.ui.permission.SinglePermissionRequester
import app.ui.card.Measurable2 as CSItemPresentable
import alarm.requests.AlarmContactsApi
import app.ambient.data2.SessionManager2 as SessionManager
import app.ambient.data.SystemGroupStoreDelegate

import com.lorvirio.alarmmobile.android.businessobject.CSContact
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.CSEmergencyContactsPresenter
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.CSEmergencyContactsPresenterImpl
import com.lorvirio.alarmmobile.android.fragment.VelreTiaEditContactFragment
import com.lorvirio.alarmmobile.android.fragment.VelreTiaViewContactFragment
import com.lorvirio.alarmmobile.android.view.ItemMoveListener
import com.lorvirio.alarmmobile.android.view.SwipeTouchCallback as TouchCallback
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

import java.util.concurrent.Executors

/**
 * View implementation that displays the list of Emergency Contacts.
 * Allows users to rearrange them by dragging.
 * Lastly, it allows users to choose a Contact to edit or view details.
 */
class CSEmergencyContactsFragmentMvp : AlarmMvpFragment<AlarmContactsApi, CSEmergencyContactsView, CSEmergencyContactsPresenter>(),
    CSEmergencyContactsView, ItemMoveListener {

    /**
     * Assigned in onCreateView; show and hide calls made before then throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    /**
     * The adapter's drag-start lambda reads this field only when a drag begins, so the adapter can
     * be built before the field is set.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Both menu items are assigned in inflateMenu, so exitDragMode and setDragMode must not run
     * before it.
     */
    private lateinit var sortMenuItem: MenuItem
    private lateinit var saveMenuItem: MenuItem

    /**
     * Created once per fragment instance and attached again in each onCreateView, so its items
     * outlive a rebuilt view.
     */
    private val contactsAdapter = ContactsAdapter(
        this,
        { contact -> presenter.onItemClicked(contact) },
        { holder -> itemTouchHelper.startDrag(holder) },
    )

    override fun getTitleString(): String = getString(R.string.emergency_contacts)

    override fun isSwipeRefreshEnabled(): Boolean = false

    /**
     * Registered in a field initializer because AndroidX requires registration before the fragment
     * is created; a cancelled pick with no data intent or no data string calls nothing.
     */
    private val contactPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            result.data?.let { intent ->
                intent.dataString?.let { uri -> presenter.onContactPicked(uri) }
            }
        }

    /**
     * A denial does nothing; only a grant opens the system contact picker.
     */
    private val permissionRequester = SinglePermissionRequester(this) { granted ->
        if (granted) {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            contactPickerLauncher.launch(intent)
        }
    }

    // The requester's result comes through the activity's result registry.
    override fun usesAndroidPermissionDelegate(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view from super is discarded and this inflated layout is returned instead.
        val rootView = inflater.inflate(R.layout.cs_integration_contacts_main, container, false)

        recyclerView = rootView.findViewById(R.id.cs_contacts_list_recycler_view)
        progressBar = rootView.findViewById(R.id.progress_bar)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = contactsAdapter

        // TouchCallback wraps the adapter so drag gestures on the list reach the adapter.
        itemTouchHelper = ItemTouchHelper(TouchCallback(contactsAdapter))
        itemTouchHelper.attachToRecyclerView(recyclerView)

        return rootView
    }

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {
        super.inflateMenu(menu, inflater)
        // Starts hidden, and its action view's click calls onAddContactClicked.
        sortMenuItem = addStringMenuItem(menu, 1, R.string.sort).apply {
            isVisible = false
            actionView?.setOnClickListener { presenter.onAddContactClicked() }
        }

        saveMenuItem = addStringMenuItem(menu, 2, R.string.save).apply {
            // Submits a copy of the items in their current on-screen order.
            actionView?.setOnClickListener { presenter.onSubmit(contactsAdapter.items.toMutableList()) }
            isVisible = false
        }

        // Called only after both items are assigned, so any exitDragMode or setDragMode call it
        // triggers finds them initialized.
        presenter.onDragEnded()
    }

    override fun onResume() {
        super.onResume()
        // Gives the presenter a copy of whatever the adapter holds now, so the two lists match
        // again after the fragment resumes.
        presenter.setCurrentItems(contactsAdapter.items.toMutableList())
    }

    override fun showLoading() {
        showProgressBar()
        hideRecyclerView()
        hideEmptyState()
    }

    override fun hideLoading() {
        clearFilters()
    }

    override fun onContactsEmpty() {
        // No-op
    }

    override fun onContactClicked(contact: CSContact) {
        presenter.onEditContact(contact)
    }

    override fun setContacts(presentableList: List<CSItemPresentable>) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach the
        // adapter.
        contactsAdapter.items = ArrayList(presentableList)
    }

    override fun moveContact(from: Int, to: Int) {
        contactsAdapter.moveItem(from, to)
    }

    override fun showMaxContactsReached(maxAllowedNumOfContacts: Int) {
        // Fills the string's placeholder with the limit, for example 5.
        showErrorText(
            String.format(
                resources.getString(R.string.cs_max_number_of_contacts_reached),
                maxAllowedNumOfContacts
            )
        )
    }

    override fun showMinContactsReached(minAllowedNumOfContacts: Int) {
        showErrorText(
            resources.getQuantityString(
                R.plurals.cs_min_number_of_contacts_reached,
                minAllowedNumOfContacts,
                minAllowedNumOfContacts
            )
        )
    }

    override fun showEcvMinContactsReached(minAllowedNumOfEcvContacts: Int) {
        showErrorText(
            resources.getQuantityString(
                R.plurals.cs_ecv_min_number_of_contacts_reached,
                minAllowedNumOfEcvContacts,
                minAllowedNumOfEcvContacts
            )
        )
    }

    override fun showEcvMaxContactsReached(maxAllowedNumOfEcvContacts: Int) {
        showErrorText(
            String.format(
                resources.getString(R.string.cs_ecv_max_number_of_contacts_reached),
                maxAllowedNumOfEcvContacts
            )
        )
    }

    override fun isHomeEnabled(): Boolean {
        // The home button's state is whatever presenter.onBackPressed returns for a snapshot of
        // the current items.
        return presenter.onBackPressed(contactsAdapter.items.toMutableList())
    }

    override fun enterDragMode() {
        contactsAdapter.enableDrag()
        setDragMode(true)
    }

    override fun exitDragMode() {
        contactsAdapter.disableDrag()
        saveMenuItem.isVisible = false
        // Sort is shown again only while the base fragment's menuRefreshing flag is false.
        sortMenuItem.isVisible = !menuRefreshing
    }

    /**
     * True shows save and hides sort; false does the reverse, and unlike exitDragMode it ignores
     * menuRefreshing.
     */
    fun setDragMode(showDraggableStateViews: Boolean) {
        saveMenuItem.isVisible = showDraggableStateViews
        sortMenuItem.isVisible = !showDraggableStateViews
    }

    override fun addMenuItems(menu: Menu) {
        // The presenter's onResume is called whenever the menu is built, not from the fragment's
        // own onResume.
        presenter.onResume()
    }

    override fun hideEmptyState() {
        // Marks the menu as refreshing; showContent clears the mark again through refreshView.
        markMenuRefresh()
    }

    override fun showError() {
        showResource(R.string.cs_generic_error_messsage)
        clearFilters()
    }

    fun hideRecyclerView() {
        recyclerView.visibility = View.GONE
    }

    override fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    override fun showContent() {
        hideProgressBar()
        showRecyclerView()
        refreshView()
    }

    fun refreshView() {
        unmarkMenuRefresh()
    }

    fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    fun showRecyclerView() {
        recyclerView.visibility = View.VISIBLE
    }

    override fun showAddContactDialog(isEcv: Boolean) {

        val packageStringArgs = Bundle()
        // The flag goes into the dialog's arguments so it returns in the result intent's
        // "extra_args" bundle and onDialogResult can read it.
        packageStringArgs.putBoolean("EXTRA_SAVE_AS_ECV", isEcv)

        // Request code 1 marks the add-contact dialog; the discard dialog uses 2.
        val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 1)
            .setTitleResourceId(R.string.cs_add_emergency_contact_text)
            .setArguments(packageStringArgs)
            .setPositiveButtonResourceId(R.string.cs_add_from_contacts_text)
            .setNeutralButtonResourceId(R.string.cs_cancel_text_capital)
            .setNegativeButtonResourceId(R.string.cs_add_manually_text)
            .setStack(true)
            .build()
        showDialog(dialog)
    }

    override fun showDiscardChangesDialog() {
        showDialog(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 2)
            .setMessageResourceId(R.string.scenes_save_changes_warning_text)
            .setPositiveButtonResourceId(R.string.text_confirm)
            .setNegativeButtonResourceId(coreresources.R.string.generic_dialog_cancel)
            .build())
    }

    override fun showEditContact(contact: CSContact?, isEcv: Boolean) {
        openFragment(VelreTiaEditContactFragment.newInstance(contact, isEcv), true)
    }

    override fun showViewContact(contact: CSContact) {
        openFragment(VelreTiaViewContactFragment.newInstance(contact), true)
    }

    override fun requestContactsPermission() {
        permissionRequester.request(Manifest.permission.READ_CONTACTS)
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent) {
        // Results that carry "extra_args" are handled as add-contact results, and all others go to
        // onDeleteContactResult with both codes so the presenter can tell them apart.
        if (intent.hasExtra("extra_args")) {
            val extras = intent.getBundleExtra("extra_args")
            // A missing bundle or key yields false.
            presenter.onAddContactResult(requestCode, resultCode, extras?.getBoolean("EXTRA_SAVE_AS_ECV") == true)
        } else {
            presenter.onDeleteContactResult(requestCode, resultCode)
        }
    }

    companion object Factory {
        fun create() = CSEmergencyContactsFragmentMvp()
    }

    override fun createPresenter(): CSEmergencyContactsPresenterImpl {
        // Each call creates a new single-thread executor, so the presenter's submitted tasks run
        // one at a time in order.
        return CSEmergencyContactsPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager(),
            Executors.newSingleThreadExecutor()
        )
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun isPanelVisible(): Boolean {
        // Panel visibility and scrolling ask the same presenter.onBackPressed question as the home
        // button.
        return presenter.onBackPressed(contactsAdapter.items.toMutableList())
    }

    override fun isScrollable(): Boolean {
        return presenter.onBackPressed(contactsAdapter.items.toMutableList())
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onItemMoved(from: Int, to: Int) {
        // Each presenter call gets its own copy, taken at the moment of that call.
        presenter.onItemMoved(contactsAdapter.items.toMutableList(), from, to)
        presenter.onItemsChanged(contactsAdapter.items.toMutableList())
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun isCompactLayout(): Boolean {
        return false
    }
}
