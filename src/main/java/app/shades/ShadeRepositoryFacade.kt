/*
 * Adapts the repository held by RepositoryHolder to the UberPollingManager type. Each overridden
 * call is passed, with the same arguments in the same order, to one delegate fetched when the
 * facade is constructed. No method adds caching, threading, defaults or null checks, so return
 * values and exceptions come from the delegate alone. Because the delegate comes from the holder's
 * lazy value, every facade instance shares the repository created on first access.
 * RepositoryHolder.setProvider has to run before the first facade is built.
 */
package app.shades

import android.os.Bundle
import app.device2.ShadeState
import app.device2.ThermostatState
import com.lorvirio.alarmmobile.android.manager.UberPollingManager

/**
 * Forwards every call to the repository supplied through [RepositoryHolder].
 */
class ShadeRepositoryFacade : UberPollingManager {

    /**
     * Resolved once, at construction. If setProvider has not run yet, the holder's lazy
     * initializer reads an uninitialized lateinit property and construction throws
     * UninitializedPropertyAccessException. Later setProvider calls do not replace a repository
     * that has already been created.
     */
    private val delegate: ShadeRepository = RepositoryHolder.getRepository()

    /**
     * Returns the delegate's set object itself, neither copied nor filtered, as every other getter
     * in this class does with its result.
     */
    override fun getPendingIds(): Set<Int> {
        return delegate.getPendingIds()
    }

    override fun getCurrentPosition(id: Int): Int {
        return delegate.getCurrentPosition(id)
    }

    override fun isBusy(): Boolean {
        return delegate.isBusy()
    }

    /**
     * Commands forward comingFrom untouched, including null, so any handling of a missing origin
     * is up to the delegate.
     */
    override fun refreshController(customerId: Int, controllerId: Int, comingFrom: String?) {
        delegate.refreshController(customerId, controllerId, comingFrom)
    }

    override fun getSelectedIds(): Set<Int> {
        return delegate.getSelectedIds()
    }

    /**
     * A null scheduleId is passed on as it is.
     */
    override fun runSchedule(customerId: Int, controllerId: Int, scheduleId: String?, comingFrom: String?) {
        delegate.runSchedule(customerId, controllerId, scheduleId, comingFrom)
    }

    override fun getGroupIds(): Set<Int> {
        return delegate.getGroupIds()
    }

    override fun stopShades(ids: List<Int>, customerId: Int, comingFrom: String?) {
        delegate.stopShades(ids, customerId, comingFrom)
    }

    override fun clearSelection() {
        delegate.clearSelection()
    }

    override fun setShadesState(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) {
        delegate.setShadesState(ids, desiredState, customerId, comingFrom)
    }

    override fun applyShadesState(ids: List<Int>, desiredState: Int, customerId: Int) {
        delegate.applyShadesState(ids, desiredState, customerId)
    }

    override fun moveZones(customerId: Int, controllerId: Int, zoneIds: List<Int>, comingFrom: String?) {
        delegate.moveZones(customerId, controllerId, zoneIds, comingFrom)
    }

    override fun refreshAll(customerId: Int) {
        delegate.refreshAll(customerId)
    }

    override fun closeShades(ids: List<Int>, customerId: Int, comingFrom: String?) {
        delegate.closeShades(ids, customerId, comingFrom)
    }

    override fun getShadeVersion(id: Int): Int {
        return delegate.getShadeVersion(id)
    }

    override fun setShadesPosition(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) {
        delegate.setShadesPosition(ids, desiredState, customerId, comingFrom)
    }

    /**
     * Keeps the ArrayList parameter type and hands the same list instance to the delegate.
     */
    override fun setShadesPositionList(ids: ArrayList<Int>, desiredState: Int, customerId: Int, comingFrom: String?) {
        delegate.setShadesPositionList(ids, desiredState, customerId, comingFrom)
    }

    override fun updateSettings(customerId: Int, extraData: Bundle?) {
        delegate.updateSettings(customerId, extraData)
    }

    override fun getSensorIds(): Set<Int> {
        return delegate.getSensorIds()
    }

    override fun isSyncing(): Boolean {
        return delegate.isSyncing()
    }

    /**
     * setDevicesState and setDeviceStates further down are separate methods. Each forwards to its
     * own counterpart on the delegate, so a call is never redirected from one to the other.
     */
    override fun setDevicesState(deviceType: Int, ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) {
        delegate.setDevicesState(deviceType, ids, desiredState, customerId, comingFrom)
    }

    override fun pushSettings(customerId: Int, extraData: Bundle?) {
        delegate.pushSettings(customerId, extraData)
    }

    override fun requestRefresh(id: Int, customerId: Int, userRequested: Boolean) {
        delegate.requestRefresh(id, customerId, userRequested)
    }

    override fun getOnlineIds(): Set<Int> {
        return delegate.getOnlineIds()
    }

    override fun getCustomerIds(customerId: Int): Set<Int> {
        return delegate.getCustomerIds(customerId)
    }

    override fun syncCustomer(customerId: Int, comingFrom: String?) {
        delegate.syncCustomer(customerId, comingFrom)
    }

    /**
     * The non-null ThermostatState comes straight from the delegate; the facade supplies no
     * fallback.
     */
    override fun getDesiredState(id: Int): ThermostatState {
        return delegate.getDesiredState(id)
    }

    override fun setDesiredStates(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) {
        delegate.setDesiredStates(ids, desiredState, customerId, comingFrom)
    }

    override fun getShadeLevel(id: Int, customerId: Int): Int {
        return delegate.getShadeLevel(id, customerId)
    }

    override fun getAllIds(): Set<Int> {
        return delegate.getAllIds()
    }

    override fun getActiveIds(): Set<Int> {
        return delegate.getActiveIds()
    }

    override fun getShadeBattery(id: Int): Int {
        return delegate.getShadeBattery(id)
    }

    override fun removeShades(ids: List<Int>, customerId: Int) {
        delegate.removeShades(ids, customerId)
    }

    override fun getShadeSignal(id: Int): Int {
        return delegate.getShadeSignal(id)
    }

    override fun getShadeTilt(id: Int): Int {
        return delegate.getShadeTilt(id)
    }

    override fun setShadesTilt(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) {
        delegate.setShadesTilt(ids, desiredState, customerId, comingFrom)
    }

    override fun deleteShade(id: Int, customerId: Int) {
        delegate.deleteShade(id, customerId)
    }

    override fun resetShades(ids: List<Int>, customerId: Int, comingFrom: String?) {
        delegate.resetShades(ids, customerId, comingFrom)
    }

    override fun getFavoriteIds(): Set<Int> {
        return delegate.getFavoriteIds()
    }

    override fun isConnected(): Boolean {
        return delegate.isConnected()
    }

    override fun identifyShade(id: Int, customerId: Int, comingFrom: String?) {
        delegate.identifyShade(id, customerId, comingFrom)
    }

    override fun getShadeRoom(shadeId: Int): Int {
        return delegate.getShadeRoom(shadeId)
    }

    override fun disconnectAll() {
        delegate.disconnectAll()
    }

    override fun setMoveDuration(customerId: Int, controllerId: Int, desiredDuration: Int, comingFrom: String?) {
        delegate.setMoveDuration(customerId, controllerId, desiredDuration, comingFrom)
    }

    override fun getUnbypassedIds(): Set<Int> {
        return delegate.getUnbypassedIds()
    }

    override fun setControllerState(customerId: Int, controllerId: Int, desiredState: Int, comingFrom: String?) {
        delegate.setControllerState(customerId, controllerId, desiredState, comingFrom)
    }

    override fun getShadeFirmware(id: Int): Int {
        return delegate.getShadeFirmware(id)
    }

    override fun setShadesMode(ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) {
        delegate.setShadesMode(ids, desiredState, customerId, comingFrom)
    }

    override fun getKnownIds(): Set<Int> {
        return delegate.getKnownIds()
    }

    /**
     * The parameter is named delegate and shadows the field, so this.delegate is what reaches the
     * repository. Without this., the call would target the ItemsCallback, which declares no
     * addListener, and the file would not compile.
     */
    override fun addListener(delegate: ItemsCallback) {
        this.delegate.addListener(delegate)
    }

    override fun loadShades(customerId: Int) {
        delegate.loadShades(customerId)
    }

    /**
     * Same shadowing as in addListener: this.delegate selects the field, and the callback argument
     * is passed on unchanged.
     */
    override fun removeListener(delegate: ItemsCallback) {
        this.delegate.removeListener(delegate)
    }

    override fun getCachedIds(): Set<Int> {
        return delegate.getCachedIds()
    }

    /**
     * Argument order is kept: bypass list first, unbypass list second, then the customer id.
     * Swapping the two lists here would invert the request.
     */
    override fun updateBypassedSensors(sensorsIdsToBypass: List<Int>, sensorsIdsToUnbypass: List<Int>, customerId: Int) {
        delegate.updateBypassedSensors(sensorsIdsToBypass, sensorsIdsToUnbypass, customerId)
    }

    override fun setDeviceStates(deviceType: Int, ids: List<Int>, desiredState: Int, customerId: Int, comingFrom: String?) {
        delegate.setDeviceStates(deviceType, ids, desiredState, customerId, comingFrom)
    }

    override fun calibrateShade(id: Int, customerId: Int, comingFrom: String?) {
        delegate.calibrateShade(id, customerId, comingFrom)
    }

    override fun getShadeMotorType(id: Int): Int {
        return delegate.getShadeMotorType(id)
    }

    override fun getShadeIndex(id: Int, customerId: Int): Int {
        return delegate.getShadeIndex(id, customerId)
    }

    override fun getShadeChannel(id: Int): Int {
        return delegate.getShadeChannel(id)
    }

    override fun clearCache(customerId: Int) {
        delegate.clearCache(customerId)
    }

    override fun syncShades(customerId: Int) {
        delegate.syncShades(customerId)
    }

    override fun isLoaded(): Boolean {
        return delegate.isLoaded()
    }

    override fun resetCustomer(customerId: Int) {
        delegate.resetCustomer(customerId)
    }

    override fun getOfflineIds(): Set<Int> {
        return delegate.getOfflineIds()
    }

    override fun getBypassedIds(): Set<Int> {
        return delegate.getBypassedIds()
    }

    override fun getReadyIds(): Set<Int> {
        return delegate.getReadyIds()
    }

    override fun requestShades(customerId: Int, comingFrom: String?) {
        delegate.requestShades(customerId, comingFrom)
    }

    override fun cancelShades(ids: List<Int>) {
        delegate.cancelShades(ids)
    }

    override fun isRefreshing(): Boolean {
        return delegate.isRefreshing()
    }

    /**
     * The covariant List<out ShadeState> is passed through exactly as received.
     */
    override fun sendCommands(commands: List<out ShadeState>, comingFrom: String?) {
        delegate.sendCommands(commands, comingFrom)
    }

    override fun getRunningIds(): Set<Int> {
        return delegate.getRunningIds()
    }

    override fun getStaleIds(): Set<Int> {
        return delegate.getStaleIds()
    }

    /**
     * A null desiredState reaches the delegate as null.
     */
    override fun setShadeState(id: Int, desiredState: ThermostatState?, customerId: Int, comingFrom: String?) {
        delegate.setShadeState(id, desiredState, customerId, comingFrom)
    }

    override fun sendBundle(customerId: Int, extraData: Bundle?) {
        delegate.sendBundle(customerId, extraData)
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun getShadeHeight(shadeId: Int): Int {
        return delegate.getShadeHeight(shadeId)
    }

    /**
     * Null desiredState and null extraData are forwarded as they are; the facade fills in neither.
     */
    override fun setShadesWithExtras(ids: List<Int>, desiredState: Int?, customerId: Int, comingFrom: String?, extraData: Bundle?) {
        delegate.setShadesWithExtras(ids, desiredState, customerId, comingFrom, extraData)
    }

    override fun isUpdating(): Boolean {
        return delegate.isUpdating()
    }

    override fun getOpenIds(): Set<Int> {
        return delegate.getOpenIds()
    }

    override fun openShade(id: Int, customerId: Int, comingFrom: String?) {
        delegate.openShade(id, customerId, comingFrom)
    }

    override fun getShadeLimit(id: Int): Int {
        return delegate.getShadeLimit(id)
    }

    override fun getShadeSpeed(id: Int): Int {
        return delegate.getShadeSpeed(id)
    }

    override fun getClosedIds(): Set<Int> {
        return delegate.getClosedIds()
    }

    override fun getErrorIds(): Set<Int> {
        return delegate.getErrorIds()
    }

    override fun hasPendingUpdates(): Boolean {
        return delegate.hasPendingUpdates()
    }

    override fun getShadeNames(): Map<Int, String> {
        return delegate.getShadeNames()
    }

    override fun clearAll() {
        delegate.clearAll()
    }

    override fun notifyLightsChanged() {
        delegate.notifyLightsChanged()
    }

    /**
     * The delegate's map is returned as is, including its lists.
     */
    override fun getZoneShades(): Map<Int, List<Int>> {
        return delegate.getZoneShades()
    }

    override fun getMovingIds(): Set<Int> {
        return delegate.getMovingIds()
    }

    override fun getShadeTemperature(id: Int): Int {
        return delegate.getShadeTemperature(id)
    }

    override fun isSynced(): Boolean {
        return delegate.isSynced()
    }

    override fun hasController(): Boolean {
        return delegate.hasController()
    }

    /**
     * isVerify is forwarded next to the customer id in the order the repository declares them.
     */
    override fun verifyCustomer(customerId: Int, isVerify: Boolean) {
        delegate.verifyCustomer(customerId, isVerify)
    }

    override fun getUnverifiedIds(): Set<Int> {
        return delegate.getUnverifiedIds()
    }

    override fun isAvailable(): Boolean {
        return delegate.isAvailable()
    }

    override fun getStoppedIds(): Set<Int> {
        return delegate.getStoppedIds()
    }

    override fun getHiddenIds(): Set<Int> {
        return delegate.getHiddenIds()
    }

    override fun getCustomerShadeIds(customerId: Int): Set<Int> {
        return delegate.getCustomerShadeIds(customerId)
    }

    override fun resetDevices(deviceType: Int, customerId: Int, comingFrom: String?) {
        delegate.resetDevices(deviceType, customerId, comingFrom)
    }

    /**
     * Reachability is answered by the delegate alone. The facade keeps no earlier answers, so each
     * call goes to the repository again.
     */
    override fun isShadeReachable(id: Int): Boolean {
        return delegate.isShadeReachable(id)
    }

    companion object {
    }
}
