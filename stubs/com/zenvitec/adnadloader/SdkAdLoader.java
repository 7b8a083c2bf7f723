// Stand-in for the com.zenvitec ad-network loader's native loader interface (absent).
package com.zenvitec.adnadloader;

import io.reactivex.Single;

public interface SdkAdLoader {
    Single<SdkRenderer> createRenderer();
}
