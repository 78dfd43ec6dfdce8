/*
 * Carries the outcome of a scan: the list of AccessPoint results, state flags for scanning,
 * complete and cached, a result code with message and detail text, and paging data as a total
 * count and a page index. It is a plain mutable holder, and nothing in it checks that the flags,
 * the counts and the list agree.
 */
package app.model4;

import java.util.ArrayList;

public class ScanResult2 {
    private boolean scanning;
    private boolean complete;
    private boolean cached;
    private ArrayList<AccessPoint> accessPoints;
    /**
     * hint has a setter but no getter in this class.
     */
    private String hint;
    private int resultCode;
    private String message;
    private String detail;
    private int totalCount;
    private int pageIndex;

    /**
     * Returns the stored list itself, so a caller's edits change this result's contents.
     */
    public ArrayList<AccessPoint> getAccessPoints() {
        return this.accessPoints;
    }

    public String getMessage() {
        return this.message;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public boolean isCached() {
        return this.cached;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public boolean isScanning() {
        return this.scanning;
    }

    public boolean isComplete() {
        return this.complete;
    }

    public void setAccessPoints(ArrayList<AccessPoint> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
