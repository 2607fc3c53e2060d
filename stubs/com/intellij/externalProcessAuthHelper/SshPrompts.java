// Stand-in for the IDE platform's patterns of OpenSSH's prompts.
package com.intellij.externalProcessAuthHelper;

import java.util.regex.Pattern;

public final class SshPrompts {
  public static final Pattern PASSPHRASE_PROMPT = Pattern.compile("\\s*Enter passphrase for( key)? '?(?<keyfile>.*?)'?:\\s*");
}
