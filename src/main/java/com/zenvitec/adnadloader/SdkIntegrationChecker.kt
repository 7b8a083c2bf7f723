/*
 * Reports whether each ad network's integration can be used on this device. Every check first
 * needs the network's key to be in a set built once from the running Android API level. It then
 * touches both that network's BuildConfig class and a class from the network's SDK. Any Throwable,
 * such as a class missing at runtime, is logged at debug level and turns the answer into false.
 * The provider and renderer factories call these checks before building anything for a network.
 */
package com.zenvitec.adnadloader

import com.zenvitec.lib.BuzzLog
import com.five_corp.ad.FiveAdCustomLayout
import com.igaworks.ssp.part.banner.IgawBannerAd
import com.igaworks.ssp.part.nativead.IgawNativeAd
import com.kakao.adfit.ads.ba.BannerAdView
import com.kakao.adfit.ads.na.AdFitNativeAdView
import com.outbrain.OBSDK.Outbrain

class SdkIntegrationChecker {
    /**
     * Answers true only when the native key is allowed at this API level and both classes resolve,
     * for example on API 14 or higher with both modules packaged.
     */
    fun hasAdFitIntegrated(): Boolean {
        return try {
            if (ADFIT_NATIVE in POSSIBLE_SDK_FOR_BUILD_VERSION) {
                // Merely referencing the class literal fails if the class is absent, which is why
                // the catch takes Throwable rather than Exception.
                Class.forName(com.zenvitec.mediation.adfit.BuildConfig::class.java.name)
                Class.forName(AdFitNativeAdView::class.java.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "$ADFIT_NATIVE is not integrated.")
            false
        }
    }

    fun hasAdFitBannerIntegrated(): Boolean {
        return try {
            if (ADFIT_NATIVE in POSSIBLE_SDK_FOR_BUILD_VERSION) {
                Class.forName(com.zenvitec.mediation.adfit.BuildConfig::class.java.name)
                Class.forName(BannerAdView::class.java.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "$ADFIT_BANNER is not integrated.")
            false
        }
    }

    fun hasIgaworksNativeIntegrated(): Boolean {
        return try {
            if (IGAWORKS_NATIVE_BANNER in POSSIBLE_SDK_FOR_BUILD_VERSION) {
                Class.forName(com.zenvitec.mediation.igaworks.BuildConfig::class.java.name)
                Class.forName(IgawNativeAd::class.java.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "$IGAWORKS_NATIVE_BANNER is not integrated.")
            false
        }
    }

    fun hasIgaworksBannerIntegrated(): Boolean {
        return try {
            if (IGAWORKS_BANNER in POSSIBLE_SDK_FOR_BUILD_VERSION) {
                Class.forName(com.zenvitec.mediation.igaworks.BuildConfig::class.java.name)
                Class.forName(IgawBannerAd::class.java.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "$IGAWORKS_BANNER is not integrated.")
            false
        }
    }

    fun hasFiveBannerIntegrated(): Boolean {
        return try {
            // Here both class literals are taken before the API check, so a missing class goes to
            // the catch whatever the device's API level.
            val buildConfigClass = com.zenvitec.mediation.five.BuildConfig::class.java
            val customLayoutClass = FiveAdCustomLayout::class.java

            if (FIVE_BANNER in POSSIBLE_SDK_FOR_BUILD_VERSION) {
                Class.forName(buildConfigClass.name)
                Class.forName(customLayoutClass.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "$FIVE_BANNER is not integrated.")
            false
        }
    }

    fun hasOutbrainIntegrated(): Boolean {
        return try {
            if (OUTBRAIN_NATIVE in POSSIBLE_SDK_FOR_BUILD_VERSION) {
                Class.forName(com.zenvitec.mediation.outbrain.BuildConfig::class.java.name)
                Class.forName(Outbrain::class.java.name)
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "$OUTBRAIN_NATIVE is not integrated.")
            false
        }
    }

    companion object {
        /**
         * These strings serve both as the keys of POSSIBLE_SDK_FOR_BUILD_VERSION and as the labels
         * in the debug logs.
         */
        const val ADFIT_NATIVE = "ADFIT_NATIVE"
        const val IGAWORKS_NATIVE_BANNER = "IGAW_NATIVE"
        const val IGAWORKS_BANNER = "IGAW_BANNER"
        const val FIVE_BANNER = "FIVE"
        const val OUTBRAIN_NATIVE = "OUTBRAIN"
        const val ADFIT_BANNER = "ADFIT"

        // SDKs that can run on the current Android version
        val POSSIBLE_SDK_FOR_BUILD_VERSION: Set<String> = run {
            // The set is filled once, when the companion object is first used, so it reflects the
            // device for the whole process. For example, on API 15 it holds ADFIT_NATIVE, ADFIT,
            // FIVE, IGAW_NATIVE and IGAW_BANNER but not OUTBRAIN, which needs API 16.
            val supportedSdks = mutableSetOf<String>()

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                supportedSdks += ADFIT_NATIVE
                supportedSdks += ADFIT_BANNER
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                supportedSdks += OUTBRAIN_NATIVE
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                supportedSdks += FIVE_BANNER
            }

            // Both Igaworks keys are added at every API level.
            supportedSdks += IGAWORKS_NATIVE_BANNER
            supportedSdks += IGAWORKS_BANNER

            return@run supportedSdks
        }
    }
}
