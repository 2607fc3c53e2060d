/*
 * Caches the outcome of one SFTP lstat for a path, which is either the file's attributes or a
 * no-such-file error. It asks the server on the first call to getOrThrow or isFileExist and keeps
 * the answer until clear is called. Both readers go through loadAttributes under the object's
 * lock, and it fills at most one of value and error. A holder created as surely imaginary starts
 * with the no-such-file error, so it reports a missing file without asking the server until it is
 * cleared. Any other SFTP or I/O failure is thrown to the caller and is not cached, so the next
 * call asks again.
 */
package com.intellij.ssh.impl.sshj

import com.intellij.ssh.SftpChannelException
import com.intellij.ssh.SftpChannelNoSuchFileException
import net.schmizz.sshj.sftp.FileAttributes
import net.schmizz.sshj.sftp.Response
import net.schmizz.sshj.sftp.SFTPClient
import net.schmizz.sshj.sftp.SFTPException
import java.io.IOException

/**
 * stores lstat result or SftpChannelNoSuchFileException, when file not exist
 * lazy fetches it from remote on getOrThrow
 */
internal class SshjLazyLstatHolder(
    private val sftp: SFTPClient,
    private val path: String,
    private var value: FileAttributes?,
    surelyImaginary : Boolean = false
) {
    private var error: SftpChannelException? = if (surelyImaginary) {
        SftpChannelNoSuchFileException("$path was created as surely imaginary file", Throwable())
    } else null

    private fun loadAttributes(logNoSuchFileError: Boolean) {
        synchronized(this) {
            // The server is asked only when neither slot is filled, so a cached value or a cached
            // missing-file error is reused as it stands.
            if (value == null && error == null) {
                try {
                    value = try {
                        measureCall({ "sftp.lstat($path)" }) {
                            sftp.lstat(path)
                        }
                    } catch (e: SFTPException) {
                        val message = "File $path: ${e.message}"
                        when (e.statusCode) {
                            Response.StatusCode.PERMISSION_DENIED -> {
                                if (SSHJ_LOG.isDebugEnabled) {
                                    SSHJ_LOG.debug(message, e)
                                }
                                SSHJ_LOG.info(message)
                            }
                            Response.StatusCode.NO_SUCH_FILE -> {
                                if (SSHJ_LOG.isDebugEnabled) {
                                    SSHJ_LOG.debug(message, e)
                                }
                                if (logNoSuchFileError) {
                                    SSHJ_LOG.warn(message)
                                }
                            }
                            else -> SSHJ_LOG.warn(message, e)
                        }
                        // Only a SftpChannelNoSuchFileException is caught and stored below; any
                        // other exception from create escapes with nothing cached.
                        throw SftpChannelException.create(e.statusCode.code, message, e)
                    } catch (e: IOException) {
                        val message = "File $path: ${e.message}"
                        SSHJ_LOG.warn(message, e)
                        throw SftpChannelException.create(-1, message, e)
                    }
                    SSHJ_LOG.debug("Fetched and cached permissions of $path: $value")
                } catch (e: SftpChannelNoSuchFileException) {
                    error = e
                }
            }
            // This is reached only after a successful lstat or a stored missing-file error, so
            // exactly one of the two is set.
            assert((value != null) xor (error != null))
        }
    }

    fun clear() {
        synchronized(this) {
            if (value != null || error != null) {
                SSHJ_LOG.debug("Clearing permission cache of $path")
                value = null
                error = null
            }
        }
    }

    fun getOrThrow(): FileAttributes {
        loadAttributes(logNoSuchFileError = true)
        value?.let {
            return it
        }
        // The value is null here, so the loader stored an error; a failure it did not store would
        // already have been thrown.
        throw error!!
    }

    /**
     * @return false when the file does not exist
     */
    fun isFileExist(): Boolean {
        // A missing file is an expected answer to this question, so it is logged only at debug
        // level.
        loadAttributes(logNoSuchFileError = false)
        if (error == null) {
            return true
        }
        if (error is SftpChannelNoSuchFileException) {
            return false
        }
        throw error!!
    }
}
