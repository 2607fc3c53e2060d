/*
 * Recovers text stored as two layers of DES-CBC ciphertext. The static block decrypts packed
 * chunks with a class-level key into the strings table. decrypt maps a caller's index to a seed
 * and a 64-bit constant. From these, decryptCached derives both a table slot and a per-entry DES
 * key, decrypts that entry again and caches it. Second-layer Cipher objects are kept per thread,
 * and every failure is rethrown unchecked.
 */
package com.intellij.crypto;

import com.intellij.ide.strings.ScrambledHashNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringDecryptor {

  private static final long key = ScrambledHashNode.pairOf(-1191251401503494048L, -5487241637707054741L, null).advance(173226835971778L);

  /**
   * First-layer plaintext in packing order; each entry is still ciphertext for decryptCached.
   */
  private static final String[] strings;

  private static final String[] cache;

  /**
   * Maps a thread id to that thread's Cipher, SecretKeyFactory and IV, created on first use.
   */
  private static final Map paramsByThread = new HashMap(13);

  static {
    try {
      long initKey = key ^ 0x18aeabe7e7b2L;
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyArr = new byte[8];
      keyArr[0] = (byte) (initKey >>> 56);
      for (int i = 1; i < 8; i++) {
        keyArr[i] = (byte) (initKey << (i * 8) >>> 56);
      }
      cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(new DESKeySpec(keyArr)), new IvParameterSpec(new byte[8]));
      String[] unpacked = new String[10];
      int count = 0;
      // packed data: chunks separated by a length char, the first chunk is 16 chars long
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = 16;
      // Starts at -1 so the pos++ lands on 0 first and later skips the length char before each
      // chunk; a 16-char chunk, a length char of value 8 and 8 more chars read as [0,16) and
      // [17,25), then pos is 25 and the loop ends.
      int pos = -1;
      while (true) {
        pos++;
        // ISO-8859-1 maps each char 0–255 to one byte, so the chars carry the ciphertext bytes
        // unchanged.
        unpacked[count++] = decodeUtf8(cipher.doFinal(packed.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
        if ((pos += chunkLength) >= packedLength) {
          break;
        }
        chunkLength = packed.charAt(pos);
      }
      String packedRest = "";
      int packedRestLength = packedRest.length();
      char restChunkLength = 16;
      int restPos = -1;
      while (true) {
        restPos++;
        // Keeps filling the same array after the first loop, so the chunks of both loops together
        // must fit its ten slots.
        unpacked[count++] = decodeUtf8(cipher.doFinal(packedRest.substring(restPos, restPos + restChunkLength).getBytes("ISO-8859-1"))).intern();
        if ((restPos += restChunkLength) >= packedRestLength) {
          break;
        }
        restChunkLength = packedRest.charAt(restPos);
      }
      strings = unpacked;
      cache = new String[10];
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static String decrypt (long keyAddend, int index) {
    long cryKey = key ^ keyAddend;
    String ret;
    // Each case XORs its own constant into cryKey; decryptCached takes the slot from the low 15
    // bits of the result and the DES key from all 64, so keyAddend must match the one used to
    // encrypt.
    switch (index) {
    case 1: ret = decryptCached( 218, 0x5a6f68ccaf5b029L ^ cryKey); break;
    case 4: ret = decryptCached(28979, 0x7e6d785cced1c1c1L ^ cryKey); break;
    case 5: ret = decryptCached(6930, 0x3479c735d82cabe3L ^ cryKey); break;
    case 6: ret = decryptCached(30348, 0x4443cd486063c67cL ^ cryKey); break;
    case 7: ret = decryptCached(5079, 0x61efc21f23d42320L ^ cryKey); break;
    case 9: ret = decryptCached(7462, 0x1cd50827c78e2dd3L ^ cryKey); break;
    case 8: ret = decryptCached(15193, 0x2275eeb3a9c10bafL ^ cryKey); break;
    case 10: ret = decryptCached(22104, 0x733ba0da108e6acL ^ cryKey); break;
    case 11: ret = decryptCached(19357, 0x75436cb5d2acfb66L ^ cryKey); break;
    default: {
      // Unlisted indexes such as 0, 2 or 3 fail with a message that is itself decrypted and
      // cached, followed by the index.
      throw new IllegalArgumentException(decryptCached(4405, 0x62dbac50b512a1cfL ^ cryKey) + index);
    }
    }
      return ret;
  }

  private static String decryptCached( int index, long cryKey) {
    try {
      // All three operands lie in 0–32767, so the slot does too; a slot outside 0–9 throws
      // ArrayIndexOutOfBoundsException, rethrown below.
      index = index ^ ((int) (cryKey & 32767)) ^ 23861;
      // A filled slot is returned without decrypting again, even when a later call with a
      // different cryKey maps to it.
      if (cache[index] == null) {
        Object[] params = null;
        try {
          Long threadId = Long.valueOf(Thread.currentThread().getId());
          params = (Object[]) paramsByThread.get(threadId);
          // Cipher keeps state between init and doFinal, so each thread owns its triple and
          // reinitializes it with the entry key each time.
          if (params == null) {
            params = new Object[3];
            params[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            params[1] = SecretKeyFactory.getInstance("DES");
            params[2] = new IvParameterSpec(new byte[8]);
            paramsByThread.put(threadId, params);
          }
        }
        catch (Exception e) {
          throw new RuntimeException("", e);
        }
        byte[] keyArr = new byte[8];
        // Big-endian bytes of cryKey, as in the static block; DES treats the low bit of each byte
        // as parity.
        keyArr[0] = (byte) (cryKey >>> 56);
        for (int i = 1; i < 8; i++) {
          keyArr[i] = (byte) (cryKey << (i * 8) >>> 56);
        }
        DESKeySpec keySpec = new DESKeySpec(keyArr);
        SecretKey desKey = ((SecretKeyFactory) params[1]).generateSecret(keySpec);
        ((Cipher) params[0]).init(Cipher.DECRYPT_MODE, desKey, (IvParameterSpec)params[2]);
        byte[] cryptedData = strings[index].getBytes("ISO-8859-1");
        byte[] decryptedData = ((Cipher) params[0]).doFinal(cryptedData);
        String ret = decodeUtf8( decryptedData);
        cache[index] = ret;
      }
      return cache[index];
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Decodes as in DateStamp; for example, E2 82 AC gives (2 << 12) | (2 << 6) | 0x2C = 0x20AC.
   */
  private static String decodeUtf8( byte byteArray[]) {
    char[] charArray = new char[byteArray.length];
    int curCharOut = 0;
    for ( int curByteIn = 0, arraySize = byteArray.length; curByteIn < arraySize; curByteIn++) {
      int byteIn = byteArray[curByteIn] & 255;
      // 1 byte - 00000000xxxxxxxx
      if ( byteIn < 192) {
        // self decoded
        charArray[curCharOut++] = (char) byteIn;
      }
      // 2 bytes - 00000xxxxxxxxxxx
      else if ( byteIn < 224) {
        // extract first 5 bits [11111]
        char firstBits = (char) (byteIn & 31);
        char firstResult = (char) (firstBits << 6);
        // extract second 6 bits [111111]
        byteIn = byteArray[++curByteIn];
        char secondResult = (char) (firstResult | (byteIn & 63));
        charArray[curCharOut++] = secondResult;
      }
      // truncated 3 byte sequence
      else if ( curByteIn >= arraySize - 2) {
        // do nothing
      }
      // 3 bytes - xxxxxxxxxxxxxxxx
      else {
        // extract first 4 bits [1111]
        char firstBits = (char) (byteIn & 15);
        char firstResult = (char) (firstBits << 12);
        // extract second 6 bits [111111]
        byteIn = byteArray[++curByteIn];
        char secondBits = (char) (byteIn & 63);
        char secondResult = (char) (firstResult | (secondBits << 6));
        // extract third 6 bits [111111]
        byteIn = byteArray[++curByteIn];
        char thirdResult = (char) (secondResult | (byteIn & 63));
        charArray[curCharOut++] = thirdResult;
      }
    }
    String resultStr = new String( charArray, 0, curCharOut);
    return resultStr;
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at call sites, so checked exceptions pass undeclared;
    // writing throw sneakyThrow(t) lets the compiler see the block end.
    throw (T) thrown;
  }

}
