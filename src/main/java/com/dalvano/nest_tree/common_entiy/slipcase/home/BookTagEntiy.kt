/*
 * Holds a paged book result and a list of book types. Outside code can read both but only this
 * class can assign them, and a Parcelable CREATOR lets Android rebuild instances.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class BookTagEntiy(`in`: Parcel?) : Parcelable {
    var book: BookBean? = null
        private set
    var type: List<TypeBean>? = null
        private set

    class BookBean {
        /**
         * current_page : 1
         * data : []
         * last_page : 0
         * per_page : 15
         * total : 0
         */
        private var current_page: Int? = null
        private var data: List<*>? = null
        private var last_page: Int? = null
        private var per_page: String? = null
        private var total: Int? = null

    }

    /**
     * Each type pairs a numeric id with a display name; the setters are private, so callers can
     * only read them.
     */
    class TypeBean {
        /**
         * book_type_id : 1
         * type_name : 简体中文
         */
        var book_type_id: Int? = null
            private set
        var type_name: String? = null
            private set

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookTagEntiy?> = object : Parcelable.Creator<BookTagEntiy?> {
            override fun createFromParcel(`in`: Parcel): BookTagEntiy? {
                return BookTagEntiy(`in`)
            }

            override fun newArray(size: Int): Array<BookTagEntiy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
