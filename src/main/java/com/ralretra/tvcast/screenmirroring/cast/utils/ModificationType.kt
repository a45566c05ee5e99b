/*
 * Names four kinds of change as plain enum constants with no data.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

enum class ModificationType {
    UPDATE,
    DELETE,
    FAVORITE,
    TRASH
}
