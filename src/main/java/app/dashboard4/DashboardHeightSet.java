/*
 * Holds five heights as public fields. The constructor stores swa in firstHeight, arming in
 * secondHeight, status in thirdHeight, video in fourthHeight and list in fifthHeight.
 */
package app.dashboard4;

public class DashboardHeightSet
{
    public int secondHeight;
    public int thirdHeight;
    public int firstHeight;
    public int fourthHeight;
    public int fifthHeight;

    public DashboardHeightSet(int swaHeight, int armingHeight, int statusHeight, int videoHeight, int listHeight)
    {
        secondHeight = armingHeight;
        thirdHeight = statusHeight;
        firstHeight = swaHeight;
        fourthHeight = videoHeight;
        fifthHeight = listHeight;
    }

}
