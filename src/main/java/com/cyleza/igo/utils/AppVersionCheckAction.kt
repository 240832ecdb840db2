/*
 * Lists app-version-check outcomes, each paired with an integer code.
 */
package com.cyleza.igo.utils

enum class AppVersionCheckAction(val value: Int) {
    // @formatter:off
    Ok(1),
    Info(2),
    ForceUpdate(3),
    // @formatter:on
        ;
}
