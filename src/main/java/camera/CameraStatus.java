/*
 * Mutable snapshot of a camera's state: battery level, connection and recording flags, frame
 * count, an error kind and code, and descriptive text. equals and hashCode cover the same nine
 * fields, so snapshots with identical readings compare equal and hash alike.
 */
package camera;

import java.util.Objects;

public class CameraStatus {
   private int batteryLevel;
   private CameraError errorType;
   private int errorCode;
   private String deviceName;
   private String message;
   private String details;
   private boolean recording;
   private boolean connected;
   private int frameCount;

   public int getBatteryLevel() {
      return this.batteryLevel;
   }

   public int getFrameCount() {
      return this.frameCount;
   }

   public String getMessage() {
      return this.message;
   }

   public int getErrorCode() {
      return this.errorCode;
   }

   public String getDeviceName() {
      return this.deviceName;
   }

   /**
    * Requires the exact same class, so a subclass instance never equals a CameraStatus. Strings
    * are compared null-safely and the enum by identity.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         CameraStatus status = (CameraStatus)other;
         if (this.recording != status.recording) {
            return false;
         } else if (this.batteryLevel != status.batteryLevel) {
            return false;
         } else if (this.connected != status.connected) {
            return false;
         } else if (this.errorCode != status.errorCode) {
            return false;
         } else if (!Objects.equals(this.deviceName, status.deviceName)) {
            return false;
         } else if (this.frameCount != status.frameCount) {
            return false;
         } else if (!Objects.equals(this.message, status.message)) {
            return false;
         } else if (!Objects.equals(this.details, status.details)) {
            return false;
         } else {
            return this.errorType == status.errorType;
         }
      } else {
         return false;
      }
   }

   public String getDetails() {
      return this.details;
   }

   public boolean isFatal() {
      // Decided by the numeric error code alone; errorType plays no part.
      return this.getErrorCode() == 14;
   }

   public boolean isConnected() {
      return this.connected;
   }

   @Override
   public int hashCode() {
      String name = this.deviceName;
      // 31-multiplier hash over the fields in a fixed order, with null fields counting as 0. With
      // every field at its default the result is 0. With only batteryLevel set to 1 it is 31^6 =
      // 887503681, since six multiplications follow that field. Larger values wrap on int
      // overflow, which only changes the hash.
      int result = (((((name != null ? name.hashCode() : 0) * 31 + (this.recording ? 1 : 0)) * 31 + this.batteryLevel) * 31) + (this.connected ? 1 : 0)) * 31;
      CameraError type = this.errorType;
      result = (((result + (type != null ? type.hashCode() : 0)) * 31 + this.errorCode) * 31 + this.frameCount) * 31;
      String text = this.message;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      String detailText = this.details;
      return result + (detailText != null ? detailText.hashCode() : 0);
   }

   public boolean isRecording() {
      return this.recording;
   }

   /**
    * Setters change the hash, so an instance must not be mutated while it is a key in a hash-based
    * collection.
    */
   public void setBatteryLevel(int batteryLevel) {
      this.batteryLevel = batteryLevel;
   }

   public void setConnected(boolean connected) {
      this.connected = connected;
   }

   public void setRecording(boolean recording) {
      this.recording = recording;
   }

   public void setFrameCount(int frameCount) {
      this.frameCount = frameCount;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public void setErrorCode(int errorCode) {
      this.errorCode = errorCode;
   }

   public void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
   }

   public void setDetails(String details) {
      this.details = details;
   }

   public void setErrorType(CameraError errorType) {
      this.errorType = errorType;
   }
}
