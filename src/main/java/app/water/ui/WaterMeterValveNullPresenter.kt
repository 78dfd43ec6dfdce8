package app.water.ui

/**
 * Presenter built without a view or an item, so the presenter's non-null parameters reject it
 * on construction.
 */
internal class WaterMeterValveNullPresenter protected constructor() :
    WaterMeterValvePresenter(null!!, null!!)
