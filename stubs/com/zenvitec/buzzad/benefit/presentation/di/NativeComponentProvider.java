// Stand-in for the com.zenvitec SDK's provider of native ad components (absent).
package com.zenvitec.buzzad.benefit.presentation.di;

public interface NativeComponentProvider {
    NativeComponent getNativeComponent(String unitId);
}
