/*
 * Checks remote connection settings (host, port, user name and auth data) and reports the first
 * problem it finds as a localized message paired with the name of the field it concerns, or null
 * when nothing is wrong. The entry points that take a host run validateWithoutAuth first, then
 * move on to the auth checks. Slow private-key checks read and analyze the key file, and they go
 * through runWithTimeout so the caller can bound the wait. wrapValidation turns such a check into
 * a ValidationInfo and maps a TimeoutException to a connection-timeout message.
 */
package com.intellij.ssh.config.unified;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.ui.ValidationInfo;
import com.intellij.openapi.util.Computable;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.remote.AuthType;
import com.intellij.remote.RemoteCredentials;
import com.intellij.ssh.AnalyzeKeyPairResult;
import com.intellij.ssh.InvalidKeyPair;
import com.intellij.ssh.Ssh;
import com.intellij.ssh.SshBackendLibrary;
import com.intellij.ssh.SshBundle;
import com.intellij.ssh.ValidKeyPair;
import com.intellij.util.concurrency.Semaphore;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.TimeoutException;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static com.intellij.openapi.util.text.StringUtil.isEmpty;

public final class SshCredentialsVerifier {
  private static final Logger LOG = Logger.getInstance(SshCredentialsVerifier.class);

  /**
   * Read from a system property with a default of 400 ms and a floor of 10 ms, so setting the
   * property to 5 yields 10.
   */
  public static final int SLOW_VALIDATION_TIMEOUT_MS = Math.max(10,
      Integer.getInteger("com.jetbrains.ssh.validation.timeout.ms", 400));


  /**
   * FULL rejects an empty password or key path. WITHOUT_STRICT_CREDENTIALS skips those emptiness
   * checks but still analyzes a key file when a path is given. WITHOUT_SLOW_KEY_CHECKS skips both
   * the emptiness checks and the key analysis.
   */
  public enum ValidationMode {
    WITHOUT_SLOW_KEY_CHECKS,
    WITHOUT_STRICT_CREDENTIALS,
    FULL
  }

  private SshCredentialsVerifier() {
  }

  /**
   * Note that this method does not check host name to prevent resolving of unknown names while validation
   */
  @Nullable
  public static ErrorMessageAndField verify(boolean ssh, @NonNls String moduleTypeName, boolean fast, long msSshTimeout, boolean workingDirCheck,
                                            String hostName, int port, String userName, AuthType authType,
                                            String keyPath, @NotNull SshBackendLibrary backendLibrary)
    throws TimeoutException {
    // The user name is required only when workingDirCheck is set, and the key is checked only for
    // SSH key-pair auth. With fast set, only an empty key path is caught. This path never checks a
    // password or passphrase.
    ErrorMessageAndField fieldValidation = validateWithoutAuth(moduleTypeName, hostName, port);
    if (fieldValidation != null) {
      return fieldValidation;
    }

    if (workingDirCheck && isEmpty(userName)) {
      return new ErrorMessageAndField(SshBundle.message("credentials.username.is.empty"), "USERNAME");
    }

    if (ssh && authType == AuthType.KEY_PAIR) {
      if (isEmpty(keyPath)) {
        return new ErrorMessageAndField(SshBundle.message("credentials.private.key.empty"), "PRIVATE_KEY_FILE");
      }
      else if (!fast) {
        // May throw TimeoutException when the key analysis takes longer than msSshTimeout; a value
        // of 0 or less runs it inline with no limit.
        return runWithTimeout(msSshTimeout, () -> doSshSlowCheck(keyPath, backendLibrary));
      }
    }
    return null;
  }

  @Nullable
  public static ErrorMessageAndField validateWithoutAuth(@NonNls String moduleTypeName, String hostName, int port) {
    if (isEmpty(hostName)) {
      return new ErrorMessageAndField(SshBundle.message("credentials.host.is.empty", moduleTypeName), "HOST");
    }
    else {
      // URI - ipv6 resolves scheme and host correctly
      // URI(ftp) - ipv6 resolves host as empty
      // need to check host and scheme for both methods
      hostName = hostName.replaceAll("_", "a");
      URI ip6Uri;
      if (!hostName.startsWith("[")) {
        ip6Uri = parseUri(hostName);
        if (ip6Uri == null || ip6Uri.getScheme() == null) {
          ip6Uri = parseUri("ftp://" + hostName);
        }
      }
      else {
        ip6Uri = parseUri("ftp://" + hostName);
        if (ip6Uri == null || ip6Uri.getScheme() == null) {
          ip6Uri = parseUri(hostName);
        }
      }
      if (ip6Uri == null || ip6Uri.getHost() == null) {
        // A host that failed to parse and holds only digits, colons and brackets, such as "1::2",
        // gets the message suggesting IPv6 notation; "fe80::1" does not, because it has letters.
        if (hostName.contains(":")) {
          boolean ip6 = true;
          for (int i = 0; i < hostName.length(); i++) {
            char c = hostName.charAt(i);
            if ((c < '0' || c > '9') && c != ':' && c != '[' && c != ']') {
              ip6 = false;
              break;
            }
          }
          if (ip6) {
            return new ErrorMessageAndField(SshBundle.message("credentials.host.is.invalid.try.ip6", moduleTypeName), "HOST");
          }
        }

        // Control or non-ASCII characters get a message about the typed text rather than the
        // generic invalid-host one.
        if (!isPrintableAscii(hostName)) {
          return new ErrorMessageAndField(SshBundle.message("credentials.host.is.invalid.try.type", moduleTypeName), "HOST");
        }

        return new ErrorMessageAndField(SshBundle.message("credentials.host.is.invalid", moduleTypeName), "HOST");
      }
      else if (port <= 0) {
        return new ErrorMessageAndField(SshBundle.message("credentials.port.is.invalid", moduleTypeName), "PORT");
      }
    }

    return null;
  }

  /**
   * Accepts only characters 0x20 through 0x7E. Null is false and an empty string is true.
   */
  private static boolean isPrintableAscii(@Nullable String str) {
    if (null == str) {
      return false;
    }
    for (int i = 0, length = str.length(); i < length; ++i) {
      char c = str.charAt(i);
      if (c < 0x20 || c >= 0x7F) {
        return false;
      }
    }
    return true;
  }

  @Nullable
  public static ErrorMessageAndField validate(ValidationMode validationMode, RemoteCredentials holder, long msSshTimeout, @NotNull SshBackendLibrary backendLibrary)
    throws TimeoutException {
    // Uses "SSH" as the module type name in the host and port messages.
    ErrorMessageAndField fieldValidation = validateWithoutAuth("SSH", holder.getHost(), holder.getPort());
    if (fieldValidation != null) {
      return fieldValidation;
    }

    return validateAuthDataProvided(validationMode, holder.getUserName(), holder.getAuthType(),
                              holder.getPassword(), holder.getPrivateKeyFile(), holder.getPassphrase(), msSshTimeout, backendLibrary);
  }

  @Nullable
  public static ErrorMessageAndField validateAuthDataProvided(RemoteCredentials holder, long msSshTimeout, @NotNull SshBackendLibrary backendLibrary)
      throws TimeoutException {
    // Runs in FULL mode through the overload below.
    return validateAuthDataProvided(holder.getUserName(), holder.getAuthType(), holder.getPassword(),
                                    holder.getPrivateKeyFile(), holder.getPassphrase(), msSshTimeout, backendLibrary);
  }

  @Nullable
  public static ErrorMessageAndField validateAuthDataProvided(String userName, @NotNull AuthType authType, String password, String keyPath,
                                                              String passphrase, long msSshTimeout, @NotNull SshBackendLibrary backendLibrary)
    throws TimeoutException {
    return validateAuthDataProvided(ValidationMode.FULL, userName, authType, password, keyPath, passphrase, msSshTimeout, backendLibrary);
  }

  @Nullable
  public static ErrorMessageAndField validateAuthDataProvided(ValidationMode validationMode, String userName, @NotNull AuthType authType,
                                                              String password,
                                                              String keyPath, String passphrase, long msSshTimeout,
                                                              @NotNull SshBackendLibrary backendLibrary)
    throws TimeoutException {

    // The user name is required in every mode and for every auth type.
    if (isEmpty(userName)) {
      return new ErrorMessageAndField(SshBundle.message("credentials.username.is.empty"), "USERNAME");
    }

    switch (authType) {
      case PASSWORD:
        // Outside FULL mode, an empty password passes.
        if (validationMode == ValidationMode.FULL && isEmpty(password)) {
          return new ErrorMessageAndField(SshBundle.message("credentials.password.is.not.specified"), "PASSWORD");
        }
        return null;
      case KEY_PAIR:
        String currentPassphrase = passphrase;
        if (validationMode == ValidationMode.FULL && isEmpty(keyPath)) {
          return new ErrorMessageAndField(SshBundle.message("credentials.private.key.empty"), "PRIVATE_KEY_FILE");
        }
        else if (validationMode == ValidationMode.WITHOUT_SLOW_KEY_CHECKS || isEmpty(keyPath)) {
          return null;
        }
        String currentKeyPath = keyPath;
        // Both the file analysis and the passphrase probe run inside the timeout. A passphrase is
        // demanded only when none is given and Ssh.isPassphraseMayBeRequired reports that the key
        // may need one.
        return runWithTimeout(msSshTimeout, () -> {
          ErrorMessageAndField check = doSshSlowCheck(currentKeyPath, backendLibrary);
          if (check != null) return check;

          if (isEmpty(currentPassphrase) && Ssh.isPassphraseMayBeRequired(currentKeyPath, backendLibrary)) {
            return new ErrorMessageAndField(SshBundle.message("credentials.provided.private.key.requires.a.passphrase"), "PASSPHRASE");
          }
          return null;
        });
      case OPEN_SSH:
        // OpenSSH auth needs no fields here.
        return null;
    }

    // Reached only for an AuthType value that none of the cases above handles.
    throw new IllegalStateException();
  }

  @Nullable
  private static ErrorMessageAndField doSshSlowCheck(String keyPath, @NotNull SshBackendLibrary backendLibrary) {
    // A null keyPath here would make the File constructor throw. Callers rule out an empty path
    // beforehand.
    File keyFile = new File(keyPath);
    // A missing path, a directory or an unreadable file is reported as not found before any key
    // analysis.
    if (!keyFile.isFile() || !keyFile.canRead()) {
      return new ErrorMessageAndField(SshBundle.message("credentials.private.key.file.not.found", keyPath),
                                      "PRIVATE_KEY_FILE");
    }
    else {
      AnalyzeKeyPairResult result = Ssh.analyzeKeyPair(keyFile, backendLibrary);
      // Any result other than ValidKeyPair is handled as InvalidKeyPair, and its error message,
      // when present, is included in the report.
      if (!(result instanceof ValidKeyPair)) {
        String message = ((InvalidKeyPair)result).getErrorMessage();
        if (message != null) {
          return new ErrorMessageAndField(SshBundle.message("credentials.invalid.keypair.massage", keyPath, message),
                                          "PRIVATE_KEY_FILE");
        }
        return new ErrorMessageAndField(SshBundle.message("credentials.invalid.keypair", keyPath),
                                        "PRIVATE_KEY_FILE");
      }
    }
    return null;
  }

  /**
   * Returns null on a syntax error after logging it, and callers treat null like a URI without a
   * host.
   */
  private static URI parseUri(@NonNls String uri) {
    try {
      return new URI(uri);
    }
    catch (URISyntaxException e) {
      LOG.info("Invalid URI " + uri + ": " + e.getMessage());
      return null;
    }
  }

  /**
   * With ms of 0 or less, the computation runs on the calling thread. Otherwise the semaphore is
   * taken before submission and released in finally, so a throwing computation still releases it,
   * and the caller then gets null. On timeout the pooled task is not cancelled.
   */
  public static <T> T runWithTimeout(long ms, Computable<T> toRun) throws TimeoutException {
    if (ms <= 0) return toRun.compute();

    Ref<T> result = new Ref<>();
    Semaphore done = new Semaphore();
    done.down();
    ApplicationManager.getApplication().executeOnPooledThread(() -> {
      try {
        result.set(toRun.compute());
      }
      finally {
        done.up();
      }
    });
    if (!done.waitFor(ms)) {
      throw new TimeoutException();
    }
    return result.get();
  }

  /**
   * A TimeoutException from runWithTimeout carries no message, so the result is just the bundled
   * timeout text; a null message from validate yields null.
   */
  @Nullable
  public static ValidationInfo wrapValidation(@NotNull ThrowableComputable<@Nls String, ? extends TimeoutException> validate) {
    @Nullable @Nls String message;
    try {
      message = validate.compute();
    }
    catch (TimeoutException e) {
      message = SshBundle.message("ssh.verifier.message.connection.timeout");
      if (e.getMessage() != null) {
        message += ":" + e.getMessage();
      }
    }
    return message != null ? new ValidationInfo(message) : null;
  }
}
