package com.intellij.ssh

import com.intellij.execution.ExecutionException

/**
 * ssh refused the server: its host key is not the one recorded.
 */
class SshRemoteHostIdentificationHasChangedException : ExecutionException("Remote host identification has changed")
