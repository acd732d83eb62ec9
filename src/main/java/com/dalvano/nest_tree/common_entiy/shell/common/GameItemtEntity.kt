/*
 * A game list entry with cover, id, name, recover, rent and sale prices, platform, language and
 * tags, made Parcelable so Android components can pass it through a Parcel. The secondary
 * constructor and writeToParcel must stay in step.
 */
package com.dalvano.nest_tree.common_entiy.shell.common

import android.os.Parcel
import android.os.Parcelable

data class GameItemtEntity(
    var cover_url: String? = "",
    var game_id: Int = 0,
    var game_name: String? = "",
    var is_official_chinese: Int = 0,
    var recover_price: String? = "",
    var rent_price: String? = "",
    var price: String? = "",
    var platform: String? = "",
    var language: String? = "",
    var tags: String? = ""
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later read, so game_id would be read from bytes written for a string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover_url)
        parcel.writeInt(game_id)
        parcel.writeString(game_name)
        parcel.writeInt(is_official_chinese)
        parcel.writeString(recover_price)
        parcel.writeString(rent_price)
        parcel.writeString(price)
        parcel.writeString(platform)
        parcel.writeString(language)
        parcel.writeString(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only is_official_chinese == 1 gives the Chinese label, and 0 or any other value gives
     * English. JvmName sets the Java getter name to getIsChinese.
     */
    @get:JvmName("getIsChinese")
    val isChinese: String
        get() = if (is_official_chinese == 1) "中文" else "英文"

    companion object CREATOR : Parcelable.Creator<GameItemtEntity> {
        override fun createFromParcel(parcel: Parcel): GameItemtEntity {
            return GameItemtEntity(parcel)
        }

        override fun newArray(size: Int): Array<GameItemtEntity?> {
            return arrayOfNulls(size)
        }
    }
}
