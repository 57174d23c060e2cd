/*
 * Describes one local media file, with its paths, size, type, optional duration and time,
 * compression and selection flags, so it can be sent between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must stay in step field by field. A shared pool lets
 * callers reuse instances: obtain takes one from the pool or builds a blank one, and recycle puts
 * it back.
 */
package com.galderia.su.ui.moment

import android.os.Parcel
import android.os.Parcelable
import androidx.core.util.Pools

data class LocalMediaData(
    var path: String,
    var realPath: String,
    var name: String,
    var size: Long,
    var duration: Long? = null,
    var mimeType: String,
    var videoThumbPath: String = "",
    var compressPath: String = "",
    var compressed: Boolean = false,
    var selction: Boolean = false,
    var time: Long? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change in either place
     * shifts every later field. A null string becomes empty, and duration and time come back null
     * if they were written as null.
     */
    constructor(parcel: Parcel) : this(
        path = parcel.readString().orEmpty(),
        realPath = parcel.readString().orEmpty(),
        name = parcel.readString().orEmpty(),
        size = parcel.readLong(),
        duration = parcel.readValue(Long::class.java.classLoader) as? Long,
        mimeType = parcel.readString().orEmpty(),
        videoThumbPath = parcel.readString().orEmpty(),
        compressPath = parcel.readString().orEmpty(),
        compressed = parcel.readByte() != 0.toByte(),
        selction = parcel.readByte() != 0.toByte(),
        time = parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(realPath)
        parcel.writeString(name)
        parcel.writeLong(size)
        parcel.writeValue(duration)
        parcel.writeString(mimeType)
        parcel.writeString(videoThumbPath)
        parcel.writeString(compressPath)
        // Each boolean takes one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        parcel.writeByte(if (compressed) 1 else 0)
        parcel.writeByte(if (selction) 1 else 0)
        parcel.writeValue(time)
    }

    override fun describeContents(): Int = 0

    /**
     * time is left out of this text, unlike the data-class default.
     */
    override fun toString(): String {
        return "LocalMediaData(path='$path', realPath='$realPath', name='$name', size=$size, duration=$duration, mimeType='$mimeType', videoThumbPath='$videoThumbPath', compressPath='$compressPath', compressed=$compressed, selction=$selction)"
    }

    /**
     * Returns this instance to the shared pool so obtain can hand it out again. The caller must
     * not use it afterwards.
     */
    fun recycle() {
        pools.release(this)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocalMediaData> = object : Parcelable.Creator<LocalMediaData> {
            override fun createFromParcel(parcel: Parcel): LocalMediaData {
                return LocalMediaData(parcel)
            }

            override fun newArray(size: Int): Array<LocalMediaData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Synchronized, so threads can share it, and it holds at most 30 idle instances.
         */
        private val pools: Pools.SynchronizedPool<LocalMediaData> = Pools.SynchronizedPool(30)

        /**
         * All strings are empty, size is 0, flags are false and nullable fields are null.
         */
        private fun createEmpty(): LocalMediaData {
            return LocalMediaData("", "", "", 0L, mimeType = "")
        }

        fun obtain(): LocalMediaData {
            return pools.acquire() ?: createEmpty()
        }
    }

}
