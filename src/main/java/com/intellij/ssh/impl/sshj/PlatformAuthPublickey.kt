package com.intellij.ssh.impl.sshj

import com.intellij.ssh.InvalidKeyPair
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.userauth.keyprovider.KeyProvider
import net.schmizz.sshj.userauth.method.AuthPublickey
import net.schmizz.sshj.userauth.password.PasswordFinder
import net.schmizz.sshj.userauth.password.Resource
import java.io.IOException
import java.nio.file.Path
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An [AuthPublickey] implementation that can distinguish between the different reasons of an authentication error.
 */
class PlatformAuthPublickey private constructor(
    val privateKey: Path,
    private val emptyPassword: AtomicBoolean,
    kProv: KeyProvider
) : AuthPublickey(kProv) {
    /**
     * Loads the key provider through the SSH client with the flagging finder, and keeps that
     * finder's flag so checkValidity can tell later whether the passphrase it was given was empty.
     */
    private constructor(
        sshClient: SSHClient,
        privateKey: Path,
        passwordFinder: PasswordFinderWithEmptinessFlag
    ) : this(
        privateKey = privateKey,
        emptyPassword = passwordFinder.emptyPassword,
        kProv = sshClient.loadKeys(privateKey.toAbsolutePath().toString(), passwordFinder),
    )

    /**
     * A null from the supplier is treated as an empty passphrase, so dismissing the dialog and
     * typing nothing are recorded alike.
     */
    constructor(
        sshClient: SSHClient,
        privateKey: Path,
        passwordSupplier: () -> String?
    ) : this(sshClient, privateKey, PasswordFinderWithEmptinessFlag(passwordSupplier))

    override fun toString(): String {
        return "${javaClass.name}(path=$privateKey}"
    }

    enum class ValidationResult(val description: String) {
        CORRUPTED("the key is definitely corrupted"),
        EMPTY_PASSWORD("empty password, the key was dismissed by the user"),
        OK("ok"),
        WRONG_PASSPHRASE("wrong passphrase or the key is corrupted");
    }

    /**
     * Checks if the key is valid and can be used for authentication.
     *
     * It tries to distinguish between different reasons of the invalidity:
     * * empty password, i.e. when the user dismissed the password dialog;
     * * wrong passphrase or the key is corrupted;
     * * the key is definitely corrupted.
     *
     * @return the validation result depending on the reason.
     */
    fun checkValidity(): ValidationResult {
        try {
            // Reading the private key forces decryption, which is when the passphrase is first
            // requested and checked.
            kProv.private
            return ValidationResult.OK
        } catch (e: Throwable) {
            return try {
                val file = privateKey.toFile()
                // A structural analysis of the file separates a broken key from a key that only
                // failed to decrypt.
                when (analyzeKeyPairSshj(file)) {
                    is InvalidKeyPair -> ValidationResult.CORRUPTED
                    else -> {
                        // Set only if the finder was actually asked; a key that fails without
                        // asking reports WRONG_PASSPHRASE.
                        if (emptyPassword.get()) {
                            ValidationResult.EMPTY_PASSWORD
                        } else {
                            ValidationResult.WRONG_PASSPHRASE
                        }
                    }
                }
            } catch (e: Throwable) {
                // I/O and unsupported-format errors are expected for unreadable keys and end up as
                // CORRUPTED without logging.
                if (e is IOException || e is UnsupportedOperationException) {
                    // do not log
                } else {
                    SSHJ_LOG.error("Unexpected error was thrown during decoding a private key", e)
                }
                ValidationResult.CORRUPTED
            }
        }
    }

    private class PasswordFinderWithEmptinessFlag(private val passwordSupplier: () -> String?) : PasswordFinder {
        val emptyPassword: AtomicBoolean = AtomicBoolean()

        override fun reqPassword(resource: Resource<*>?): CharArray {
            val password = passwordSupplier() ?: ""
            val charArray = password.toCharArray()
            // Records the state of the latest request only, so each call overwrites the previous
            // flag.
            emptyPassword.set(charArray.isEmpty())
            return charArray
        }

        /**
         * No retry: one failed passphrase ends the attempt instead of prompting again.
         */
        override fun shouldRetry(resource: Resource<*>?): Boolean = false
    }
}
