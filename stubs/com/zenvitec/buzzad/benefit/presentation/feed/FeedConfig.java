// Stand-in for the com.zenvitec SDK's feed unit configuration (absent): the feed's unit id.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;

import com.zenvitec.buzzad.benefit.config.UnitConfig;

import java.io.Serializable;

public class FeedConfig implements Serializable, UnitConfig {
    private static final long serialVersionUID = 1L;

    private final String unitId;

    private FeedConfig(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public static class Builder {
        private final String unitId;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public FeedConfig build() {
            return new FeedConfig(unitId);
        }
    }
}
