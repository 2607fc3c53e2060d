/*
 * Decrypts a date-format pattern once at class load with DES-CBC, and toDateInt uses it to format
 * a Date in Locale.US and parse the text as an int. The static block first resets the shared
 * source string to null through setSource. Any failure there escapes unchecked, so the class fails
 * to initialize rather than leaving pattern unset. getSource and setSource only read and write
 * that one static string.
 */
package com.intellij.crypto;

import com.intellij.ide.strings.ScrambledHashNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateStamp {

  private static String dateStamp;

  /**
   * Base value that the static block and toDateInt XOR with their own constants; computed once at
   * class load by ScrambledHashNode.
   */
  private static final long key = ScrambledHashNode.pairOf(-5357760780307995468L, 5852616719526074229L, null).advance(88432656212567L);

  // date format pattern, decrypted at class load
  private static final String pattern;

  static {
    try {
      long initKey = key ^ 0x20e56d5baee4L;
      setSource(null);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      byte[] keyArr = new byte[8];
      keyArr[0] = (byte) (initKey >>> 56);
      for (int i = 1; i < 8; i++) {
        // Splits initKey into eight big-endian bytes: shifting left by i*8 moves byte i to the top
        // and >>> 56 drops the rest, so 0x0102030405060708 gives {1,2,3,4,5,6,7,8}.
        keyArr[i] = (byte) (initKey << (i * 8) >>> 56);
      }
      cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(new DESKeySpec(keyArr)), new IvParameterSpec(new byte[8]));
      pattern = decodeUtf8(cipher.doFinal("".getBytes("ISO-8859-1"))).intern();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static int toDateInt (long keyAddend, Date date) {
    long cryKey = key ^ keyAddend;
    // Integer.valueOf throws NumberFormatException unless the formatted text is a plain decimal
    // int; text "0042" gives 42.
    return Integer.valueOf( new SimpleDateFormat(pattern, Locale.US).format(date)).intValue();
  }

  public static void setSource (String aSource) {
    dateStamp = aSource;
  }

  public static String getSource () {
    return dateStamp;
  }

  /**
   * Sizes the output to the byte count, an upper bound since every char uses at least one byte,
   * then trims the String to curCharOut; a three-byte lead with fewer than two bytes after it is
   * dropped.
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
        // For example, bytes C3 A9 give (3 << 6) | 0x29 = 0xE9.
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
    throw (T) thrown;
  }

}
