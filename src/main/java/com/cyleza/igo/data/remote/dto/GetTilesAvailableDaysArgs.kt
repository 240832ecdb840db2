package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * OrChannelCodenames is declared outside the constructor, so the adapter assigns it after
 * construction.
 */
@JsonClass(generateAdapter = true)
data class GetTilesAvailableDaysArgs (

  // Идентификатор/кодовое имя платформы, для которой запрашиваются карточки
  val platformCodename: String
) {
  // Опциональный параметр - фильтры. Значения между собой свзязываются с помощью
  // логического оператора ИЛИ.
  var orChannelCodenames: List<String>? = null
}
