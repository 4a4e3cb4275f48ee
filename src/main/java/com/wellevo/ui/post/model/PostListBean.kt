/*
 * Holds one post entry as a Java-serializable bean: ids, title, text, timestamps, counts, author
 * data, trophy data and like state, all as nullable Strings, plus two Boolean flags that start
 * false. Each field is public through @JvmField, which stops Kotlin from generating accessors, so
 * the hand-written get and set methods sit beside the fields without signature clashes. Setters
 * take non-null arguments, but the fields can still be set to null directly, and the getters that
 * use !! then throw.
 */
package com.wellevo.ui.post.model

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java object serialization; every field is a
 * String or Boolean, both of which are serializable.
 */
class PostListBean : Serializable {
    @JvmField var from: String? = null
    @JvmField var trophyImage: String? = null
    @JvmField var user_stats: String? = null
    @JvmField var trophyTitle: String? = null
    @JvmField var id: String? = null
    @JvmField var userId: String? = null
    /**
     * Counts are stored as text, so callers must parse them before doing any arithmetic.
     */
    @JvmField var commentCount: String? = null
    @JvmField var likeCount: String? = null
    @JvmField var title: String? = null
    @JvmField var description: String? = null
    @JvmField var updated_at: String? = null
    @JvmField var created_at: String? = null
    @JvmField var isLike: String? = null
    @JvmField var selectedTagArrayList: String? = null
    @JvmField var userProfile: String? = null
    @JvmField var userName: String? = null
    @JvmField var trophyId: String? = null
    @JvmField var totalPost: String? = null
    /**
     * Nullable but defaulting to false, so getIsPostValaible returns false until set and throws
     * only if the field is assigned null directly.
     */
    @JvmField var isPostValaible: Boolean? = false
    @JvmField var isProUSer: Boolean? = false

    fun getTotalPost(): String? {
        return totalPost
    }

    fun setTotalPost(totalPost: String?) {
        this.totalPost = totalPost
    }

    fun setIsProUSer(isProUSer: Boolean) {
        this.isProUSer = isProUSer
    }

    fun getIsProUSer(): Boolean {
        return isProUSer!!
    }

    fun setTrophyId(trophyId: String) {
        this.trophyId = trophyId
    }

    /**
     * Unlike most getters here, this one uses !!, so it throws NullPointerException when no trophy
     * id was set, since the field starts null.
     */
    fun getTrophyId(): String {
        return trophyId!!
    }

    fun setUserStat(user_stats: String) {
        this.user_stats = user_stats
    }

    /**
     * Reads user_stats under a different accessor name and throws NullPointerException if it was
     * never set.
     */
    fun getUserStat(): String {
        return user_stats!!
    }

    fun setSelectedTagArrayList(selectedTagArrayList: String) {
        this.selectedTagArrayList = selectedTagArrayList
    }

    fun getSelectedTagArrayList(): String? {
        return selectedTagArrayList
    }

    fun setIsLike(isLike: String) {
        this.isLike = isLike
    }

    fun setIsPostValaible(value: Boolean) {
        isPostValaible = value
    }

    fun getIsPostValaible(): Boolean {
        return isPostValaible!!
    }

    /**
     * Throws NullPointerException if setIsLike was never called, as isLike starts null.
     */
    fun getIsLike(): String {
        return isLike!!
    }

    fun setId(id: String) {
        this.id = id
    }

    fun setCommentCount(commentCount: String) {
        this.commentCount = commentCount
    }

    fun getCommentCount(): String? {
        return commentCount
    }

    fun setLikeCount(likeCount: String) {
        this.likeCount = likeCount
    }

    fun getLikeCount(): String? {
        return likeCount
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setTrophyImage(trophyImage: String) {
        this.trophyImage = trophyImage
    }

    fun getTrophyImage(): String? {
        return trophyImage
    }

    fun setTrophyTitle(trophyTitle: String) {
        this.trophyTitle = trophyTitle
    }

    fun getTrophyTitle(): String? {
        return trophyTitle
    }

    fun getFrom(): String? {
        return from
    }

    fun setFrom(from: String) {
        this.from = from
    }

    fun setDescription(description: String) {
        this.description = description
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun setUserName(userName: String) {
        this.userName = userName
    }

    fun getUserName(): String? {
        return userName
    }

    fun getUserId(): String? {
        return userId
    }

    fun setUserProfile(userProfile: String) {
        this.userProfile = userProfile
    }

    fun getUserProfile(): String? {
        return userProfile
    }

    fun setCreated_at(created_at: String) {
        this.created_at = created_at
    }

    fun setUpdated_at(updated_at: String) {
        this.updated_at = updated_at
    }

    fun getId(): String? {
        return id
    }

    fun getTitle(): String? {
        return title
    }

    fun getDescription(): String? {
        return description
    }

    fun getCreated_at(): String? {
        return created_at
    }

    fun getUpdated_at(): String? {
        return updated_at
    }
}
