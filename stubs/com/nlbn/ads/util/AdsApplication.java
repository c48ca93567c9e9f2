// Stand-in for the nlbn ads library's Application base class.
package com.nlbn.ads.util;

public class AdsApplication extends android.app.Application {
}
