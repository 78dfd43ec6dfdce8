/*
 * Runs the chatbot conversation screen: a list of messages, a text input and a send button, with
 * user actions forwarded to a presenter and screen updates coming back through the ChatbotView
 * methods. createPresenter wires the presenter with a web service, a message store and three
 * localized strings, and onViewCreated builds the list adapter and input handling around it. A
 * host activity that implements ChatbotHost receives navigation and progress calls between
 * onAttach and onDetach. The host also reports the bottom sheet's handle height and slide ratio,
 * which are passed on to the presenter together with the list's current height and padding.
 * Prompts for locks, garage doors and arming states go through the delegated ConfirmationHelper,
 * which is registered under the listener tag in onCreate.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.lorvirio.alarmmobile.android.feature.auth.applinks.AppLinkPage as NavLinkPage
import com.lorvirio.alarmmobile.android.feature.chatbot.adapter.kbmessage.NegativeFeedbackDialogFragment
import com.lorvirio.alarmmobile.android.feature.chatbot.presenter.ChatbotPresenter
import com.lorvirio.alarmmobile.android.feature.chatbot.presenter.ChatbotPresenterImpl
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.ChatbotLayoutManager
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.view.ChatbotView
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ambient.data.SystemGroupStoreDelegate as ChatbotWebService
import strings.ChatbotStrings as ChatbotTexts
import f8.LayoutResources
import f8.StringResources
import gi.ChatbotStatusDelegate
import app.ambient.data2.SessionManager2 as ChatbotMessageStore
import ii.ChatbotAdapterListener
import navigation.NavLinkListener as ChatbotEventHandler
import ii.ChatbotMessageDelegate
import com.lorvirio.alarmmobile.android.util.viewBinding
import ji.UserNameDelegate
import chathelper.ChatbotHelper as ChatbotModel
import ui.adapters.CompositeListAdapter
import results.ActivityResultData as ActivityResult
import ri.ChatbotHost
import ri.ConfirmationHelper
import ri.ConfirmationHelperImpl
import x8.ChatbotChatFragmentBinding

/**
 * The ConfirmationHelper interface is implemented by delegating to this constructor argument, so
 * delegated calls and the explicit calls in showLocks and similar methods reach the same instance;
 * onCreate casts it to ConfirmationHelperImpl to register it.
 */
class ChatbotFragment(
    private val confirmationHelper: ConfirmationHelper = ConfirmationHelperImpl()
) : AlarmMvpFragment<ChatbotModel, ChatbotView, ChatbotPresenter>(
    LayoutResources.chatbot_chat_fragment
), ChatbotView, ChatbotAdapterListener, ConfirmationHelper by confirmationHelper {
    companion object {
        fun create(): ChatbotFragment = ChatbotFragment()
    }

    /**
     * Bound to the fragment's root view, so it is only usable between view creation and
     * destruction; InputTextWatcher receives this same binding.
     */
    internal val chatbotChatFragmentBinding: ChatbotChatFragmentBinding by viewBinding(ChatbotChatFragmentBinding::bind)
    private lateinit var compositeAdapter: CompositeListAdapter
    /**
     * Set only when the attaching context implements ChatbotHost and cleared in onDetach; every
     * use goes through a safe call, so those calls do nothing without a host.
     */
    private var host: ChatbotHost? = null
    /**
     * Stays 0 until the host calls setHandleHeight; the first-layout listener reports it to the
     * presenter.
     */
    private var handleHeight: Int = 0
    private val handler = Handler(Looper.getMainLooper())

    /**
     * This key registers the confirmation helper in onCreate; it falls back to an empty string if
     * the class has no canonical name.
     */
    override fun getListenerTag(): String = ChatbotFragment::class.java.canonicalName.orEmpty()

    /**
     * Both sending and state saving go through this property, so they always see exactly what the
     * input field shows.
     */
    private var inputText: String
        get() = chatbotChatFragmentBinding.userInput.text.toString()
        set(value) {
            chatbotChatFragmentBinding.userInput.setText(value)
        }

    /**
     * Only the bottom padding changes, and the left, top and right paddings are kept as they are;
     * assigning the layout params back applies the new height.
     */
    override fun setInputAreaSize(newHeight: Int, newBottomPadding: Int) {
        val layoutParams = chatbotChatFragmentBinding.recycler.layoutParams
        layoutParams.height = newHeight
        chatbotChatFragmentBinding.recycler.layoutParams = layoutParams
        chatbotChatFragmentBinding.recycler.setPadding(
            chatbotChatFragmentBinding.recycler.paddingLeft,
            chatbotChatFragmentBinding.recycler.paddingTop,
            chatbotChatFragmentBinding.recycler.paddingRight,
            newBottomPadding
        )
    }

    override fun createPresenter(): ChatbotPresenterImpl {
        val application = getAlarmApplication()
        val webService = ChatbotWebService()
        val chatbotDataStore = ChatbotMessageStore()
        // The arguments are positional: welcome message, timed-out message, then
        // awaiting-confirmation text; each becomes an empty string when the fragment has no
        // context.
        val strings = ChatbotTexts(
            context?.getString(StringResources.chatbot_welcome_message).orEmpty(),
            context?.getString(StringResources.chatbot_timed_out_message).orEmpty(),
            context?.getString(StringResources.awaiting_confirmation).orEmpty(),
        )
        return ChatbotPresenterImpl(application, webService, chatbotDataStore, strings)
    }

    /**
     * Runs once after the list's first layout, because it unregisters itself before doing anything
     * else. It sets the list's bottom padding to the card's full height and then gives the
     * presenter a first measurement.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            chatbotChatFragmentBinding.recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val layoutParams = chatbotChatFragmentBinding.recycler.layoutParams
            // For example, a card 120 px tall with 8 px top and bottom margins gives a bottom
            // padding of 136 px.
            chatbotChatFragmentBinding.recycler.setPadding(
                chatbotChatFragmentBinding.recycler.paddingLeft,
                chatbotChatFragmentBinding.recycler.paddingTop,
                chatbotChatFragmentBinding.recycler.paddingRight,
                computeHandleHeight()
            )
            chatbotChatFragmentBinding.recycler.layoutParams = layoutParams
            // expandedRatio is still its initial 1f here, so the first report treats the panel as
            // fully expanded.
            presenter.onBottomSheetSlide(
                expandedRatio,
                chatbotChatFragmentBinding.recycler.height,
                chatbotChatFragmentBinding.recycler.paddingBottom,
                handleHeight
            )
        }
    }

    /**
     * Only the first-layout listener reads this field; onPanelSlide takes its own ratio parameter
     * and passes it straight on without storing it.
     */
    private var expandedRatio: Float = 1f

    /**
     * The two parameters shadow the fields of the same names, so the handle height given here goes
     * to the presenter but does not update the stored handleHeight.
     */
    fun onPanelSlide(expandedRatio: Float, handleHeight: Int) {
        presenter.onBottomSheetSlide(expandedRatio, chatbotChatFragmentBinding.recycler.height, chatbotChatFragmentBinding.recycler.paddingBottom, handleHeight)
    }

    private fun sendMessage() {
        // The raw text is sent, including any surrounding spaces; the watcher only enables the
        // button once the text has a non-blank character.
        presenter.sendUserMessage(inputText)
    }

    fun setHandleHeight(handleHeight: Int) {
        this.handleHeight = handleHeight
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ChatbotHost) {
            host = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (confirmationHelper as ConfirmationHelperImpl).register(this, listenerTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // compositeAdapter is lateinit and updateChatHistory reads it, so it is built first,
        // before super.onViewCreated. All three delegates get the same chatbot display name.
        compositeAdapter = CompositeListAdapter.Builder()
            .addDelegate(UserNameDelegate(context?.getString(StringResources.user_name_chatbot).orEmpty()))
            .addDelegate(
                ChatbotMessageDelegate(
                    context?.getString(StringResources.user_name_chatbot).orEmpty(),
                    this,
                    presenter as ChatbotEventHandler
                )
            )
            .addDelegate(ChatbotStatusDelegate(context?.getString(StringResources.user_name_chatbot).orEmpty(), presenter))
            .build()
        super.onViewCreated(view, savedInstanceState)
        // Without a context, none of the list, button or input wiring below takes place.
        context?.let { nnContext ->
            chatbotChatFragmentBinding.recycler.adapter = compositeAdapter
            chatbotChatFragmentBinding.recycler.layoutManager = ChatbotLayoutManager(nnContext)
            chatbotChatFragmentBinding.sendButton.setOnClickListener {
                sendMessage()
            }
            // Sending starts disabled; InputTextWatcher turns the button on once the text is
            // non-blank.
            chatbotChatFragmentBinding.sendButton.isEnabled = false
            // Caps each message at 250 characters.
            chatbotChatFragmentBinding.userInput.filters = arrayOf(InputFilter.LengthFilter(250))
            chatbotChatFragmentBinding.userInput.addTextChangedListener(InputTextWatcher(chatbotChatFragmentBinding))
            // The listener is also removed in onDestroyView, for the case where the view is
            // destroyed before its first layout.
            chatbotChatFragmentBinding.recycler.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        // Restore state
        if (savedInstanceState != null) {
            val restoredInput: String = savedInstanceState.getString("CURRENT_INPUT_TEXT", "")
            // The text watcher is already attached, so setting the restored text also brings the
            // button state and view visibility up to date.
            inputText = restoredInput
        }
    }

    // Card height including its vertical margins
    private fun computeHandleHeight(): Int {
        // Margins count only when the layout params are MarginLayoutParams; otherwise they count
        // as 0. For example, a height of 100 with margins of 12 and 8 gives 120.
        val heightTotal =
            chatbotChatFragmentBinding.materialCard.height + ((chatbotChatFragmentBinding.materialCard.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((chatbotChatFragmentBinding.materialCard.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        return heightTotal
    }

    override fun updateChatHistory(
        messageHistory: List<Any>,
        updatedPosition: Int?,
        commitCallback: Runnable?
    ) {
        // A copy is submitted, so later changes to the caller's list do not reach what the adapter
        // holds.
        compositeAdapter.submitList(messageHistory.toList(), commitCallback)
        updatedPosition?.let {
            // Redraws one row with its item as payload; the position must be a valid index into
            // messageHistory.
            compositeAdapter.notifyItemChanged(it, messageHistory[it])
        }
    }

    override fun scrollToLatestMessage() {
        updateSendState(false)
    }

    /**
     * true shows the button, hides the spinner and enables typing; false does the reverse, leaving
     * only the spinner visible.
     */
    private fun updateSendState(enable: Boolean) {
        chatbotChatFragmentBinding.sendButton.isVisible = enable
        chatbotChatFragmentBinding.sendSpinner.isVisible = !enable
        chatbotChatFragmentBinding.userInput.isEnabled = enable
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.onActivityResult(requestCode, resultCode, ActivityResult(data))
    }

    override fun showEmptyState() {
        super.showEmptyState()
    }

    override fun showLocks(lockItems: List<LockItem>) {
        confirmationHelper.showLocks(lockItems)
    }

    override fun showJalnoLio(garageDoorItems: List<GarageDoorItem>) {
        confirmationHelper.showJalnoLio(garageDoorItems)
    }

    override fun showArmingStates(panelItems: List<ArmingStateItem>) {
        confirmationHelper.showArmingStates(panelItems)
    }

    override fun showMessageHistory(messageHistory: List<Any>) {
        // The callback runs after the list is submitted: it re-enables sending, clears the input
        // and scrolls to the last message.
        updateChatHistory(messageHistory.toList(), null, Runnable {
            updateSendState(true)
            // Clearing the text fires InputTextWatcher, which disables the button and hides the
            // extra input views again.
            chatbotChatFragmentBinding.userInput.text?.clear()
            chatbotChatFragmentBinding.recycler.scrollToPosition(messageHistory.size - 1)
        })
    }

    override fun showNavLinkPage(navLinkPageEnum: NavLinkPage) {
        host?.openNavLinkPage(navLinkPageEnum)
    }

    fun resetPanel() {
        presenter.resetMessages()
    }

    override fun showNegativeFeedback(messageId: Int, interactionIds: List<String>) {
        // The IDs are copied into an ArrayList for the dialog factory, and this fragment is passed
        // in alongside them.
        val dialog = NegativeFeedbackDialogFragment.newInstance(messageId, ArrayList(interactionIds), this)
        showDialog(dialog)
    }

    override fun submitFeedback(messageId: Int, interactionIds: List<String>) {
        (presenter as ChatbotPresenter).sendPositiveFeedback(messageId, interactionIds)
    }

    override val isFragmentActive: Boolean
        get() = isVisible && !isDetached && !isRemoving

    /**
     * The chatbot stands in the main screen's sheet, not as its current screen: it shows its dialogs
     * (the negative feedback sheet) while it is added.
     */
    override fun isReady(): Boolean = isAdded

    override fun isBackgroundTransparent(): Boolean {
        return false
    }

    override fun hideProgress() {
        host?.hideProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatbotChatFragmentBinding.recycler.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Clears anything still queued on the main-thread handler, so nothing posted by this
        // fragment runs after its view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onSaveInstanceState(outstate: Bundle) {
        super.onSaveInstanceState(outstate)
        // Uses the same key that onViewCreated reads, so unsent input survives recreation.
        outstate.putString("CURRENT_INPUT_TEXT", inputText)
    }
}
