package baseview

/** A screen that its presenter asks whether it is shown. */
interface BaseView {
    val isFragmentActive: Boolean
}
