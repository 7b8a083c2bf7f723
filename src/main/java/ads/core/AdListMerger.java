/*
 * Buffer that merges each loaded batch into ads, keyed by position. append shifts each position by
 * adOffset and drops any past the widened visible range. It then replaces an ad already at that
 * position or adds a new one; every element must be an AdItem.
 */
package ads.core;

import java.util.ArrayList;
import java.util.List;

import ads.model.AdItem;
import ads.model.TrackableAd;

/**
 * loadAdで取得した広告を保持し、同じ位置の広告を置換するバッファ
 */
public class AdListMerger {
    public int adOffset = 0;
    public int visibleCount = 0;
    public List<TrackableAd> ads = new ArrayList<>();

    /**
     * Counts the ads that fit, and each placed ad widens the limit by one, so order matters. For
     * example, limit 3 and positions 2, 4, 9 give 2<=3 and 4<=4, then 9 is past 5, so the count is
     * 2.
     */
    public final int countPlaced(List<? extends TrackableAd> newAds, int fieldVisibleCount) {
        int adCount = 0;
        for(TrackableAd ad : newAds) {
            AdItem item = (AdItem) ad;
            if(item.getPosition() <= fieldVisibleCount + adCount) {
                adCount++;
            }
        }

        return adCount;
    }

    public void append(List<? extends TrackableAd> newAds) {
        if(newAds == null || newAds.size() < 1) return;

        int fixedVisibleCount = visibleCount + countPlaced(newAds, visibleCount);

        // 再通信で取得したときにロケーションを補正していく
        int insertedAdCount = 0;
        for(TrackableAd ad : newAds) {
            AdItem item = (AdItem) ad;
            int position = item.getPosition() + adOffset;
            if(fixedVisibleCount < position) continue;

            item.setPosition(position);

            // 同じ位置の広告を探す。見つからなければ-1
            int index = 0;
            boolean found = false;
            for(TrackableAd it : ads){
                if(position == ((AdItem) it).getPosition()){
                    found = true;
                    break;
                }
                index++;
            }
            if(!found) index = -1;

            if(-1 < index) {
                ads.set(index, item); //Replace
            }else {
                ads.add(item);
            }
            insertedAdCount++;
        }
        // With visibleCount 3 and two ads placed, the next batch is shifted by 5.
        adOffset = visibleCount + insertedAdCount;
    }
}
