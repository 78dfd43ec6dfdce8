/*
 * Response carrying a list of SceneEditConsequenceItem entries, which the setter stores and the
 * getter returns by reference.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

public class SaveActionSetResponse extends BaseMwsResponse
{
    public ArrayList<SceneEditConsequenceItem> getConsequences()
    {
        return this.consequences;
    }

    public void setConsequences(ArrayList<SceneEditConsequenceItem> consequences)
    {
        this.consequences = consequences;
    }

    private ArrayList<SceneEditConsequenceItem> consequences;

    @Override
    public boolean isDataResponse()
    {
        // Always false, so this response never reports itself as a data response, whatever the
        // base class answers.
        return false;
    }
}
