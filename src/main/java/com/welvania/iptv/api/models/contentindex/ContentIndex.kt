/*
 * Decodes the panel's content index. ContentIndex wraps one Index, which holds the content types,
 * countries, genres, groups and languages lists and the Vod record. Each part is optional, and a
 * missing part decodes to an empty list or an empty record rather than null. CountryAndLanguage
 * sits beside Index, not inside it, and its name, id and item type are fields that Java code reads
 * directly.
 */
package com.welvania.iptv.api.models.contentindex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The panel's content index: the filters of the live channels and the VOD API credentials.
 */
@Serializable
data class ContentIndex(
    val index: Index? = Index()
) {
    /**
     * The list elements are typed nullable, so a list such as [null, {...}] still decodes and
     * readers must skip null entries. A missing vod key gives an empty Vod whose token and address
     * are empty strings.
     */
    @Serializable
    data class Index(
        @SerialName("content_types")
        val contentTypes: List<ContentType?>? = emptyList(),
        val countries: List<Country?>? = emptyList(),
        val genres: List<Genre?>? = emptyList(),
        val groups: List<Group?>? = emptyList(),
        val languages: List<Language?>? = emptyList(),
        val vod: Vod? = Vod()
    ) {
        /**
         * A content type; its id and title are both kept as text.
         */
        @Serializable
        data class ContentType(
            val id: String? = "",
            val title: String? = ""
        )

        /**
         * A country; its code, id and name are all text and default to empty strings.
         */
        @Serializable
        data class Country(
            val code: String? = "",
            val id: String? = "",
            val name: String? = ""
        )

        /**
         * The wire key title lands in name, and id and name are JVM fields, so Java callers read
         * them without getters.
         */
        @Serializable
        data class Genre(
            @JvmField
            val id: String? = "",
            val sort: String? = "",
            @SerialName("title")
            @JvmField
            val name: String? = ""
        )

        /**
         * The wire keys item_id, item_type and sort land in itemId, type and sortOrder; sortOrder
         * stays text, so a numeric order needs parsing first.
         */
        @Serializable
        data class Group(
            val id: String? = "",
            @SerialName("item_id")
            val itemId: String? = "",
            @SerialName("item_type")
            val type: String? = "",
            @SerialName("sort")
            val sortOrder: String? = ""
        )

        /**
         * The wire key title lands in name; sort stays text, like Group's sortOrder.
         */
        @Serializable
        data class Language(
            val code: String? = "",
            val id: String? = "",
            val sort: String? = "",
            @SerialName("title")
            val name: String? = ""
        )

        /**
         * id is the VOD API token, baseUrl the VOD API address.
         */
        @Serializable
        data class Vod(
            @SerialName("api_token")
            val id: String? = "",
            @SerialName("base_url")
            val baseUrl: String? = ""
        )
    }

    /**
     * One entry of the country and language list, built from the index groups.
     */
    @Serializable
    data class CountryAndLanguage(
        @JvmField
        val name: String? = "",
        @JvmField
        val id: String? = "",
        @JvmField
        val itemType: String? = "",
        @SerialName("sort")
        val sortOrder: String? = ""
    )
}
