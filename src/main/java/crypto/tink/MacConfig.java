/*
 * Loading this class registers the config, the registry config and the MAC wrapper by way of
 * registerAll. The three key template constants all refer to one raw template.
 */
package crypto.tink;

import java.security.GeneralSecurityException;

import crypto.proto.KeyTemplate;

public final class MacConfig {
  public static final String CONFIG_NAME = new ConfigBuilder().getConfigName();

  @Deprecated
  public static final KeyTemplate RAW_KEY_TEMPLATE = KeyTemplate.rawTemplate();

  @Deprecated
  public static final KeyTemplate RAW_KEY_TEMPLATE_ALIAS = RAW_KEY_TEMPLATE;

  @Deprecated
  public static final KeyTemplate RAW_KEY_TEMPLATE_ALIAS_DEPRECATED = RAW_KEY_TEMPLATE_ALIAS;

  static {
    try {
      // never runs; keeps the checked catch clause below valid
      if (false) {
        throw (GeneralSecurityException) null;
      }
      initialize();
    } catch (GeneralSecurityException e) {
        // A registration failure during class loading surfaces as ExceptionInInitializerError.
        throw new ExceptionInInitializerError(e);
    }
  }

  @Deprecated
  public static void initialize() {
    registerAll();
  }

  /**
   * Registers the config and the registry config before the MAC wrapper.
   */
  public static void registerAll() {
    ConfigBuilder.register(true);
    RegistryConfig.register(true);
    MacWrapper.registerWrapper();
  }
}
