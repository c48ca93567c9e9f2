// Stand-in for an AppLovin SDK type that is only passed along.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {
}
