// Stand-in for com.telerik.android.common.Function (Telerik UI for Android, a vendor download that no registry serves).
package com.telerik.android.common;

public interface Function<T, R> {
    R apply(T argument);
}
