// Stand-in for the old Braze SDK's user (see Appboy): the attributes are kept in one map.
package com.appboy;

import com.appboy.enums.Month;
import com.appboy.enums.NotificationSubscriptionType;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {

    private final String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public void setFirstName(String firstName) {
        attributes.put("first_name", firstName);
    }

    public void setLastName(String lastName) {
        attributes.put("last_name", lastName);
    }

    public void setEmail(String email) {
        attributes.put("email", email);
    }

    public void setCountry(String country) {
        attributes.put("country", country);
    }

    public void setAvatarImageUrl(String avatarImageUrl) {
        attributes.put("image_url", avatarImageUrl);
    }

    public void setPhoneNumber(String phoneNumber) {
        attributes.put("phone", phoneNumber);
    }

    /**
     * Only string values are taken here; Braze also has overloads for numbers, booleans and dates.
     */
    public void setCustomUserAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        attributes.put("push_subscribe", type);
    }

    public void setEmailNotificationSubscriptionType(NotificationSubscriptionType type) {
        attributes.put("email_subscribe", type);
    }

    public void setDateOfBirth(int year, Month month, int day) {
        attributes.put("dob", year + "-" + (month.ordinal() + 1) + "-" + day);
    }

    public void setLocationCustomAttribute(String key, double latitude, double longitude) {
        attributes.put(key, latitude + "," + longitude);
    }
}
