package app.navigation.back

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import app.ui2.dispatchBackDisabled
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.ExpansionListener

/**
 * Encapsulates the complexity of back navigation handling: Owns the creation and state management of all back callbacks.
 */
class MainBackNavigationDelegate(
    private val backPressedDispatcher: OnBackPressedDispatcher,
    private val lifecycleOwner: LifecycleOwner,
    private val actions: BackNavigationActions
) : ExpansionListener, BackNavigationDelegate {
    
    /**
     * Each field is null until initialize() and again after cleanup(). Every setter uses ?., so
     * outside that window it does nothing.
     */
    private var overlayCallback: OnBackPressedCallback? = null
    private var chatbotCallback: OnBackPressedCallback? = null
    private var bottomNavCallback: OnBackPressedCallback? = null
    private var bottomNavExitCallback: OnBackPressedCallback? = null
    private var drawerCallback: OnBackPressedCallback? = null
    private var mainNavCallback: OnBackPressedCallback? = null
    private var initialized = false

    /**
     * Implementation of ExpansionListener interface.
     * Called when the chatbot expansion state changes.
     */
    override fun onExpansionChanged(isExpanded: Boolean) {
        chatbotCallback?.isEnabled = isExpanded
        Logger2.logVerbose("MainActivityNavigationDelegate: Chatbot state changed to $isExpanded")
    }

    /*
     * Public methods for managing callback states
     */
    override fun setOverlayVisible(isVisible: Boolean) {
        overlayCallback?.isEnabled = isVisible
        Logger2.logVerbose("MainActivityNavigationDelegate: Overlay visibility changed to $isVisible")
    }

    /**
     * Update the drawer state.
     * This method is called by the caller when the drawer state changes.
     */
    override fun updateDrawerState(areDrawersEnabled: Boolean, isAnyDrawerOpen: Boolean) {
        // We only need to enable/disable the callback based on whether drawer is enabled
        // The handler itself will check if a drawer is actually open
        drawerCallback?.isEnabled = actions.isDrawerEnabled()
        // The parameters only feed this log line. The enabled state above is read from
        // actions.isDrawerEnabled().
        Logger2.logVerbose("MainActivityNavigationDelegate: Drawer state changed - enabled: $areDrawersEnabled, open: $isAnyDrawerOpen")
    }

    /**
     * Both bottom-nav callbacks are refreshed together. If this isn't called after a back stack
     * change, stale values let the wrong one of the pair handle back.
     */
    override fun updateBottomNavState() {
        bottomNavCallback?.isEnabled = actions.isNotOnHomeBackStack()
        bottomNavExitCallback?.isEnabled = actions.isOnHomeBackStack()
        Logger2.logVerbose("MainActivityNavigationDelegate: Bottom nav state updated")
    }

    /*
     * Private helper methods for creating back callback handlers
     */
    private fun createChatbotBackCallback() = object : OnBackPressedCallback(
        // Default enabled state is based on whether the chatbot is currently open
        actions.isChatbotOpen()
    ) {
        override fun handleOnBackPressed() {
            logCallbackStates("Before chatbot handler execution")
            Logger2.logVerbose("MainActivityNavigationDelegate: Chatbot back handler triggered")
            
            // Close the chatbot and disable this callback
            isEnabled = false
            // The callback is already disabled here, so the next press skips it even before
            // onExpansionChanged reports the collapse.
            actions.closeChatbot()
        }
    }

    /**
     * Each create* reads its initial enabled state from actions once. After that, only the setters
     * above change it.
     */
    private fun createBottomNavBackCallback() = object : OnBackPressedCallback(
        // Default enabled state is based on whether we're on the home back stack
        actions.isNotOnHomeBackStack()
    ) {
        override fun handleOnBackPressed() {
            logCallbackStates("Before bottom nav navigation handler execution")
            Logger2.logVerbose("MainActivityNavigationDelegate: Not on home back stack, navigating to home")
            
            // Navigate to home
            actions.navigateToHome()
        }
    }

    /**
     * Enabled on the home back stack, where back finishes the activity instead of navigating home.
     */
    private fun createBottomNavExitCallback() = object : OnBackPressedCallback(
        // Default enabled state is based on whether we're on the home back stack
        actions.isOnHomeBackStack()
    ) {
        override fun handleOnBackPressed() {
            logCallbackStates("Before bottom nav exit handler execution")
            Logger2.logVerbose("MainActivityNavigationDelegate: On home back stack, finishing app")
            actions.finishApp()
        }
    }

    private fun createDrawerBackCallback() = object : OnBackPressedCallback(
        // Default enabled state is based on whether drawers are enabled
        actions.isDrawerEnabled()
    ) {
        override fun handleOnBackPressed() {
            logCallbackStates("Before drawer handler execution")
            // An open drawer is closed; with none open the press is handed on to the callbacks below.
            if (actions.isDrawerOpen()) {
                actions.closeDrawer()
            } else {
                dispatchBackDisabled(backPressedDispatcher)
            }
        }
    }

    /**
     * Registered last, so it beats every other enabled callback. setOverlayVisible keeps it in
     * step with the overlay.
     */
    private fun createOverlayBackCallback() = object : OnBackPressedCallback(
        // Default enabled state is based on whether the overlay is currently visible
        actions.isOverlayShowing()
    ) {
        override fun handleOnBackPressed() {
            logCallbackStates("Before overlay handler execution")
            Logger2.logVerbose("MainActivityNavigationDelegate: Overlay back handler TRIGGERED")
            
            // Dismiss the overlay
            actions.dismissOverlay()
        }
    }

    /**
     * This callback is always enabled and sits above the chatbot and bottom-nav callbacks. Those
     * are reached only through the hand-off at the end of this handler.
     */
    private fun createMainBackCallback() = object : OnBackPressedCallback(
        // Always enabled
        true
    ) {
        override fun handleOnBackPressed() {
            logCallbackStates("Before main navigation handler execution")
            // Check if we're already handling a pending main navigation
            if (actions.hasPendingMainNavigation()) {
                // While a main navigation is pending, the press is consumed here and nothing else
                // runs.
                return
            }

            Logger2.logVerbose("MainActivity: Delegating to next callback using BackNavigationHandler")
            // The press is handed on through dispatchBackDisabled so that callbacks registered
            // before this one can take it.
            dispatchBackDisabled(backPressedDispatcher)
        }
    }

    /**
     * Prints null for every callback before initialize() or after cleanup().
     */
    private fun logCallbackStates(message: String) {
        Logger2.logVerbose("MainActivityNavigationDelegate: Back callback states ($message):")
        Logger2.logVerbose("  - Overlay callback enabled: ${overlayCallback?.isEnabled}")
        Logger2.logVerbose("  - Chatbot callback enabled: ${chatbotCallback?.isEnabled}")
        Logger2.logVerbose("  - Bottom nav callback enabled: ${bottomNavCallback?.isEnabled}")
        Logger2.logVerbose("  - Bottom nav exit callback enabled: ${bottomNavExitCallback?.isEnabled}")
        Logger2.logVerbose("  - Drawer callback enabled: ${drawerCallback?.isEnabled}")
        Logger2.logVerbose("  - Main navigation callback enabled: ${mainNavCallback?.isEnabled}")
    }

    /**
     * Cleans up resources when the back navigation is no longer needed.
     * This should be called when the owning component is being destroyed.
     */
    override fun cleanup() {
        // Remove references to callbacks
        overlayCallback = null
        chatbotCallback = null
        bottomNavCallback = null
        bottomNavExitCallback = null
        drawerCallback = null
        mainNavCallback = null
        
        // Reset initialized state
        initialized = false
        
        // Nulling the fields unregisters nothing. Callbacks added with lifecycleOwner are removed
        // by the dispatcher when that lifecycle is destroyed.
        Logger2.logVerbose("MainActivityNavigationDelegate: Cleaned up")
    }

    /**
     * Initialize the back navigation callbacks.
     * 
     * The caller is responsible for ensuring this method is called only once.
     * Calling initialize() again without cleanup() has no effect.
     */
    override fun initialize() {
        // A second call is a logged no-op until cleanup() resets the flag.
        if (initialized) {
            Logger2.logError("MainActivityNavigationDelegate: Already initialized")
            return
        }
        
        // OnBackPressedDispatcher gives a press to the most recently added enabled callback. The
        // registration order below is therefore the priority order: overlay, drawer, main,
        // chatbot, exit, bottom nav.
        Logger2.logVerbose("MainActivityNavigationDelegate: Initializing ordered back navigation callbacks")
        // Create and register callbacks in priority order
        // 1. Bottom navigation with non-home back stack (lowest priority)
        bottomNavCallback = createBottomNavBackCallback()
        backPressedDispatcher.addCallback(lifecycleOwner, bottomNavCallback!!)
        
        // 2. Bottom navigation with home back stack (exit app)
        bottomNavExitCallback = createBottomNavExitCallback()
        backPressedDispatcher.addCallback(lifecycleOwner, bottomNavExitCallback!!)
        
        // 3. Chatbot
        chatbotCallback = createChatbotBackCallback()
        backPressedDispatcher.addCallback(lifecycleOwner, chatbotCallback!!)
        
        // 4. Simple pass through main nav pass through.
        mainNavCallback = createMainBackCallback()
        backPressedDispatcher.addCallback(lifecycleOwner, mainNavCallback!!)
        
        // 5. Drawer
        drawerCallback = createDrawerBackCallback()
        backPressedDispatcher.addCallback(lifecycleOwner, drawerCallback!!)
        
        // 6. Overlay (highest priority)
        overlayCallback = createOverlayBackCallback()
        backPressedDispatcher.addCallback(lifecycleOwner, overlayCallback!!)
        
        // Mark as initialized to prevent double initialization
        initialized = true
        
        Logger2.logVerbose("MainActivityNavigationDelegate: Initialized all back navigation callbacks")
        logCallbackStates("After initialization")
    }
}
