/*
 * Enumerates the kinds of section content, each carrying a fixed integer code, numbered 1 to 15 in
 * declaration order.
 */
package com.cyleza.igo.data.remote.dto

enum class SectionType(val value: Int) {
  List(value = 1),
  Slot(value = 2),
  NowOnTv(value = 3),
  ContinueWatching(value = 4),
  MyTvods(value = 5),
  Favourites(value = 6),
  MySvods(value = 7),
  MyRecordings(value = 8),
  MyRecordedRecordings(value = 9),
  MyScheduledRecordings(value = 10),
  MySvodProducts(value = 11),
  CMS(value = 12),
  Plugin(value = 13),
  ParentSection(value = 14),
  NowOnTvCollection(value = 15)
}
