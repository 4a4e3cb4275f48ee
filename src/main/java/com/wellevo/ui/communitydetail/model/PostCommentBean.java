/*
 * Carries one comment's fields through private fields and public accessors, all as strings except
 * the Boolean pro flag. Serializable works because every field is a String or a Boolean, both of
 * which are serializable. That lets the bean be put into an Intent or Bundle whole.
 */
package com.wellevo.ui.communitydetail.model;

import java.io.Serializable;

/**
 * One top-level comment on a post. It travels between screens as a Serializable extra. A plain
 * Java bean, because its callers use both the property form (bean.id = ...) and the accessor form
 * (bean.setId(...)). The like flag is "1" or "0": GetPostDetailResponse stores it as liked, the
 * screens read and update it as isLiked.
 */
public class PostCommentBean implements Serializable {
    private String id;
    private String postId;
    private String userId;
    private String comment;
    private String liked;
    private String created_at;
    private String childCommentCount;
    private String userImage;
    private String userName;
    private String allPostCount;
    private String totalLikeCount;
    /**
     * Starts as false; setIsProUSer(null) makes getIsProUSer return null, which throws if unboxed.
     */
    private Boolean isProUSer = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * getLiked and isLiked read the same field, so either accessor sees an update made through
     * setLiked.
     */
    public String getLiked() {
        return liked;
    }

    public String isLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * A count kept as a string, for example "3", so it must be parsed before any arithmetic.
     */
    public String getChildCommentCount() {
        return childCommentCount;
    }

    public void setChildCommentCount(String childCommentCount) {
        this.childCommentCount = childCommentCount;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAllPostCount() {
        return allPostCount;
    }

    public void setAllPostCount(String allPostCount) {
        this.allPostCount = allPostCount;
    }

    /**
     * Also a string: incrementing it means Integer.parseInt, adding one, then String.valueOf to
     * store it back.
     */
    public String getTotalLikeCount() {
        return totalLikeCount;
    }

    public void setTotalLikeCount(String totalLikeCount) {
        this.totalLikeCount = totalLikeCount;
    }

    public Boolean getIsProUSer() {
        return isProUSer;
    }

    public void setIsProUSer(Boolean isProUSer) {
        this.isProUSer = isProUSer;
    }
}
