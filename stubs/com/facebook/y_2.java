// Stand-in for the Facebook SDK's GraphRequest.Callback.
package com.facebook;

public interface y_2 {
    void a(g0_2 response);
}
