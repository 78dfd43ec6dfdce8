/*
 * The class registers a JCA provider named "AndroidKeyStore" whose key store and AES key generator
 * both use one static map. The generator writes each new key under its spec's alias, and the store
 * reads, lists and deletes entries in that map. install must run before app code asks for the
 * provider by that name.
 */
package com.lorvirio.alarmmobile.android;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's "AndroidKeyStore", which the JVM under Robolectric lacks: AES keys made
 * through a KeyGenParameterSpec are kept in memory under their alias (the app's encrypted
 * preferences keep their master key there).
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * The map is static, so keys made in one test stay visible to later tests in the same class
     * loader; nothing here clears it.
     */
    static final Map<String, Key> KEYS = new HashMap<>();

    private FakeAndroidKeyStore() {
        super("AndroidKeyStore", 1.0, "in-memory stand-in for the device keystore");
        // JCA finds implementations by "Type.Algorithm" keys and creates them by reflection from
        // the class name, so the nested classes are public and static with no-argument
        // constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Replaces one that another Robolectric sandbox (another class loader) installed in this JVM. */
    public static void install() {
        Provider installed = Security.getProvider("AndroidKeyStore");
        // A provider from another sandbox has the same name but a Class from another loader, so
        // the class check tells them apart. When this loader's provider is already present,
        // nothing changes and the stored keys are kept.
        if (installed == null || installed.getClass() != FakeAndroidKeyStore.class) {
            Security.removeProvider("AndroidKeyStore");
            // addProvider appends the new provider at the lowest priority; lookups that name the
            // provider still find it.
            Security.addProvider(new FakeAndroidKeyStore());
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * No date is stored; each call returns the current time.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        /**
         * The password and chain are ignored; a key under the same alias is replaced.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        /**
         * Only Key objects can be stored, not encoded key bytes or certificates.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Load and store do nothing, so KeyStore.load(null) succeeds and the entries exist only in
         * the map.
         */
        @Override public void engineStore(OutputStream stream, char[] password) {}
        @Override public void engineLoad(InputStream stream, char[] password) {}
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        /**
         * Only the AlgorithmParameterSpec form of init is accepted, because the alias and size
         * come from the spec.
         */
        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException("needs a KeyGenParameterSpec"); }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // A spec of any other type throws ClassCastException here.
            spec = (KeyGenParameterSpec) params;
            // A null random keeps the generator's own SecureRandom.
            if (random != null) {
                this.random = random;
            }
        }
        @Override protected void engineInit(int keySize, SecureRandom random) { throw new UnsupportedOperationException("needs a KeyGenParameterSpec"); }
        @Override protected SecretKey engineGenerateKey() {
            // The spec's key size is in bits; for example, 256 gives 32 random bytes.
            byte[] bytes = new byte[spec.getKeySize() / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
