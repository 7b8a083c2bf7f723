// Stand-in for the Dagger-generated factory of PostRewardParamBuilder (absent): a new instance from its providers on each get().
package com.zenvitec.buzzad.benefit.core.ad;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostRewardParamBuilder_Factory implements Factory<PostRewardParamBuilder> {

    public PostRewardParamBuilder_Factory() {
    }

    @Override
    public PostRewardParamBuilder get() {
        return new PostRewardParamBuilder();
    }

    public static PostRewardParamBuilder_Factory create() {
        return new PostRewardParamBuilder_Factory();
    }
}
