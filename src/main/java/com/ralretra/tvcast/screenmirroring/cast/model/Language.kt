/*
 * Immutable value pairing a language's display name and key with an Int image value.
 */
package com.ralretra.tvcast.screenmirroring.cast.model

data class Language(
    val img: Int,
    val name: String,
    val key: String
)
