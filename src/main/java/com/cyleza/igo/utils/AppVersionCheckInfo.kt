/*
 * Mutable holder for the result of an app version check: an action that starts as Ok, plus
 * optional texts and URLs.
 */
package com.cyleza.igo.utils

class AppVersionCheckInfo {
    var action: AppVersionCheckAction = AppVersionCheckAction.Ok
    var defaultTitle: String? = null
    var defaultText: String? = null
    var helpUrl: String? = null
    var shopUrl: String? = null
    var minimumVersion: String? = null

    override fun toString(): String {
        return StringBuilder().apply {
            append("AppVersionCheckInfo: ")

            append("\naction: $action")
            // Each optional field adds its own line only when non-null, because orEmpty turns a
            // null let-result into an empty append.
            append(defaultTitle?.let { "\ndefaultTitle: $it" }.orEmpty())
            append(defaultText?.let { "\ndefaultText: $it" }.orEmpty())
            append(helpUrl?.let { "\nhelpUrl: $it" }.orEmpty())
            append(shopUrl?.let { "\nshopUrl: $it" }.orEmpty())
            append(minimumVersion?.let { "\nminimumVersion: $it" }.orEmpty())

        }.toString()
    }
}
