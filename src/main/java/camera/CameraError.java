/*
 * Camera error kinds, each tied to an integer code.
 */
package camera;

public enum CameraError {
   UNSPECIFIED(0),
   CAMERA_NOT_RESPONDING(2);

   private final int value;

   /**
    * Linear search over the constants; any unmatched code, such as 1, maps to UNSPECIFIED instead
    * of null or an exception.
    */
   public static CameraError fromValue(int value) {
      CameraError[] errors = values();
      int count = errors.length;

      for(int index = 0; index < count; ++index) {
         CameraError error = errors[index];
         if (error.getValue() == value) {
            return error;
         }
      }

      return UNSPECIFIED;
   }

   private CameraError(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }
}
