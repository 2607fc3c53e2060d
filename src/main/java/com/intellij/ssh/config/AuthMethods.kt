/*
 * Holds an ordered, read-only list of SSH authentication methods that is compared and hashed by
 * its contents. Every combination goes through one merge: the current entries are copied first,
 * then each incoming method either replaces the entry of its kind in place or is appended.
 * Public-key entries are joined rather than replaced, so their private keys build up in order
 * without repeats.
 */
package com.intellij.ssh.config

import java.util.Collections

class AuthMethods private constructor(private val methods: List<AuthMethod>): List<AuthMethod> by Collections.unmodifiableList(methods) {
  operator fun plus(other: AuthMethod): AuthMethods {
    return this + create(other)
  }

  operator fun plus(other: AuthMethods): AuthMethods {
    return mergeMethods(other)
  }

  private fun mergeMethods(methods: Iterable<AuthMethod>): AuthMethods {
    val map = mutableListOf<AuthMethod>()
    // Each index records where that kind of method sits in the merged list; -1 means not yet
    // present.
    var pkIndex = -1
    var passwordIndex = -1
    var kiIndex = -1
    var gssIndex = -1

    forEach {
      val index = map.size
      when (it) {
        is AuthMethod.PublicKey -> pkIndex = index
        AuthMethod.Password -> passwordIndex = index
        AuthMethod.KeyboardInteractive -> kiIndex = index
        AuthMethod.GssApi -> gssIndex = index
      }
      map.add(it)
    }

    methods.forEach {
      when (it) {
        is AuthMethod.PublicKey -> map.computeOrAdd(pkIndex, { pkIndex = it }, it) { existing ->
          //merge public keys
          val pkMethod = existing as AuthMethod.PublicKey
          // Keys of the existing entry come first and repeats from the incoming one are dropped,
          // e.g. [a, b] plus [b, c] gives [a, b, c]; the existing agent is kept.
          val keys = pkMethod.privateKeys
          val newKeys = LinkedHashSet(keys)
          newKeys.addAll(it.privateKeys)
          AuthMethod.PublicKey(privateKeys = newKeys.toList(), agent = pkMethod.agent)
        }

        AuthMethod.Password -> map.computeOrAdd(passwordIndex, { passwordIndex = it }, it)
        AuthMethod.KeyboardInteractive -> map.computeOrAdd(kiIndex, { kiIndex = it }, it)
        AuthMethod.GssApi -> map.computeOrAdd(gssIndex, { gssIndex = it }, it)
      }
    }

    return AuthMethods(map)
  }

  private inline fun <T> MutableList<T>.computeOrAdd(index: Int,
                                                     indexSetter: (Int) -> Unit,
                                                     value: T,
                                                     merge: (T) -> T = { value }) {
    // An index of -1 falls outside indices, so the value is appended and its position stored for
    // later entries of the same kind.
    if (index !in indices) {
      indexSetter(size)
      add(value)
    }
    else {
      set(index, merge(get(index)))
    }
  }

  override fun toString(): String {
    return methods.joinToString()
  }

  override fun equals(other: Any?): Boolean {
    return methods == (other as? AuthMethods)?.methods
  }

  override fun hashCode(): Int {
    return methods.hashCode()
  }

  companion object {
    @JvmField
    val empty = AuthMethods(emptyList())

    @JvmStatic
    fun createDefault() = AuthMethods(listOf(
      AuthMethod.PublicKey(),
      AuthMethod.Password,
      AuthMethod.KeyboardInteractive
    ))

    @JvmStatic
    fun create(methods: Iterable<AuthMethod>) = AuthMethods(listOf()).mergeMethods(methods)

    @JvmStatic
    fun create(vararg methods: AuthMethod) = create(methods.asList())
  }
}
