/*
 * Defines messages that carry freshly loaded media lists, one subclass per media kind, each a data
 * class compared by its list.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

import com.ralretra.tvcast.screenmirroring.cast.model.Media

/**
 * Results that MediaPickerViewModel posts to the pickers. Not sealed: each picker handles only its
 * own kind.
 */
abstract class MainAction {
    data class VideosChanged(val videos: List<Media>) : MainAction()
    data class ImagesChanged(val images: List<Media>) : MainAction()
    data class AudiosChanged(val audios: List<Media>) : MainAction()
}
