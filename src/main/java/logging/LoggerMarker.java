/*
 * Empty marker interface; its only effect is to make implementers Serializable.
 */
package logging;

import java.io.Serializable;

public interface LoggerMarker extends Serializable {
}
