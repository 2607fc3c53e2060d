package com.intellij.ssh

import com.intellij.ssh.channels.ExecChannel
import java.io.InputStream
import kotlin.random.Random

/** What sudo prints after a wrong password. */
val TRY_AGAIN: ByteArray = "Sorry, try again.".toByteArray(Charsets.US_ASCII)

/**
 * The prompt sudo is told to print and the line printed once sudo let the command run; both
 * unlikely to turn up in other output.
 */
class RunViaSudoInfo(val sudoPrompt: String, val successBoundary: String) {
  companion object {
    @JvmStatic
    fun random(): RunViaSudoInfo {
      // 64 random bits as unsigned hex, so there is no minus sign: -1 becomes ffffffffffffffff.
      // The markers differ on every call.
      val id = Random.nextLong().toULong().toString(16)
      return RunViaSudoInfo("[sudo $id] password: ", "sudo $id done")
    }
  }
}

/**
 * Gives the sudo password; null when there is none (the command then is not run).
 */
interface PasswordStringProvider {
  fun provide(tellThatPreviousPasswordWasWrong: Boolean): String?

  fun previousPasswordWasWrong()
}

/**
 * Reads [prefix] first, then [source].
 */
class PrependingInputStream(private val source: InputStream) : InputStream() {
  val prefix: ArrayDeque<Byte> = ArrayDeque()

  /**
   * The "and 0xff" is needed because Byte is signed but read() must return 0..255, keeping -1 for
   * end of stream; without it, byte 0xFF would read as the end.
   */
  override fun read(): Int = if (prefix.isNotEmpty()) prefix.removeFirst().toInt() and 0xff else source.read()

  override fun read(b: ByteArray, off: Int, len: Int): Int {
    // A zero-length read returns 0 at once instead of waiting on the source.
    if (len == 0) return 0
    // While prefix bytes remain they are returned alone and the source is not read, so such a call
    // never blocks; returning fewer than len bytes is allowed.
    if (prefix.isEmpty()) return source.read(b, off, len)
    var count = 0
    while (count < len && prefix.isNotEmpty()) b[off + count++] = prefix.removeFirst()
    return count
  }

  override fun available(): Int = prefix.size + source.available()

  override fun close() = source.close()
}

/**
 * Whether sudo let the command run, and the command's output after sudo's part.
 */
class SudoPromptFiniteStateMachineResult(val isSuccess: Boolean, val inputStream: InputStream)

/**
 * Answers sudo's password prompts on the channel, whose command [RemoteCredentialsUtil.createExecBuilder]
 * made with [runViaSudoInfo]; the channel returned reads the command's output.
 * @throws SshException when sudo did not let the command run (no password, wrong passwords, sudo failed)
 */
@Throws(SshException::class)
fun interactWithSudoOverSsh(channel: ExecChannel, runViaSudoInfo: RunViaSudoInfo, passwordProvider: PasswordStringProvider,
                            hasPty: Boolean): ExecChannel {
  val result = SudoPromptFiniteStateMachine(channel.outputStream, channel.inputStream, hasPty, runViaSudoInfo, passwordProvider).doWork()
  if (!result.isSuccess) {
    // The channel is closed before throwing, since the caller gets no channel back to close.
    channel.close()
    throw SshException("sudo did not run the command: no password or a wrong one")
  }
  /**
   * Everything else is delegated to the channel; only reading goes through the stream the state
   * machine left, after sudo's own output.
   */
  return object : ExecChannel by channel {
    override fun getInputStream(): InputStream = result.inputStream
  }
}

/**
 * An X11 display name: `[host]:display[.screen]`, or empty for none.
 * @throws IllegalArgumentException for anything else
 */
fun verifyDisplay(display: String) {
  // ":0" and "localhost:10.0" pass; "host" and ":x" throw. The host part may not contain a colon
  // or whitespace.
  require(display.isEmpty() || Regex("[^:\\s]*:\\d+(\\.\\d+)?").matches(display)) { "Invalid X11 display name: '$display'" }
}
