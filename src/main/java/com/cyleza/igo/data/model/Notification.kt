package com.cyleza.igo.data.model

/**
 * Listed among Database's entities; the schema in Database_Impl has no table for it and no code
 * reads its fields.
 */
class Notification
