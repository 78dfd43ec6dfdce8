/*
 * Holds one behavior's statistics for the wellness module: average, standard deviation, subtype,
 * name, description and a series of integer values. The values arrive as a semicolon-separated
 * string; setBehaviorValueString stores it and parses it at once into the integer list. The two
 * stay in step unless setBehaviorValues is called directly afterwards. equals compares all scalar
 * fields first and then the value lists element by element.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import java.util.ArrayList;
import java.util.Objects;

/**
 * POJO class to hold behavior item information for use by the wellness module.
 *
 */
public class WellnessBehaviorItem
{
    private double mBehaviorAverage;
    private double mBehaviorStandardDeviation;
    private int mBehaviorSubType;
    private String mBehaviorName;
    private String mBehaviorDescription;
    /**
     * Raw semicolon-separated form of the values, for example "3;0;12".
     */
    private String mBehaviorValueString;

    /**
     * Parsed form of the value string, for example [3, 0, 12]; replaced as a whole on each parse.
     */
    private ArrayList<Integer> mBehaviorValues;

    public double getBehaviorAverage()
    {
        return mBehaviorAverage;
    }

    public double getBehaviorStandardDeviation()
    {
        return mBehaviorStandardDeviation;
    }

    public int getBehaviorSubType()
    {
        return mBehaviorSubType;
    }

    public String getBehaviorName()
    {
        return mBehaviorName;
    }

    public String getBehaviorDescription()
    {
        return mBehaviorDescription;
    }

    public String getBehaviorValueString()
    {
        return mBehaviorValueString;
    }

    public ArrayList<Integer> getBehaviorValues(){ return mBehaviorValues; }

    public void setBehaviorAverage(double mBehaviorAverage)
    {
        this.mBehaviorAverage = mBehaviorAverage;
    }

    public void setBehaviorStandardDeviation(double mBehaviorStandardDeviation)
    {
        this.mBehaviorStandardDeviation = mBehaviorStandardDeviation;
    }

    public void setBehaviorSubType(int mBehaviorSubType)
    {
        this.mBehaviorSubType = mBehaviorSubType;
    }

    public void setBehaviorName(String mBehaviorName)
    {
        this.mBehaviorName = mBehaviorName;
    }

    public void setBehaviorDescription(String mBehaviorDescription)
    {
        this.mBehaviorDescription = mBehaviorDescription;
    }

    public void setBehaviorValueString(String mBehaviorValueString)
    {
        this.mBehaviorValueString = mBehaviorValueString;
        // Parsing must come after the assignment because parseBehaviorValues reads the string back
        // through the getter. If parsing throws, the new string is already stored while the list
        // keeps its previous contents.
        parseBehaviorValues();
    }

    public void setBehaviorValues(ArrayList<Integer> mBehaviorValues)
    {
        this.mBehaviorValues = mBehaviorValues;
    }

    private void parseBehaviorValues()
    {
        // "3;0;12" splits into "3", "0", "12". String.split drops trailing empty pieces, so "3;0;"
        // gives two values. An empty string still yields one empty piece, which makes parseInt
        // throw NumberFormatException, as does a piece with spaces such as " 4". A null string
        // throws NullPointerException here.
        String[] behaviorValueStrings = getBehaviorValueString().split(";");
        ArrayList<Integer> behaviorValues = new ArrayList<Integer>();

        for(String valueString : behaviorValueStrings)
        {
            Integer value = Integer.parseInt(valueString);
            behaviorValues.add(value);
        }

        setBehaviorValues(behaviorValues);
    }

    /**
     * An overload rather than an override of equals(Object), so collections and hashCode-based
     * lookups do not use it.
     */
    public boolean equals(WellnessBehaviorItem behaviorItem)
    {
        if(behaviorItem == null)
        {
            return false;
        }

        if(this == behaviorItem)
        {
            return true;
        }

        // The doubles are compared with ==, so a NaN average or deviation never matches, even
        // against itself. Name, description and the value list must be non-null on this item, and
        // the value list must be non-null on the other.
        boolean match = (this.getBehaviorAverage() == behaviorItem.getBehaviorAverage()) &&
                        (this.getBehaviorStandardDeviation() == behaviorItem.getBehaviorStandardDeviation()) &&
                        (this.getBehaviorSubType()== behaviorItem.getBehaviorSubType()) &&
                        (this.getBehaviorName().equals(behaviorItem.getBehaviorName())) &&
                        (this.getBehaviorDescription().equals(behaviorItem.getBehaviorDescription())) &&
                        (this.getBehaviorValues().size() == behaviorItem.getBehaviorValues().size());

        if(!match)
        {
            return false;
        }

        // If the behaviorValues sizes match we want to double check the elements
        int length = getBehaviorValues().size();
        for(int i = 0; i < length; i++)
        {
            // Objects.equals compares the Integer values by content. A plain == on Integer objects
            // would compare references, which match reliably only for small cached values.
            if(!Objects.equals(this.getBehaviorValues().get(i), behaviorItem.getBehaviorValues().get(i)))
            {
                return false;
            }
        }
        return true;
    }
}
