// Stand-in for the Facebook SDK's FacebookException.
package com.facebook;

public class o_2 extends RuntimeException {
    public o_2(String message, Throwable cause) {
        super(message, cause);
    }
}
