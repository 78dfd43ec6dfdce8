/*
 * Alarm data for the cancel/verify card: start, trigger and expiry dates, options, title, message,
 * id, and pending and cancellable flags. Date setters that take text parse it with
 * DateUtils2.parseGmtXmlDate. isActive and isTriggerPending compare against the current time on
 * each call, so their answers change as the clock moves. equals and hashCode cover every field
 * plus the IdentifiedEntity state.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.device2.IdentifiedEntity;
import app.util4.DateUtils2;

public class CynoRelAlarm extends IdentifiedEntity {

    private Date startDate;
    private Date triggerDate;
    private Date expiryDate;
    private ArrayList<CynoRelOption> options;
    private String title;
    private String message;
    private long alarmId;
    private boolean pending;
    private boolean cancellable;

    /**
     * The id is narrowed to int for IdentifiedEntity. The alarmId field isn't set here and stays 0
     * until setAlarmId is called.
     */
    public CynoRelAlarm(long alarmId, int panelType) {
        super((int)alarmId, panelType);
    }

    @Override
    public String getName() {
        return "";
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public long getAlarmId() {
        return alarmId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getTriggerDate() {
        // Falls back to the current time so callers that need a date always get one.
        // isTriggerPending reads the raw field, so a missing trigger date counts as not pending.
        return triggerDate != null ? triggerDate : new Date();
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setOptions(ArrayList<CynoRelOption> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Text counterpart of setTriggerDate. Both write the same field, and the later call wins.
     */
    public void setTriggerDateText(String date) {
        this.triggerDate = DateUtils2.parseGmtXmlDate(date);
    }

    public void setTriggerDate(Date date) {
        this.triggerDate = date;
    }

    public void setAlarmId(long alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * Unlike setTriggerDate, only a text form exists for the start date, which is parsed here.
     */
    public void setStartDate(String startDate) {
        this.startDate = DateUtils2.parseGmtXmlDate(startDate);
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = DateUtils2.parseGmtXmlDate(expiryDate);
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isActive() {
        // A missing expiry date is inactive. Because after is strict, an expiry equal to the
        // current time is also inactive.
        return expiryDate != null && expiryDate.after(new Date());
    }

    public boolean isTriggerPending() {
        // For example, a trigger date one minute ahead gives true, and one that is a second in the
        // past gives false.
        return triggerDate != null && triggerDate.after(new Date());
    }

    public boolean isPending() {
        return pending;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CynoRelAlarm that = (CynoRelAlarm) o;
        // The classes must match exactly, so a subclass instance is never equal to this class.
        return super.equals(o) && alarmId == that.alarmId &&
                pending == that.pending &&
                cancellable == that.cancellable &&
                Objects.equals(startDate, that.startDate) &&
                Objects.equals(triggerDate, that.triggerDate) &&
                Objects.equals(options, that.options) &&
                Objects.equals(title, that.title) &&
                Objects.equals(message, that.message) &&
                Objects.equals(expiryDate, that.expiryDate);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal alarms hash alike.
        return Objects.hash(super.hashCode(), startDate, triggerDate, expiryDate, options,
                title, message, alarmId, pending, cancellable);
    }
}
