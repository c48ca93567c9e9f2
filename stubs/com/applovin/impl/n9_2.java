// Stand-in for an AppLovin SDK type that is only passed along.
package com.applovin.impl;

public class n9_2 {
}
