/*
 * Parcelable address. CREATOR rebuilds instances through the Parcel constructor so that Android
 * can pass them in Intents and Bundles.
 */
package com.dalvano.nest_tree.common_entiy.shell.mine

import android.os.Parcel
import android.os.Parcelable

/**
 * 收货地址（type 1 为默认地址）；回收仓库地址只带 customer、mobile、back_address
 */
data class AddressEntiy(
    var id: Int = 0,
    var addressee: String = "",
    var mobile: String = "",
    var province: String = "",
    var city: String = "",
    var area: String = "",
    var detail_address: String = "",
    var post_code: String = "",
    var type: Int = 0,
    var customer: String = "",
    var back_address: String = ""
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Eleven writes: ints for id and type, strings for the rest. A new field must be added here
     * and in the Parcel constructor at the same position, or every later field is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(addressee)
        parcel.writeString(mobile)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(area)
        parcel.writeString(detail_address)
        parcel.writeString(post_code)
        parcel.writeInt(type)
        parcel.writeString(customer)
        parcel.writeString(back_address)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, as the Parcelable contract requires a static field of that name.
     */
    companion object CREATOR : Parcelable.Creator<AddressEntiy> {
        override fun createFromParcel(parcel: Parcel): AddressEntiy {
            return AddressEntiy(parcel)
        }

        override fun newArray(size: Int): Array<AddressEntiy?> {
            return arrayOfNulls(size)
        }
    }
}
