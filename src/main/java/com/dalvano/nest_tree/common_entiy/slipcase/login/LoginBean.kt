/*
 * Holds a login response's user profile and two token pairs, and moves it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the eleven fields in
 * their declared order.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.login

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equality, hashing and copy cover all eleven constructor properties, tokens
 * included.
 */
data class LoginBean(
    val uid: String?,
    var gender: Int?,

    var user_id: Int?,

    var user_access_token_expire: Int?,

    var headimgurl: String?,

    var mobile: String?,

    var user_access_token: String?,

    var username: String?,

        var status: Int?,

    var access_token_expire: Int=0,

    var access_token: String?,
):Parcelable{
    /**
     * Nullable Ints come back through readValue and as? Int, so a written null, such as gender =
     * null, reads back as null rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeValue(gender)
        parcel.writeValue(user_id)
        parcel.writeValue(user_access_token_expire)
        parcel.writeString(headimgurl)
        parcel.writeString(mobile)
        parcel.writeString(user_access_token)
        parcel.writeString(username)
        parcel.writeValue(status)
        // This field is non-null, so it uses writeInt, paired with readInt in the constructor.
        // Using writeValue here would shift every later read.
        parcel.writeInt(access_token_expire)
        parcel.writeString(access_token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginBean> {
        override fun createFromParcel(parcel: Parcel): LoginBean {
            return LoginBean(parcel)
        }

        override fun newArray(size: Int): Array<LoginBean?> {
            return arrayOfNulls(size)
        }
    }

}
