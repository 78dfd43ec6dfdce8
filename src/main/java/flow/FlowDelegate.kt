package flow

/**
 * Progress through a multi-screen flow: how many screens it has, which one shows, and the stack of
 * screen positions that back navigation returns through.
 */
interface FlowDelegate {
    val screenIndex: Int
    val totalScreens: Int
    val screenPositionStack: ArrayDeque<Int>

    fun setTotalScreens(totalScreens: Int)

    fun restoreScreenState(totalScreens: Int, screenPositionStack: ArrayDeque<Int>)

    fun setCurrentLayoutAddedDynamically(isCurrentLayoutAddedDynamically: Boolean)

    fun reset()

    fun increaseTotalScreens(by: Int)

    fun updateProgress(shouldUpdateProgress: Boolean, skipScreensBy: Int)

    fun isProgressValid(): Boolean
}

/**
 * The one FlowDelegate implementation; screen positions are 1-based, 0 before the first screen.
 */
class FlowDelegateImpl : FlowDelegate {
    override var screenIndex: Int = 0
        private set
    override var totalScreens: Int = 0
        private set
    override var screenPositionStack: ArrayDeque<Int> = ArrayDeque()
        private set
    private var currentLayoutAddedDynamically = false

    override fun setTotalScreens(totalScreens: Int) {
        this.totalScreens = totalScreens
    }

    override fun restoreScreenState(totalScreens: Int, screenPositionStack: ArrayDeque<Int>) {
        this.totalScreens = totalScreens
        this.screenPositionStack = screenPositionStack
        screenIndex = screenPositionStack.lastOrNull() ?: 0
    }

    override fun setCurrentLayoutAddedDynamically(isCurrentLayoutAddedDynamically: Boolean) {
        currentLayoutAddedDynamically = isCurrentLayoutAddedDynamically
    }

    override fun reset() {
        screenIndex = 0
        totalScreens = 0
        screenPositionStack.clear()
        currentLayoutAddedDynamically = false
    }

    override fun increaseTotalScreens(by: Int) {
        totalScreens += by
    }

    // Moving forward counts the shown screen and any screens the flow skips over.
    override fun updateProgress(shouldUpdateProgress: Boolean, skipScreensBy: Int) {
        if (shouldUpdateProgress) {
            screenIndex += 1 + skipScreensBy
            screenPositionStack.addLast(screenIndex)
        }
    }

    // A flow whose totals were lost (the process was recreated) has no screens left to count.
    override fun isProgressValid(): Boolean = totalScreens > 0
}

class FlowDelegateProvider {
    fun create(): FlowDelegate = FlowDelegateImpl()

    companion object {
        val instance = FlowDelegateProvider()
    }
}
