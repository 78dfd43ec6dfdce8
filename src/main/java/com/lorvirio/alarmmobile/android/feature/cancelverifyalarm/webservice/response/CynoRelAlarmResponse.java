/*
 * Adds the alreadySent flag to the shared verify info and folds it into equality and hashing.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response;

/**
 * Cancel/verify response that also tells whether the signal was already sent.
 */
public class CynoRelAlarmResponse extends BaseCynoRelResponse {
    private boolean alreadySent;

    public void setAlreadySent(boolean alreadySent) {
        this.alreadySent = alreadySent;
    }

    public boolean isAlreadySent() {
        return alreadySent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Both verifyInfo and alreadySent must match for two responses to be equal.
        if (!super.equals(o)) return false;

        CynoRelAlarmResponse that = (CynoRelAlarmResponse) o;

        return alreadySent == that.alreadySent;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example, a base hash of 7 with alreadySent true gives 31 * 7 + 1 = 218.
        result = 31 * result + (alreadySent ? 1 : 0);
        return result;
    }
}
