package app.util2;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import net.java.truelicense.obfuscate.ObfuscatedString;
import app.util4.Logger2;
import app.util4.StringUtils;

import com.lorvirio.alarmmobile.model.shared.AlarmException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.security.auth.x500.X500Principal;

import lombok.SneakyThrows;

/**
 * Stores strings in three prefixed formats: "RSA/ECB/PKCS1Padding:" plus Base64 RSA ciphertext,
 * "OBF:" plus ';'-separated longs, and "Hashed:<iterations>:<salt>:<hash>" with salted
 * PBKDF2WithHmacSHA512 (verifyHash still reads the older "Hashed:<salt>:<hash>", a single salted
 * SHA-512). The prefixes are the only way decrypt, isEncoded and isHashed tell them apart.
 */
public class EncryptionUtils
{
    private static final int HASH_ITERATIONS = 210000;

    private KeyStore keyStore;
    private boolean initialized;

    public EncryptionUtils(Context context) {

        // Initialize the KeyStore
        try
        {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore must be loaded, with a null parameter, before any alias lookup.
            keyStore.load(null);

            // Create the key pair if needed
            if (!keyStore.containsAlias("adcSettingsKey"))
            {
                // Validity dates of the certificate
                Calendar cal30Y = Calendar.getInstance();
                // cal30Y holds now and becomes the start date. cal0Y is moved 30 years ahead and
                // becomes the end date.
                Calendar cal0Y = Calendar.getInstance();
                cal0Y.add(Calendar.YEAR, 30);

                // The key pair is generated once per install and reused afterwards. If it is
                // removed, every stored RSA value becomes unreadable.
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias("adcSettingsKey")
                        .setSubject(new X500Principal("CN=App Cert, O=Example Org"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(cal30Y.getTime())
                        .setEndDate(cal0Y.getTime())
                        .build();

                KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                kpGenerator.initialize(spec);
                kpGenerator.generateKeyPair();
            }

            // Initialization went ok
            initialized = true;
        }
        catch (Exception e)
        {
            // There was some exception, we will fallback to legacy obfuscation
            initialized = false;
            // With initialized false, encrypt writes the OBF: format. decrypt still tries the
            // keystore for RSA values and throws AlarmException when that fails.
            Logger2.logDebugThrowable(e, "Exception during EncryptionUtils initialization");
        }
    }

    //region Legacy obfuscation

    private String deobfuscateLegacy(String text)
    {
        // Remove the obfuscation marker
        String substring = text.substring(4);

        // Split the numbers
        String[] stringValues = substring.split(";");

        long[] numbers = new long[stringValues.length];
        for (int i = 0; i < stringValues.length; i++)
        {
            // Long.parseLong throws NumberFormatException on a malformed part, e.g. "OBF:" alone
            // yields one empty part. decrypt calls this outside its try, so the exception escapes
            // unwrapped.
            numbers[i] = Long.parseLong(stringValues[i]);
        }

        // Convert back to String
        ObfuscatedString packedLongs = new ObfuscatedString(numbers);
        return packedLongs.toString();
    }

    private String obfuscateLegacy(String value)
    {
        long[] numbers = ObfuscatedString.array(value);

        StringBuilder output = new StringBuilder("OBF:");
        for (int i = 0; i < numbers.length; i ++)
        {
            if (i > 0)
            {
                output.append(";");
            }
            output.append(numbers[i]);
        }

        return output.toString();
    }

    //endregion

    //region Encryption

    private Cipher getPrivateKeyCipher() throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, NoSuchPaddingException {

        // The key is read with a null password. Decrypting needs the private key, while encrypting
        // uses only the certificate's public key.
        PrivateKey privateKey = (PrivateKey) keyStore.getKey("adcSettingsKey", null);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        return cipher;
    }

    private Cipher getPublicKeyCipher() throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchPaddingException {

        Certificate certificate = keyStore.getCertificate("adcSettingsKey");
        PublicKey publicKey = certificate.getPublicKey();

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher;
    }

    private boolean isRsaEncrypted(String text)
    {
        // This prefix is 21 characters long, the count decrypt strips before Base64 decoding; the
        // two must change together.
        return text.startsWith("RSA/ECB/PKCS1Padding:");
    }

    private boolean isObfuscated(String text)
    {
        return text.startsWith("OBF:");
    }

    //endregion

    //region Public API

    @SneakyThrows
    public String decrypt(String text)
    {
        String decrypted;

        // If it's null return null, if it's empty returns empty
        if (StringUtils.isNullOrEmpty(text))
        {
            return text;
        }

        // Check if it wasn't encrypted
        if (!isEncoded(text))
        {
            // Text without a known prefix is treated as plain and returned as is.
            return text;
        }

        // Check if it was obfuscated
        if (isObfuscated(text))
        {
            // Use legacy deobfuscation
            return deobfuscateLegacy(text);
        }

        // OBF values are handled before the keystore is touched, so they decode even when
        // initialization failed. Any RSA failure below becomes an AlarmException.
        try
        {
            Cipher cipher = getPrivateKeyCipher();

            // substring(21) drops the "RSA/ECB/PKCS1Padding:" prefix.
            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(text.substring(21), Base64.DEFAULT)), cipher);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1)
            {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for(int i = 0; i < bytes.length; i++)
            {
                bytes[i] = values.get(i);
            }

            // UTF-8, matching the encoding encrypt uses.
            decrypted = new String(bytes, 0, bytes.length, "UTF-8");
        }
        catch (Exception e)
        {
            Logger2.logDebugThrowable(e, "Exception while decrypting");
            throw new AlarmException("Exception while decrypting");
        }

        return decrypted;
    }

    public String encrypt(String text)
    {
        String encrypted;

        // If it's null return null, if it's empty returns empty
        if (StringUtils.isNullOrEmpty(text))
        {
            return text;
        }

        // Check if it was already encrypted
        if (isEncoded(text))
        {
            // Already-prefixed text is never encrypted twice. Plain text that happens to start
            // with a prefix is also returned unchanged.
            return text;
        }

        // If we didn't initialize correctly, use legacy obfuscation
        if (!initialized)
        {
            return obfuscateLegacy(text);
        }

        try
        {
            Cipher cipher = getPublicKeyCipher();

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            cipherOutputStream.write(text.getBytes("UTF-8"));
            // close() finishes the cipher. The output bytes are complete only after it.
            cipherOutputStream.close();

            // Flag 0 is Base64.DEFAULT, which may insert line breaks. decrypt decodes with
            // DEFAULT, which accepts them.
            String encoded = Base64.encodeToString(outputStream.toByteArray(), 0);
            encrypted = "RSA/ECB/PKCS1Padding:" + encoded;
        }
        catch (Exception e)
        {
            Logger2.logDebugThrowable(e, "Exception while encrypting");
            // There was an exception, let's use legacy obfuscation as a fallback
            encrypted = obfuscateLegacy(text);
        }

        return encrypted;
    }

    public String hash(String text)
    {
        String hashed;

        // If it's null return null, if it's empty returns empty
        if (StringUtils.isNullOrEmpty(text))
        {
            return text;
        }

        // Check if it was already hashed
        if (isHashed(text))
        {
            // Input starting with "Hashed:" is returned as is, so hashing twice does not nest.
            return text;
        }

        try {
            // Generate 128 bit salt
            SecureRandom random = new SecureRandom();
            byte[] salt = new byte[16];
            // A fresh random 16-byte salt per call, so equal inputs give different results.
            // verifyHash reads the salt back from the string.
            random.nextBytes(salt);

            // Generate hash using PBKDF2 with HMAC SHA 512
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                    .generateSecret(new PBEKeySpec(text.toCharArray(), salt, HASH_ITERATIONS, 512)).getEncoded();

            // Generate hashed string with format Hashed:<iterations>:<salt>:<hash>
            hashed = "Hashed" + ":" + HASH_ITERATIONS + ":" + StringUtils.bytesToHex(salt) + ":" + StringUtils.bytesToHex(hash);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            // There was an exception, let's use encryption as a fallback
            Logger2.logDebugThrowable(e, "Exception while hashing");
            // The fallback yields the RSA or OBF format, which isHashed rejects, so verifyHash
            // returns false for such values.
            hashed = encrypt(text);
        }

        return hashed;
    }

    public boolean isHashed(String text)
    {
        return text.startsWith("Hashed:");
    }

    public boolean isEncoded(String text)
    {
        return isRsaEncrypted(text) || isObfuscated(text);
    }

    public boolean verifyHash(String toVerify, String hash)
    {
        // If it's null or empty don't verify anything
        if (StringUtils.isNullOrEmpty(toVerify) || StringUtils.isNullOrEmpty(hash))
        {
            return false;
        }

        // Check if it's a version of a hash we know
        if (!isHashed(hash))
        {
            return false;
        }

        // Get the separate components of the hashed text
        String[] components = hash.split(":");
        // Four parts are expected: "Hashed", the iterations, the salt hex and the hash hex; three
        // parts are the older single SHA-512 form: "Hashed", the salt hex and the hash hex.
        if (components.length != 3 && components.length != 4)
        {
            // Something is wrong with the format, we can't verify
            return false;
        }

        // Get the bytes back from the string components
        byte[] salt = StringUtils.hexToBytes(components[components.length - 2]);

        try
        {
            // Hash the text to verify
            byte[] hashBytes;
            if (components.length == 4)
            {
                hashBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(
                        new PBEKeySpec(toVerify.toCharArray(), salt, Integer.parseInt(components[1]), 512)).getEncoded();
            }
            else
            {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
                messageDigest.update(salt);
                hashBytes = messageDigest.digest(toVerify.getBytes(StandardCharsets.UTF_8));
            }
            String hashString = StringUtils.bytesToHex(hashBytes);

            // Check with the provided hashed string
            return hashString.equals(components[components.length - 1]);
        }
        catch (NoSuchAlgorithmException | InvalidKeySpecException | NumberFormatException e)
        {
            return false;
        }
    }

    //endregion
}
