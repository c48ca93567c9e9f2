// Stand-in for Tink's shaded protobuf MessageLite: the common type of parsed key messages.
package com.google.crypto.tink.shaded.protobuf;

public interface a0_2 {
}
