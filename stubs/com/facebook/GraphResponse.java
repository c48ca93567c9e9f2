// Stand-in for the Facebook SDK's GraphResponse: error is null when the request succeeded.
package com.facebook;

public final class GraphResponse {
    public final Object error;

    public GraphResponse(Object error) {
        this.error = error;
    }
}
