// Stand-in for the IDE platform's password store: a map in memory, keyed by service and user name; remembers whether each secret was to stay in memory only.
package com.intellij.ide.passwordSafe;

import com.intellij.credentialStore.CredentialAttributes;
import com.intellij.credentialStore.Credentials;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PasswordSafe {
  private static final PasswordSafe ourInstance = new PasswordSafe();
  private final Map<String, Credentials> myCredentials = new ConcurrentHashMap<>();
  private final Map<String, Boolean> myMemoryOnly = new ConcurrentHashMap<>();

  public static PasswordSafe getInstance() {
    return ourInstance;
  }

  private static String key(CredentialAttributes attributes) {
    return attributes.getServiceName() + "\n" + attributes.getUserName();
  }

  public Credentials get(CredentialAttributes attributes) {
    return myCredentials.get(key(attributes));
  }

  public void set(CredentialAttributes attributes, Credentials credentials) {
    set(attributes, credentials, attributes.isPasswordMemoryOnly());
  }

  /**
   * Every secret stays in memory whatever memoryOnly says; the flag is only recorded, unlike the
   * platform, which writes other secrets to its store.
   */
  public void set(CredentialAttributes attributes, Credentials credentials, boolean memoryOnly) {
    if (credentials == null) {
      myCredentials.remove(key(attributes));
      myMemoryOnly.remove(key(attributes));
    }
    else {
      myCredentials.put(key(attributes), credentials);
      myMemoryOnly.put(key(attributes), memoryOnly);
    }
  }

  public boolean isPasswordStoredOnlyInMemory(CredentialAttributes attributes, Credentials credentials) {
    return myMemoryOnly.getOrDefault(key(attributes), attributes.isPasswordMemoryOnly());
  }
}
