/*
 * Holds one tag record with an id, a title, two timestamps, a selected flag and a status, and can
 * be passed between Android components as a Parcel. The fields are public through @JvmField and
 * are also reachable through the explicit getters and setters. The parcel constructor and
 * writeToParcel must handle the six fields in the same order so that a tag rebuilt by CREATOR
 * matches the one that was written.
 */
package com.wellevo.ui.communityforum.model

import android.os.Parcel
import android.os.Parcelable

class TagListBean() : Parcelable {
    @JvmField var id: String? = null

    @JvmField var title: String? = null

    @JvmField var created_at: String? = null

    @JvmField var updated_at: String? = null

    @JvmField var selected: Boolean? = null

    @JvmField var status: String? = null

    /**
     * The read order here must match the write order in writeToParcel. Swapping two reads would
     * put one field's value into another.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        // selected is written with writeValue, so a null flag stays null after the round trip. The
        // safe cast also yields null if the parcel holds something other than a Boolean.
        selected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        status = parcel.readString()
    }

    /**
     * The setters take non-null values, so clearing a field back to null is only possible by
     * assigning the public field directly.
     */
    fun setStatus(status: String) {
        this.status = status
    }

    fun getStatus(): String? {
        return status
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun getSelected(): Boolean? {
        return selected
    }

    fun getId(): String? {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getCreatedAt(): String? {
        return created_at
    }

    fun setCreatedAt(created_at: String) {
        this.created_at = created_at
    }

    fun getUpdatedAt(): String? {
        return updated_at
    }

    fun setUpdatedAt(updated_at: String) {
        this.updated_at = updated_at
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeValue(selected)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TagListBean> {
        override fun createFromParcel(parcel: Parcel): TagListBean {
            return TagListBean(parcel)
        }

        override fun newArray(size: Int): Array<TagListBean?> {
            return arrayOfNulls(size)
        }
    }
}
