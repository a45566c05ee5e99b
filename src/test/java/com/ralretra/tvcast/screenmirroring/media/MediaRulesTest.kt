/*
 * Checks that MediaPickerViewModel.loadAlbums groups media by folder in the order each folder is
 * first met, and keeps input order inside each album. An empty folder name still gets its own
 * album, every album gets a distinct id, and a later empty load leaves no albums.
 */
package com.ralretra.tvcast.screenmirroring.media

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.ralretra.tvcast.screenmirroring.cast.model.Media
import com.ralretra.tvcast.screenmirroring.cast.viewmodel.MediaPickerViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaRulesTest {
    /**
     * Builds a minimal image Media; the id shapes its uri, path and name, and only the folder
     * decides its album.
     */
    private fun media(id: Long, folder: String) = Media(
        id, Uri.parse("content://media/external/images/media/$id"), "/sdcard/$folder/$id.jpg",
        "$id.jpg", folder, "1 kB", "image/jpeg", null, null, ""
    )

    @Test
    fun albumsGroupByFolderInFirstSeenOrderKeepingItemOrder() {
        val vm = MediaPickerViewModel(ApplicationProvider.getApplicationContext<Application>())
        vm.loadAlbums(listOf(media(1, "Camera"), media(2, "Download"), media(3, "Camera"), media(4, "")))
        val albums = vm.albumsMLD.value!!
        assertEquals(listOf("Camera", "Download", ""), albums.map { it.name })
        assertEquals(listOf(listOf(1L, 3L), listOf(2L), listOf(4L)), albums.map { a -> a.mediaItems.map { it.id } })
        // Three albums must carry three different ids.
        assertEquals(3, albums.map { it.id }.toSet().size)

        // A second call must replace the earlier albums, not add to them.
        vm.loadAlbums(emptyList())
        assertEquals(0, vm.albumsMLD.value!!.size)
    }
}
