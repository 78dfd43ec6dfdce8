/*
 * Holds a central-station verbal passcode response: a list of passcodes, a length, an expiry and a
 * spoken passcode. The passcode list comes in as one semicolon-separated string and is split into
 * an ArrayList; the other values are stored as given.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.webservice;

import com.lorvirio.alarmmobile.android.webservice.response.BaseCentralStationResponse;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCSVerbalPasscodeResponse extends BaseCentralStationResponse {
    private ArrayList<String> verbalPasscodes;
    private int passcodeLength;
    private int passcodeExpiry;
    private String spokenPasscode;

    public ArrayList<String> getVerbalPasscodes() {
        return verbalPasscodes;
    }

    public int getPasscodeLength() {
        return passcodeLength;
    }

    public int getPasscodeExpiry() {
        return passcodeExpiry;
    }

    public String getSpokenPasscode() {
        return spokenPasscode;
    }

    /**
     * Null or "" gives an empty list. Otherwise the string is split on ';', so "a;b" gives [a, b]
     * and trailing empty entries are dropped. Until this is called, getVerbalPasscodes returns
     * null.
     */
    public void setVerbalPasscodes(final String verbalPasscodes) {
        if (verbalPasscodes != null && !verbalPasscodes.equals("")) {
            this.verbalPasscodes = new ArrayList<>(Arrays.asList(verbalPasscodes.split(";")));
        } else {
            this.verbalPasscodes = new ArrayList<>();
        }
    }

    public void setPasscodeLength(int passcodeLength) {
        this.passcodeLength = passcodeLength;
    }

    public void setPasscodeExpiry(int passcodeExpiry) {
        this.passcodeExpiry = passcodeExpiry;
    }

    public void setSpokenPasscode(String spokenPasscode) {
        this.spokenPasscode = spokenPasscode;
    }
}
