/*
 * Turns a JSON answer about a page's downloadable media into a QualityPresenter.Content whose
 * variants are offered as quality choices. invoke chains a success check, a build step and an
 * error fallback into one Flow of BrowserPresenter.Result. buildContent reads the decoded Urls,
 * picks variants by host and orders them with parseQualityRank.
 */
package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.common.utils.domainOf
import com.example.savefromNew.common.utils.MediaFileUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class ParseFromSavefromUseCase(
    internal val json: Json,
) {
    /**
     * Turns the page-info answer into contents: a status the answer marks as failed gives a
     * Failure with its response type, an answer that does not parse gives "parsing_error".
     */
    operator fun invoke(jsonString: String): Flow<BrowserPresenter.Result> =
        flow<Response> { checkIsSuccessCoroutine(this, jsonString) }
            .flatMapConcat { parseBuildCoroutine(it, jsonString) }
            .catch { parseErrorCoroutine(this) }

    /**
     * Decoded media list: "hosting" and "url" map onto host and urls, and only urls has no
     * default, so an answer without a "url" array fails to decode.
     */
    @Serializable
    data class Urls(
        @SerialName("hosting") val host: String? = null,
        val meta: Meta? = null,
        @SerialName("url") val urls: List<Url>,
    ) {
        @Serializable
        data class Url(
            val url: String,
            @SerialName("name") val extension: String? = null,
            @SerialName("subname") val quality: String? = null,
            @SerialName("no_audio") val noAudio: Boolean? = null,
        )

        @Serializable
        data class Meta(
            val title: String? = null,
            val source: String? = null,
        )
    }

    /**
     * Status part of the answer; each key that is missing leaves its field null.
     */
    @Serializable
    data class Response(
        @SerialName("success") val isSuccess: Boolean? = null,
        @SerialName("response_type") val responseType: String? = null,
        @SerialName("hosting") val host: String? = null,
    )

    internal fun buildContent(urls: Urls): QualityPresenter.Content {
        val title = urls.meta?.title.orEmpty()
        /**
         * An explicit host wins; otherwise the domain of meta.source is used, and with neither the
         * host is empty and the else branch applies.
         */
        val host = urls.host
            ?: urls.meta?.source?.let { domainOf(it) }.orEmpty()

        val variants = when (host) {
            "tiktok.com" -> {
                // Only entries with a video extension are kept, ranked from lowest to highest.
                val videoUrls = urls.urls
                    .filter { it.extension?.let { MediaFileUtils.isVideoExtension(it) } == true }
                    .map { QualityPresenter.Content.Variant(extension = it.extension?.lowercase() ?: "", quality = it.quality ?: "", firstUrl = it.url) }
                    .sortedBy { parseQualityRank(it.quality) }

                // Because the list is sorted ascending, take(2) gives the two lowest and the head
                // of the reversed list gives the highest. For example, ranks 360, 720 and 1080
                // yield 360, 720 and then 1080; with one or two entries the highest repeats one
                // already taken.
                val videoLdUrls = videoUrls.take(2)
                // With no entry left after filtering, first() throws NoSuchElementException.
                val videoHqUrl = videoUrls.reversed().distinct().first()

                // Audio entries get an empty quality, and only the first one is added; first()
                // throws when there is none.
                val mp3Url = urls.urls
                    .filter { it.extension?.let { MediaFileUtils.isAudioExtension(it) } == true }
                    .map { QualityPresenter.Content.Variant(extension = it.extension?.lowercase() ?: "", quality = "", firstUrl = it.url) }
                    .first()

                (videoLdUrls + videoHqUrl + mp3Url).filterNotNull()
            }

            "vk.com" -> {
                // Entries whose quality label contains "Fast" are left out before ranking.
                val videoUrls = urls.urls
                    .filter { it.quality?.contains("Fast") != true }
                    .map { QualityPresenter.Content.Variant(extension = it.extension?.lowercase() ?: "", quality = it.quality ?: "", firstUrl = it.url) }
                    .sortedBy { parseQualityRank(it.quality) }

                val videoLdUrls = videoUrls.take(2)
                val videoHqUrl = videoUrls.reversed().distinct().first()

                // The lowest-ranked video is reused with extension mp3 and action CONVERT.
                val videoMp3 = videoUrls.firstOrNull()
                    ?.copy(extension = "mp3", actionAfter = QualityPresenter.ActionAfter.CONVERT)

                (videoLdUrls + videoHqUrl + videoMp3).filterNotNull()
            }

            else -> {
                // Entries flagged no_audio are left out.
                val videoUrls = urls.urls
                    .filter { it.noAudio != true }
                    .map { QualityPresenter.Content.Variant(extension = it.extension?.lowercase() ?: "", quality = it.quality ?: "", firstUrl = it.url) }
                    .sortedBy { parseQualityRank(it.quality) }

                val videoLdUrls = videoUrls.take(2)
                val videoHqUrl = videoUrls.reversed().distinct().first()

                // The mp3 entry is added only if the lowest-ranked variant has a video extension;
                // otherwise takeIf gives null and filterNotNull drops it.
                val videoMp3 = videoUrls.firstOrNull()
                    ?.takeIf { MediaFileUtils.isVideoExtension(it.extension) }
                    ?.copy(extension = "mp3", actionAfter = QualityPresenter.ActionAfter.CONVERT)

                (videoLdUrls + videoHqUrl + videoMp3).filterNotNull()
            }
        }

        return QualityPresenter.Content(
            title = title,
            domain = host,
            nSigCode =  "",
            variants = variants,
        )
    }

    // A leading number is used as the rank; otherwise known quality labels are mapped, unknown ones give -1.
    internal fun parseQualityRank(quality: String): Int {
        // Any label starting with digits, other than "4k", ranks by those digits, so "720p" gives
        // 720; "4k" ranks by its 2160 lines.
        if (quality.lowercase() != "4k") quality.takeWhile { it.isDigit() }.toIntOrNull()?.let { return it }
        // Labels without leading digits are matched case-insensitively, so "HD" gives 4 and "2D"
        // gives 1. Any other label, such as an empty one, gives -1 and sorts before every known
        // one.
        return when (quality.lowercase()) {
            "ld" -> 0
            "sd" -> 2
            "2d" -> 1
            "3d" -> 3
            "hd" -> 4
            "4d" -> 5
            "4k" -> 2160
            else -> -1
        }
    }

}
