// Stand-in for the IDE platform's proxy settings: one JVM-wide authenticator that asks the custom authenticators registered by key, in turn.
package com.intellij.util.proxy;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike the platform's class, this is no ProxySelector: it chooses no proxies and only passes
 * password requests on to the registered authenticators.
 */
public final class CommonProxy {
  private static final CommonProxy ourInstance = new CommonProxy();

  private final Map<String, Authenticator> myCustomAuth = new ConcurrentHashMap<>();
  private final Authenticator myAuthenticator = new Authenticator() {
    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
      for (Authenticator custom : myCustomAuth.values()) {
        PasswordAuthentication answer = custom.requestPasswordAuthenticationInstance(getRequestingHost(), getRequestingSite(), getRequestingPort(),
                                                                                     getRequestingProtocol(), getRequestingPrompt(),
                                                                                     getRequestingScheme(), getRequestingURL(), getRequestorType());
        if (answer != null) return answer;
      }
      return null;
    }
  };

  public static CommonProxy getInstance() {
    return ourInstance;
  }

  public void ensureAuthenticator() {
    if (Authenticator.getDefault() != myAuthenticator) Authenticator.setDefault(myAuthenticator);
  }

  public void setCustomAuth(String key, Authenticator authenticator) {
    myCustomAuth.put(key, authenticator);
  }

  public void removeCustomAuth(String key) {
    myCustomAuth.remove(key);
  }
}
