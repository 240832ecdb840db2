/*
 * Rebuilds the stored menu pages from a bootstrap response and exposes them as flows from the page
 * DAO. processPagesConfig clears the table and maps each section to a Page when its template has a
 * known type and it is shown in the menu. It then inserts all of them in one call and fails when
 * no page qualifies. Reads of pages run their DAO call on the IO dispatcher.
 */
package com.cyleza.igo.data

import android.content.Context

import com.cyleza.igo.data.local.dao.PageDao
import com.cyleza.igo.data.model.Page
import com.cyleza.igo.data.remote.dto.BootstrapResponse
import com.cyleza.igo.data.remote.dto.SectionTarget
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class PageRepository(
    private val context: Context,
    private val sectionRepository: ISectionRepository,
    private val pageDao: PageDao
) : IPageRepository {
    override suspend fun processPagesConfig(response: BootstrapResponse): Result<Unit> {
        // Truncating first means pages missing from the new response are dropped, and a null
        // config leaves the table empty.
        pageDao.truncate()

        var firstPageEntity: Page? = null

        val entities = mutableListOf<Page>()

        response.pagesConfig?.forEach { section ->
            val code = section.parameters?.get("PageCodename")
            // Sections with any other template get a null type and are skipped below.
            val type = when (section.templateCodename) {
                "MySettings" -> Page.Type.Settings
                "TvGuide", "TvGuideGrid" -> Page.Type.TvGuide
                "ListOfLists" -> Page.Type.ListOfLists
                else -> null
            }
            val name = section.name
            // This when has no else branch, so it must cover every SectionTarget value to compile.
            val accessRestrictions = when (section.visibilityForUser) {
                SectionTarget.All -> Page.AccessRestrictions.NotRestricted
                SectionTarget.Authenticated -> Page.AccessRestrictions.AuthenticatedUsers
                SectionTarget.NonAuthenticated -> Page.AccessRestrictions.NotAuthenticatedUsers
            }

            if (type != null && section.isInMenu) {
                val page = Page(code, name, type, accessRestrictions)

                // IconCode is a hexadecimal Unicode code point
                try {
                    // For example, IconCode "E8B6" parses to 59574 and a missing code gives 0; a
                    // non-hex value throws, is logged, and leaves iconUnicode unset.
                    val iconUnicode = section.parameters?.get("IconCode")?.toInt(16) ?: 0
                    page.iconUnicode = iconUnicode
                } catch (ex: Exception) {
                    Timber.d(ex)
                }

                entities.add(page)

                if (firstPageEntity == null) {
                    firstPageEntity = page
                }
            }
        }

        pageDao.insert(*entities.toTypedArray())

        // The configuration is only usable if at least one menu page was found
        return if (firstPageEntity !== null) {
            Result.Success(Unit)
        } else {
            Result.Failure(Errors.incorrectConfiguration(Error, context = context))
        }
    }

    /**
     * Only the DAO call that builds the flow runs on IO here; where the flow is collected is left
     * to the DAO.
     */
    override suspend fun page(pageId: Long): Flow<Page> =
        withContext(Dispatchers.IO) {
            pageDao.page(pageId)
        }

    override suspend fun pages(): Flow<List<Page>> =
        withContext(Dispatchers.IO) {
            pageDao.pages()
        }
}
