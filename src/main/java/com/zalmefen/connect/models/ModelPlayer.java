/*
 * Holds one player profile decoded from JSON through Gson, where each @SerializedName annotation
 * ties a field to its JSON key, and lets the same object move between Android components as a
 * Parcelable. A Parcel is a flat stream with no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order. The CREATOR field is how the
 * platform reaches that constructor. The nested list of ModelPlayerProduct entries is written last
 * and read last.
 */
package com.zalmefen.connect.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Boxed Integer fields are used instead of int, so a missing or null JSON value stays null rather
 * than becoming zero. The parcel code below keeps that null through a round trip.
 */
public class ModelPlayer implements Parcelable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("userId")
    @Expose
    private Integer userId;

    @SerializedName("badgevillePlayerId")
    @Expose
    private String badgevillePlayerId;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("profile_image")
    @Expose
    private String profileImage;

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * This is an Integer from the is_questions_answered key, not a boolean, so callers compare the
     * number themselves. Null means the key was absent.
     */
    @SerializedName("is_questions_answered")
    @Expose
    private Integer isQuestionsAnswered;

    @SerializedName("about_me")
    @Expose
    private String aboutMe;

    @SerializedName("user_creation_date")
    @Expose
    private String userCreationDate;

    @SerializedName("player_creation_date")
    @Expose
    private String playerCreationDate;

    /**
     * redemptionsCount arrives as a String even though it names a count. Callers must parse it and
     * must handle a null or non-numeric value.
     */
    @SerializedName("redemptionsCount")
    @Expose
    private String redemptionsCount;

    /**
     * Starts as an empty list. Gson builds the object through the public no-arg constructor, so
     * JSON without a products key leaves the list empty. An explicit JSON null still sets the
     * field to null.
     */
    @SerializedName("products")
    @Expose
    private List<ModelPlayerProduct> products = new ArrayList<ModelPlayerProduct>();

    @SerializedName("member_since")
    @Expose
    private String memberSince;

    /**
     * savings is kept as text, while the four *_int fields below hold numeric savings figures
     * under their own keys. Nothing here keeps the text and the numbers in agreement.
     */
    @SerializedName("savings")
    @Expose
    private String savings;

    @SerializedName("savings_yearly_int")
    @Expose
    private Integer savingsYearlyInt;

    @SerializedName("savings_lifetime_int")
    @Expose
    private Integer savingsLifetimeInt;

    @SerializedName("savings_monthly_avg_int")
    @Expose
    private Integer savingsMonthlyAvgInt;

    @SerializedName("savings_yearly_avg_int")
    @Expose
    private Integer savingsYearlyAvgInt;

    /**
     * This field takes its value from the JSON key img. The annotation decides the key, not the
     * field name, so changing the string here changes which key is read.
     */
    @SerializedName("img")
    @Expose
    private String currency;

    /**
     * @return The aboutMe
     */
    public String getAboutMe() {
        return aboutMe;
    }

    /**
     * @param aboutMe The about_me
     */
    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    /**
     * @return The badgevillePlayerId
     */
    public String getBadgevillePlayerId() {
        return badgevillePlayerId;
    }

    /**
     * @param badgevillePlayerId The badgevillePlayerId
     */
    public void setBadgevillePlayerId(String badgevillePlayerId) {
        this.badgevillePlayerId = badgevillePlayerId;
    }

    /**
     * @return The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @param country The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The first_name
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        // Returns null when the JSON had no id. Assigning the result to an int unboxes it and
        // throws NullPointerException in that case.
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The isQuestionsAnswered
     */
    public Integer getIsQuestionsAnswered() {
        return isQuestionsAnswered;
    }

    /**
     * @param isQuestionsAnswered The is_questions_answered
     */
    public void setIsQuestionsAnswered(Integer isQuestionsAnswered) {
        this.isQuestionsAnswered = isQuestionsAnswered;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The last_name
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The memberSince
     */
    public String getMemberSince() {
        return memberSince;
    }

    /**
     * @param memberSince The member_since
     */
    public void setMemberSince(String memberSince) {
        this.memberSince = memberSince;
    }

    /**
     * @return The playerCreationDate
     */
    public String getPlayerCreationDate() {
        return playerCreationDate;
    }

    /**
     * @param playerCreationDate The player_creation_date
     */
    public void setPlayerCreationDate(String playerCreationDate) {
        this.playerCreationDate = playerCreationDate;
    }

    /**
     * @return The products
     */
    public List<ModelPlayerProduct> getProducts() {
        // Returns the stored list itself, not a copy. Changes a caller makes to it show up in this
        // player and in any later parcel written from it.
        return products;
    }

    /**
     * @param products The products
     */
    public void setProducts(List<ModelPlayerProduct> products) {
        this.products = products;
    }

    /**
     * @return The profileImage
     */
    public String getProfileImage() {
        return profileImage;
    }

    /**
     * @param profileImage The profile_image
     */
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * @return The redemptionsCount
     */
    public String getRedemptionsCount() {
        return redemptionsCount;
    }

    /**
     * @param redemptionsCount The redemptionsCount
     */
    public void setRedemptionsCount(String redemptionsCount) {
        this.redemptionsCount = redemptionsCount;
    }

    /**
     * @return The savings
     */
    public String getSavings() {
        return savings;
    }

    /**
     * @param savings The savings
     */
    public void setSavings(String savings) {
        this.savings = savings;
    }

    /**
     * @return The savingsLifetimeInt
     */
    public Integer getSavingsLifetimeInt() {
        return savingsLifetimeInt;
    }

    /**
     * @param savingsLifetimeInt The savings_lifetime_int
     */
    public void setSavingsLifetimeInt(Integer savingsLifetimeInt) {
        this.savingsLifetimeInt = savingsLifetimeInt;
    }

    /**
     * @return The savingsMonthlyAvgInt
     */
    public Integer getSavingsMonthlyAvgInt() {
        return savingsMonthlyAvgInt;
    }

    /**
     * @param savingsMonthlyAvgInt The savings_monthly_avg_int
     */
    public void setSavingsMonthlyAvgInt(Integer savingsMonthlyAvgInt) {
        this.savingsMonthlyAvgInt = savingsMonthlyAvgInt;
    }

    /**
     * @return The savingsYearlyAvgInt
     */
    public Integer getSavingsYearlyAvgInt() {
        return savingsYearlyAvgInt;
    }

    /**
     * @param savingsYearlyAvgInt The savings_yearly_avg_int
     */
    public void setSavingsYearlyAvgInt(Integer savingsYearlyAvgInt) {
        this.savingsYearlyAvgInt = savingsYearlyAvgInt;
    }

    /**
     * @return The savingsYearlyInt
     */
    public Integer getSavingsYearlyInt() {
        return savingsYearlyInt;
    }

    /**
     * @param savingsYearlyInt The savings_yearly_int
     */
    public void setSavingsYearlyInt(Integer savingsYearlyInt) {
        this.savingsYearlyInt = savingsYearlyInt;
    }

    /**
     * @return The userCreationDate
     */
    public String getUserCreationDate() {
        return userCreationDate;
    }

    /**
     * @param userCreationDate The user_creation_date
     */
    public void setUserCreationDate(String userCreationDate) {
        this.userCreationDate = userCreationDate;
    }

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Returns the string carried by the img key, or null when that key was absent.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed Integers go through writeValue, which writes a type tag before the value. This
        // lets a null be recorded as null, where writeInt would fail while unboxing.
        dest.writeValue(this.id);
        dest.writeValue(this.userId);
        // writeString accepts null, and the matching readString returns null.
        dest.writeString(this.badgevillePlayerId);
        dest.writeString(this.email);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.profileImage);
        dest.writeString(this.country);
        dest.writeValue(this.isQuestionsAnswered);
        dest.writeString(this.aboutMe);
        dest.writeString(this.userCreationDate);
        dest.writeString(this.playerCreationDate);
        dest.writeString(this.redemptionsCount);
        dest.writeString(this.memberSince);
        dest.writeString(this.savings);
        dest.writeValue(this.savingsYearlyInt);
        dest.writeValue(this.savingsLifetimeInt);
        dest.writeValue(this.savingsMonthlyAvgInt);
        dest.writeValue(this.savingsYearlyAvgInt);
        // currency is written just before products, which is not its place in the field list. The
        // Parcel constructor reads it at the same spot; moving one without the other shifts every
        // later read.
        dest.writeString(this.currency);
        // writeList writes the element count, then each element through writeValue. Every
        // ModelPlayerProduct must therefore be a type that writeValue accepts.
        dest.writeList(this.products);
    }

    /**
     * This public no-arg constructor is used when building a player from JSON or through setters.
     * The products field initializer runs here, giving an empty list.
     */
    public ModelPlayer() {
    }

    /**
     * Rebuilds a player from a parcel, reading fields in the exact order writeToParcel wrote them.
     * It is reached through CREATOR.
     */
    protected ModelPlayer(Parcel in) {
        // readValue returns the boxed value, or null, as written. If the stream is out of step and
        // a different type sits at this position, the cast throws ClassCastException.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.badgevillePlayerId = in.readString();
        this.email = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.profileImage = in.readString();
        this.country = in.readString();
        this.isQuestionsAnswered = (Integer) in.readValue(Integer.class.getClassLoader());
        this.aboutMe = in.readString();
        this.userCreationDate = in.readString();
        this.playerCreationDate = in.readString();
        this.redemptionsCount = in.readString();
        this.memberSince = in.readString();
        this.savings = in.readString();
        this.savingsYearlyInt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.savingsLifetimeInt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.savingsMonthlyAvgInt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.savingsYearlyAvgInt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.currency = in.readString();
        // A new list is created before readList because readList appends into an existing list
        // rather than creating one.
        this.products = new ArrayList<ModelPlayerProduct>();
        // Passing the ModelPlayerProduct class loader lets readValue resolve that class while
        // unpacking each element.
        in.readList(this.products, ModelPlayerProduct.class.getClassLoader());
    }

    /**
     * The platform looks up this exact static field name to recreate players, for example when a
     * ModelPlayer is read back with readParcelable.
     */
    public static final Creator<ModelPlayer> CREATOR = new Creator<ModelPlayer>() {
        @Override
        public ModelPlayer createFromParcel(Parcel source) {
            return new ModelPlayer(source);
        }

        @Override
        public ModelPlayer[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when
            // unparceling arrays.
            return new ModelPlayer[size];
        }
    };
}
