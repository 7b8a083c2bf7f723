// Stand-in for the com.zenvitec SDK's qualifier of the native unit id (absent).
package com.zenvitec.buzzad.benefit.presentation.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface NativeUnitId {
}
