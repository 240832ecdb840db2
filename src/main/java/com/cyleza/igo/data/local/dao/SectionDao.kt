/*
 * Room data access for sections and their links to pages and assets. Sections are read by
 * codename, id, type, page or asset; page order comes from the pages_sections join table. Links
 * are written through protected insert and delete overloads on the PageSection and AssetSection
 * join entities. Public wrappers build those entities from a page or asset and a section, so
 * callers never construct join rows themselves.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.AssetSection
import com.cyleza.igo.data.model.Page
import com.cyleza.igo.data.model.PageSection
import com.cyleza.igo.data.model.Section

@Dao
@RewriteQueriesToDropUnusedColumns
abstract class SectionDao(db: Database) : BaseDao<Section>(db) {

    @Query("SELECT * FROM section WHERE codename IN (:codename)")
    abstract suspend fun sectionsByCodename(codename: Array<String>): List<Section>

    /**
     * The INNER JOIN keeps only sections linked to the page, ordered by the link's order column;
     * order is backquoted because it is an SQL keyword.
     */
    @Query(
        """SELECT s.*
           FROM section s
           INNER JOIN pages_sections ps ON s.id = ps.section_id
           WHERE ps.page_id = :pageId
           ORDER BY ps.`order` ASC"""
    )
    abstract suspend fun sectionsForPage(pageId: Long): List<Section>

    @Query("SELECT * FROM section WHERE id = :id")
    abstract suspend fun getSectionById(id: String): Section?

    @Query("SELECT * FROM section WHERE type = :type")
    abstract suspend fun getSectionsByType(type: Section.Type): List<Section>

    /**
     * Sections linked to one asset through assets_sections, in no defined order.
     */
    @Query(
        """SELECT s.*
           FROM section s
           INNER JOIN assets_sections ss ON s.id = ss.section_id
           WHERE ss.asset_id = :assetId"""
    )
    abstract suspend fun findSectionsForAsset(assetId: String): List<Section>


    @Query("DELETE FROM section WHERE codename = :codename")
    abstract suspend fun deleteSectionByCodename(codename: String): Unit

    @Query("DELETE FROM section")
    abstract suspend fun truncate()

    /**
     * Kept protected so callers go through clearSearchSections, which fixes the type.
     */
    @Query("DELETE FROM section WHERE type = :type")
    protected abstract suspend fun _clearSearchSections(type: Section.Type)

    /**
     * Deletes every section of type Search, leaving other section types in place.
     */
    suspend fun clearSearchSections() {
        _clearSearchSections(Section.Type.Search)
    }

    /**
     * IGNORE means re-adding an existing page-section link keeps the stored row, including its old
     * order, and does not throw.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract suspend fun insert(item: PageSection)

    suspend fun addPageSection(page: Page, section: Section, order: Int? = null) {
        // order may stay null when the caller gives no position.
        insert(PageSection(page.id, section.id).apply { this.order = order })
    }

    @Delete
    protected abstract suspend fun delete(item: PageSection)

    suspend fun removePageSection(page: Page, section: Section) {
        delete(PageSection(page.id, section.id))
    }

    /**
     * Unlike page links, an asset link conflict replaces the stored row instead of being skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insert(item: AssetSection)

    suspend fun addAssetSection(asset: Asset, section: Section) {
        insert(AssetSection(asset.id, section.id))
    }

    @Delete
    protected abstract suspend fun delete(item: AssetSection)

    suspend fun removeAssetSection(asset: Asset, section: Section) {
        delete(AssetSection(asset.id, section.id))
    }
}
