/*
 * Each check compares the device's serviceId to one fixed string, exactly and case-sensitively, so
 * a device matches at most one brand; @JvmStatic lets Java call the checks on TVType directly.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

import com.connectsdk.device.ConnectableDevice

/**
 * Tells the TV brands apart by the device's service id. No device is no brand.
 */
object TVType {
    @JvmStatic
    fun isRokuTV(device: ConnectableDevice?): Boolean = device?.serviceId == "Roku"

    @JvmStatic
    fun isLGTV(device: ConnectableDevice?): Boolean = device?.serviceId == "webOS TV"

    @JvmStatic
    fun isSamsungTV(device: ConnectableDevice?): Boolean = device?.serviceId == "Samsung"
}
