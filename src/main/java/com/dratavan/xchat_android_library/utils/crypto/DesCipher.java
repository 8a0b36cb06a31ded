/*
 * Encrypts and decrypts strings with DES and carries the ciphertext as Base64 text. It uses either
 * the fixed DEFAULT_KEY or a key the caller passes in. Each public string method turns text into
 * UTF-8 bytes and builds a DES key through toDesKey. It then runs a new Cipher in the provider's
 * default mode and padding, and Base64-encodes or decodes the result. stripWhitespace removes the
 * line breaks that Base64.DEFAULT adds. decrypt only uses DEFAULT_KEY, so it can only read text
 * produced with that key.
 */
package com.dratavan.xchat_android_library.utils.crypto;

import android.util.Base64;

import com.dratavan.xchat_android_library.utils.StringUtils2;

import java.nio.charset.Charset;
import java.security.Key;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
  static String ALGORITHM = "DES";
  static String CHARSET_NAME = "UTF-8";
  static String DEFAULT_KEY = "DES_KEY_PLACEHOLDER";

  /**
   * Any failure from encrypt, such as a key or cipher error, prints the stack trace and returns an
   * empty string, so callers must treat "" as failure.
   */
  public static String encryptSafe(String content) {
    try {
      return DesCipher.encrypt(content);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /** DES, then Base64: the form passwords are sent in (callers name encryptSafe so). */
  public static String DESAndBase64(String content) {
    return encryptSafe(content);
  }

  /**
   * Empty or null input returns null instead of throwing. Otherwise the text is Base64-decoded,
   * decrypted with DEFAULT_KEY and read back as UTF-8.
   */
  public static String decrypt(String content) throws Exception {
    if (StringUtils2.isEmpty(content)) {
      return null;
    }

    byte[] contentBytes = Base64.decode(content, Base64.DEFAULT);
    byte[] deContentBytes = decryptBytes(contentBytes, DEFAULT_KEY);
    return new String(deContentBytes, CHARSET_NAME);
  }

  public static String encrypt(String content) throws Exception {
    // Whitespace is removed from the plaintext itself before encryption, so "a b" and "ab" give
    // the same ciphertext. Null content becomes the empty string and is encrypted as such.
    byte[] contentBytes = stripWhitespace(content).getBytes(CHARSET_NAME);
    byte[] decryptBytes = encryptBytes(contentBytes, DEFAULT_KEY);
    byte[] resultBytes = Base64.encode(decryptBytes, Base64.DEFAULT);
    // Base64.DEFAULT wraps lines and ends with a newline: a 16-byte ciphertext becomes 24
    // characters plus a newline, and stripping leaves just the 24 characters on one line.
    return stripWhitespace(
        StringUtils2.newString(resultBytes, Charset.defaultCharset()));
  }

  public static String encryptWithKey(String content, String key) throws Exception {
    // Unlike encrypt, the plaintext keeps its whitespace, and null content throws.
    byte[] contentBytes = content.getBytes(CHARSET_NAME);
    byte[] decryptBytes = encryptBytes(contentBytes, key);
    byte[] resultBytes = Base64.encode(decryptBytes, Base64.DEFAULT);
    return stripWhitespace(
        StringUtils2.newString(resultBytes, Charset.defaultCharset()));
  }

  private static byte[] decryptBytes(byte[] contentBytes, String key) throws Exception {
    return cipherDecrypt(contentBytes, toDesKey(key), ALGORITHM);
  }


  private static byte[] cipherDecrypt(byte[] datasource, Key password, String algorithm) throws Exception {
    Cipher cipher = Cipher.getInstance(algorithm);
    cipher.init(Cipher.DECRYPT_MODE, password);
    return cipher.doFinal(datasource);
  }


  private static byte[] cipherEncrypt(byte[] datasource, Key password, String algorithm) throws Exception {
    Cipher cipher = Cipher.getInstance(algorithm);
    cipher.init(Cipher.ENCRYPT_MODE, password);
    return cipher.doFinal(datasource);
  }

  private static byte[] encryptBytes(byte[] contentBytes, String key) throws Exception {
    return cipherEncrypt(contentBytes, toDesKey(key), ALGORITHM);
  }


  public static SecretKey toDesKey(String key) throws Exception {
    // DESKeySpec uses only the first 8 bytes of the key, taken in the platform default charset. A
    // key shorter than 8 bytes throws.
    DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
    return keyFactory.generateSecret(desKeySpec);
  }

  public static String stripWhitespace(String input) {
    if (input == null) {
      return "";
    }

    // Removes every space, tab, carriage return and newline anywhere in the input.
    return Pattern.compile("\\s*|\t|\r|\n").matcher(input).replaceAll("");
  }
}
