/*
 * One Realm instance lives from construction until onCleared. Writes go through
 * executeTransaction, and the write methods never set the list themselves; the listener registered
 * in init does that.
 */
package com.ralretra.tvcast.screenmirroring.cast.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralretra.tvcast.screenmirroring.cast.model.WebHistory

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

/**
 * Browser history kept in the default Realm, so every screen's view model sees the same entries.
 * historyList is reloaded after each write, by this or any other view model.
 */
class WebDataViewModel : ViewModel() {

    /**
     * Realm instances are bound to the thread that opened them, so every method here must run on
     * the thread that built the view model.
     */
    private val realm: Realm = Realm.getDefaultInstance()

    private val _historyList = MutableLiveData<RealmResults<WebHistory>>()
    val historyList: LiveData<RealmResults<WebHistory>> = _historyList

    /**
     * Kept in a field so that onCleared removes the exact listener that init added.
     */
    private val realmListener = RealmChangeListener<Realm> { loadHistory() }

    init {
        realm.addChangeListener(realmListener)
        loadHistory()
    }

    // Oldest first, in the order the visits were stored.
    private fun loadHistory() {
        _historyList.value = realm.where(WebHistory::class.java).findAll()
    }

    fun insertHistory(history: WebHistory) {
        // executeTransaction writes synchronously on the calling thread.
        realm.executeTransaction { it.insert(history) }
    }

    // The argument may be a detached copy, so the stored entry is found by value (name, url, icon,
    // timeStamp), which removes that one visit.
    fun deleteHistory(history: WebHistory) {
        realm.executeTransaction { r ->
            r.where(WebHistory::class.java).findAll().firstOrNull { it == history }?.deleteFromRealm()
        }
    }

    fun deleteAllHistory() {
        realm.executeTransaction { it.where(WebHistory::class.java).findAll().deleteAllFromRealm() }
    }

    override fun onCleared() {
        realm.removeChangeListener(realmListener)
        // The listener is removed before close; after close, the RealmResults held in historyList
        // must not be read.
        realm.close()
    }
}
