// Stand-in for com.zenvitec.buzzad.benefit.pop.di.PopUnitId of the Pop SDK (absent): the Dagger qualifier of the pop unit id.
package com.zenvitec.buzzad.benefit.pop.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PopUnitId {
}
