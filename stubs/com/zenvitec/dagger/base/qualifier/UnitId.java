// Stand-in for the com.zenvitec SDK's Dagger qualifier of a unit id (absent).
package com.zenvitec.dagger.base.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface UnitId {
}
