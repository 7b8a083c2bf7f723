/*
 * Keeps a native ad and a native article paired under a string key in a map, so both can be
 * fetched together by that key.
 */
package com.zenvitec.buzzad.benefit.pop;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.HashMap;
import java.util.Map;

public class PopObjectHolder {
    public Map<String, PopObject> objects = new HashMap<>();

    /**
     * Returns null for a key that was never set.
     */
    public PopObject get(String key) {
        return objects.get(key);
    }

    /**
     * Replaces any pair already stored under the same key.
     */
    public void set(String key, NativeAd nativeAd, NativeArticle nativeArticle) {
        objects.put(key, new PopObject(nativeAd, nativeArticle));
    }

    public static class PopObject {
        public NativeAd nativeAd;
        public NativeArticle nativeArticle;

        public PopObject(NativeAd nativeAd, NativeArticle nativeArticle) {
            this.nativeAd = nativeAd;
            this.nativeArticle = nativeArticle;
        }

        public NativeAd getNativeAd() {
            return nativeAd;
        }

        public NativeArticle getNativeArticle() {
            return nativeArticle;
        }
    }
}
