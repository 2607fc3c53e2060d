/*
 * Reads the start of a command's output when the command runs through sudo. It answers password
 * prompts and waits for a success marker, then hands the rest of the stream to the caller. doWork
 * reads into a small buffer, and processCases matches it against the boundaries allowed in the
 * current state. From MaybeAskPassword, a prompt sends the password and moves to MaybeTryAgain,
 * where TRY_AGAIN loops back. In either state the success boundary ends in Success, and anything
 * else ends in Terminated. Bytes left unconsumed are pushed back into a PrependingInputStream,
 * which is returned with the result.
 */
package com.intellij.ssh

import org.jetbrains.annotations.VisibleForTesting
import java.io.InputStream
import java.io.OutputStream

@VisibleForTesting
class SudoPromptFiniteStateMachine(
  val outputStream: OutputStream,
  inputStream: InputStream,
  private val hasPty: Boolean,
  runViaSudoInfo: RunViaSudoInfo,
  private val passwordProvider: PasswordStringProvider,
) {
  private enum class State {
    MaybeAskPassword,
    MaybeTryAgain,
    Success,
    Terminated
  }

  private val sudoPromptBytes = runViaSudoInfo.sudoPrompt.toByteArray(Charsets.US_ASCII)
  private val successBoundaryBytes = runViaSudoInfo.successBoundary.toByteArray(Charsets.US_ASCII)
  private var state: State = State.MaybeAskPassword
  private val prependingInputStream = PrependingInputStream(inputStream)
  /**
   * The buffer holds the longest boundary. A partial match leaves it shorter than some boundary,
   * so the assert at the top of the loop holds on every pass.
   */
  private val readBuffer = ByteArray(maxOf(sudoPromptBytes.size, successBoundaryBytes.size, TRY_AGAIN.size))
  private var readBufferSize: Int = 0

  fun doWork(): SudoPromptFiniteStateMachineResult {
    var isNotFirstPasswordPromptHandle = false
    while (state != State.Success && state != State.Terminated) {
      assert(readBufferSize < readBuffer.size) { "$readBufferSize < ${readBuffer.size}" }
      // Asks for at least one byte, so the read blocks when nothing is ready. It never asks for
      // more than the free room: with 4 of 10 bytes filled and 100 available, it reads 6.
      var size = minOf(maxOf(1, prependingInputStream.available()), readBuffer.size - readBufferSize)
      size = prependingInputStream.read(readBuffer, readBufferSize, size)
      if (size < 0) {
        state = State.Terminated
        continue
      }
      readBufferSize += size
      when (state) {
        State.MaybeAskPassword -> processCases(
          sudoPromptBytes to {
            // A null password ends in Terminated without writing anything.
            passwordProvider.provide(isNotFirstPasswordPromptHandle)?.let { password ->
              outputStream.write((password + "\n").toByteArray())
              outputStream.flush()
              // Expects CR then LF after the entered line when a pseudo-terminal is attached.
              // expectByte throws on a mismatch, and the exception leaves doWork.
              if (hasPty) {
                expectByte('\r')
                expectByte('\n')
              }
              State.MaybeTryAgain
            } ?: State.Terminated
          },
          successBoundaryBytes to {
            if (hasPty) {
              expectByte('\r')
            }
            expectByte('\n')
            State.Success
          }
        )

        State.MaybeTryAgain -> {
          processCases(
            TRY_AGAIN to {
              // Marks the next provide call as a retry.
              passwordProvider.previousPasswordWasWrong()
              if (hasPty) {
                expectByte('\r')
              }
              expectByte('\n')
              isNotFirstPasswordPromptHandle = true
              State.MaybeAskPassword
            },
            successBoundaryBytes to {
              if (hasPty) {
                expectByte('\r')
              }
              expectByte('\n')
              State.Success
            }
          )
        }

        // The loop condition excludes these states, so this branch cannot run.
        State.Success, State.Terminated -> throw IllegalStateException("Bug. This line should not be executed.")
      }
    }
    // Returns any partial match to the stream, so the caller still sees those bytes.
    pushBackBuffer()
    return SudoPromptFiniteStateMachineResult(isSuccess = state == State.Success, prependingInputStream)
  }

  // Consumes the first fully matched boundary; terminates if the buffer can no longer become any of them.
  private fun processCases(vararg cases: Pair<ByteArray, () -> State>) {
    var hasMaybePart = false
    for ((commandBoundary, handle) in cases) {
      val commonLength = commonPrefixLength(readBuffer, commandBoundary, readBufferSize)
      if (commonLength == commandBoundary.size) {
        readBufferSize -= commandBoundary.size
        System.arraycopy(readBuffer, commandBoundary.size, readBuffer, 0, readBufferSize)
        // Puts the bytes after the boundary back at once, so the handler's expectByte reads them
        // in order.
        pushBackBuffer()
        state = handle()
        return
      }
      // The buffer is still a prefix of this boundary, so more input may complete it.
      if (commonLength == readBufferSize) {
        hasMaybePart = true
      }
    }
    // With no full or partial match, the output is neither a prompt nor a marker.
    if (!hasMaybePart) {
      state = State.Terminated
    }
  }

  private fun commonPrefixLength(array1: ByteArray, array2: ByteArray, maxBytes: Int): Int {
    var result = 0
    val length = minOf(maxBytes, array1.size, array2.size)
    while (result < length && array1[result] == array2[result]) ++result
    return result
  }

  // Returns the unconsumed buffered bytes to the front of the input stream.
  private fun pushBackBuffer() {
    while (--readBufferSize >= 0) {
      // Walking backwards with addFirst keeps the order: a buffer "ab" adds b, then a, leaving
      // prefix a, b.
      prependingInputStream.prefix.addFirst(readBuffer[readBufferSize])
    }
    readBufferSize = 0
  }

  private fun expectByte(b: Char) {
    // At end of stream read() returns -1, which never equals CR or LF, so end of stream also
    // throws.
    val actualByte = prependingInputStream.read().toByte()
    if (actualByte != b.code.toByte()) {
      throw IllegalStateException("Expected byte ${b.code}, got byte $actualByte ")
    }
  }
}
