package com.intellij.ssh.config.unified;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A validation error of a credentials form and the field it is about (HOST, PORT, USERNAME, PASSWORD, PRIVATE_KEY_FILE,
 * PASSPHRASE), or null when it is about none.
 */
public record ErrorMessageAndField(@Nls @NotNull String errorMessage, @NonNls @Nullable String fieldName) {
}
