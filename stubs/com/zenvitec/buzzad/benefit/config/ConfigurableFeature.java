// Stand-in for the com.zenvitec SDK's list of features an app can configure (absent).
package com.zenvitec.buzzad.benefit.config;

public enum ConfigurableFeature {
    EXTAUTH_PROVIDER,
    AD
}
