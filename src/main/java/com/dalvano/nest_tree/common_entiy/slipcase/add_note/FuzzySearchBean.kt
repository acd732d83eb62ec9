/*
 * Carries a book name and a game name through Android parcels. The constructor reads the two
 * strings in the same order that writeToParcel writes them, so both sides must change together.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable

class FuzzySearchBean(parcel: Parcel) : Parcelable {
    var book_name: String? = ""
    var game_name: String? = ""

    /**
     * Runs after the empty-string initializers, so an unparceled null replaces the default value.
     */
    init {
        book_name = parcel.readString()
        game_name = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(book_name)
        dest.writeString(game_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuzzySearchBean> {
        override fun createFromParcel(parcel: Parcel): FuzzySearchBean {
            return FuzzySearchBean(parcel)
        }

        override fun newArray(size: Int): Array<FuzzySearchBean?> {
            return arrayOfNulls(size)
        }
    }


}
