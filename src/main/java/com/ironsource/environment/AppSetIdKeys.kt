/*
 * Keeps a fixed list of key names, holding only "asid".
 */
package com.ironsource.environment

class AppSetIdKeys {

  @JvmField
  val keys: List<String> = listOf("asid")
}
