/*
 * Holds a friends list response. The top level carries cmd, a success flag, a message, an
 * http_response number and a Data body. Data holds a pair of connect and referral sections plus a
 * ranking list of friends, each with a name, image, savings, currency and user id. Every class
 * here is Serializable, and because the nested classes are inner rather than static, serializing a
 * nested object also writes its enclosing instance. Field names are snake_case while accessor
 * names are camelCase, so tools that map by field name see the snake_case form.
 */
package com.zalmefen.connect.models;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendListModel implements Serializable {

    private String cmd;
    /**
     * Null until it is set; callers must check it before reaching the sections or the rankings.
     */
    private Data data;
    /**
     * Kept as a long here, while HotelBookingRequestResponse stores its http_response as an int.
     */
    private long http_response;
    private String message;
    private boolean success;

    /**
     * This is an inner class, so each Data holds a hidden reference to the FriendListModel it was
     * created from, and Java serialization writes that outer object along with it.
     */
    public class Data implements Serializable {
        private FriendsConnectReferralSections friends_connect_referral_sections;
        /**
         * Declared as ArrayList rather than List, so the setter accepts only an ArrayList. The
         * field is null until it is set.
         */
        private ArrayList<UserFriendsRanking> user_friends_ranking;

        public FriendsConnectReferralSections getFriendsConnectReferralSections() {
            return friends_connect_referral_sections;
        }

        public void setFriendsConnectReferralSections(FriendsConnectReferralSections friendsConnectReferralSections) {
            this.friends_connect_referral_sections = friendsConnectReferralSections;
        }

        public ArrayList<UserFriendsRanking> getUserFriendsRanking() {
            return user_friends_ranking;
        }

        public void setUserFriendsRanking(ArrayList<UserFriendsRanking> userFriendsRanking) {
            this.user_friends_ranking = userFriendsRanking;
        }

    }

    /**
     * Pairs a connect section with a referral section. The two have the same six fields but are
     * separate classes, so code written for one does not accept the other.
     */
    public class FriendsConnectReferralSections implements Serializable {
        private ConnectSection connect_section;
        private ReferralSection referral_section;

        public ConnectSection getConnectSection() {
            return connect_section;
        }

        public void setConnectSection(ConnectSection connectSection) {
            this.connect_section = connectSection;
        }

        public ReferralSection getReferralSection() {
            return referral_section;
        }

        public void setReferralSection(ReferralSection referralSection) {
            this.referral_section = referralSection;
        }
    }

    /**
     * The smiles counts are whole-number longs and read 0 when never set; share_link and
     * share_text are kept as given, with no checking here.
     */
    public class ReferralSection implements Serializable {
        private String image_url;
        private String message;
        private long smiles_new_registration;
        private long smiles_product_purchase;
        private String share_link;
        private String share_text;

        public String getImageUrl() {
            return image_url;
        }

        public void setImageUrl(String imageUrl) {
            this.image_url = imageUrl;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public long getSmilesNewRegistration() {
            return smiles_new_registration;
        }

        public void setSmilesNewRegistration(long smilesNewRegistration) {
            this.smiles_new_registration = smilesNewRegistration;
        }

        public long getSmilesProductPurchase() {
            return smiles_product_purchase;
        }

        public void setSmilesProductPurchase(long smilesProductPurchase) {
            this.smiles_product_purchase = smilesProductPurchase;
        }

        public String getShareLink() {
            return share_link;
        }

        public void setShareLink(String shareLink) {
            this.share_link = shareLink;
        }

        public String getShareText() {
            return share_text;
        }

        public void setShareText(String shareText) {
            this.share_text = shareText;
        }
    }

    /**
     * Matches ReferralSection field for field, but the two are independent, so a change made to
     * one class is not carried over to the other.
     */
    public class ConnectSection implements Serializable {
        private String image_url;
        private String message;
        private long smiles_new_registration;
        private long smiles_product_purchase;
        private String share_link;
        private String share_text;

        public String getImageUrl() {
            return image_url;
        }

        public void setImageUrl(String imageUrl) {
            this.image_url = imageUrl;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public long getSmilesNewRegistration() {
            return smiles_new_registration;
        }

        public void setSmilesNewRegistration(long smilesNewRegistration) {
            this.smiles_new_registration = smilesNewRegistration;
        }

        public long getSmilesProductPurchase() {
            return smiles_product_purchase;
        }

        public void setSmilesProductPurchase(long smilesProductPurchase) {
            this.smiles_product_purchase = smilesProductPurchase;
        }

        public String getShareLink() {
            return share_link;
        }

        public void setShareLink(String shareLink) {
            this.share_link = shareLink;
        }

        public String getShareText() {
            return share_text;
        }

        public void setShareText(String shareText) {
            this.share_text = shareText;
        }
    }

    /**
     * One friend in the ranking. There is no rank field, so the order of user_friends_ranking in
     * Data is the only ranking this model keeps.
     */
    public class UserFriendsRanking implements Serializable {

        private String currency;
        private String name;
        private String profile_image;
        /**
         * Savings is a whole-number long next to a separate currency string; no scaling or
         * conversion happens in this class.
         */
        private long savings;
        private long user_id;

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfileImage() {
            return profile_image;
        }

        public void setProfileImage(String profileImage) {
            this.profile_image = profileImage;
        }

        public long getSavings() {
            return savings;
        }

        public void setSavings(long savings) {
            this.savings = savings;
        }

        public long getUserId() {
            return user_id;
        }

        public void setUserId(long userId) {
            this.user_id = userId;
        }
    }

    public String getCmd()
    {

        return cmd;
    }


    public void setCmd( String cmd )
    {

        this.cmd = cmd;
    }


    public Data getData()
    {

        return data;
    }


    public void setData( Data data )
    {

        this.data = data;
    }


    public long getHttpResponse()
    {

        return http_response;
    }


    public void setHttpResponse( long http_response )
    {

        this.http_response = http_response;
    }


    public String getMessage()
    {

        return message;
    }


    public void setMessage( String message )
    {

        this.message = message;
    }


    public boolean getSuccess()
    {

        return success;
    }


    public void setSuccess( boolean success )
    {

        this.success = success;
    }
}
