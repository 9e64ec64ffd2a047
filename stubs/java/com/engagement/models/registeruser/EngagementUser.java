// Stand-in for the engagement SDK's user (see com.engagement.EngagementSdk): the values the app sets.
package com.engagement.models.registeruser;

public class EngagementUser {

    private String firstName;
    private String lastName;
    private String userID;
    private String companyKey;
    private String phoneNumber;
    private String country;
    private String longitude;
    private String latitude;
    private String email;
    private String pushNotificationHeaderBackgroundColor;
    private String pushNotificationHeaderTitleTextColor;
    private String pushNotificationHeaderBodyTextColor;
    private String pushNotificationHeaderImage;
    private String imagesDirectoryName;
    private String profileImageURL;
    private boolean isActive;
    private boolean pushBannerIconHidden;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCompanyKey(String companyKey) {
        this.companyKey = companyKey;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPushNotificationHeaderBackgroundColor(String pushNotificationHeaderBackgroundColor) {
        this.pushNotificationHeaderBackgroundColor = pushNotificationHeaderBackgroundColor;
    }

    public void setPushNotificationHeaderTitleTextColor(String pushNotificationHeaderTitleTextColor) {
        this.pushNotificationHeaderTitleTextColor = pushNotificationHeaderTitleTextColor;
    }

    public void setPushNotificationHeaderBodyTextColor(String pushNotificationHeaderBodyTextColor) {
        this.pushNotificationHeaderBodyTextColor = pushNotificationHeaderBodyTextColor;
    }

    public void setPushNotificationHeaderImage(String pushNotificationHeaderImage) {
        this.pushNotificationHeaderImage = pushNotificationHeaderImage;
    }

    public void setImagesDirectoryName(String imagesDirectoryName) {
        this.imagesDirectoryName = imagesDirectoryName;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setPushBannerIconHidden(boolean pushBannerIconHidden) {
        this.pushBannerIconHidden = pushBannerIconHidden;
    }

    public String getUserID() {
        return userID;
    }
}
