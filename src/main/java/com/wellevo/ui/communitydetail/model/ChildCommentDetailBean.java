/*
 * Holds one reply's fields as strings, with only the pro flag typed as a Boolean. Each field is
 * private and reached only through its accessors. Counts such as totalLikeCount stay strings, so
 * arithmetic on them needs parsing first.
 */
package com.wellevo.ui.communitydetail.model;

/**
 * One reply to a comment. A plain Java bean, because its callers use both the accessor form
 * (getUserName(), setLiked(...), isProUser()) and the property form (bean.userName,
 * bean.isLiked = ...). The like flag is "1" or "0".
 */
public class ChildCommentDetailBean {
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
     * Defaults to false, so a reply whose data never sets it reads as not pro; setProUser(null)
     * can still make isProUser return null.
     */
    private Boolean proUser = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
     * Returns the raw "1" or "0" string, not a boolean; despite the is prefix, compare the result
     * with equals.
     */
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

    public void setAllPostCount(String allPostCount) {
        this.allPostCount = allPostCount;
    }

    public String getTotalLikeCount() {
        return totalLikeCount;
    }

    public void setTotalLikeCount(String totalLikeCount) {
        this.totalLikeCount = totalLikeCount;
    }

    /**
     * Returns a boxed Boolean, so unboxing a null value in a condition throws
     * NullPointerException.
     */
    public Boolean isProUser() {
        return proUser;
    }

    public void setProUser(Boolean proUser) {
        this.proUser = proUser;
    }
}
