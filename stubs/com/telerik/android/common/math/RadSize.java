// Stand-in for com.telerik.android.common.math.RadSize (Telerik UI for Android, a vendor download that no registry serves).
package com.telerik.android.common.math;

public class RadSize {
    private final double width;
    private final double height;

    public RadSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public static RadSize getEmpty() {
        return new RadSize(0, 0);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
