// Stand-in for the com.zenvitec SDK's campaign event server API (absent): keeps the events it is sent and answers
// reward requests from the local ad source (stub.ads.LocalAdSource, network "zenvitec", field "reward_result").
package com.zenvitec.buzzad.benefit.core.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;
import stub.ads.LocalAdSource;

public class CampaignEventServiceApi {
    /** Every event this server received, as "type unitId adId". */
    private static final List<String> RECEIVED = new ArrayList<>();

    public Completable postEvent(String type, String unitId, long adId) {
        return Completable.fromAction(() -> {
            synchronized (RECEIVED) {
                RECEIVED.add(type + " " + unitId + " " + adId);
            }
        });
    }

    /** The reward result code the server gives for this ad: the entry's "reward_result", SUCCESS if it has none. */
    public Single<String> postReward(String unitId, long adId, Map<String, Object> params) {
        return Single.fromCallable(() -> {
            LocalAdSource.Answer answer = LocalAdSource.request("zenvitec", unitId);
            if (answer == null || !answer.isAd()) {
                throw new IOException("reward server: no campaign " + adId + " for unit " + unitId);
            }
            synchronized (RECEIVED) {
                RECEIVED.add("reward " + unitId + " " + adId);
            }
            return answer.entry.optString("reward_result", "SUCCESS");
        });
    }

    public static List<String> getReceivedEvents() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }
}
