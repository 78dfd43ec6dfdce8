// Stand-in for com.telerik.android.common.math.RadRect (Telerik UI for Android, a vendor download that no registry serves): a rectangle by its left, top, width and height.
package com.telerik.android.common.math;

public class RadRect {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public RadRect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
