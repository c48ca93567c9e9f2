package com.ironsource.environment.d

class a_2 {

  /**
   * Four entries in fixed order; read-only, built per instance.
   */
  @JvmField
  val a: List<String> =
    listOf("asid", "lat", "tca", "tcs")
}
