// Stand-in for the com.zenvitec SDK's qualifier of the feed unit id (absent).
package com.zenvitec.buzzad.benefit.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FeedUnitId {
}
