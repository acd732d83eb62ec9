/*
 * Parcelable holder for one help question and its answer, rebuilt by the CREATOR companion through
 * the Parcel constructor.
 */
package com.dalvano.nest_tree.common_entiy.shell.mine

import android.os.Parcel
import android.os.Parcelable

/**
 * 常见问题（content 为 HTML）
 */
data class ProblemEntiy(
    var title: String? = "",
    var content: String? = ""
) : Parcelable {

    /**
     * Reads must follow the write order in writeToParcel, title then content, or the two fields
     * would come back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProblemEntiy> {
        override fun createFromParcel(parcel: Parcel): ProblemEntiy {
            return ProblemEntiy(parcel)
        }

        override fun newArray(size: Int): Array<ProblemEntiy?> {
            return arrayOfNulls(size)
        }
    }
}
