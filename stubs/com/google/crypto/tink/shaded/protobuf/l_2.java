// Stand-in for Tink's shaded protobuf ByteString: an immutable run of bytes.
package com.google.crypto.tink.shaded.protobuf;

public final class l_2 {
    private final byte[] bytes;

    public l_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
