// Stand-in for an AppLovin SDK internal: the static accessors its lambdas call (see ArgumentHolder).
package com.applovin.impl.sdk;

import com.applovin.impl.ArgumentHolder;

public class m_2 extends ArgumentHolder {
    public static void a(m_2 self, com.applovin.sdk.AppLovinBidTokenCollectionListener value) {
        keep(self, value);
    }
}
