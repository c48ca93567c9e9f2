// Stand-in base for the AppLovin SDK internals whose static accessors the app's lambdas call. The SDK's
// work is not rebuilt: an accessor hands its argument to the instance (when there is one), which keeps
// the last one.
package com.applovin.impl;

public class ArgumentHolder {
    public Object last;

    protected static void keep(ArgumentHolder self, Object value) {
        if (self != null) {
            self.last = value;
        }
    }
}
