/*
 * Persists one browsing history entry in Realm with a name, url, icon string and time; the
 * constructor parameters only seed mutable properties, and all of them have defaults, giving Realm
 * a no-argument constructor.
 */
package com.ralretra.tvcast.screenmirroring.cast.model

import io.realm.RealmObject
import io.realm.annotations.Required

open class WebHistory(
    name: String = "",
    url: String = "",
    icon: String = "",
    timeStamp: Long = System.currentTimeMillis()
) : RealmObject() {

    var name: String = name

    @Required
    var url: String = url

    var icon: String = icon

    var timeStamp: Long = timeStamp

    /**
     * Compares all four fields, including timeStamp, so the same url visited at two different
     * times gives two unequal entries; hashCode combines the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebHistory

        if (name != other.name) return false
        if (url != other.url) return false
        if (icon != other.icon) return false
        if (timeStamp != other.timeStamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + timeStamp.hashCode()
        return result
    }
}
