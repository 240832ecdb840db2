/*
 * Encodes the user token as UTF-8 form data, so spaces become plus signs.
 */
package com.cyleza.igo.data

import java.net.URLEncoder

suspend fun urlEncodeUserToken(userToken: String): String = URLEncoder.encode(userToken, "utf-8")
