/*
 * Holds one shared DisconnectDeviceListener slot that starts as null and that any code may
 * reassign.
 */
package app.device3;

public abstract class CardHolder {

  static public DisconnectDeviceListener card = null;
}
