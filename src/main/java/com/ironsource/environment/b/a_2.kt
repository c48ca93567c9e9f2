package com.ironsource.environment.b

class a_2 {

  /**
   * One-element read-only list, built anew for each instance.
   */
  @JvmField
  val a: List<String> = listOf("asid")
}
