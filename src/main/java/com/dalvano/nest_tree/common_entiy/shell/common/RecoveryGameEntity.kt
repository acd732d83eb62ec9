package com.dalvano.nest_tree.common_entiy.shell.common

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecoveryGameEntity(
        @PrimaryKey(autoGenerate = false)
        var time: Long=0L,
        var game_id: Int=-1,//游戏id
        var language: String?="",
        var pack: Int=-1,//有无原包装1有 2无
        var game_cover: String?="",
        var game_name: String?="",//游戏名字
        var game_price: String?="",//价格
        var game_edition: Int=1//游戏版本id
):Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: long, int, string, int, three strings, int.
     * Reordering either side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt())

    /**
     * Android finds this creator by the name CREATOR when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RecoveryGameEntity> {
        override fun createFromParcel(parcel: Parcel): RecoveryGameEntity {
            return RecoveryGameEntity(parcel)
        }

        override fun newArray(size: Int): Array<RecoveryGameEntity?> {
            return arrayOfNulls(size)
        }
    }

    val packText: String?
        get() {
            // Only pack equal to 2 gives the no-packaging label; 1, the default -1 and any other
            // value give the intact label.
            return if (pack == 2) {
                " 无原包装"
            } else {
                " 原包装完好"
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeInt(game_id)
        parcel.writeString(language)
        parcel.writeInt(pack)
        parcel.writeString(game_cover)
        parcel.writeString(game_name)
        parcel.writeString(game_price)
        parcel.writeInt(game_edition)
    }

    override fun describeContents(): Int {
        return 0
    }
}
