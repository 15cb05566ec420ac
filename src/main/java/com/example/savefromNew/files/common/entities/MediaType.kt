/*
 * Lists three media kinds: video, audio and image.
 */
package com.example.savefromNew.files.common.entities

enum class MediaType {
    VIDEO,
    AUDIO,
    IMAGE
}
