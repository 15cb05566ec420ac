/*
 * Holds one playlist row's display data. Only path is read-only; every other field can be
 * reassigned.
 */
package com.example.savefromNew.player.playlist.adapter

data class PlayListViewObject(
    var name: String,
    val path: String,
    var extension: String,
    var date: Long,
    var size: Long,
    var duration: Long,
    var currentlyPlaying: Boolean,
    var stateIsPlaying: Boolean
)
