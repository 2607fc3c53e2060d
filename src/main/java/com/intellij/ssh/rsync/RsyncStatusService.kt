/*
 * Reports whether the configured rsync path names an existing file or an executable found on PATH.
 */
package com.intellij.ssh.rsync

import com.intellij.execution.configurations.PathEnvironmentVariableUtil
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import java.io.File

/**
 * Whether the rsync program of the settings is there.
 */
@Service
class RsyncStatusService {
  fun checkIfRSyncCommandExists(): Boolean {
    val path = RsyncService.instance.rsyncPath
    // A full path passes the file check, while a bare name such as rsync is looked up on PATH.
    return File(path).isFile || PathEnvironmentVariableUtil.findExecutableInPathOnAnyOS(path) != null
  }

  companion object {
    @JvmStatic
    fun getInstance(): RsyncStatusService = service()
  }
}
