// Stand-in for the com.zenvitec SDK's Dagger scope of the app-level graph (absent).
package com.zenvitec.buzzad.benefit.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BuzzAdBenefitScope {
}
