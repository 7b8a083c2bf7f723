// Stand-in for the BuildConfig of the com.zenvitec IGAWorks mediation module (absent): its presence marks the module.
package com.zenvitec.mediation.igaworks;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.mediation.igaworks";
}
