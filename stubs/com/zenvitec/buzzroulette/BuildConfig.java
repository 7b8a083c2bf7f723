// Stand-in for com.zenvitec.buzzroulette.BuildConfig, a build output of the absent BuzzRoulette game SDK.
package com.zenvitec.buzzroulette;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.buzzroulette";
}
