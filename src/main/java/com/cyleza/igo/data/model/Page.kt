/*
 * Models a page from four constructor properties plus two body properties defaulting to 0. The
 * equals and hashCode overrides must stay in step over the same six fields.
 */
package com.cyleza.igo.data.model

data class Page(
	val codename: String?,
	val text: String,
	val type: Type,
	val accessRestrictions: AccessRestrictions,
) {
	/**
	 * Body properties are skipped by the generated copy, so a copied Page starts with id and
	 * iconUnicode at 0.
	 */
	var id: Long = 0
	var iconUnicode: Int = 0

	// id and iconUnicode take part in equality, though not in toString
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Page

		if (codename != other.codename) return false
		if (text != other.text) return false
		if (type != other.type) return false
		if (accessRestrictions != other.accessRestrictions) return false
		if (id != other.id) return false
		return iconUnicode == other.iconUnicode
	}

	override fun hashCode(): Int {
		var result = codename?.hashCode() ?: 0
		result = 31 * result + text.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + accessRestrictions.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + iconUnicode
		return result
	}

	enum class Type {
		ListOfLists,
		Settings,
		Search,
		TvGuide,
		PriceList,
		LogIn,
		LogOut
	}

	/**
	 * Values are bit flags: NotRestricted is 1 or 2, giving 3, which covers both other values.
	 */
	enum class AccessRestrictions(val value: Int) {
		AuthenticatedUsers(1),
		NotAuthenticatedUsers(2),
		NotRestricted(AuthenticatedUsers.value or NotAuthenticatedUsers.value);
	}
}
