// Stand-in for the BuildConfig of the com.zenvitec Outbrain mediation module (absent): its presence marks the module.
package com.zenvitec.mediation.outbrain;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.mediation.outbrain";
}
