package com.cyleza.igo.data

import com.cyleza.igo.data.model.Section
import com.cyleza.igo.utils.Result

/**
 * Refresh content of specific section.
 *
 * @param section Section to refresh.
 * @param deferred Whether refresh should be deferred.
 */
internal suspend fun SectionRepository.refreshSection(section: Section, deferred: Boolean): Result<Section> {
    // These types skip processSection and come back unchanged as a success, whatever the value of
    // deferred.
    if (section.type == Section.Type.NowOnTv ||
        section.type == Section.Type.NowOnTvOnPlayer ||
        section.type == Section.Type.MyRecordings ||
        section.type == Section.Type.MyRecordedRecordings ||
        section.type == Section.Type.MyScheduledRecordings
    ) {
        return Result.Success(section)
    }

    return processSection(section, null, deferred)
}
