package nami.localmsgs.v1;

public final class Diagnostics {

  /**
   * Protobuf type {@code nami.localmsgs.v1.ExtendedDiagnostic}
   */
  public static final class ExtendedDiagnostic extends
      com.google.protobuf.GeneratedMessageLite<
          ExtendedDiagnostic, ExtendedDiagnostic.Builder> implements
      ExtendedDiagnosticOrBuilder {
    /**
     * Protobuf enum {@code nami.localmsgs.v1.ExtendedDiagnostic.WifiCountryPolicy}
     */
    public enum WifiCountryPolicy implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>WIFI_COUNTRY_POLICY_UNSPECIFIED = 0;</code>
       */
      WIFI_COUNTRY_POLICY_UNSPECIFIED(0),
      /**
       * <code>WIFI_COUNTRY_POLICY_AUTO = 1;</code>
       */
      WIFI_COUNTRY_POLICY_AUTO(1),
      /**
       * <code>WIFI_COUNTRY_POLICY_MANUAL = 2;</code>
       */
      WIFI_COUNTRY_POLICY_MANUAL(2),
      /**
       * UNRECOGNIZED has no wire number of its own. The -1 only marks it as a value outside the
       * listed entries.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>WIFI_COUNTRY_POLICY_UNSPECIFIED = 0;</code>
       */
      public static final int WIFI_COUNTRY_POLICY_UNSPECIFIED_VALUE = 0;
      /**
       * <code>WIFI_COUNTRY_POLICY_AUTO = 1;</code>
       */
      public static final int WIFI_COUNTRY_POLICY_AUTO_VALUE = 1;
      /**
       * <code>WIFI_COUNTRY_POLICY_MANUAL = 2;</code>
       */
      public static final int WIFI_COUNTRY_POLICY_MANUAL_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        // -1 must never be serialized, so asking UNRECOGNIZED for its number fails instead of
        // returning it.
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static WifiCountryPolicy valueOf(int value) {
        // Same mapping as forNumber, including null for unlisted numbers.
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static WifiCountryPolicy forNumber(int value) {
        // Any entry added above needs a case here. Otherwise forNumber returns null for it and the
        // verifier rejects it.
        switch (value) {
          case 0: return WIFI_COUNTRY_POLICY_UNSPECIFIED;
          case 1: return WIFI_COUNTRY_POLICY_AUTO;
          case 2: return WIFI_COUNTRY_POLICY_MANUAL;
          // Unlisted numbers give null, not UNRECOGNIZED, so callers must handle null.
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<WifiCountryPolicy>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          WifiCountryPolicy> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<WifiCountryPolicy>() {
              @java.lang.Override
              public WifiCountryPolicy findValueByNumber(int number) {
                // The map lookup shares forNumber's mapping, so it also yields null for unlisted
                // numbers.
                return WifiCountryPolicy.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return WifiCountryPolicyVerifier.INSTANCE;
      }

      public static final class WifiCountryPolicyVerifier implements 
               com.google.protobuf.Internal.EnumVerifier { 
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new WifiCountryPolicyVerifier();

                  /**
                   * Private, so INSTANCE stays the only verifier object.
                   */
                  private WifiCountryPolicyVerifier() {
                  }

                  @java.lang.Override
                  public boolean isInRange(int number) {
                    // Only 0, 1 and 2 count as in range. Every other number, -1 included, is
                    // rejected.
                    return WifiCountryPolicy.forNumber(number) != null;
                  }
                };

      private final int value;

      private WifiCountryPolicy(int value) {
        this.value = value;
      }
    }

  }

  /**
   * Read access shared by the message and its builder.
   */
  public interface ExtendedDiagnosticOrBuilder extends
      // @@protoc_insertion_point(interface_extends:nami.localmsgs.v1.ExtendedDiagnostic)
      com.google.protobuf.MessageLiteOrBuilder {
    ExtendedDiagnostic.BackendConnectionInfo getBackendConnInfo();

    ExtendedDiagnostic.CsiPacketStats getCsiStats();

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    ExtendedDiagnostic.SystemInfo getSystemInfo();

    ExtendedDiagnostic.ThreadInfo getThreadInfo();

    ExtendedDiagnostic.TimersInfo getTimersInfo();

    long getTimestamp();

    ExtendedDiagnostic.WifiInfo getWifiInfo();

    /**
     * Tells a set sub-message apart from an absent one, which the getter alone cannot show.
     */
    boolean hasBackendConnInfo();

    boolean hasCsiStats();

    boolean hasSystemInfo();

    boolean hasThreadInfo();

    boolean hasTimersInfo();

    boolean hasWifiInfo();

    @java.lang.Override
    boolean isInitialized();
  }
}
