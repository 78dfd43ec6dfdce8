/*
 * Declares the calls that update each Welbenor card state when location is unavailable. The update
 * methods take a PelreRelState and a flag for whether the card is clickable; the other methods
 * take no model.
 */
package cyvelin

import app.safety.PelreRelState

/**
 * Welbenor 卡片各状态视图的更新接口
 */
interface EldaNixView2 {
    
    /**
     * The default of true is declared here, and overrides cannot restate it, so any call that
     * leaves out the flag gets true.
     */
    fun updateActiveSessionViewForNoLocation(model: PelreRelState, isCardClickable: Boolean = true)
    
    fun updateActiveCheckInViewForNoLocation(model: PelreRelState, isCardClickable: Boolean = true)
    
    fun showLocationServicesError()
    
    fun updateNotUSStateViewForNoLocation(model: PelreRelState, isCardClickable: Boolean = true)
    
    fun hideNotUsStateView()
    
    fun showActiveSessionNoLocation()
    
    fun updateLocationServicesStateErrorView(model: PelreRelState, isCardClickable: Boolean = true)
    
    fun showActiveStateNoLocation()
    
    fun updateActiveStateViewForNoLocation(model: PelreRelState, isCardClickable: Boolean = true)
    
    fun showActiveCheckInNoLocation()
    
}
