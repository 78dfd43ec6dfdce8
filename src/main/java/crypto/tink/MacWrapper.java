package crypto.tink;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

import crypto.core.MacPrimitive;
import crypto.core.PrimitiveSet;
import crypto.core.PrimitiveWrapper;
import crypto.core.Registry;

import crypto.proto.OutputPrefixType;

import crypto.util.Bytes;

/**
 * A wrapper for Mac.
 *
 * <p>It accepts a PrimitiveSet of Mac objects and wraps them in a new Mac. When verifying
 * a mac tag, the wrapper selects the matching Mac based on the tag prefix. If there is a match, it
 * will call the verify method of this Mac. If there is no match, or if a call to the selected Mac
 * fails, then it will call the verify method of the raw Macs.
 *
 * <p>When computing a mac tag, the wrapper simply computes a mac using the primary Mac of the
 * PrimitiveSet, and then prepends the tag prefix.
 */
class MacWrapper implements PrimitiveWrapper<MacPrimitive, MacPrimitive> {
  private static final Logger logger = Logger.getLogger(MacWrapper.class.getName());

  /**
   * Dispatches each call to the keys in the set. Verification tries prefixed keys first, then raw
   * ones.
   */
  private static class WrappedMac implements MacPrimitive {
    /**
     * LEGACY keys authenticate the data plus one trailing zero byte. Compute and verify must both
     * append it, or LEGACY tags never match.
     */
    private final byte[] LEGACY_SUFFIX = new byte[] {(byte) 0};
    private final PrimitiveSet<MacPrimitive> primitives;
    private WrappedMac(final PrimitiveSet<MacPrimitive> primitives) {
      this.primitives = primitives;
    }
    @Override
    public void verifyMac(final byte[] mac, final byte[] data) throws GeneralSecurityException {
      // the first 5 bytes of a tag are its key prefix
      if (mac.length <= 5) {
        throw new GeneralSecurityException("tag too short");
      }
      byte[] prefix = Arrays.copyOf(mac, 5);
      byte[] macNoPrefix = Arrays.copyOfRange(mac, 5, mac.length);
      // Every key sharing the prefix is tried; the first success returns. Failures are only
      // logged, so the loop falls through.
      for (PrimitiveSet.Entry<MacPrimitive> entry : primitives.getPrimitives(prefix)) {
        try {
          if (entry.getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
            entry.getPrimitive().verifyMac(macNoPrefix, Bytes.concat(data, LEGACY_SUFFIX));
          } else {
            entry.getPrimitive().verifyMac(macNoPrefix, data);
          }
          // If there is no exception, the MAC is valid and we can return.
          return;
        } catch (GeneralSecurityException e) {
          logger.info("tag prefix matches a key, but cannot verify: " + e);
        }
      }
      // Raw keys have no prefix, so they check the whole tag, not macNoPrefix.
      for (PrimitiveSet.Entry<MacPrimitive> entry :
               primitives.getRawPrimitives()) {
        try {
          entry.getPrimitive().verifyMac(mac, data);
          // If there is no exception, the MAC is valid and we can return.
          return;
        } catch (GeneralSecurityException e) {
          // ignored as we want to continue verification with the remaining raw keys.
        }
      }
      // Reached only when no prefixed or raw key verified the tag.
      throw new GeneralSecurityException("invalid MAC");
    }

    @Override
    public byte[] computeMac(final byte[] data) throws GeneralSecurityException {
      // Output is the primary's prefix followed by its MAC. For LEGACY, data "ab" is MACed as "ab"
      // plus a zero byte.
      if (primitives.getPrimary().getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
        return Bytes.concat(
            primitives.getPrimary().getPrefix(),
            ((MacPrimitive) primitives.getPrimary().getPrimitive()).computeMac(Bytes.concat(data, LEGACY_SUFFIX)));
      } else {
        return Bytes.concat(
            primitives.getPrimary().getPrefix(),
            ((MacPrimitive) primitives.getPrimary().getPrimitive()).computeMac(data));
      }
    }
  }

  public static void registerWrapper() {
    Registry.registerPrimitiveWrapper(new MacWrapper());
  }

  @Override
  public Class<MacPrimitive> getPrimitiveClass() {
    return MacPrimitive.class;
  }

  @Override
  public Class<MacPrimitive> getInputPrimitiveClass() {
    return MacPrimitive.class;
  }

  @Override
  public MacPrimitive wrap(final PrimitiveSet<MacPrimitive> primitives) {
    return new WrappedMac(primitives);
  }
}
