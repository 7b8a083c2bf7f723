package com.zenvitec.buzzad.benefit.presentation.feed.config

import com.google.gson.annotations.SerializedName

/**
 * Data class for the banner placement configuration of the feed
 */
data class FeedBannerConfig(
    @field:SerializedName("placement") private val _placement: Placement? = null
){
    /**
     * NONE has no serialized name. It is only reached through the getter when the field is absent.
     */
    enum class Placement {
        @SerializedName("header") HEADER,
        @SerializedName("overlay") OVERLAY,
        NONE
    }

    /**
     * Never null: a missing placement reads as NONE.
     */
    val placement: Placement
        get() = _placement ?: Placement.NONE

    companion object{
        /**
         * Tag of the banner configuration item
         */
        const val TAG = "adn_banner"
    }
}
