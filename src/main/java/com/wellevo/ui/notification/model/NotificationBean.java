/*
 * Every field is a String that starts as null, ids and counts included, so a caller that needs a
 * number must parse it and handle null itself. The getters and setters only store and return
 * values, with no checks. From Kotlin, each getter and setter pair reads as a property named like
 * its field, so getTo_id and setTo_id become to_id.
 */
package com.wellevo.ui.notification.model;

/**
 * One entry of the notification list. notification_data is the JSON text that tells which post or
 * comment the notification opens. A plain Java bean, because its callers use both the property
 * form (bean.type = ...) and the accessor form (bean.getType()).
 */
public class NotificationBean {
    private String id;
    private String type;
    private String message;
    private String to_id;
    private String from_id;
    private String created_at;
    private String status;
    /**
     * Holds raw JSON text; a reader parses it when the notification is opened and must expect null
     * or text that is not JSON.
     */
    private String notification_data;
    private String updated_at;
    private String userImage;
    private String fullName;
    /**
     * This is kept as text as received, so a count is compared or added only after it is
     * converted.
     */
    private String allPostCount;
    private String defaultTrophyImageUrl;

    /**
     * The getter and setter names keep the fields' underscores, such as getTo_id and
     * getCreated_at, so the Kotlin property names match the field names.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNotification_data() {
        return notification_data;
    }

    public void setNotification_data(String notification_data) {
        this.notification_data = notification_data;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAllPostCount() {
        return allPostCount;
    }

    public void setAllPostCount(String allPostCount) {
        this.allPostCount = allPostCount;
    }

    public String getDefaultTrophyImageUrl() {
        return defaultTrophyImageUrl;
    }

    public void setDefaultTrophyImageUrl(String defaultTrophyImageUrl) {
        this.defaultTrophyImageUrl = defaultTrophyImageUrl;
    }
}
