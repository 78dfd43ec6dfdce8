package com.lorvirio.alarmmobile.android.videostreamer;

public final class R {
    /**
     * Stubbed, for static access to only the values needed from R.
     */
    private R() {}

    public static final class string {
        public static int app_name = 0x7f13036d;

        /**
         * Stubbed, for static access to only the values needed from R.
         */
        private string() {}
    }

}
