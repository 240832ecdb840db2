/*
 * Describes one home-screen list: its channel id, display text, intent URI, provider id, channel
 * URI, image resource and list type.
 */
package com.cyleza.igo.data.model

data class RecommendationList(
    val channelId: Long,
    val displayName: String,
    val description: String?,
    val appLinkIntentUri: String,
    val internalProviderId:String,
    val channelUri: String,
    val imageResource: Int,
    val listType: Type,
) {
    enum class Type {
        Default,
        WatchNext,
        RecommendationList1,
        RecommendationList2,
        RecommendationList3,
    }
}
