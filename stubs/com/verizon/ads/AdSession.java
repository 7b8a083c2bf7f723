// Stand-in for the Verizon Ads SDK's com.verizon.ads.AdSession: one ad answered by the ad server (here the local ad source).
package com.verizon.ads;

import stub.ads.LocalAdSource;

public class AdSession {
    public final LocalAdSource.Answer answer;

    public AdSession(LocalAdSource.Answer answer) {
        this.answer = answer;
    }
}
