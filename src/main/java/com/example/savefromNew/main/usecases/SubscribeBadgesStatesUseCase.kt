/*
 * Gives per-media-type badge states by wrapping the download DAO's observer, with its null
 * emissions dropped, in a BadgesStatesFlow. BadgesState is Parcelable so it can travel in a
 * Bundle. Success carries a count, while Empty, Paused and Running are singletons. badgesByType is
 * the all-Empty starting map.
 */
package com.example.savefromNew.main.usecases

import android.os.Parcel
import android.os.Parcelable
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.files.common.entities.MediaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class SubscribeBadgesStatesUseCase(
    private val dataBase: Database,
) {

    /**
     * Each call builds a new BadgesStatesFlow over the download observer.
     */
    operator fun invoke(): Flow<Map<MediaType, BadgesState>> =
        BadgesStatesFlow(dataBase.downloadDao().observeAll().filterNotNull(), this)

    /**
     * Each subclass writes only its own data and no type marker, so it must be read back with that
     * same subclass's CREATOR.
     */
    sealed class BadgesState : Parcelable {
        data class Success(val count: Int) : BadgesState() {

            override fun describeContents(): Int = 0

            /**
             * The count is the only field. For example, Success(3) writes 3, and createFromParcel
             * reads it back as Success(3).
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(count)
            }

            /**
             * Because this companion is named CREATOR, Kotlin emits a static CREATOR field on
             * Success, which is where Android's Parcelable lookup finds the creator.
             */
            companion object CREATOR : Parcelable.Creator<Success> {
                override fun createFromParcel(parcel: Parcel): Success {
                    return Success(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Success?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Empty, Paused and Running are objects. Their creators return the shared EMPTY, PAUSED
         * and RUNNING instances, so unparcelled values still equal them.
         */
        object Empty : BadgesState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The 1 is only a marker, and createFromParcel reads it and then ignores it.
                out.writeInt(1)
            }

            val EMPTY: Empty = this

            @JvmField
            val CREATOR = object : Parcelable.Creator<Empty> {

                override fun createFromParcel(parcel: Parcel): Empty {
                    // Reading the int moves the parcel past what writeToParcel wrote, even though
                    // the value is not used.
                    return parcel.readInt().let {
                        EMPTY
                    }
                }

                override fun newArray(size: Int): Array<Empty?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Paused : BadgesState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // This is the same single-int marker that Empty writes.
                out.writeInt(1)
            }

            val PAUSED: Paused = this

            @JvmField
            val CREATOR = object : Parcelable.Creator<Paused> {

                override fun createFromParcel(parcel: Parcel): Paused {
                    return parcel.readInt().let {
                        PAUSED
                    }
                }

                override fun newArray(size: Int): Array<Paused?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Running : BadgesState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // This is the same single-int marker, and the creator reads it and then ignores
                // it.
                out.writeInt(1)
            }

            val RUNNING: Running = this

            @JvmField
            val CREATOR = object : Parcelable.Creator<Running> {

                override fun createFromParcel(parcel: Parcel): Running {
                    return parcel.readInt().let {
                        RUNNING
                    }
                }

                override fun newArray(size: Int): Array<Running?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Only video, audio and image have entries, and each starts at Empty. The map is
         * read-only.
         */
        val badgesByType = mapOf(
            MediaType.VIDEO to BadgesState.Empty.EMPTY,
            MediaType.AUDIO to BadgesState.Empty.EMPTY,
            MediaType.IMAGE to BadgesState.Empty.EMPTY,
        )
    }
}
