/*
 * Holds one SSH connection configuration that the XML serializer persists through the annotated
 * getters and setters, while its secrets live in PasswordSafe. Ports are kept twice, as the
 * literal text that is saved and shown and as a parsed int, and each port setter updates both.
 * Display names come from the NameFormat enum, and parseContent can read such a name back into the
 * fields. The password, passphrase and proxy secrets are stored under service names built from the
 * current host, literal port and id, so they must be erased or saved before those fields change,
 * or later lookups use a different key. AuthData carries the secrets in memory between
 * PasswordSafe, RemoteCredentials and the save methods.
 */
package com.intellij.ssh.config.unified;

import com.intellij.credentialStore.CredentialAttributes;
import com.intellij.credentialStore.CredentialAttributesKt;
import com.intellij.credentialStore.Credentials;
import com.intellij.ide.passwordSafe.PasswordSafe;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.remote.AuthType;
import com.intellij.remote.PresentableId;
import com.intellij.remote.RemoteCredentials;
import com.intellij.remote.RemoteCredentialsHolder;
import com.intellij.remote.SshConnectionConfigPatch;
import com.intellij.ssh.SshBundle;
import com.intellij.ssh.ui.unified.SshConfigVisibility;
import com.intellij.ssh.ui.unified.SshConnectionConfigPatchConverter;
import com.intellij.util.PlatformUtils;
import com.intellij.util.xmlb.annotations.Attribute;
import com.intellij.util.xmlb.annotations.Tag;
import com.intellij.util.xmlb.annotations.Text;
import com.intellij.util.xmlb.annotations.Transient;

import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Tag(value = "sshConfig")
public class SshConfig implements Cloneable {
  public static final int DEFAULT_PORT = 22;
  @NonNls public static final String DEFAULT_KEY_PATH = "/.ssh/id_rsa";
  /**
   * Sentinel for "no usable port". The port setters and parseSshPort clamp every lower value up to
   * it, and the name builders append a local port only when it differs from this value.
   */
  private static final int DEFAULT_INVALID_PORT = -1;
  /**
   * Set to a random UUID by the constructor and included in every PasswordSafe service name, so
   * two configs with the same host and port keep separate secrets.
   */
  @NotNull private String myId;

  private boolean isProjectLevel;

  @NotNull private String myHost = "";
  /**
   * Serialized text of the port, kept even when it doesn't parse. For example, "abc" stays "abc"
   * here while myPort becomes -1.
   */
  @NotNull private String myLiteralPort = "";
  private int myPort = DEFAULT_INVALID_PORT;
  /**
   * Same literal-plus-parsed scheme as the main port. It is still read by the name builders and
   * written by parseContent when a name carries a second port.
   */
  @NotNull
  @Deprecated
  private String myLiteralLocalPort = "";
  @Deprecated
  private int myLocalPort = DEFAULT_INVALID_PORT;
  @NotNull private String myUsername = "";
  @NotNull private AuthType myAuthType = AuthType.KEY_PAIR;
  @NotNull private String myKeyPath = "";
  /**
   * Not set at the declaration: both constructors assign it, and the serializer's setter replaces
   * null with INITIAL, so it is never null after construction.
   */
  @NotNull private NameFormat myNameFormat;
  /**
   * Only shown while myNameFormat is CUSTOM, and getCustomName hides it otherwise. Blank values
   * are always stored as null.
   */
  @Nullable @NlsSafe private String myCustomName;
  /**
   * May carry proxy parameters whose username and password are mirrored into a separate
   * PasswordSafe entry by the proxy helpers below.
   */
  @Nullable private SshConnectionConfigPatch myConnectionConfigPatch;

  // kept as a string so that an absent value stays "" and falls back to the platform default
  @Attribute(value = "useOpenSSHConfig")
  @NotNull private String mySerializedUseOpenSSHConfig = "";

  @Attribute("id")
  @NotNull
  @NonNls
  public String getId() {
    return myId;
  }

  public void setId(@NotNull String id) {
    myId = id;
  }

  /**
   * If true, means that config is project-level.
   */
  @Transient
  public boolean isProjectLevel() {
    return isProjectLevel;
  }

  public void setProjectLevel(boolean projectLevel) {
    isProjectLevel = projectLevel;
  }

  @Attribute("host")
  @NotNull
  @NlsSafe
  public String getHost() {
    return myHost;
  }

  public void setHost(@Nullable String host) {
    // A null host is stored as an empty string, so getHost never returns null. The username and
    // key path setters follow the same rule.
    myHost = StringUtil.notNullize(host);
  }

  @Transient
  public int getPort() {
    return myPort;
  }

  public void setPort(int port) {
    // Any value below -1 is clamped to -1, and the literal is rewritten from the result:
    // setPort(22) stores "22", setPort(-5) stores -1 and "-1".
    myPort = Math.max(port, DEFAULT_INVALID_PORT);
    myLiteralPort = String.valueOf(myPort);
  }

  @Attribute("port")
  @NotNull
  @NlsSafe
  public String getLiteralPort() {
    return myLiteralPort;
  }

  public void setLiteralPort(@Nullable String literalPort) {
    myLiteralPort = StringUtil.notNullize(literalPort);
    // The raw argument is parsed, so a null literal stores "" as text and -1 as the number.
    myPort = parseSshPort(literalPort);
  }

  @Deprecated
  @Attribute("localPort")
  @NotNull
  public String getLiteralLocalPort() {
    return myLiteralLocalPort;
  }

  @Deprecated
  public void setLiteralLocalPort(@Nullable String literalLocalPort) {
    // Same as setLiteralPort but for the local port.
    myLiteralLocalPort = StringUtil.notNullize(literalLocalPort);
    myLocalPort = parseSshPort(literalLocalPort);
  }

  @Deprecated
  @Transient
  public int getLocalPort() {
    return myLocalPort;
  }

  @Deprecated
  public void setLocalPort(int localPort) {
    // Same clamping as setPort: setLocalPort(-3) stores -1 and "-1".
    myLocalPort = Math.max(localPort, DEFAULT_INVALID_PORT);
    myLiteralLocalPort = String.valueOf(myLocalPort);
  }

  @Attribute("username")
  @NlsSafe
  @NotNull
  public String getUsername() {
    return myUsername;
  }

  public void setUsername(@Nullable String username) {
    myUsername = StringUtil.notNullize(username);
  }

  @Attribute("authType")
  @NotNull
  public AuthType getAuthType() {
    return myAuthType;
  }

  public void setAuthType(@NotNull AuthType authType) {
    myAuthType = authType;
  }

  @Attribute("keyPath")
  @NotNull
  public String getKeyPath() {
    return myKeyPath;
  }

  public void setKeyPath(@Nullable String keyPath) {
    myKeyPath = StringUtil.notNullize(keyPath);
  }

  @Transient
  public boolean isOpenSshConfigUsageForced() {
    // An empty string means the value was never set or the XML had no attribute, so the platform
    // default applies: true everywhere except DataGrip. Any other text goes through
    // Boolean.parseBoolean, so text other than "true" (ignoring case) reads as false.
    return StringUtil.isEmpty(mySerializedUseOpenSSHConfig) ? !PlatformUtils.isDataGrip() : Boolean.parseBoolean(mySerializedUseOpenSSHConfig);
  }

  @Transient
  public void setOpenSshConfigUsageForced(boolean value) {
    // Stores "true" or "false", so once set, the platform default no longer applies to this
    // config.
    mySerializedUseOpenSSHConfig = String.valueOf(value);
  }

  @Attribute(value="connectionConfig", converter = SshConnectionConfigPatchConverter.class)
  @Text
  @Nullable
  public SshConnectionConfigPatch getConnectionConfigPatch() {
    return myConnectionConfigPatch;
  }

  @Attribute(value="connectionConfig", converter = SshConnectionConfigPatchConverter.class)
  @Text
  public void setConnectionConfigPatch(@Nullable SshConnectionConfigPatch connectionConfigPatch) {
    myConnectionConfigPatch = connectionConfigPatch;
  }

  /** Sets the key path only if no key path is set yet and the given one is not empty. */
  public void mergeKeyPath(@Nullable String keyPath) {
    // A null or empty argument never replaces anything. With myKeyPath "" and keyPath "k", the
    // field becomes "k"; with myKeyPath "a", it stays "a".
    if (!StringUtil.isEmpty(myKeyPath)) return;
    if (StringUtil.isEmpty(keyPath)) return;
    myKeyPath = keyPath;
  }

  @Transient
  @NotNull
  public String getName() {
    // The result depends on the format. For user "u", host "h", port "22" and KEY_PAIR, INITIAL
    // gives "u@h:22 (k)", DESCRIPTIVE gives "u@h:22 key", and CUSTOM gives the custom name when
    // one is set.
    return myNameFormat.getName(this);
  }

  /**
   * @see NameFormat
   */
  @Deprecated
  @Attribute("nameFormat")
  @NotNull
  public NameFormat getSerializedNameFormat() {
    return myNameFormat;
  }

  /**
   * @see NameFormat
   */
  @Deprecated
  public void setSerializedNameFormat(@Nullable NameFormat descriptiveNameContent) {
    // A missing or null value maps to INITIAL, the same format the no-argument constructor gives.
    myNameFormat = descriptiveNameContent == null ? NameFormat.INITIAL : descriptiveNameContent;
  }

  @Deprecated
  @Attribute("customName")
  @Nullable
  public String getSerializedCustomName() {
    return myCustomName;
  }

  @Deprecated
  public void setSerializedCustomName(@Nullable String customName) {
    // A blank string, including whitespace only, is stored as null. The format is not touched,
    // unlike setCustomName.
    myCustomName = StringUtil.nullize(customName, true);
  }

  public void setCustomName(@Nullable String customName) {
    // Null and blank input clear the name. Only a CUSTOM format is demoted to DESCRIPTIVE; INITIAL
    // stays INITIAL.
    customName = StringUtil.nullize(customName, true);
    if (customName == null) {
      myCustomName = null;
      if (myNameFormat == NameFormat.CUSTOM) {
        myNameFormat = NameFormat.DESCRIPTIVE;
      }
      return;
    }
    setNonemptyCustomName(customName);
  }

  public void mergeCustomName(@Nullable String customName) {
    // An existing custom name in CUSTOM format always wins. Otherwise only non-blank input changes
    // anything: unlike setCustomName, a blank argument leaves the name and format as they are.
    if (myCustomName != null && myNameFormat == NameFormat.CUSTOM) return;
    customName = StringUtil.nullize(customName, true);
    if (customName == null) return;
    setNonemptyCustomName(customName);
  }

  private void setNonemptyCustomName(@NotNull String customName) {
    // A name equal to what DESCRIPTIVE would generate is not stored, so the name keeps following
    // later edits. With user "u", host "h", port "22" and KEY_PAIR, passing "u@h:22 key" leaves
    // myCustomName null and the format DESCRIPTIVE.
    if (customName.equals(NameFormat.DESCRIPTIVE.getName(this))) {
      myCustomName = null;
      myNameFormat = NameFormat.DESCRIPTIVE;
    } else {
      myCustomName = customName;
      myNameFormat = NameFormat.CUSTOM;
    }
  }

  @Nullable
  public String getCustomName() {
    // Hides a custom name left from deserialization when the format isn't CUSTOM, such as one read
    // alongside an INITIAL format.
    return myNameFormat == NameFormat.CUSTOM ? myCustomName : null;
  }

  @Nls
  @NotNull
  public String getPresentableShortName() {
    return myNameFormat.getPresentableShortName(this);
  }

  @Nls
  @Nullable
  public String getPresentableAddition() {
    return myNameFormat.getPresentableAddition(this);
  }

  @Nls
  @NotNull
  public String getPresentableFullName() {
    String addition = getPresentableAddition();
    // For example, "u@h:22" with addition "Key pair" gives "u@h:22 (Key pair)". A CUSTOM config
    // with a name has no addition, so the full name is just that name.
    return getPresentableShortName() + (addition == null ? "" : " (" + addition + ")");
  }

  public @NotNull SshConfig.AuthData getAuthDataFromForPasswordSafe() {
    final SshConfig.AuthData data = new SshConfig.AuthData();
    // Reads only the secret for the current auth type. The pair's second value is the memory-only
    // flag, which AuthData turns into the opposite save flag. OPEN_SSH leaves every field null or
    // false.
    switch (myAuthType) {
      case PASSWORD:
        final Pair<Credentials, Boolean> passwordCredentials = getPasswordCredentialsFromPasswordSafe();
        data.setPasswordAuth(passwordCredentials.getFirst(), passwordCredentials.getSecond());
        break;
      case KEY_PAIR:
        final Pair<Credentials, Boolean> passphraseCredentials = getPassphraseCredentialsFromPasswordSafe();
        data.setKeyAuth(passphraseCredentials.getFirst(), passphraseCredentials.getSecond());
        break;
      case OPEN_SSH:
        // do nothing
    }
    return data;
  }

  /**
   * Returns the credentials stored in PasswordSafe for the current auth type, or null for the OpenSSH agent.
   * @see RemoteCredentials
   */
  @Nullable
  public Credentials getCredentials() {
    // Each call queries PasswordSafe again; nothing is cached on this object.
    return switch (myAuthType) {
      case PASSWORD -> getPasswordCredentialsFromPasswordSafe().getFirst();
      case KEY_PAIR -> getPassphraseCredentialsFromPasswordSafe().getFirst();
      case OPEN_SSH -> null;
    };
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SshConfig config = (SshConfig)o;
    // Literal port texts are compared, not the parsed ints, so "22" and "022" make the configs
    // unequal even though both parse to 22.
    return isProjectLevel == config.isProjectLevel &&
           myId.equals(config.myId) &&
           myHost.equals(config.myHost) &&
           myLiteralPort.equals(config.myLiteralPort) &&
           myLiteralLocalPort.equals(config.myLiteralLocalPort) &&
           myUsername.equals(config.myUsername) &&
           myAuthType == config.myAuthType &&
           myKeyPath.equals(config.myKeyPath) &&
           myNameFormat == config.myNameFormat &&
           mySerializedUseOpenSSHConfig.equals(config.mySerializedUseOpenSSHConfig) &&
           Objects.equals(myCustomName, config.myCustomName) &&
           Objects.equals(myConnectionConfigPatch, config.myConnectionConfigPatch);
  }

  @Override
  public int hashCode() {
    return Objects.hash(getId(), isProjectLevel(), getHost(), getLiteralPort(), getLiteralLocalPort(), getAuthType(), getKeyPath(),
                        getUsername(), myNameFormat, myCustomName, isOpenSshConfigUsageForced(), getConnectionConfigPatch());
  }

  @NotNull
  public RemoteCredentials copyToCredentials() {
    // Reads the current auth type's secret from PasswordSafe, then copies it together with the
    // connection fields.
    return copyToCredentials(getAuthDataFromForPasswordSafe());
  }

  /**
   * @see #getAuthDataFromForPasswordSafe()
   */
  @NotNull
  public RemoteCredentials copyToCredentials(@NotNull SshConfig.AuthData data) {
    final RemoteCredentialsHolder credentials = new RemoteCredentialsHolder();
    credentials.setHost(getHost());
    // The literal text is passed, so the holder sees exactly what was saved, including text that
    // didn't parse.
    credentials.setLiteralPort(getLiteralPort());
    credentials.setAuthType(getAuthType());
    credentials.setUserName(getUsername());

    // Both the password and the passphrase are copied whatever the auth type. AuthData from
    // PasswordSafe has at most one of them filled.
    credentials.setPassword(data.getPassword());
    credentials.setPassphrase(data.getPassphrase());
    credentials.setStorePassword(data.isSavePassword());
    credentials.setStorePassphrase(data.isSavePassphrase());

    credentials.setPrivateKeyFile(getKeyPath());
    credentials.setOpenSshConfigUsageForced(isOpenSshConfigUsageForced());
    credentials.setConnectionConfigPatch(getConnectionConfigPatch());
    return credentials;
  }

  @NotNull
  public static SshConfig create(boolean isProjectSpecific, String host, int port, String userName, AuthType authType, @Nullable String keypairPath) {
    // Uses the DESCRIPTIVE format with a fresh UUID. The setters then clamp the port and turn a
    // null host, username or key path into "".
    final SshConfig config = new SshConfig(true);
    config.setProjectLevel(isProjectSpecific);
    config.setHost(host);
    config.setPort(port);
    config.setUsername(userName);
    config.setAuthType(authType);
    config.setKeyPath(keypairPath);
    return config;
  }

  /**
   * This constructor is provided as is for XmlSerializer.
   * Do not use it for SshConfig creation outside of tests.
   */
  @Deprecated
  public SshConfig() {
    // Passing false gives the INITIAL name format, the one the serializer starts from before it
    // reads nameFormat.
    this(false);
  }

  /**
   * If {@code latestFormat} is {@code true}, this instance starts with the {@link NameFormat#DESCRIPTIVE} name format,
   * otherwise with {@link NameFormat#INITIAL}. The {@linkplain #getId() identifier} is always a random UUID.
   *
   * @see SshConfig#SshConfig()
   */
  public SshConfig(boolean latestFormat) {
    if (latestFormat) {
      myId = UUID.randomUUID().toString();
      myNameFormat = NameFormat.DESCRIPTIVE;
    }
    else {
      myId = UUID.randomUUID().toString();
      myNameFormat = NameFormat.INITIAL;
    }
  }

  @NotNull
  protected Pair<Credentials, Boolean> getPasswordCredentialsFromPasswordSafe() {
    // Returns the stored password credentials, or null, paired with the memory-only flag.
    return getCredentialsAndMemoryOnlyStatus(this, AuthType.PASSWORD);
  }

  @NotNull
  protected Pair<Credentials, Boolean> getPassphraseCredentialsFromPasswordSafe() {
    // Same lookup as for the password, but for the key passphrase entry.
    return getCredentialsAndMemoryOnlyStatus(this, AuthType.KEY_PAIR);
  }

  public void eraseAuthDataFromPasswordSafe() {
    // Clears both the password and passphrase entries whatever the current auth type. OPEN_SSH is
    // skipped because createAttributes throws for it. Keys use the current host and port, so
    // entries saved under an earlier host or port are not reached.
    for (AuthType authType : AuthType.values()) {
      if (authType == AuthType.OPEN_SSH) {
        continue;
      }
      PasswordSafe.getInstance().set(createAttributes(this, false, authType), null, false);
    }

    clearProxyCredentials(myConnectionConfigPatch);
  }

  public void saveAuthDataToPasswordSafe(@NotNull SshConfig.AuthData data) {
    final Credentials passwordCredentials, passphraseCredentials;
    final boolean passwordAuthMemoryOnly, passphraseAuthMemoryOnly;
    switch (getAuthType()) {
      case PASSWORD:
        final String password = data.getPassword();
        // The memory-only flag is the inverse of the save flag. A null password makes null
        // credentials, which removes the entry.
        passwordAuthMemoryOnly = !data.isSavePassword();
        passwordCredentials = password == null ? null : new Credentials(null, password);
        // The entry of the other kind is written with null, which removes any secret left from an
        // earlier auth type.
        passphraseCredentials = null;
        passphraseAuthMemoryOnly = false;
        break;
      case KEY_PAIR:
        final String passphrase = data.getPassphrase();
        passphraseAuthMemoryOnly = !data.isSavePassphrase();
        passphraseCredentials = passphrase == null ? null : new Credentials(null, passphrase);
        passwordCredentials = null;
        passwordAuthMemoryOnly = false;
        break;
      case OPEN_SSH:
        // according to getAuthDataFromForPasswordSafe, OpenSSH agent has no credentials in PasswordSafe
      default:
        // OPEN_SSH falls through to here, so nothing is written, including the proxy credentials
        // saved at the end of this method.
        return;
    }
    // The same memory-only flag goes into the attributes and into the set call, so PasswordSafe
    // keeps the secret in memory when saving was not asked for.
    PasswordSafe.getInstance().set(createAttributes(this, passwordAuthMemoryOnly, AuthType.PASSWORD), passwordCredentials, passwordAuthMemoryOnly);
    PasswordSafe.getInstance().set(createAttributes(this, passphraseAuthMemoryOnly, AuthType.KEY_PAIR), passphraseCredentials, passphraseAuthMemoryOnly);

    saveConfigPatchCredentialsToPasswordSafe(myConnectionConfigPatch);
  }

  public void setConnectionConfigPatchAuthData() {
    // Copies stored proxy credentials into the patch's proxy auth data. This only happens when a
    // patch with proxy parameters exists and PasswordSafe returns an entry for it.
    if (myConnectionConfigPatch != null && myConnectionConfigPatch.getProxyParams() != null) {
      Credentials credentials = getProxyCredentials(myConnectionConfigPatch.getProxyParams());
      if (credentials != null) {
        setProxyAuthData(myConnectionConfigPatch.getProxyParams(), credentials);
      }
    }
  }

  private CredentialAttributes createProxyAttributes(SshConnectionConfigPatch.ProxyParams proxyParams) {
    // The key combines the proxy host (or "<host>"), the proxy port and this config's id, for
    // example "proxy:3128 <id>". Changing the proxy address means later lookups use a different
    // key.
    String serviceName = CredentialAttributesKt
      .generateServiceName("SshProxyServerPassword",
                           makeNotEmpty(proxyParams.getProxyHost(), "<host>") + ":" +
                           makeNotEmpty(String.valueOf(proxyParams.getProxyPort()), "<port>") + " " + getId());
    return new CredentialAttributes(serviceName, null, false);
  }

  private void saveProxyCredentials(SshConnectionConfigPatch.ProxyParams proxyParams) {
    SshConnectionConfigPatch.ProxyParams.ProxyAuthData proxyAuthData = proxyParams.getAuthData();
    if (proxyAuthData != null) {
      // Written without a memory-only flag. Nothing is written when the params carry no auth data.
      PasswordSafe.getInstance().set(createProxyAttributes(proxyParams),
                                     new Credentials(proxyAuthData.getUsername(), proxyAuthData.getPassword()));
    }
  }

  private void clearProxyCredentials(SshConnectionConfigPatch connectionConfigPatch) {
    if (connectionConfigPatch != null && connectionConfigPatch.getProxyParams() != null) {
      // Setting null credentials removes the stored proxy entry.
      PasswordSafe.getInstance().set(createProxyAttributes(connectionConfigPatch.getProxyParams()), null);
    }
  }

  private Credentials getProxyCredentials(SshConnectionConfigPatch.ProxyParams proxyParams) {
    return PasswordSafe.getInstance().get(createProxyAttributes(proxyParams));
  }

  private void setProxyAuthData(SshConnectionConfigPatch.ProxyParams proxyParams, Credentials credentials) {
    SshConnectionConfigPatch.ProxyParams.ProxyAuthData proxyAuthData = proxyParams.getAuthData();
    if (proxyAuthData != null) {
      final String userName = credentials.getUserName();
      final String value = credentials.getPasswordAsString();
      // A stored entry with no username or an empty password removes the auth data from the params
      // entirely. Otherwise the existing auth data object is updated in place.
      if (userName != null && !value.isEmpty()) {
        proxyAuthData.setUsername(userName);
        proxyAuthData.setPassword(value);
      }
      else {
        proxyParams.setAuthData(null);
      }
    }
  }

  public void saveConfigPatchCredentialsToPasswordSafe(SshConnectionConfigPatch connectionConfigPatch) {
    // Keeps PasswordSafe matching the patch: auth data present means save, absent means delete the
    // stored entry.
    if (connectionConfigPatch != null && connectionConfigPatch.getProxyParams() != null) {
      if (connectionConfigPatch.getProxyParams().getAuthData() != null) {
        saveProxyCredentials(connectionConfigPatch.getProxyParams());
      }
      else {
        clearProxyCredentials(connectionConfigPatch);
      }
    }
  }

  @NotNull
  public PresentableId createPresentableId() {
    // Built from the id and the current computed name, so it changes when the name format or the
    // fields behind the name change.
    return Objects.requireNonNull(PresentableId.createId(getId(), getName()));
  }

  public SshConfigVisibility getVisibility() {
    return isProjectLevel ? SshConfigVisibility.Project : SshConfigVisibility.App;
  }

  @Override
  public SshConfig clone() {
    try {
      // Object.clone is shallow, so the clone shares the same SshConnectionConfigPatch instance
      // with the original.
      return (SshConfig)super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String toString() {
    return "SshConfig{" +
           "myId='" + myId + '\'' +
           ", isProjectLevel=" + isProjectLevel +
           ", myHost='" + myHost + '\'' +
           ", myLiteralPort='" + myLiteralPort + '\'' +
           ", myPort=" + myPort +
           ", myLiteralLocalPort='" + myLiteralLocalPort + '\'' +
           ", myLocalPort=" + myLocalPort +
           ", myUsername='" + myUsername + '\'' +
           ", myAuthType=" + myAuthType +
           ", myKeyPath='" + myKeyPath + '\'' +
           ", myNameFormat=" + myNameFormat +
           ", mySerializedUseOpenSSHConfig=" + mySerializedUseOpenSSHConfig +
           ", myConnectionConfigPatch=" + myConnectionConfigPatch +
           '}';
  }

  @NotNull
  private static Pair<Credentials, Boolean> getCredentialsAndMemoryOnlyStatus(SshConfig config, @NotNull AuthType authType) {
    // OPEN_SSH never has a PasswordSafe entry, and createAttributes has no service name for it.
    if (authType == AuthType.OPEN_SSH) {
      throw new IllegalStateException("Unexpected AuthType " + authType);
    }

    CredentialAttributes credentialAttributes = createAttributes(config, false, authType);
    Credentials credentials = PasswordSafe.getInstance().get(credentialAttributes);
    // The lookup uses attributes built with memory-only false, then PasswordSafe is asked about
    // the real status. A missing entry counts as memory-only, which maps to "don't save" in
    // AuthData.
    boolean isMemoryOnly = credentials == null ? true : PasswordSafe.getInstance().isPasswordStoredOnlyInMemory(credentialAttributes, credentials);
    return new Pair<>(credentials, isMemoryOnly);
  }

  private static CredentialAttributes createAttributes(SshConfig config, Boolean isMemoryOnly, @NotNull AuthType authType) {
    String credentialName;
    switch(authType) {
      // The suffix picks the service: "SshConfigPassword" or "SshConfigPassphrase", followed by
      // "host:port id". Empty fields become placeholders, for example "<host>:<port> <id>".
      case PASSWORD: credentialName = "Password"; break;
      case KEY_PAIR: credentialName = "Passphrase"; break;
      default: throw new IllegalStateException("Unexpected AuthType " + authType);
    }

    String serviceName = CredentialAttributesKt
      .generateServiceName("SshConfig" + credentialName,
                           makeNotEmpty(config.getHost(), "<host>") + ":" +
                           makeNotEmpty(config.getLiteralPort(), "<port>") + " " + config.getId());
    return new CredentialAttributes(serviceName, null, isMemoryOnly);
  }

  @NotNull
  private static String makeNotEmpty(@Nullable String value, @NotNull String defaultValue) {
    // Null and "" both give the default.
    return StringUtil.isEmpty(value) ? defaultValue : value;
  }

  public static void parseContent(@NotNull String content, @NotNull SshConfig config) {
    // Reads a name in the INITIAL or DESCRIPTIVE form back into the fields. For "u@h:22 key": '@'
    // gives user "u"; ':' gives host "h"; there is no second ':'; ' ' gives port "22" and clears
    // the local port; "key" selects KEY_PAIR. If a separator is missing, parsing stops and the
    // remaining fields stay unchanged.
    final Pair<@NotNull String, @Nullable String> usernamePair = cutPiece(content, '@', "<username>");
    if (usernamePair == null) return;
    content = usernamePair.getFirst();
    config.setUsername(usernamePair.getSecond());

    final Pair<@NotNull String, @Nullable String> hostPair = cutPiece(content, ':', "<host>");
    if (hostPair == null) return;
    content = hostPair.getFirst();
    config.setHost(hostPair.getSecond());

    String messagePortValue = "<port>";

    boolean isLocalPort = false;
    final Pair<@NotNull String, @Nullable String> portPair = cutPiece(content, ':', messagePortValue);
    if (portPair != null) {
      // A second ':' means the text has a local port, as in "u@h:22:2222 (p)": this piece is the
      // main port and the piece before the space becomes the local port.
      isLocalPort = true;
      content = portPair.getFirst();
      config.setLiteralPort(portPair.getSecond());
    }

    final Pair<@NotNull String, @Nullable String> portPair2 = cutPiece(content, ' ', messagePortValue);
    if (portPair2 == null) return;
    content = portPair2.getFirst();

    if (isLocalPort) {
      config.setLiteralLocalPort(portPair2.getSecond());
    }
    else {
      config.setLiteralPort(portPair2.getSecond());
      config.setLiteralLocalPort("");
    }

    // An unknown auth word leaves the auth type unchanged.
    if ("(p)".equals(content) || "password".equals(content)) {
      config.setAuthType(AuthType.PASSWORD);
    }
    else if ("(k)".equals(content) || "key".equals(content)) {
      config.setAuthType(AuthType.KEY_PAIR);
    }
    else if ("(o)".equals(content) || "agent".equals(content)) {
      config.setAuthType(AuthType.OPEN_SSH);
    }
  }

  @Nullable
  private static Pair<@NotNull String, @Nullable String> cutPiece(@NotNull String content, char separator, @Nullable String errorValue) {
    // Returns the text after the separator, and the piece before it, or null if the piece equals
    // errorValue. For example, ("h:22 key", ':', "<host>") gives ("22 key", "h"). Returns null
    // when the separator is absent.
    final int i = content.indexOf(separator);
    if (i < 0) return null;
    String value = content.substring(0, i);
    return new Pair<>(content.substring(i + 1), errorValue != null && errorValue.equals(value) ? null : value);
  }

  public enum NameFormat {
    /**
     * Initial format is <code>${username}@${host}:${port} (p|k|o)</code>
     * where p denotes password, k denotes key and o denotes OpenSSH agent.
     */
    INITIAL {
      @Override
      @NonNls
      public @NotNull String getName(@NotNull SshConfig config) {
        // The switch covers every AuthType constant, so each auth type maps to one letter.
        @NonNls String credentialSign = switch (config.getAuthType()) {
          case PASSWORD -> "p";
          case KEY_PAIR -> "k";
          case OPEN_SSH -> "o";
        };
        return getBasicDescription(config) + " (" + credentialSign + ")";
      }

      @Override
      public @Nls @NotNull String getPresentableShortName(@NotNull SshConfig config) {
        // INITIAL differs from DESCRIPTIVE only in getName; the presentable names are the same.
        return DESCRIPTIVE.getPresentableShortName(config);
      }

      @Override
      public @Nls @Nullable String getPresentableAddition(@NotNull SshConfig config) {
        return DESCRIPTIVE.getPresentableAddition(config);
      }
    },
    /**
     * Descriptive format derives its info from current status of config.
     */
    DESCRIPTIVE {
      @Override
      @NonNls
      public @NotNull String getName(@NotNull SshConfig config) {
        @NonNls String credentialSign = switch (config.getAuthType()) {
          case PASSWORD -> "password";
          case KEY_PAIR -> "key";
          case OPEN_SSH -> "agent";
        };
        return getBasicDescription(config) + " " + credentialSign;
      }

      @Override
      public @Nls @NotNull String getPresentableShortName(@NotNull SshConfig config) {
        String username = config.getUsername();
        String host = config.getHost();
        String shownPort = config.getLiteralPort();

        // Empty fields show localized placeholders from SshBundle, unlike getName, which uses the
        // fixed "<username>", "<host>" and "<port>".
        String usernameWithAt = (StringUtil.isEmpty(username) ? "<" + SshBundle.message("ssh.config.name.presentation.placeholder.username") + ">" : username) + "@";
        String hostColonPort = (StringUtil.isEmpty(host) ? "<" + SshBundle.message("ssh.config.name.presentation.placeholder.host") + ">" : host) +
                               ":" + (StringUtil.isEmpty(shownPort) ? ("<" + SshBundle.message("ssh.config.name.presentation.placeholder.port") + ">") : shownPort);
        // The local port is appended only when it isn't -1, for example "u@h:22:2222".
        return usernameWithAt + hostColonPort + (config.getLocalPort() == DEFAULT_INVALID_PORT ? "" : (":" + config.getLocalPort()));
      }

      @Override
      public @Nls @NotNull String getPresentableAddition(@NotNull SshConfig config) {
        return switch (config.getAuthType()) {
          case PASSWORD -> SshBundle.message("ssh.config.name.presentation.auth.password");
          case KEY_PAIR -> SshBundle.message("ssh.config.name.presentation.auth.key");
          case OPEN_SSH -> SshBundle.message("ssh.config.name.presentation.auth.openssh.agent");
        };
      }
    },
    CUSTOM {
      @Override
      @NonNls
      public @NotNull String getName(@NotNull SshConfig config) {
        // Falls back to the descriptive name when the format is CUSTOM but no custom name was
        // stored, for example after deserialization.
        if (config.myCustomName != null) return config.myCustomName;
        return DESCRIPTIVE.getName(config);
      }

      @Override
      public @Nls @NotNull String getPresentableShortName(@NotNull SshConfig config) {
        if (config.myCustomName != null) return config.myCustomName;
        return DESCRIPTIVE.getPresentableShortName(config);
      }

      @Override
      public @Nls @Nullable String getPresentableAddition(@NotNull SshConfig config) {
        // A custom name already says everything, so the auth type addition is dropped.
        return config.myCustomName != null ? null : DESCRIPTIVE.getPresentableAddition(config);
      }
    };

    public abstract @NonNls @NotNull String getName(@NotNull SshConfig config);

    public abstract @Nls @NotNull String getPresentableShortName(@NotNull SshConfig config);

    public abstract @Nls @Nullable String getPresentableAddition(@NotNull SshConfig config);

    @NotNull
    private static String getBasicDescription(@NotNull SshConfig config) {
      // The placeholders here match the ones parseContent turns back into empty values, so a
      // generated name parses back without copying the placeholder text into the fields.
      return makeNotEmpty(config.getUsername(), "<username>") + "@" + makeNotEmpty(config.getHost(), "<host>") +
             ":" + makeNotEmpty(config.getLiteralPort(), "<port>") + (config.getLocalPort() == DEFAULT_INVALID_PORT ? "" : ":" + config.getLocalPort());
    }
  }

  /**
   * In-memory secrets for one config. The save flags mean "persist in PasswordSafe" rather than
   * keep in memory only.
   */
  public static class AuthData implements Cloneable {
    private String myPassword;
    private boolean mySavePassword;
    private String myPassphrase;
    private boolean mySavePassphrase;

    @Contract("!null, null->fail")
    public void setPasswordAuth(@Nullable Credentials passwordCredentials, Boolean isPasswordMemoryOnly) {
      // Clears everything first, so only the fields for one auth type stay filled.
      resetCredentials();
      if (passwordCredentials != null) {
        setPassword(passwordCredentials.getPasswordAsString());
        // The memory-only flag is unboxed here, so non-null credentials with a null flag throw, as
        // the contract states.
        setSavePassword(!isPasswordMemoryOnly);
      }
    }

    @Contract("!null, null->fail")
    public void setKeyAuth(@Nullable Credentials passphraseCredentials, Boolean isPassphraseMemoryOnly) {
      // Same as setPasswordAuth, but for the key passphrase.
      resetCredentials();
      if (passphraseCredentials != null) {
        setPassphrase(passphraseCredentials.getPasswordAsString());
        setSavePassphrase(!isPassphraseMemoryOnly);
      }
    }

    private void resetCredentials() {
      myPassword = null;
      mySavePassword = false;
      myPassphrase = null;
      mySavePassphrase = false;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      AuthData data = (AuthData)o;
      return mySavePassword == data.mySavePassword &&
             mySavePassphrase == data.mySavePassphrase &&
             Objects.equals(myPassword, data.myPassword) &&
             Objects.equals(myPassphrase, data.myPassphrase);
    }

    @Override
    public int hashCode() {
      return Objects.hash(getPassword(), isSavePassword(), getPassphrase(), isSavePassphrase());
    }

    public String getPassword() {
      return myPassword;
    }

    public void setPassword(String password) {
      myPassword = password;
    }

    public boolean isSavePassword() {
      return mySavePassword;
    }

    public void setSavePassword(boolean savePassword) {
      mySavePassword = savePassword;
    }

    public String getPassphrase() {
      return myPassphrase;
    }

    public void setPassphrase(String passphrase) {
      myPassphrase = passphrase;
    }

    public boolean isSavePassphrase() {
      return mySavePassphrase;
    }

    public void setSavePassphrase(boolean savePassphrase) {
      mySavePassphrase = savePassphrase;
    }

    @Override
    public AuthData clone() {
      try {
        return (AuthData)super.clone();
      }
      catch (CloneNotSupportedException e) {
        throw new IllegalStateException(e);
      }
    }

    public boolean hasNoCredentials(@NotNull AuthType authType, @NotNull String keyPath) {
      return switch (authType) {
        // For PASSWORD, only a missing password counts.
        case PASSWORD -> myPassword == null;
        case KEY_PAIR ->
          keyPath.isEmpty() || (myPassphrase == null && SshConfigManager.getInstance(null).isPassphraseMayBeRequired(keyPath));
        case OPEN_SSH -> false; // OpenSSH agent has no always present credentials
      };
    }

    @NotNull
    public static AuthData create(@Nullable String password,
                                  @Nullable String passphrase,
                                  boolean passwordStored,
                                  boolean passphraseStored) {
      final SshConfig.AuthData authData = new SshConfig.AuthData();
      authData.setPassword(password);
      authData.setSavePassword(passwordStored);
      authData.setPassphrase(passphrase);
      authData.setSavePassphrase(passphraseStored);
      return authData;
    }

    @NotNull
    public static AuthData create(@NotNull RemoteCredentials credentials) {
      // Copies the secrets and their store flags from the RemoteCredentials one to one.
      return create(credentials.getPassword(), credentials.getPassphrase(), credentials.isStorePassword(), credentials.isStorePassphrase());
    }

    @NotNull
    public static AuthData create(@NotNull AuthType authType,
                                  @Nullable Credentials credentials,
                                  boolean byAuthTypeRelatedStoredInPasswordSafeParam) {
      final AuthData data = new AuthData();
      // Only the fields for the given type are set, and the flag becomes that type's save flag.
      // Everything else stays null or false.
      switch (authType) {
        case PASSWORD:
          data.setPassword(credentials == null ? null : credentials.getPasswordAsString());
          data.setSavePassword(byAuthTypeRelatedStoredInPasswordSafeParam);
          break;
        case KEY_PAIR:
          data.setPassphrase(credentials == null ? null : credentials.getPasswordAsString());
          data.setSavePassphrase(byAuthTypeRelatedStoredInPasswordSafeParam);
          break;
        case OPEN_SSH:
          // nop is correct because no credentials are stored in password safe for OpenSSH agent
      }
      return data;
    }
  }

  public static int parseSshPort(@Nullable String portString) {
    // StringUtil.parseInt returns -1 for null or unparsable text, and lower values clamp to -1:
    // "22" gives 22, "-7" gives -1, "x" gives -1.
    return Math.max(StringUtil.parseInt(portString, DEFAULT_INVALID_PORT), DEFAULT_INVALID_PORT);
  }
}
