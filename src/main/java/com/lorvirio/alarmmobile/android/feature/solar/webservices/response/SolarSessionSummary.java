/*
 * Holds one period's solar figures: three graph axis labels, a list of graph data points,
 * production and consumption totals, net energy, and savings counted as trees, gallons, fuel and
 * dollars. Every value is stored exactly as set, and nothing here computes the net energy or the
 * savings from the totals. Equality compares the seven doubles first, then the labels, then the
 * point list.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

import java.util.ArrayList;
import java.util.Objects;

public class SolarSessionSummary {
    /**
     * These are the left, middle and right labels of the production graph, kept as the strings
     * set.
     */
    private String productionGraphLeftLabel;
    private String productionGraphMiddleLabel;
    private String productionGraphRightLabel;
    /**
     * Point order matters here. ArrayList.equals compares element by element in order using
     * SolarDataPoint.equals, so the same points in another order make two summaries unequal.
     */
    private ArrayList<SolarDataPoint> dataPoints;
    private double totalProduction;
    private double totalConsumption;
    /**
     * Stored separately from totalProduction and totalConsumption, so it need not equal their
     * difference.
     */
    private double netEnergy;
    private double treesSaved;
    private double gallonsSaved;
    private double fuelSaved;
    private double dollarsSaved;


    public String getProductionGraphLeftLabel() {
        return productionGraphLeftLabel;
    }

    public String getProductionGraphMiddleLabel() {
        return productionGraphMiddleLabel;
    }

    public String getProductionGraphRightLabel() {
        return productionGraphRightLabel;
    }

    /**
     * Returns the live list, not a copy, so adding or removing points through it changes this
     * summary and its hash.
     */
    public ArrayList<SolarDataPoint> getDataPoints() {
        return dataPoints;
    }

    public double getTotalProduction() {
        return totalProduction;
    }

    public double getTotalConsumption() {
        return totalConsumption;
    }

    public double getTreesSaved() {
        return treesSaved;
    }

    public double getGallonsSaved() {
        return gallonsSaved;
    }

    public void setProductionGraphLeftLabel(String productionGraphLeftLabel) {
        this.productionGraphLeftLabel = productionGraphLeftLabel;
    }

    public void setProductionGraphMiddleLabel(String productionGraphMiddleLabel) {
        this.productionGraphMiddleLabel = productionGraphMiddleLabel;
    }

    public void setProductionGraphRightLabel(String productionGraphRightLabel) {
        this.productionGraphRightLabel = productionGraphRightLabel;
    }

    public void setDataPoints(ArrayList<SolarDataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public void setTotalProduction(double totalProduction) {
        this.totalProduction = totalProduction;
    }

    public void setTotalConsumption(double totalConsumption) {
        this.totalConsumption = totalConsumption;
    }

    public double getNetEnergy() {
        return netEnergy;
    }

    public double getFuelSaved() {
        return fuelSaved;
    }

    public double getDollarsSaved() {
        return dollarsSaved;
    }

    public void setNetEnergy(double netEnergy) {
        this.netEnergy = netEnergy;
    }

    public void setTreesSaved(double treesSaved) {
        this.treesSaved = treesSaved;
    }

    public void setGallonsSaved(double gallonsSaved) {
        this.gallonsSaved = gallonsSaved;
    }

    public void setFuelSaved(double fuelSaved) {
        this.fuelSaved = fuelSaved;
    }

    public void setDollarsSaved(double dollarsSaved) {
        this.dollarsSaved = dollarsSaved;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SolarSessionSummary that = (SolarSessionSummary) o;
        // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart.
        if (Double.compare(that.totalProduction, totalProduction) != 0) return false;
        if (Double.compare(that.totalConsumption, totalConsumption) != 0) return false;
        if (Double.compare(that.netEnergy, netEnergy) != 0) return false;
        if (Double.compare(that.treesSaved, treesSaved) != 0) return false;
        if (Double.compare(that.gallonsSaved, gallonsSaved) != 0) return false;
        if (Double.compare(that.fuelSaved, fuelSaved) != 0) return false;
        if (Double.compare(that.dollarsSaved, dollarsSaved) != 0) return false;
        if (!Objects.equals(productionGraphLeftLabel, that.productionGraphLeftLabel))
            return false;
        if (!Objects.equals(productionGraphMiddleLabel, that.productionGraphMiddleLabel))
            return false;
        if (!Objects.equals(productionGraphRightLabel, that.productionGraphRightLabel))
            return false;
        // A null list and an empty list are not equal here, because Objects.equals only matches
        // null with null.
        return Objects.equals(dataPoints, that.dataPoints);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = productionGraphLeftLabel != null ? productionGraphLeftLabel.hashCode() : 0;
        result = 31 * result + (productionGraphMiddleLabel != null ? productionGraphMiddleLabel.hashCode() : 0);
        result = 31 * result + (productionGraphRightLabel != null ? productionGraphRightLabel.hashCode() : 0);
        // An empty ArrayList hashes to 1 while a null list adds 0, which matches equals treating
        // the two as different.
        result = 31 * result + (dataPoints != null ? dataPoints.hashCode() : 0);
        // Each double becomes an int by XORing the high and low halves of its raw 64 bits. For
        // example, 2.0 has the bits 0x4000000000000000 and folds to 0x40000000 (1073741824).
        temp = Double.doubleToLongBits(totalProduction);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(totalConsumption);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(netEnergy);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(treesSaved);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(gallonsSaved);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(fuelSaved);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(dollarsSaved);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
