/*
 * Holds a fixed list of four string keys, exposed as a Java field.
 */
package com.ironsource.environment

class DeviceIdKeys {

  @JvmField
  val keys: List<String> =
    listOf("asid", "lat", "tca", "tcs")
}
