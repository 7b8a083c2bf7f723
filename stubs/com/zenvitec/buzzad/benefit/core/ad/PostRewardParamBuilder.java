// Stand-in for the com.zenvitec SDK's reward request parameter builder (absent).
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.HashMap;
import java.util.Map;

public class PostRewardParamBuilder {
    public Map<String, Object> build(String appId, String unitId, Ad ad) {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("unit_id", unitId);
        params.put("campaign_id", ad.getId());
        params.put("reward", ad.getReward());
        return params;
    }
}
