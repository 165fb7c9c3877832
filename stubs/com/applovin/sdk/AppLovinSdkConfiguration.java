// Stand-in for the AppLovin SDK's configuration: handed over when initialisation ends.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
