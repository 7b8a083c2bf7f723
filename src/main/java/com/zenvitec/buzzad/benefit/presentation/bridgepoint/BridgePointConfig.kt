package com.zenvitec.buzzad.benefit.presentation.bridgepoint

import androidx.annotation.DrawableRes

import java.io.Serializable

/**
 * [BridgePointFragment] 표시 및 기능을 설정할 때 사용하는 객체입니다. [BridgePointConfig.Builder]를 사용하여 생성할 수 있습니다.
 *
 * 예시:
 * ```
 * BridgePointConfig bridgePointConfig = new BridgePointConfig.Builder()
 *                 .title("브릿지 포인트")
 *                 .description("포인트를 모아 신규 유저에게 선물하세요!")
 *                 .topImage(R.drawable.gift)
 *                 .highlightedRewardIcon(R.drawable.bridge_point_highlighted)
 *                 .rewardIcon(R.drawable.bridge_point_default)
 *                 .appCurrencyIcon(R.drawable.app_currency)
 *                 .build();
 * ```
 *
 */
class BridgePointConfig private constructor(
    var title: String?,
    var description: String?,
    var topImage: Int?,
    var rewardIcon: Int?,
    var highlightedRewardIcon: Int?,
    var appCurrencyIcon: Int?
) : Serializable {

    /**
     * Every setter returns this same Builder, so calls can be chained. A value that is never set
     * stays null, and the fragment then uses its built-in default for it.
     */
    class Builder {
        /**
         * [BridgePointFragment]의 제목을 변경합니다.
         */
        fun title(title: String) = also { it.title = title }
        /**
         * [BridgePointFragment]의 본문을 변경합니다.
         */
        fun description(description: String) = also { it.description = description }
        /**
         * 상단 이미지 리소스를 설정합니다.
         */
        fun topImage(@DrawableRes topImageResId: Int) = also { it.topImage = topImageResId }
        /**
         * 일반적인 상태의 리워드 아이콘을 변경합니다.
         */
        fun rewardIcon(@DrawableRes rewardIconDrawableRes: Int) = also { it.rewardIcon = rewardIconDrawableRes }
        /**
         * 하이라이트된 리워드 아이콘을 변경합니다. 해당 값이 설정되지 않았을 경우 설정된
         * SDK 테마의 Color값을 이용합니다.
         */
        fun highlightedRewardIcon(@DrawableRes highlightedRewardIconDrawableRes: Int) = also { it.highlightedRewardIcon = highlightedRewardIconDrawableRes }
        /**
         * 마지막 포인트 칸(activated 상태)의 아이콘을 변경합니다.
         */
        fun appCurrencyIcon(@DrawableRes appCurrencyIconDrawableRes: Int) = also { it.appCurrencyIcon = appCurrencyIconDrawableRes }
        /**
         * 변경된 BridgePointConfig 객체를 반환합니다.
         */
        fun build() = BridgePointConfig(title, description, topImage, rewardIcon, highlightedRewardIcon, appCurrencyIcon)

        /**
         * These fields are public vars, so they can also be assigned directly. build() copies
         * whatever values they hold at the moment it is called.
         */
        var title: String? = null
        var description: String? = null
        var topImage: Int? = null
        var rewardIcon: Int? = null
        var highlightedRewardIcon: Int? = null
        var appCurrencyIcon: Int? = null
    }
}
