/*
 * Reads and clears stored agreements through Room-generated queries, and inherits insert, update
 * and delete from BaseDao.
 */
package com.cyleza.igo.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.cyleza.igo.data.local.Database
import com.cyleza.igo.data.model.Agreement

@Dao
abstract class AgreementDao(db: Database) : BaseDao<Agreement>(db) {

    @Query("SELECT * FROM Agreement")
    abstract fun loadAllAgreements(): List<Agreement>

    @Query("DELETE FROM Agreement")
    abstract suspend fun truncate()

    /**
     * LIMIT 1 with a nullable return type gives null when no agreement has that id.
     */
    @Query("SELECT * FROM Agreement WHERE id = :id LIMIT 1")
    abstract suspend fun getAgreement(id: Int): Agreement?
}
