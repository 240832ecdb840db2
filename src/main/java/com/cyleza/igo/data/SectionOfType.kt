/*
 * Returns the NowOnTvOnPlayer section only when the setting enables it, reusing the first stored
 * section of that type or else creating one; every other type yields null.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.utils.ResourceUtils

/**
 * Get section of specific type, if supported by repository.
 */
internal suspend fun SectionRepository.sectionOfType(type: Section.Type): Section? {
    return when (type) {
        Section.Type.NowOnTvOnPlayer -> {
            if (settings.isNowOnTvOnPlayerEnabled) {
                val section = sectionDao.getSectionsByType(Section.Type.NowOnTvOnPlayer).firstOrNull()
                if (section != null) {
                    return section
                }
            } else {
                return null
            }

            // Reached only when enabled and nothing is stored; the insert's returned id is written
            // back so the caller gets the stored row's id.
            val newSection = Section(Section.Type.NowOnTvOnPlayer)
            newSection.size = TileSize.PhotoS
            newSection.text = ResourceUtils.getString(context, "atv.nowOnTv")
            newSection.codename = "now-on-tv-on-player"
            newSection.id = sectionDao.insert(newSection)
            newSection
        }
        else -> null
    }
}
