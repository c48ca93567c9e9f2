// Stand-in for the Facebook SDK's AccessToken.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    public final Date b;
    public final Set<String> c;
    public final Set<String> d;
    public final Set<String> f;
    public final String g;
    public final AccessTokenSource h;
    public final Date i;
    public final String j;
    public final String k;
    public final Date l;
    public final String m;

    public a_2(String token, String applicationId, String userId, Collection<String> permissions,
               Collection<String> declinedPermissions, Collection<String> expiredPermissions,
               AccessTokenSource source, Date expires, Date lastRefresh, Date dataAccessExpiration,
               String graphDomain) {
        this.g = token;
        this.j = applicationId;
        this.k = userId;
        this.c = setOf(permissions);
        this.d = setOf(declinedPermissions);
        this.f = setOf(expiredPermissions);
        this.h = source;
        this.b = expires;
        this.i = lastRefresh;
        this.l = dataAccessExpiration;
        this.m = graphDomain;
    }

    private static Set<String> setOf(Collection<String> values) {
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(new HashSet<>(values));
    }
}
