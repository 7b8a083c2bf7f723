// Stand-in for com.zenvitec.buzzad.benefit.pop.BuildConfig, a build output of the Pop SDK module (absent).
package com.zenvitec.buzzad.benefit.pop;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.buzzad.benefit.pop";
}
