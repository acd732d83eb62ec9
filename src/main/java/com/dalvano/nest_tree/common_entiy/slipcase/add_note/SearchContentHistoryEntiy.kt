/*
 * Stores one search text as a Room table row and also passes it through parcels. Both the write
 * side and the read side handle the id before the content.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class SearchContentHistoryEntiy(
    @PrimaryKey(autoGenerate = true)
    var search_id:Long? =null,
    var content: String?=null,
):Parcelable{
    /**
     * Starts from the null defaults, then fills in the id and the text. readValue keeps a null id
     * null, and Room's autoGenerate key treats a null id as not yet assigned on insert.
     */
    constructor(parcel: Parcel) : this() {
        search_id = parcel.readValue(Long::class.java.classLoader) as? Long
        content = parcel.readString()
    }

    override fun toString(): String {
        return "SearchContentHistoryEntiy(search_id=$search_id, content=$content)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(search_id)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchContentHistoryEntiy> {
        override fun createFromParcel(parcel: Parcel): SearchContentHistoryEntiy {
            return SearchContentHistoryEntiy(parcel)
        }

        override fun newArray(size: Int): Array<SearchContentHistoryEntiy?> {
            return arrayOfNulls(size)
        }
    }


}
