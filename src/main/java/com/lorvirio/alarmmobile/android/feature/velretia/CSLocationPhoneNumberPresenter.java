/*
 * Declares what the phone number screen asks of its presenter: load by customer id, cache or save
 * a list of numbers, and compare a list with the cached one.
 */
package com.lorvirio.alarmmobile.android.feature.velretia;

import java.util.ArrayList;

import pj.view.VideoPlayerCommands;
import app.mvp.BasePresenter;

public interface CSLocationPhoneNumberPresenter extends BasePresenter<CSLocationPhoneNumberView, VideoPlayerCommands> {
    void loadPhoneNumbers(int customerId);

    void setPhoneNumbers(ArrayList<String> phoneNumbers);

    void savePhoneNumbers(ArrayList<String> phoneNumbers, int customerId);

    boolean hasUnsavedChanges(ArrayList<String> phoneNumbers);
}
