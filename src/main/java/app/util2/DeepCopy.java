package app.util2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import app.util4.Logger2;

/**
 * This class helps to copy an object. it needs the object implements Serializable
 */
public class DeepCopy {
    /**
     * This method tries to do a deep copy of an object passed. The object needs to implement Serializable as well as every Object Variable of the passed object.
     *
     * @param orig The Object to be deep copied
     * @return a deep copy of the object, or null if it could not be copied
     */
    public static Object deepClone2(Object orig) {

        // Null also fails the instanceof check, so null and non-serializable input both return
        // null before any stream is opened.
        Object obj = null;
        if (!(orig instanceof Serializable)) {
            if (orig != null) {
                Logger2.logDebug("deepClone(Object) called on un-serializable object. Make sure the object implements Serializable");
            } else {
                Logger2.logDebug("deepClone(Object) called on null object. Make sure the object is set to a valid reference and implements Serializable.");
            }
            return null;
        }
        ByteArrayOutputStream bos = null;
        ObjectOutputStream out = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream in = null;
        // Round-trips through Java serialization, so every reachable field must be serializable.
        // Transient fields come back at their defaults. Any failure is logged and yields null
        // instead of throwing.
        try {
            // Write the object out to a byte array
            bos = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bos);
            out.writeObject(orig);

            //Make an input stream from the byte array
            bis = new ByteArrayInputStream(bos.toByteArray());
            in = new ObjectInputStream(bis);
            //Return the new object read from the stream
            obj = in.readObject();
        } catch (Exception e) {
            Logger2.logDebugThrowable(e, "Could not create deep copy! if the object references object variables make sure that they implement serializable as well");
        } finally {
            // Each stream is closed separately, so one failing close does not skip the others.
            if (bos != null) {
                closeQuietly(bos);
            }
            if (out != null) {
                closeQuietly(out);
            }
            if (bis != null) {
                closeQuietly(bis);
            }
            if (in != null) {
                closeQuietly(in);
            }
        }
        return obj;
    }

    /**
     * Close errors are only logged, because the copy has already been read or abandoned.
     */
    private static void closeQuietly(Closeable toClose) {
        try {
            toClose.close();
        } catch (IOException e) {
            Logger2.logDebugThrowable(e, "Error closing IO stream.");
        }
    }
}
