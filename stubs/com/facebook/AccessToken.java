// Stand-in for the Facebook SDK's AccessToken.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    public final Date expires;
    public final Set<String> permissions;
    public final Set<String> declinedPermissions;
    public final Set<String> expiredPermissions;
    public final String token;
    public final AccessTokenSource source;
    public final Date lastRefresh;
    public final String applicationId;
    public final String userId;
    public final Date dataAccessExpirationTime;
    public final String graphDomain;

    /**
     * Keeps nulls and empty strings as given, while the SDK's constructor rejects an empty token,
     * app id or user id and fills in defaults for null dates, source and graph domain.
     */
    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions,
                       Collection<String> declinedPermissions, Collection<String> expiredPermissions,
                       AccessTokenSource source, Date expires, Date lastRefresh, Date dataAccessExpiration,
                       String graphDomain) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = setOf(permissions);
        this.declinedPermissions = setOf(declinedPermissions);
        this.expiredPermissions = setOf(expiredPermissions);
        this.source = source;
        this.expires = expires;
        this.lastRefresh = lastRefresh;
        this.dataAccessExpirationTime = dataAccessExpiration;
        this.graphDomain = graphDomain;
    }

    private static Set<String> setOf(Collection<String> values) {
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(new HashSet<>(values));
    }
}
