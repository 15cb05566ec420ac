package com.example.savefromNew.main.usecases

import android.os.Parcel
import android.os.Parcelable
import androidx.dynamicanimation.animation.c
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.files.common.entities.MediaType
import kotlinx.coroutines.flow.Flow

class SubscribeBadgesStatesUseCase(
    private val dataBase: Database,
) : c<Map<MediaType, SubscribeBadgesStatesUseCase.BadgesState>>(2) {

    /**
     * Each call of the returned lambda builds a new BadgesStatesFlow over the download observer.
     */
    override fun c(): () -> Flow<Map<MediaType, BadgesState>> = {
        BadgesStatesFlow(dataBase.downloadDao().observeDownloads(), this)
    }

    sealed class BadgesState : Parcelable {
        data class Success(val count: Int) : BadgesState() {

            override fun describeContents(): Int = 0

            /**
             * Success writes exactly one int, the count. createFromParcel must read it back in the
             * same order.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(count)
            }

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
         * Empty, Paused and Running are plain classes, so equality is by identity. Their creators
         * return the shared EMPTY, PAUSED and RUNNING instances, so unparcelled values still equal
         * them.
         */
        class Empty : BadgesState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // A placeholder int is written so every subtype puts one int in the parcel.
                // createFromParcel reads it and discards it.
                out.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<Empty> {

                val EMPTY: Empty = Empty()

                override fun createFromParcel(parcel: Parcel): Empty {
                    // The int is read only to move past it in the parcel. Its value is ignored.
                    return parcel.readInt().let {
                        EMPTY
                    }
                }

                override fun newArray(size: Int): Array<Empty?> {
                    return arrayOfNulls(size)
                }
            }
        }

        class Paused : BadgesState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<Paused> {

                val PAUSED: Paused = Paused()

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

        class Running : BadgesState() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<Running> {

                val RUNNING: Running = Running()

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
         * Default map setting each of the three media types to the shared Empty instance.
         */
        val badgesByType = mapOf(
            MediaType.VIDEO to BadgesState.Empty.EMPTY,
            MediaType.AUDIO to BadgesState.Empty.EMPTY,
            MediaType.IMAGE to BadgesState.Empty.EMPTY,
        )
    }
}
