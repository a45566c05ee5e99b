/*
 * Models the results of an image operation: saved, updated, deleted, or a permission request
 * carrying the IntentSender to launch and its ModificationType.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

import android.content.IntentSender

sealed class ImageDetailAction {
    data class ScopedPermissionRequired(
        val intentSender: IntentSender,
        val forType: ModificationType
    ) : ImageDetailAction()

    object ImageSaved : ImageDetailAction()
    object ImageUpdated : ImageDetailAction()
    object ImageDeleted : ImageDetailAction()
}
