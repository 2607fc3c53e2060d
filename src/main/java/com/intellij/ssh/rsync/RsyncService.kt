/*
 * Keeps application-wide rsync settings (executable, shell and options), saved by the platform as
 * RsyncSettings in other.xml. The public properties delegate to one mutable State. getState hands
 * out a copy, so changes to it do not reach the live settings. loadState copies fields into the
 * existing object, so the delegates stay bound to it.
 */
package com.intellij.ssh.rsync

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.PersistentStateComponent
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.Storage

@com.intellij.openapi.components.State(name = "RsyncSettings", storages = [Storage("other.xml")])
@Service(Service.Level.APP)
class RsyncService : PersistentStateComponent<RsyncService.State> {
  private val state = State()

  /**
   * Property delegation reads and writes the live state's fields directly.
   */
  var rsyncPath: String by state::rsyncPath
  var shellPath: String by state::shellPath
  var options: String by state::options

  override fun getState(): State = state.copy()

  override fun loadState(state: State) {
    this.state.load(state)
  }

  /**
   * These defaults hold until loadState runs.
   */
  data class State(
    var rsyncPath: String = "rsync",
    var shellPath: String = "ssh",
    var options: String = "-zar"
  ) {
    fun load(state: State) {
      this.rsyncPath = state.rsyncPath
      this.shellPath = state.shellPath
      this.options = state.options
    }
  }

  companion object {
    @JvmStatic
    val instance: RsyncService
      get() = ApplicationManager.getApplication().getService(RsyncService::class.java)
  }
}
