/*
 * Wraps update data in a response holder. The inner AppUpdateData can travel between components as
 * a Parcelable.
 */
package com.dorbetec.ai.aigc.data

import android.os.Parcel
import android.os.Parcelable

class AppUpdateResult {
    var data: AppUpdateData? = null

    /**
     * A published version. coercivenessUpgrade 1 forces the update; coercivenessCode is the lowest
     * version code that may stay installed.
     */
    class AppUpdateData() : Parcelable {
        var downloadUrl: String? = null
        var versionCode: Int? = null
        var versionName: String? = null
        var size: Double? = null
        var versionContent: String? = null
        var coercivenessUpgrade: Int? = null
        var coercivenessCode: Int? = null

        /**
         * Fields are read in exactly the order writeToParcel writes them. Changing one order
         * without the other shifts every later value.
         */
        constructor(parcel: Parcel) : this() {
            downloadUrl = parcel.readString()
            // readValue paired with writeValue keeps null distinct from 0. The cast works because
            // writeValue stored a type marker for the boxed value.
            versionCode = parcel.readValue(Int::class.java.classLoader) as Int?
            versionName = parcel.readString()
            size = parcel.readValue(Double::class.java.classLoader) as Double?
            versionContent = parcel.readString()
            coercivenessUpgrade = parcel.readValue(Int::class.java.classLoader) as Int?
            coercivenessCode = parcel.readValue(Int::class.java.classLoader) as Int?
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(downloadUrl)
            parcel.writeValue(versionCode)
            parcel.writeString(versionName)
            parcel.writeValue(size)
            parcel.writeString(versionContent)
            parcel.writeValue(coercivenessUpgrade)
            parcel.writeValue(coercivenessCode)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives Java the static CREATOR field that Parcelable
         * unpacking looks up.
         */
        companion object CREATOR : Parcelable.Creator<AppUpdateData> {
            override fun createFromParcel(parcel: Parcel) = AppUpdateData(parcel)

            /**
             * Every array slot starts null.
             */
            override fun newArray(size: Int) = arrayOfNulls<AppUpdateData>(size)
        }
    }
}
