/*
 * Models one outlet: contact details, coordinates, location labels, distance, merchant data, offer
 * and status strings, and a list of attributes. It is marked as an ORMLite table named
 * ModelOutletItem. Gson annotations bind two fields to explicit JSON keys, and the other fields
 * use their Java names. The class passes between Android components as a Parcel: writeToParcel
 * writes a fixed sequence of values and readFromParcel reads them back in that same sequence. The
 * nested ModelMerchant travels as a Parcelable and the attributes as a list. Each field has a
 * plain getter and setter.
 */
package com.zalmefen.connect.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "ModelOutletItem")
public class ModelOutletItem implements Parcelable {

    private long id;

    private String sfId;

    private String name;

    private String email;

    private String telephone;

    /**
     * lat and lng are doubles and travel through the parcel one after the other, lat first.
     */
    private double lat;

    private double lng;

    private String human_location;

    private String neighborhood;

    private String mall;

    private String hotel;

    private long distance;

    private String description;

    private String merchant_name;

    /**
     * ModelMerchant is a Parcelable, which is what lets writeToParcel embed it with
     * writeParcelable and readFromParcel restore it with readParcelable.
     */
    private ModelMerchant merchant;

    private String top_offer_redeemability;

    private String top_offer_type;

    /**
     * is_purchased, is_more_sa, is_cheers and is_delivery are Strings, not booleans. Callers
     * compare their text, and they parcel with writeString like any other text field.
     */
    private String is_purchased;
    
    private String billingcountry;

    private String tripadvisor_id;

    private String is_more_sa;

    private String is_cheers;

    private String is_delivery;

    private String delivery_telephone;

    private String dcp_license;

    /**
     * Parceled with writeList and readList after dcp_license and before lockedImageUrl.
     */
    private List<ModelOutletAttributes> attributes;

    /**
     * Gson reads and writes this field under the JSON key in the annotation rather than under its
     * Java name.
     */
    @SerializedName("merchant_categories_analytics")
    private String merchantCategoriesAnalytics;

    /**
     * This is the last value in the parcel, after the attributes list.
     */
    @SerializedName("locked_image_url")
    private String lockedImageUrl;

    //To support parcelling of this object to pass between activities and fragments
    public ModelOutletItem(Parcel in) {
        // This is the only constructor, so every instance created with new needs a Parcel to fill
        // it.
        readFromParcel(in);
    }

    /**
     * Each read must match the write at the same position in writeToParcel, in both order and
     * type. id and distance are read as longs, lat and lng as doubles, and the rest mostly as
     * strings. Reading one type where another was written shifts and corrupts every later field.
     */
    private void readFromParcel(Parcel in) {
        this.id = in.readLong();
        this.sfId = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.telephone = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.human_location = in.readString();
        this.neighborhood = in.readString();
        this.mall = in.readString();
        this.hotel = in.readString();
        this.distance = in.readLong();
        this.description = in.readString();
        this.merchant_name = in.readString();
        // The class loader is used to find the concrete Parcelable class that writeParcelable
        // recorded for the merchant.
        this.merchant = in.readParcelable(ModelOutletItem.class.getClassLoader());
        this.top_offer_redeemability = in.readString();
        this.top_offer_type = in.readString();
        this.is_purchased = in.readString();
        this.billingcountry = in.readString();
        this.tripadvisor_id = in.readString();
        this.is_more_sa = in.readString();
        this.is_cheers = in.readString();
        this.is_delivery = in.readString();
        this.delivery_telephone = in.readString();
        this.dcp_license = in.readString();
        // A new list is needed because readList adds the parcelled elements into the list it is
        // given.
        this.attributes = new ArrayList<>();
        in.readList(this.attributes, ModelOutletItem.class.getClassLoader());
        this.lockedImageUrl = in.readString();
    }

    public List<ModelOutletAttributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<ModelOutletAttributes> attributes) {
        this.attributes = attributes;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSfId() {
        return sfId;
    }

    public void setSfId(String sfId) {
        this.sfId = sfId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getHuman_location() {
        return human_location;
    }

    public void setHuman_location(String human_location) {
        this.human_location = human_location;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getMall() {
        return mall;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public ModelMerchant getMerchant() {
        return merchant;
    }

    public void setMerchant(ModelMerchant merchant) {
        this.merchant = merchant;
    }

    public String getTop_offer_redeemability() {
        return top_offer_redeemability;
    }

    public void setTop_offer_redeemability(String top_offer_redeemability) {
        this.top_offer_redeemability = top_offer_redeemability;
    }

    public String getTop_offer_type() {
        return top_offer_type;
    }

    public void setTop_offer_type(String top_offer_type) {
        this.top_offer_type = top_offer_type;
    }

    public String getIs_purchased() {
        return is_purchased;
    }

    public void setIs_purchased(String is_purchased) {
        this.is_purchased = is_purchased;
    }

    public String getBillingcountry() {
        return billingcountry;
    }

    public void setBillingcountry(String billingcountry) {
        this.billingcountry = billingcountry;
    }

    public String getTripadvisor_id() {
        return tripadvisor_id;
    }

    public void setTripadvisor_id(String tripadvisor_id) {
        this.tripadvisor_id = tripadvisor_id;
    }

    public String getIs_more_sa() {
        return is_more_sa;
    }

    public void setIs_more_sa(String is_more_sa) {
        this.is_more_sa = is_more_sa;
    }

    public String getIs_delivery() {
        return is_delivery;
    }

    public void setIs_delivery(String is_delivery) {
        this.is_delivery = is_delivery;
    }

    public String getDelivery_telephone() {
        return delivery_telephone;
    }

    public void setDelivery_telephone(String delivery_telephone) {
        this.delivery_telephone = delivery_telephone;
    }

    public String is_cheers() {
        return is_cheers;
    }

    public void setIs_cheers(String is_cheers) {
        this.is_cheers = is_cheers;
    }

    public String getDcp_license() {
        return dcp_license;
    }

    public void setDcp_license(String dcp_license) {
        this.dcp_license = dcp_license;
    }

    public String getMerchantCategoriesAnalytics() {
        return merchantCategoriesAnalytics;
    }

    public void setMerchantCategoriesAnalytics(String merchantCategoriesAnalytics) {
        this.merchantCategoriesAnalytics = merchantCategoriesAnalytics;
    }

    public String getLockedImageUrl() {
        return lockedImageUrl;
    }

    public void setLockedImageUrl(String lockedImageUrl) {
        this.lockedImageUrl = lockedImageUrl;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the parcel layout, and readFromParcel mirrors it value by value.
        // Adding a field means inserting it at the same position in both methods.
        dest.writeLong(this.id);
        dest.writeString(this.sfId);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.telephone);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.human_location);
        dest.writeString(this.neighborhood);
        dest.writeString(this.mall);
        dest.writeString(this.hotel);
        dest.writeLong(this.distance);
        dest.writeString(this.description);
        dest.writeString(this.merchant_name);
        // flags is passed on so the merchant writes itself under the same parcel flags as the
        // outlet.
        dest.writeParcelable(merchant, flags);
        dest.writeString(this.top_offer_redeemability);
        dest.writeString(this.top_offer_type);
        dest.writeString(this.is_purchased);
        dest.writeString(this.billingcountry);
        dest.writeString(this.tripadvisor_id);
        dest.writeString(this.is_more_sa);
        dest.writeString(this.is_cheers);
        dest.writeString(this.is_delivery);
        dest.writeString(this.delivery_telephone);
        dest.writeString(this.dcp_license);
        dest.writeList(this.attributes);
        dest.writeString(this.lockedImageUrl);
    }

    /**
     * Android looks up this static CREATOR to rebuild outlets from a Parcel. createFromParcel
     * delegates to the Parcel constructor, and newArray makes typed arrays.
     */
    public static Creator CREATOR = new Creator() {
        public ModelOutletItem createFromParcel(Parcel source) {
            return new ModelOutletItem(source);
        }

        public ModelOutletItem[] newArray(int size) {
            return new ModelOutletItem[size];
        }
    };
}
