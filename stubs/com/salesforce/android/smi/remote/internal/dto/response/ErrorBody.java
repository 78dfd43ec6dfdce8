// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the JSON body of a
// refused request, read by Moshi's reflective adapter (hence a plain Java class).
package com.salesforce.android.smi.remote.internal.dto.response;

public final class ErrorBody {
    private String message;

    public String getMessage() {
        return message;
    }
}
