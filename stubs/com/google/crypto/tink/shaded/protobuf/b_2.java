// Stand-in for Tink's shaded protobuf AbstractMessageLite: the base of the key messages a key manager reads.
package com.google.crypto.tink.shaded.protobuf;

public abstract class b_2 implements a0_2 {
}
