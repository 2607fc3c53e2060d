/*
 * Builds rsync command lines that tunnel over SSH, and runs them to upload to a remote host,
 * download from it or probe it, with the host given by RemoteCredentials. Each public transfer
 * method first adjusts its paths and collects an RSyncOptions. It then calls
 * getRSyncCommandParameters for an argument list plus working directory and passes both to
 * runRsyncCommand. That method starts rsync in a pseudo-terminal, answers SSH prompts from the
 * credentials and polls for cancellation. Batch transfers write their relative paths to a
 * temporary list file for --files-from, and registry flags decide whether rsync is used at all.
 */
package com.intellij.ssh;

import com.intellij.execution.ExecutionException;
import com.intellij.execution.configurations.ParametersList;
import com.intellij.execution.configurations.PathEnvironmentVariableUtil;
import com.intellij.execution.configurations.PtyCommandLine;
import com.intellij.execution.process.AnsiEscapeDecoder;
import com.intellij.execution.process.OSProcessHandler;
import com.intellij.execution.process.ProcessEvent;
import com.intellij.execution.process.ProcessListener;
import com.intellij.execution.process.ProcessOutputType;
import com.intellij.execution.process.ProcessOutputTypes;
import com.intellij.execution.wsl.WSLCommandLineOptions;
import com.intellij.execution.wsl.WSLDistribution;
import com.intellij.execution.wsl.WslPath;
import com.intellij.externalProcessAuthHelper.SshPrompts;
import com.intellij.ide.actions.RevealFileAction;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationGroup;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.progress.ProcessCanceledException;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.project.DumbAwareAction;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.registry.Registry;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.remote.RemoteCredentials;
import com.intellij.ssh.rsync.RSyncOptions;
import com.intellij.ssh.rsync.RsyncService;
import com.intellij.ssh.rsync.RsyncStatusService;
import com.intellij.util.PathMappingSettings;
import com.intellij.util.PathUtil;
import com.intellij.util.PathUtilRt;
import com.intellij.util.PlatformUtils;
import com.intellij.util.execution.ParametersListUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public final class RSyncUtil {
  private static final Logger LOG = Logger.getInstance(RSyncUtil.class);

  @NlsSafe public static final String RSYNC = "rsync";
  @NlsSafe public static final String SSH = "ssh";

  public static final String RSYNC_OPTIONS = "-zar";

  private static final String RSYNC_VERBOSE = "-v";
  private static final String RSYNC_SSH_PORT_OPTION = "-e";
  private static final String RSYNC_PORT_OPTION = "-p %s";
  private static final String RSYNC_PUBLIC_KEY_OPTION = "-i %s";

  /**
   * Filled with shell path, port option and identity option, in that order, to form the single -e
   * argument; with shell "ssh", port 22 and no key file it yields "ssh -p 22 " with a trailing
   * space.
   */
  private static final String RSYNC_SSH_OPTIONS = "%s %s %s";
  private static final String RSYNC_LOG_FILE_OPTION = "--log-file=%s";
  private static final String RSYNC_RELATIVE_OPTION = "-R";
  private static final String RSYNC_COPY_UNSAFE_LINKS_OPTION = "--copy-unsafe-links";
  private static final String RSYNC_COPY_LINKS_OPTION = "--copy-links";


  /**
   * Milliseconds between the cancellation checks in the wait loop of runRsyncCommand.
   */
  public static final int CHECK_CANCELLED_TIMEOUT = 200;

  /**
   * Log-only group used by download to report either completion or a changed host key.
   */
  public static final NotificationGroup NOTIFICATION_GROUP = NotificationGroup.logOnlyGroup("Remote Transfer",
                                                                                            SshBundle.message("notification.group.name"));
  /**
   * Registry flag read by both shouldInstallRSync and canUseRSync; when it is off, both return
   * false without probing for rsync.
   */
  public static final String USE_RSYNC_REGISTRY_KEY = "ide.remote.interpreters.use.rsync";

  /**
   * The answer comes entirely from RsyncStatusService; this method adds no caching or checks of
   * its own.
   */
  public static boolean checkRsyncInstalled() {
    return RsyncStatusService.getInstance().checkIfRSyncCommandExists();
  }

  /**
   * True only when the flag is on, the product is RubyMine, and no rsync command is found.
   */
  public static boolean shouldInstallRSync() {
    if (!Registry.is(USE_RSYNC_REGISTRY_KEY)) {
      return false;
    }
    if (!PlatformUtils.isRubyMine()) {
      return false;
    }
    return !checkRsyncInstalled();
  }

  public static boolean canUseRSync() {
    if (!Registry.is(USE_RSYNC_REGISTRY_KEY)) {
      return false;
    }
    // On Windows a second registry flag must also be on before the rsync probe is even made.
    if (SystemInfo.isWindows && !Registry.is("ide.remote.interpreters.rsync.enabled.on.windows")) return false;
    return checkRsyncInstalled();
  }

  /**
   * Adapts a plain ProgressIndicator through wrap, so only stdout lines that look like paths reach
   * the indicator text.
   */
  public static void uploadWithRSync(@NotNull String localPath,
                                     @NotNull String remotePath,
                                     @NotNull RemoteCredentials credentials,
                                     @NotNull ProgressIndicator progressIndicator) throws ExecutionException {
    uploadWithRSync(localPath, remotePath, credentials, wrap(progressIndicator));
  }

  public static void uploadWithRSync(@NotNull String localPath,
                                     @NotNull String remotePath,
                                     @NotNull RemoteCredentials credentials,
                                     @NotNull IndicatorWrapper indicatorWrapper) throws ExecutionException {
    // Defaults to trimming a matching last remote directory name; see the next overload.
    uploadWithRSync(localPath, remotePath, credentials, true, indicatorWrapper);
  }

  /**
   * @param omitRemoteLastDirectoryNameIfNeeded if it is true and name of last directory component in {@code remotePath} is the same as name of corresponding directory in {@code localPath}, then last component in {@code remotePath} will be cut
   */
  @ApiStatus.Experimental
  public static void uploadWithRSync(@NotNull String localPath,
                                     @NotNull String remotePath,
                                     @NotNull RemoteCredentials credentials,
                                     boolean omitRemoteLastDirectoryNameIfNeeded,
                                     @NotNull IndicatorWrapper indicatorWrapper) throws ExecutionException {
    // Forwards with no excludes, no --delete and verbose output on.
    uploadWithRSync(localPath, remotePath, credentials, Collections.emptyList(), omitRemoteLastDirectoryNameIfNeeded, false,
                    indicatorWrapper, true);
  }

  /**
   * @param omitRemoteLastDirectoryNameIfNeeded if it is true and name of last directory component in {@code remotePath} is the same as name of corresponding directory in {@code localPath}, then last component in {@code remotePath} will be cut
   * @param deleteFilesWithoutLocalPrototype  delete (on remote host) files which do not exist locally
   */
  @ApiStatus.Experimental
  public static void uploadWithRSync(@NotNull String localPath,
                                     @NotNull String remotePath,
                                     @NotNull RemoteCredentials credentials,
                                     @NotNull List<String> excludeElements,
                                     boolean omitRemoteLastDirectoryNameIfNeeded,
                                     boolean deleteFilesWithoutLocalPrototype,
                                     @NotNull IndicatorWrapper indicatorWrapper,
                                     boolean verbose) throws ExecutionException {
    // Example: localPath "/home/u/proj" and remotePath "/srv/proj" share the name "proj", so
    // remotePath becomes "/srv/"; rsync then copies the local directory "proj" into "/srv/",
    // giving "/srv/proj" rather than "/srv/proj/proj".
    if (omitRemoteLastDirectoryNameIfNeeded) {
      String dirNameInRemotePath = PathUtilRt.getFileName(remotePath);
      if (dirNameInRemotePath.equals(PathUtilRt.getFileName(localPath))) {
        // Only the name is cut, so the separator before it stays and the path still ends in "/".
        remotePath = remotePath.substring(0, remotePath.length() - dirNameInRemotePath.length());
      }
    }

    // true marks local-to-remote, so the local name is the source and user@host:path the
    // destination.
    RsyncCommandData rsyncCommandData = getRSyncCommandParameters(localPath, remotePath, credentials,
                                                                  new RSyncOptions().withExcludeElements(excludeElements).withVerbose(verbose),
                                                                  true);
    if (deleteFilesWithoutLocalPrototype) {
      // Here --delete goes after source and destination, at the very end; the batch methods insert
      // it before them instead.
      rsyncCommandData.parameters.add("--delete");
    }
    runRsyncCommand(rsyncCommandData, indicatorWrapper, credentials);
  }

  @ApiStatus.Experimental
  public static void uploadInBatchWithRSync(@NotNull String sharedLocalPath,
                                            @NotNull String sharedRemotePath,
                                            @NotNull Collection<String> relativePaths,
                                            @NotNull RemoteCredentials credentials,
                                            @NotNull List<String> excludeElements,
                                            boolean deleteFilesWithoutLocalPrototype,
                                            @NotNull IndicatorWrapper indicatorWrapper) throws ExecutionException {

    // The try-with-resources deletes the path-list file once rsync has finished or failed; an
    // IOException from creating that file becomes an ExecutionException.
    try (FilesFromOption filesFromOption = prepareFilesFromOption(sharedLocalPath, relativePaths)) {
      RsyncCommandData rsyncCommandData = getRSyncCommandParameters(sharedLocalPath, sharedRemotePath, credentials,
                                                                    new RSyncOptions().withExcludeElements(excludeElements).withVerbose(true)
                                                                      .withFilesFrom(filesFromOption.getOptionValue()), true);
      if (deleteFilesWithoutLocalPrototype) {
        // Source and destination are always the last two entries built by
        // getRSyncCommandParameters, so size() - 2 puts --delete just before them.
        rsyncCommandData.parameters.add(rsyncCommandData.parameters.size() - 2, "--delete");
      }
      runRsyncCommand(rsyncCommandData, indicatorWrapper, credentials);
    }
    catch (IOException e) {
      throw new ExecutionException(SshBundle.message("dialog.message.rsync.failed.to.create.file.with.paths.to.upload"), e);
    }
  }

  @ApiStatus.Experimental
  public static void downloadInBatchWithRSync(@NotNull String sharedLocalPath,
                                              @NotNull String sharedRemotePath,
                                              @NotNull Collection<String> relativePaths,
                                              @NotNull RemoteCredentials credentials,
                                              @NotNull List<String> excludeElements,
                                              boolean deleteFilesWithoutLocalPrototype,
                                              @NotNull IndicatorWrapper indicatorWrapper) throws ExecutionException {

    // Uses the same local-side list file as the upload, but with false so the remote path is the
    // source and the local name the destination.
    try (FilesFromOption filesFromOption = prepareFilesFromOption(sharedLocalPath, relativePaths)) {
      RsyncCommandData rsyncCommandData = getRSyncCommandParameters(sharedLocalPath, sharedRemotePath, credentials,
                                                                    new RSyncOptions().withExcludeElements(excludeElements)
                                                                      .withFilesFrom(filesFromOption.getOptionValue()).withVerbose(true),
                                                                    false);
      if (deleteFilesWithoutLocalPrototype) {
        rsyncCommandData.parameters.add(rsyncCommandData.parameters.size() - 2, "--delete");
      }
      runRsyncCommand(rsyncCommandData, indicatorWrapper, credentials);
    }
    catch (IOException e) {
      throw new ExecutionException(SshBundle.message("dialog.message.rsync.failed.to.create.file.with.paths.to.upload"), e);
    }
  }

  @NotNull
  private static FilesFromOption prepareFilesFromOption(@NotNull String localPath,
                                                       @NotNull Collection<String> relativePaths) throws ExecutionException, IOException {
    final FilesFromOption rsyncFilesFromOption;
    // On Windows the list file is made in the parent of localPath, which is also rsync's working
    // directory, and is passed by bare file name so rsync resolves it there; elsewhere it lives in
    // the system temp directory and is passed by absolute path.
    if (SystemInfo.isWindows) {
      File tmpFileWithPathsToUpload = FileUtil.createTempFile(getWorkingDirectory(localPath), "fileList", ".txt");
      rsyncFilesFromOption = new FilesFromOption(tmpFileWithPathsToUpload, tmpFileWithPathsToUpload.getName());
    }
    else {
      File tmpFileWithPathsToUpload = FileUtil.createTempFile("fileList", ".txt");
      rsyncFilesFromOption = new FilesFromOption(tmpFileWithPathsToUpload, tmpFileWithPathsToUpload.getPath());
    }

    // The file must be filled before rsync starts; the option value only names it.
    writePaths(relativePaths, rsyncFilesFromOption.getFile());
    return rsyncFilesFromOption;
  }

  private static void writePaths(@NotNull final Collection<String> paths, @NotNull final File file) throws ExecutionException {
    try (OutputStream fos = new FileOutputStream(file)) {
      // Paths are joined with "\n" and no newline follows the last one; an empty collection leaves
      // an empty file.
      boolean first = true;
      for (String relativePath : paths) {
        if (first) {
          first = false;
        }
        else {
          fos.write("\n".getBytes(StandardCharsets.UTF_8));
        }
        fos.write(relativePath.getBytes(StandardCharsets.UTF_8));
      }
    }
    catch (FileNotFoundException e) {
      LOG.error(e);
    }
    catch (IOException e) {
      // Write or close failures surface as ExecutionException with the shared failure message.
      throw new ExecutionException(SshBundle.message("dialog.message.rsync.failed.to.write.paths.to.upload.to.file"), e);
    }
  }

  /**
   * Checks that rsync can log in by dry-running (-n) with only a remote source, user@host with an
   * empty path, and no destination, so rsync just lists it. Nothing is returned: only exceptions
   * from runRsyncCommand, such as a missing executable or a changed host key, reach the caller.
   */
  public static void testConnection(@NotNull RemoteCredentials credentials,
                                    @NotNull IndicatorWrapper indicatorWrapper) throws ExecutionException {
    String host = Ssh.wrapIPv6Address(credentials.getHost());
    String keyOption = getIdentityFileOption(credentials);
    String portOption = String.format(RSYNC_PORT_OPTION, credentials.getPort());
    // Built the same way as in getRSyncCommandParameters, but without user options, logging or
    // excludes.
    String sshOptions = String.format(RSYNC_SSH_OPTIONS, RsyncService.getInstance().getShellPath(), portOption, keyOption);

    List<String> parameters = new ArrayList<>();
    parameters.add("-n");
    parameters.add(RSYNC_SSH_PORT_OPTION);
    parameters.add(sshOptions);
    parameters.add(String.format("%s@%s:%s", credentials.getUserName(), host, ""));
    // "." runs rsync in the IDE process's current directory, as no local path is involved.
    RsyncCommandData rSyncCommandData = new RsyncCommandData(parameters, new File("."));
    runRsyncCommand(rSyncCommandData, indicatorWrapper, credentials);
  }

  @NotNull
  private static String getIdentityFileOption(@NotNull RemoteCredentials credentials) {
    // A null or empty key file gives "", so ssh uses its defaults; a key "/k/id" gives "-i /k/id".
    return !StringUtil.isEmpty(credentials.getPrivateKeyFile()) ?
           String.format(RSYNC_PUBLIC_KEY_OPTION, credentials.getPrivateKeyFile()) :
           "";
  }

  @NotNull
  private static File getWorkingDirectory(@NotNull String localPath) {
    File workingDir = new File(localPath).getParentFile();
    FileUtil.createDirectory(workingDir);
    return workingDir;
  }

  /**
   * Returns true only when rsync exits with code 0; a nonzero exit is logged as a warning, not
   * thrown.
   */
  public static boolean downloadFolderWithRSync(@NotNull String localPath,
                                                @NotNull String remotePath,
                                                @NotNull RemoteCredentials credentials,
                                                @NotNull IndicatorWrapper indicatorWrapper,
                                                @NotNull RSyncOptions options) throws ExecutionException {
    // A trailing "/" on the remote source makes rsync copy the directory's contents rather than
    // the directory itself, so "/srv/out" becomes "/srv/out/".
    if (!remotePath.endsWith("/")) {
      remotePath += "/";
    }
    return runRsyncCommand(getRSyncCommandParameters(localPath, remotePath, credentials, options, false), indicatorWrapper, credentials);
  }

  public static boolean downloadFolderWithRSync(@NotNull String localPath,
                                                @NotNull String remotePath,
                                                @NotNull RemoteCredentials credentials,
                                                @NotNull ProgressIndicator progressIndicator,
                                                @NotNull RSyncOptions options) throws ExecutionException {
    return downloadFolderWithRSync(localPath, remotePath, credentials, wrap(progressIndicator), options);
  }

  public static void downloadFileOrFolderWithRSync(@NotNull String localPath,
                                                   @NotNull String remotePath,
                                                   @NotNull RemoteCredentials credentials,
                                                   @NotNull IndicatorWrapper indicatorWrapper,
                                                   @NotNull RSyncOptions options) throws ExecutionException {
    // A trailing "/" goes through the folder variant, which keeps it; any other path is passed as
    // is, so a remote file or a directory without the slash is copied by name. The boolean result
    // is not passed back.
    if (remotePath.endsWith("/")) {
      downloadFolderWithRSync(localPath, remotePath, credentials, indicatorWrapper, options);
      return;
    }
    runRsyncCommand(getRSyncCommandParameters(localPath, remotePath, credentials, options, false), indicatorWrapper, credentials);
  }

  public static void downloadFileOrFolderWithRSync(@NotNull String localPath,
                                                   @NotNull String remotePath,
                                                   @NotNull RemoteCredentials credentials,
                                                   @NotNull ProgressIndicator progressIndicator) throws ExecutionException {
    // Defaults to verbose output so file names appear in the indicator text.
    downloadFileOrFolderWithRSync(localPath, remotePath, credentials, wrap(progressIndicator), new RSyncOptions().withVerbose(true));
  }

  /**
   * @param excludeElements paths which will not be downloaded.
   */
  public static void download(@NotNull List<? extends PathMappingSettings.PathMapping> pathMappings,
                              @NotNull List<String> excludeElements,
                              @NotNull RemoteCredentials credentials,
                              @NotNull ProgressIndicator progressIndicator) throws ExecutionException {
    // notification stays null unless the remote host key has changed; tempFilePath stays null if
    // the log file could not be created.
    Notification notification = null;
    File tempFilePath = null;
    try {
      // A single log file collects rsync's --log-file output for every mapping in turn.
      tempFilePath = FileUtil.createTempFile("rsync_download", ".log");

      RSyncOptions syncOptions = new RSyncOptions().withExcludeElements(excludeElements).withLogfilePath(tempFilePath.getPath()).withCopyLinks(true).withVerbose(true);
      for (PathMappingSettings.PathMapping mapping : pathMappings) {
        // Each mapping downloads its remote root into the parent of its local root, with a
        // trailing "/" added to that local path.
        downloadFileOrFolderWithRSync(new File(mapping.getLocalRoot()).getParent() + "/", mapping.getRemoteRoot(), credentials, wrap(progressIndicator), syncOptions);
      }
    }
    catch (IOException ignored) {
    }
    catch (SshRemoteHostIdentificationHasChangedException exception) {
      // A changed host key stops the loop at that mapping and turns the report into an error
      // notification; other ExecutionExceptions leave the method with no notification.
      String message = exception.getMessage() + "\n" + SshBundle.message("rsync.ssh.remote.host.identification.has.changed.message");
      notification = NOTIFICATION_GROUP.createNotification(message, NotificationType.ERROR);
    }

    // Any other finish, including a skipped log file, reports completion; the action to open the
    // log is added only when the log file exists.
    if (notification == null) {
      notification = NOTIFICATION_GROUP.createNotification(SshBundle.message("rsync.download.complete.title"),
                                                                                          NotificationType.INFORMATION);
      if (tempFilePath != null) {
        // Effectively final copy so the anonymous action can capture it.
        File finalTempFilePath = tempFilePath;
        LOG.debug(SshBundle.message("rsync.download.complete.message", finalTempFilePath.getPath()));
        notification.addAction(new DumbAwareAction(SshBundle.messagePointer("action.Anonymous.text.log.file")) {
          @Override
          public void actionPerformed(@NotNull AnActionEvent e) {
            RevealFileAction.openFile(Path.of(finalTempFilePath.getPath()));
          }
        });
      }
    }

    // Shown with no project.
    notification.notify(null);
  }

  /**
   * Returns true when rsync exits with code 0, false on nonzero or unknown exit; throws if rsync
   * cannot be found, when the remote host key changed, and when the wrapper's checkCanceled
   * throws.
   */
  private static boolean runRsyncCommand(@NotNull RsyncCommandData rsyncCommandData,
                                         @NotNull IndicatorWrapper indicator,
                                         @NotNull RemoteCredentials credentials) throws ExecutionException {
    String exePath = getRsyncCommand();
    File exe = new File(exePath);
    // A configured path that does not exist as a file, such as the bare name "rsync", is searched
    // for on PATH; if that fails too, the run is aborted.
    if (!exe.exists()) {
      exe = PathEnvironmentVariableUtil.findExecutableInPathOnAnyOS(exePath);
      if (exe == null) {
        throw new ExecutionException(SshBundle.message("rsync.missing.command", exePath));
      }
    }

    boolean isWindows = SystemInfo.isWindows;
    // A pseudo-terminal makes ssh's interactive prompts arrive as process output, so the listener
    // can answer them through process input.
    PtyCommandLine commandLine = new PtyCommandLine().withConsoleMode(isWindows);
    commandLine.setExePath(exe.getPath());
    commandLine.addParameters(rsyncCommandData.parameters);
    commandLine.setWorkDirectory(rsyncCommandData.workingDir);

    // Must run after the exe and parameters are set, because it rewrites both for a WSL-hosted
    // rsync.
    updateCommandLineIfWSL(commandLine, exe);
    LOG.debug("Running " + commandLine.getCommandLineString());

    final OSProcessHandler osProcessHandler = new OSProcessHandler(commandLine);
    // Written by the listener on the output thread and read only after the process has ended.
    Ref<Boolean> remoteHostIdentificationHasChanged = new Ref<>();

    // Not auto-flushing; sendLine flushes after each reply so the prompt gets it at once.
    PrintWriter out = new PrintWriter(osProcessHandler.getProcessInput(), false, StandardCharsets.UTF_8);

    osProcessHandler.addProcessListener(new ProcessListener() {
      private final AnsiEscapeDecoder myAnsiDecoder = new AnsiEscapeDecoder();
      // Reacts to each decoded chunk in order: a passphrase prompt gets the key passphrase, a
      // changed-host-key warning kills the process, a password prompt gets the password (or the
      // user name when it is null), and an unknown-host question gets "yes".
      private final AnsiEscapeDecoder.ColoredTextAcceptor myAcceptor = (text, attributes) -> {
        indicator.addText(text, attributes);
        if (SshPrompts.PASSPHRASE_PROMPT.matcher(text).matches()) {
          sendLine(credentials.getPassphrase());
        }
        else if (text.toLowerCase(Locale.getDefault()).contains("remote host identification has changed")) {
          remoteHostIdentificationHasChanged.set(true);
          osProcessHandler.destroyProcess();
        }
        else if (isPasswordRequired(text)) {
          sendLine(credentials.getPassword() != null ? credentials.getPassword() : credentials.getUserName());
        }
        else if (text.contains("Are you sure you want to continue connecting")) {
          sendLine("yes");
        }
      };

      @Override
      public void onTextAvailable(@NotNull ProcessEvent event, @NotNull Key outputType) {
        // Cancellation seen here only kills the process; the exception is not thrown from the
        // listener, and the wait loop below reports it to the caller.
        try {
          indicator.checkCanceled();
        }
        catch (ProcessCanceledException ignore) {
          osProcessHandler.destroyProcess();
        }

        String text = event.getText();
        if (text == null) {
          return;
        }
        // stderr goes to the info log except "No such file or directory" lines, which only reach
        // the debug log below.
        if (outputType == ProcessOutputTypes.STDERR && !text.contains("No such file or directory")) {
          LOG.info(text);
        }
        LOG.debug(outputType.toString(), ": ", text);

        // Strips ANSI escapes before handing text to the acceptor, so prompt matching sees plain
        // text.
        myAnsiDecoder.escapeText(text, outputType, myAcceptor);
      }

      private void sendLine(String pass) {
        // Replies end in "\r" as at a terminal; a null value is sent as an empty line.
        out.print(StringUtil.notNullize(pass) + "\r");
        out.flush();
      }

      @Override
      public void processTerminated(@NotNull ProcessEvent event) {
        // Gives the wrapper the exit code once the process has ended.
        indicator.finished(event.getExitCode());
      }
    });
    osProcessHandler.startNotify();
    // Polls every CHECK_CANCELLED_TIMEOUT ms; when canceled the process is destroyed first, then
    // checkCanceled may throw, which leaves the method.
    while (!osProcessHandler.waitFor(CHECK_CANCELLED_TIMEOUT)) {
      if (indicator.isCanceled()) {
        osProcessHandler.destroyProcess();
      }
      indicator.checkCanceled();
    }
    // Blocks until the handler has fully finished, so the exit code and the host-key flag are
    // final before they are read.
    osProcessHandler.waitFor();
    // A nonzero exit is only logged, and not when the user canceled; callers see it as a false
    // result.
    if (!indicator.isCanceled() && osProcessHandler.getExitCode() != null && osProcessHandler.getExitCode() != 0) {
      LOG.warn("RSync exited with code: " + osProcessHandler.getExitCode() + "\n\t" + commandLine.getCommandLineString());
    }

    // The changed host key wins over the exit code and is raised as its own exception type.
    if (remoteHostIdentificationHasChanged.get() == Boolean.TRUE) {
      throw new SshRemoteHostIdentificationHasChangedException();
    }

    // A missing exit code counts as failure.
    return osProcessHandler.getExitCode() != null && osProcessHandler.getExitCode() == 0;
  }

  /**
   * Matches after trimming and lower-casing, e.g. "Password for alice@host:" by its start and
   * "alice@host's password:" by its end.
   */
  public static boolean isPasswordRequired(String text) {
    String normalizedText = text.trim().toLowerCase(Locale.getDefault());
    return normalizedText.startsWith("password for") || normalizedText.endsWith("password:");
  }

  /**
   * Cancellation calls pass straight through; text reaches the indicator only from stdout and only
   * if it holds "/" or "\\", such as verbose file lines, and finished stays a no-op.
   */
  public static IndicatorWrapper wrap(@NotNull ProgressIndicator indicator) {
    return new IndicatorWrapper() {
      @Override
      public boolean isCanceled() {
        return indicator.isCanceled();
      }

      @Override
      public void checkCanceled() throws ProcessCanceledException {
        indicator.checkCanceled();
      }

      @Override
      public void addText(@NotNull @Nls String text, @NotNull final Key<?> key) {
        if (key == ProcessOutputType.STDOUT && (text.contains("/") || (text.contains("\\")))) {
          indicator.setText(text);
        }
      }
    };
  }

  /**
   * Callback target of runRsyncCommand: isCanceled and checkCanceled are called from its wait loop
   * and output listener, addText for each decoded output chunk, and finished once with the exit
   * code.
   */
  public interface IndicatorWrapper {
    boolean isCanceled();

    void checkCanceled() throws ProcessCanceledException;

    void addText(@NotNull @Nls String text, @NotNull Key<?> key);

    default void finished(int exitCode) {
    }
  }

  /**
   * The parameters list stays mutable so callers can add --delete before running.
   */
  public static class RsyncCommandData {
    @NotNull public final List<String> parameters;
    @NotNull public final File workingDir;

    private RsyncCommandData(@NotNull List<String> parameters, @NotNull File workingDir) {
      this.parameters = parameters;
      this.workingDir = workingDir;
    }
  }

  @NotNull
  static String getRsyncCommand() {
    return RsyncService.getInstance().getRsyncPath();
  }

  /**
   * Uses the shell path configured in RsyncService for the -e option.
   */
  static RsyncCommandData getRSyncCommandParameters(@NotNull String localPath,
                                                    @NotNull String remotePath,
                                                    @NotNull RemoteCredentials credentials,
                                                    @NotNull RSyncOptions options,
                                                    boolean isServerSideModification) {
    return getRSyncCommandParameters(localPath, remotePath, credentials, options, isServerSideModification,
                                     RsyncService.getInstance().getShellPath());
  }

  public static RsyncCommandData getRSyncCommandParameters(@NotNull String localPath,
                                                          @NotNull String remotePath,
                                                          @NotNull RemoteCredentials credentials,
                                                          @NotNull RSyncOptions rSyncOptions,
                                                          boolean isServerSideModification,
                                                          String shellPath) {
    // Puts a backslash before each space and '$' in the remote path, so "/my dir" becomes "/my\
    // dir".
    remotePath = StringUtil.escapeChars(remotePath, ' ', '$');

    // Only the last name of localPath goes into the command; it resolves against the working
    // directory set below.
    String name = PathUtil.getFileName(localPath);

    // Keeps a trailing '/' or '\\' of localPath on the name, so rsync still treats that side as
    // directory contents.
    if (localPath.endsWith("/") || localPath.endsWith("\\")) {
      name += localPath.charAt(localPath.length() - 1);
    }

    String host = Ssh.wrapIPv6Address(credentials.getHost());
    String remoteFullPath = String.format("%s@%s:%s", credentials.getUserName(), host, remotePath);
    String from;
    String to;
    // Upload sends the local name to user@host:path; download reverses the pair.
    if (isServerSideModification) {
      from = name;
      to = remoteFullPath;
    }
    else {
      from = remoteFullPath;
      to = name;
    }
    String keyOption = getIdentityFileOption(credentials);

    String portOption = String.format(RSYNC_PORT_OPTION, credentials.getPort());
    String sshOptions = String.format(RSYNC_SSH_OPTIONS, shellPath, portOption, keyOption);

    // Order is fixed: user options, the flag options, -e with its value, log file, files-from,
    // excludes, then source and destination last; the batch methods rely on the last two
    // positions.
    List<String> parameters = new ArrayList<>(parseUserOptions(RsyncService.getInstance().getOptions()));
    if (rSyncOptions.getRelative()) {
      parameters.add(RSYNC_RELATIVE_OPTION);
    }
    if (rSyncOptions.getCopyUnsafeLinks()) {
      parameters.add(RSYNC_COPY_UNSAFE_LINKS_OPTION);
    }
    if (rSyncOptions.getCopyLinks()) {
      parameters.add(RSYNC_COPY_LINKS_OPTION);
    }
    if (rSyncOptions.getVerbose()) {
      parameters.add(RSYNC_VERBOSE);
    }
    parameters.add(RSYNC_SSH_PORT_OPTION);
    parameters.add(sshOptions);
    if (rSyncOptions.getLogfilePath() != null) {
      parameters.add(String.format(RSYNC_LOG_FILE_OPTION, rSyncOptions.getLogfilePath()));
    }
    if (rSyncOptions.getFilesFrom() != null) {
      // The list file path is converted to forward slashes before it is handed to rsync.
      parameters.add("--files-from=" + FileUtil.toSystemIndependentName(rSyncOptions.getFilesFrom()));
    }

    for (String element : rSyncOptions.getExcludeElements()) {
      parameters.add("--exclude=" + element);
    }

    parameters.add(from);
    parameters.add(to);

    // The working directory is the parent of localPath, created if missing, so the relative name
    // above points at localPath.
    return new RsyncCommandData(parameters, getWorkingDirectory(localPath));
  }

  /**
   * Acts only when the rsync executable sits on a WSL UNC path whose distribution resolves. It
   * then turns the exe and every parameter into Linux paths, keeping those that cannot be
   * converted, and lets the distribution patch the command line to run inside it.
   */
  public static void updateCommandLineIfWSL(PtyCommandLine commandLine, File executablePath) throws ExecutionException {
    if (WslPath.parseWindowsUncPath(executablePath.getPath()) != null) {
      WSLDistribution distribution = WslPath.getDistributionByWindowsUncPath(executablePath.getPath());
      if (distribution != null) {
        commandLine.setExePath(updateCommandIfWSL(commandLine.getExePath(), distribution));
        ParametersList commandLineParameters = commandLine.getParametersList();
        List<String> list = commandLineParameters.getList();
        commandLineParameters.clearAll();
        for (String parameter : list) {
          commandLineParameters.add(updateCommandIfWSL(parameter, distribution));
        }
        distribution.patchCommandLine(commandLine, null, new WSLCommandLineOptions());
      }
    }
  }

  @NotNull
  public static String updateCommandIfWSL(String path, WSLDistribution distribution) {
    // Falls back to the given string when WSL has no Linux path for it.
    String convertedCommand = distribution.getWslPath(path);
    return convertedCommand != null ? convertedCommand : path;
  }

  @NotNull
  public static List<String> parseUserOptions(@NotNull String userOptions) {
    if (userOptions.isEmpty()) return Collections.emptyList();
    if (isLegacyCommaSeparatedFormat(userOptions)) {
      return StringUtil.split(userOptions, ",");
    }
    return ParametersListUtil.parse(userOptions, false, true);
  }

  private static boolean isLegacyCommaSeparatedFormat(@NotNull String options) {
    // Legacy format means no quotes, no spaces and at least one comma; "-a,-z" qualifies, "-a -z"
    // does not.
    return !options.contains("\"") &&
           !options.contains("'") &&
           options.contains(",") &&
           !options.contains(" ");
  }

  // Temporary file listing paths for rsync's --files-from option; deleted on close
  private static class FilesFromOption implements Closeable {
    @NotNull private final File myFile;
    /**
     * String handed to --files-from: a bare file name on Windows, an absolute path elsewhere.
     */
    @NotNull private final String myOptionValue;

    private FilesFromOption(@NotNull File file, @NotNull String optionValue) {
      myFile = file;
      myOptionValue = optionValue;
    }

    @NotNull
    private File getFile() {
      return myFile;
    }

    @NotNull
    private String getOptionValue() {
      return myOptionValue;
    }

    @Override
    public void close() {
      // Deletes the list file, so the holder is used in try-with-resources and closed after rsync
      // has run.
      FileUtil.delete(myFile);
    }
  }
}
