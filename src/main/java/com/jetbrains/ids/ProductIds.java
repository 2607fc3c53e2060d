/*
 * Fills fourteen public static UUID fields once, in a static initializer that decrypts chunks of
 * ciphertext and parses each result with UUID.fromString. The DES key is a 64-bit value from
 * ScrambledHashNode XORed with a constant, then split into eight bytes; decryption uses CBC mode,
 * a zero IV and PKCS5 padding. A modified-UTF-8 decoder turns the decrypted bytes into text. The
 * initializer sets the enabled flag to true, and any failure is rethrown unchanged, so loading the
 * class fails.
 */
package com.jetbrains.ids;

import com.intellij.ide.strings.ScrambledHashNode;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ProductIds {
  public static UUID uuid0;
  public static UUID uuid1;
  public static UUID uuid2;
  public static UUID uuid3;
  public static UUID uuid4;
  public static UUID uuid5;
  public static UUID uuid6;
  public static UUID uuid7;
  public static UUID uuid8;
  public static UUID uuid9;
  public static UUID uuid10;
  public static UUID uuid11;
  public static UUID uuid12;
  public static UUID uuid13;

  private static boolean enabled;

  public static void setEnabled(boolean value) {
    enabled = value;
  }

  public static boolean isEnabled() {
    return enabled;
  }

  public static boolean isDisabled() {
    return !isEnabled();
  }

  /**
   * One, two or three input bytes give one char, so out never needs more than bytes.length slots
   * and j counts the chars written; e.g. C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
   */
  private static String decodeModifiedUtf8(byte[] bytes) {
    char[] out = new char[bytes.length];
    int len = out.length;
    int i = 0;
    int j = 0;
    while (i < len) {
      int value = bytes[i] & 0xff;
      if (value < 0xc0) {
        out[j++] = (char) value;
        i++;
      } else if (value < 0xe0) {
        out[j++] = (char) (((value & 0x1F) << 6) | ((bytes[i + 1] & 0x3F)));
        i += 2;
      } else if (i < len - 2) {
        out[j++] = (char) (((value & 0x0F) << 12) | ((bytes[i + 1] & 0x3F) << 6) | (bytes[i + 2] & 0x3F));
        i += 3;
      } else {
        // incomplete three-byte sequence at the end: skip the lead byte
        i++;
      }
    }
    return new String(out, 0, j);
  }

  static {
    try {
      long key = ScrambledHashNode.pairOf(-802117886430193584L, -1208952702327051844L, null)
                   .advance(114081014821531L) ^ 0x4fd6727ae239L;
      // Sets the flag only when it is not already set.
      if (!isEnabled()) setEnabled(true);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
      // DES key bytes from the 64-bit value, most significant byte first
      byte[] bytes = new byte[8];
      bytes[0] = (byte) (key >>> 56);
      for (int i = 1; i < 8; i++) {
        // The left shift drops the higher bytes and >>> 56 keeps byte i; e.g. i = 1 yields bits 55
        // to 48.
        bytes[i] = (byte) (key << (i * 8) >>> 56);
      }
      // Mode 2 is Cipher.DECRYPT_MODE.
      cipher.init(2, skf.generateSecret(new DESKeySpec(bytes)), new IvParameterSpec(new byte[8]));
      // One slot per UUID field; both blocks write through the shared index j, so the second block
      // continues where the first stopped.
      String[] results = new String[14];
      int j = 0;
      {
        String str = "";

        int strLen = str.length();
        // The first chunk is 40 chars; after each chunk, the char that follows gives the next
        // chunk's length, and the pre-increment of key_ skips that length char. ISO-8859-1 maps
        // each char to one byte.
        char c = 40;
        int key_ = -1;
        while (true) {
          key_++;
          results[j++] =
            decodeModifiedUtf8(cipher.doFinal(str.substring(key_, key_ + c).getBytes("ISO-8859-1"))).intern();
          if ((key_ += c) >= strLen) break;
          c = str.charAt(key_);
        }
      }
      {
        String str = "";

        int strLen = str.length();
        char c = 40;
        int key_ = -1;
        while (true) {
          key_++;
          results[j++] =
            decodeModifiedUtf8(cipher.doFinal(str.substring(key_, key_ + c).getBytes("ISO-8859-1"))).intern();
          if ((key_ += c) >= strLen) break;
          c = str.charAt(key_);
        }
      }
      // Slot n of results becomes field uuidn.
      uuid0 = UUID.fromString(results[0]);
      uuid1 = UUID.fromString(results[1]);
      uuid2 = UUID.fromString(results[2]);
      uuid3 = UUID.fromString(results[3]);
      uuid4 = UUID.fromString(results[4]);
      uuid5 = UUID.fromString(results[5]);
      uuid6 = UUID.fromString(results[6]);
      uuid7 = UUID.fromString(results[7]);
      uuid8 = UUID.fromString(results[8]);
      uuid9 = UUID.fromString(results[9]);
      uuid10 = UUID.fromString(results[10]);
      uuid11 = UUID.fromString(results[11]);
      uuid12 = UUID.fromString(results[12]);
      uuid13 = UUID.fromString(results[13]);
    } catch (Throwable exc) {
      throw sneakyThrow(exc);
    }
  }

  // rethrows any throwable unchanged, without wrapping checked exceptions
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
