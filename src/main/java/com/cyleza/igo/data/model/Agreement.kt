package com.cyleza.igo.data.model

/**
 * An agreement the user is asked to accept; accepted is null until answered.
 */
data class Agreement(
    val id: Int,
    val name: String,
    val codename: String,
    val text: String,
    val shortText: String?,
    val rule: Rule,
    val groupName: String?,
    val groupCodename: String?,
    var accepted: Boolean?,
) {
    enum class Rule { Optional, Required, Custom }
}
