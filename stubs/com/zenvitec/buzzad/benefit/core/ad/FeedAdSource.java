// Stand-in for the com.zenvitec SDK's feed ad server (absent): answers a unit's ads and articles from the local ad
// source (stub.ads.LocalAdSource, network "zenvitec-feed", keyed by unit id):
// {"ads": [{"id", "title", "text", "color", "click", "icon", "cta", "reward", "revenue_type",
//           "product": {"price", "discounted_price", "category", "spotlighted", "price_check_url"},
//           "sdk" / "banner_sdk": AdnNetwork name, "placement", "html"}],
//  "articles": [{"id", "title", "click", "color", "category"}], "page_size": ads per page (10)}
// A request gets the next page of the ads that match its revenue types, CPS category and accepted types.
package com.zenvitec.buzzad.benefit.core.ad;

import android.graphics.Color;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Article;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.CreativeBannerSdk;
import com.zenvitec.buzzad.benefit.core.models.CreativeHtml;
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk;
import com.zenvitec.buzzad.benefit.core.models.Product;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stub.ads.LocalAdSource;

public final class FeedAdSource {
    private FeedAdSource() {
    }

    private static JSONObject entry(String unitId) {
        LocalAdSource.Answer answer = LocalAdSource.request("zenvitec-feed", unitId);
        return answer == null || !answer.isAd() ? null : answer.entry;
    }

    /** The matching ads from position offset on, at most count (the unit's page size when null). */
    public static List<Ad> ads(String unitId, AdRequestConfig config, int offset) {
        JSONObject entry = entry(unitId);
        JSONArray array = entry == null ? null : entry.optJSONArray("ads");
        List<Ad> matching = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            Ad ad = ad(array.optJSONObject(i));
            if (matches(ad, config)) {
                matching.add(ad);
            }
        }
        int count = config.getCount() != null ? config.getCount() : entry == null ? 0 : entry.optInt("page_size", 10);
        return new ArrayList<>(matching.subList(Math.min(offset, matching.size()), Math.min(offset + count, matching.size())));
    }

    private static boolean matches(Ad ad, AdRequestConfig config) {
        AdRevenueType type = AdRevenueType.getAdRevenueTypeFromName(ad.getRevenueType());
        if (config.getRevenueTypes() != null) {
            List<String> names = Arrays.asList(config.getRevenueTypes().split(","));
            boolean excludesCps = names.contains(AdRevenueType.EXCPS.name());
            boolean others = names.size() > (excludesCps ? 1 : 0);
            if ((excludesCps && type == AdRevenueType.CPS) || (others && (type == null || !names.contains(type.name())))) {
                return false;
            }
        }
        if (config.getCpsCategory() != null
                && (ad.getProduct() == null || !config.getCpsCategory().equals(ad.getProduct().getCategory()))) {
            return false;
        }
        List<AdType> types = config.getSupportedTypes();
        AdType adType = ad.getCreative() instanceof CreativeSdk ? AdType.SDK
                : ad.getCreative() instanceof CreativeBannerSdk ? AdType.SDK_BANNER
                : ad.getCreative() instanceof CreativeHtml ? AdType.HTML : AdType.NATIVE;
        return types == null || types.contains(adType)
                || (adType == AdType.NATIVE && types.contains(AdType.IMAGE))
                || (adType == AdType.SDK_BANNER && types.contains(AdType.SDK_BANNER_LARGE));
    }

    private static Ad ad(JSONObject json) {
        String click = json.optString("click", "");
        int color = parseColor(json.optString("color", ""));
        Creative creative;
        if (json.has("sdk")) {
            creative = new CreativeSdk(adnData(json.optString("sdk"), json), click, color);
        } else if (json.has("banner_sdk")) {
            creative = new CreativeBannerSdk(adnData(json.optString("banner_sdk"), json), click, color);
        } else if (json.has("html")) {
            creative = new CreativeHtml(json.optString("html"), click, color);
        } else {
            creative = new Creative(Creative.Type.IMAGE, click, color);
        }
        JSONObject p = json.optJSONObject("product");
        Product product = p == null ? null : new Product((float) p.optDouble("price", 0),
                p.has("discounted_price") ? (float) p.optDouble("discounted_price") : null,
                p.optString("category", null), p.optBoolean("spotlighted", false), p.optString("price_check_url", null));
        return new Ad(json.optLong("id"), json.optString("title", ""), json.optString("text", ""),
                json.optString("icon", null), json.optString("cta", ""), creative, json.optInt("reward", 0),
                json.optString("revenue_type", "CPM"), product, Collections.emptyList(), Collections.emptyList());
    }

    private static AdnAdLoadData adnData(String network, JSONObject json) {
        return new AdnAdLoadData.Builder(AdnAdLoadData.AdnNetwork.valueOf(network), json.optString("placement", "")).build();
    }

    /** The unit's articles in the given categories (any when null), at most count from offset on. */
    public static List<Article> articles(String unitId, List<String> categories, int count, int offset) {
        JSONObject entry = entry(unitId);
        JSONArray array = entry == null ? null : entry.optJSONArray("articles");
        List<Article> matching = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (categories == null || categories.isEmpty() || categories.contains(json.optString("category"))) {
                matching.add(new Article(json.optLong("id"), json.optString("title", ""), new Creative(Creative.Type.IMAGE,
                        json.optString("click", ""), parseColor(json.optString("color", "")))));
            }
        }
        return new ArrayList<>(matching.subList(Math.min(offset, matching.size()), Math.min(offset + count, matching.size())));
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.LTGRAY;
        }
    }
}
