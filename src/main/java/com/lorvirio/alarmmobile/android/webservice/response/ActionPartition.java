/*
 * Describes an action on a security partition: the state to arm to, the state used on disarm, a
 * set of arming options and a priority. Arm and disarm states travel as integers converted through
 * ArmingState.fromValue and getValue. The option set travels as an int array in a Parcel and as an
 * encoded string in XML. writeToParcel and the Parcel constructor must keep the same field order
 * after the superclass data, and hasValue reports a value only once an arm state is present.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import arming.ArmingState;

import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import security.arming2.ArmingOption;
import security.display.ArmingHelper;
import security.display.SetCodec;
import devices.DeviceType;
import alarm.icons.NotificationIcon;

public class ActionPartition
        extends BaseAction
        implements Parcelable
{
    private ArmingState armState;
    private Set<ArmingOption> affectedObjects;
    private ArmingState disarmState;
    private int priority;

    public ActionPartition()
    {
    }

    @Override
    public boolean hasValue()
    {
        return getArmState() != null;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        if (!super.equals(o))
        {
            return false;
        }

        ActionPartition that = (ActionPartition) o;

        if (armState != that.armState)
        {
            return false;
        }
        // affectedObjects is dereferenced here, so both sides are expected to hold a non-null set.
        if (!affectedObjects.equals(that.affectedObjects))
        {
            return false;
        }
        if (disarmState != that.disarmState)
        {
            return false;
        }
        return priority == that.priority;

    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // hashCode, writeToParcel and toXmlAttributes all call methods on armState, disarmState
        // and affectedObjects, so those three must be set before any of them is used.
        result = 31 * result + armState.hashCode();
        result = 31 * result + affectedObjects.hashCode();
        result = 31 * result + disarmState.hashCode();
        result = 31 * result + priority;
        return result;
    }

    public int getPriority()
    {
        return priority;
    }

    public ArmingState getArmState()
    {
        return armState;
    }

    public Set<ArmingOption> getAffectedObjects()
    {
        return affectedObjects;
    }

    public ArmingState getDisarmState()
    {
        return disarmState;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public void setArmStateCode(int code)
    {
        // Fills the same field as setArmState from an integer code, the same kind of value that
        // writeToParcel and toXmlAttributes emit through getValue.
        armState = ArmingState.fromValue(code);
    }

    public void setArmState(ArmingState armState)
    {
        this.armState = armState;
    }

    public void setAffectedObjects(Set<ArmingOption> affectedObjects)
    {
        this.affectedObjects = affectedObjects;
    }

    public void setDisarmStateCode(int code)
    {
        disarmState = ArmingState.fromValue(code);
    }

    public void setDisarmState(ArmingState disarmState)
    {
        this.disarmState = disarmState;
    }

    public ActionPartition(Parcel in)
    {
        super(in);

        armState = ArmingState.fromValue(in.readInt());
        // SetCodec.decode turns the int array back into the option set, so it must match the
        // layout that ArmingHelper.toIntArray writes in writeToParcel.
        affectedObjects = SetCodec.decode(in.createIntArray());
        disarmState = ArmingState.fromValue(in.readInt());
        priority = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);

        parcel.writeInt(getArmState().getValue());
        parcel.writeIntArray(ArmingHelper.toIntArray(getAffectedObjects()));
        parcel.writeInt(getDisarmState().getValue());
        parcel.writeInt(getPriority());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<ActionPartition> CREATOR = new Parcelable.Creator<ActionPartition>()
    {
        @Override
        public ActionPartition createFromParcel(Parcel in)
        {
            return new ActionPartition(in);
        }

        @Override
        public ActionPartition[] newArray(int size)
        {
            return new ActionPartition[size];
        }
    };

    @Override
    public String toXmlAttributes()
    {
        // The positional indexes %1$ to %5$ tie each attribute to its argument. For example, arm
        // value 2, disarm value 0 and priority 5 give as="2" dfas="0" p="5".
        return String.format(Locale.US, "<apdi %1$s as=\"%2$d\" ao=\"%3$s\" dfas=\"%4$d\" p=\"%5$d\"/>",
                super.toXmlAttributes(),
                armState.getValue(),
                SetCodec.encode(affectedObjects),
                disarmState.getValue(),
                priority);
    }

    /**
     * This constructor does not set priority, so it keeps its default of 0. The device type is
     * fixed to security and the icon to NOT_SET.
     */
    public ActionPartition(int id, String label, ArmingState armState, ArmingState disarmState, HashSet<ArmingOption> affectedObjects)
    {
        super(id, label, DeviceType.SECURITY, NotificationIcon.NOT_SET);
        setArmState(armState);
        setDisarmState(disarmState);
        setAffectedObjects(affectedObjects);
    }
}
