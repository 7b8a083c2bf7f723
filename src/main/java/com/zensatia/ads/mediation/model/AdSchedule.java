package com.zensatia.ads.mediation.model;

/**
 * One line item of a slot's schedule: the adapter name (e.g. "Admob", which picks AdmobAdView or
 * AdmobInterstitial), how many seconds it holds the banner, its "k=v,k=v" tag, and when it last
 * failed (epoch ms, 0 if never).
 */
public class AdSchedule {
    public String name;
    public int sec;
    public String tag;
    public long failedTime;

    public AdSchedule() {
    }
}
