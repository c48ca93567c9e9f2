// Stand-in for the Facebook SDK's AccessTokenAppIdPair: the key app events are grouped under.
package com.facebook.appevents;

import java.util.Objects;

public final class b_2 {
    public final String accessToken;
    public final String applicationId;

    public b_2(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && Objects.equals(((b_2) o).accessToken, accessToken)
                && Objects.equals(((b_2) o).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, applicationId);
    }
}
