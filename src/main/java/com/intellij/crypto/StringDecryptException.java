/*
 * Declares a checked exception type adding nothing beyond Exception.
 */
package com.intellij.crypto;

public class StringDecryptException extends Exception {
}
