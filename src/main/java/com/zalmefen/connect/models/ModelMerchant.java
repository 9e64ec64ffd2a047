/*
 * Carries one merchant's details in three forms: Gson fills it from JSON (fields with
 * @SerializedName take that JSON key), ORMLite stores the @DatabaseField fields and the eager
 * attributes collection in the ModelMerchant table, and Parcelable lets it move between Android
 * components. writeToParcel and readFromParcel must list the fields in the same order and with the
 * same widths, because a parcel is read back by position. showAndGoUrl, isProductLocked,
 * categoriesAnalytics, hero_images_360, email and merchant_attributes are not parceled, so they
 * come back at their initial values after a parcel round trip. Fields without @DatabaseField come
 * back at defaults after a database read.
 */
package com.zalmefen.connect.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.connect.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@DatabaseTable(tableName = "ModelMerchant")
 public class ModelMerchant extends ModelOfferTypeItem implements Parcelable {

    /**
     * The default is built each time an object is constructed, from the system language read
     * through AppPreferences with the application context, so construction needs
     * AppClass.getContext() to be usable. Gson replaces this value only when the JSON carries
     * show_and_go_url.
     */
    @SerializedName("show_and_go_url")
    private String showAndGoUrl = String.format(Locale.ENGLISH, "https://www.merchant-portal.example/index.php/HCS-success-page-%s?no_chat=true", AppPreferences.getSystemLanguage(AppClass.getContext()));

    @DatabaseField
    private String category;

    /**
     * id = true makes this the table's key column, and getIDFieldName returns its column name for
     * queries.
     */
    @DatabaseField(id = true)
    private long id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String description;

    @DatabaseField
    private String logo_url;

    @DatabaseField
    private String logo_small_url;

    @DatabaseField
    private String photo_url;

    @DatabaseField
    private String photo_small_url;

    @DatabaseField
    private String cuisine;

    @DatabaseField
    private String digital_section;
    @DatabaseField
    private String booking_link;
    @DatabaseField
    private String booking_request;

    @DatabaseField
    private String logo_offer_small_url;
    @DatabaseField
    private String website;
    @DatabaseField
    private String logo_offer_url;
    @DatabaseField
    private String pdf_url;
    @DatabaseField
    private String opening_hours;
    /**
     * Stored as an int column whose name is returned by getFavFieldName; the parcel also carries
     * it as a plain int.
     */
    @DatabaseField
    private int isFavourite;
    @DatabaseField
    private boolean is_tutorial;
    @DatabaseField
    private String merchant_pin;
    private String is_featured;
    private boolean is_pingable;

    /**
     * Not written to the parcel, so a parceled copy always reads false here.
     */
    @SerializedName("is_product_locked")
    private boolean isProductLocked;
    @SerializedName("locked_image_url")
    private String lockedImageUrl;

    private String sponsor_title;
    private String sponsor_image;
    private String sponsor_image_target_link;

    private List<String> hero_urls;
    private List<String> hero_small_urls;
    private List<ModelOutletItem> outlets;
    private List<ModelOffersSectionItem> offers;
    private ModelCustomerItem customer;

    private boolean hasSharedAbleDineInOffers;
    private boolean hasSharedAbleDeliverableOffers;
    private int smiles_total_balance;

    private DeliverySectionModel delivery_section;
    private String has_delivery_offers;
    private String outlets_count;

    private String outlets_info;

    @SerializedName("categories_analytics")
    private String categoriesAnalytics;
    /**
     * hero_images_360 and email are not parceled and not stored, so they survive only on the
     * object Gson filled.
     */
    private HashMap<String, String> hero_images_360;
    private String email;

    private List<String> categories;

    public List<String> getCategories() {
        return categories;
    }


    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogo_offer_small_url() {
        return logo_offer_small_url;
    }

    public boolean isHasSharedAbleDineInOffers() {
        return hasSharedAbleDineInOffers;
    }

    public void setHasSharedAbleDineInOffers(boolean hasSharedAbleDineInOffers) {
        this.hasSharedAbleDineInOffers = hasSharedAbleDineInOffers;
    }

    public ArrayList<ModelSectionAttributeItem> getMerchant_attributes() {
        return merchant_attributes;
    }

    public void setMerchant_attributes(ArrayList<ModelSectionAttributeItem> merchant_attributes) {
        this.merchant_attributes = merchant_attributes;
    }

    /**
     * Declared after its accessors; it is neither a column nor part of the parcel.
     */
    private ArrayList<ModelSectionAttributeItem> merchant_attributes;

    /**
     * ORMLite names a column after its field by default, so these strings must change whenever the
     * id or isFavourite field is renamed, or queries built with them will name a missing column.
     */
    public static String getIDFieldName(){
        return "id";
    }
    public static String getFavFieldName(){
        return "isFavourite";
    }

    public void setLogo_offer_small_url(String logo_offer_small_url) {
        this.logo_offer_small_url = logo_offer_small_url;
    }

    public String getLogo_offer_url() {
        return logo_offer_url;
    }

    public void setLogo_offer_url(String logo_offer_url) {
        this.logo_offer_url = logo_offer_url;
    }


    public void setHero_small_urls(List<String> hero_small_urls) {
        this.hero_small_urls = hero_small_urls;
    }

    public List<String> getHero_small_urls() {
        return hero_small_urls;
    }

    public List<String> getHero_urls() {
        return hero_urls;
    }

    public void setHero_urls(List<String> hero_urls) {
        this.hero_urls = hero_urls;
    }

    public List<ModelOutletItem> getOutlets() {
        return outlets;
    }

    public void setOutlets(List<ModelOutletItem> outlets) {
        this.outlets = outlets;
    }

    public void setOffersSections(List<ModelOffersSectionItem> offers) {
        this.offers = offers;
    }

    public List<ModelOffersSectionItem> getOffersSections() {
        return offers;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getLogo_small_url() {
        return logo_small_url;
    }

    public void setLogo_small_url(String logo_small_url) {
        this.logo_small_url = logo_small_url;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getPhoto_small_url() {
        return photo_small_url;
    }

    public void setPhoto_small_url(String photo_small_url) {
        this.photo_small_url = photo_small_url;
    }

    public ModelCustomerItem getCustomer() {
        return customer;
    }

    public void setCustomer(ModelCustomerItem customer) {
        this.customer = customer;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public String getDigital_section() {
        return digital_section;
    }

    public void setDigital_section(String digital_section) {
        this.digital_section = digital_section;
    }

    public String getBooking_link() {
        return booking_link;
    }

    public void setBooking_link(String booking_link) {
        this.booking_link = booking_link;
    }

    public String getBooking_request() {
        return booking_request;
    }

    public void setBooking_request(String booking_request) {
        this.booking_request = booking_request;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public boolean is_tutorial() {
        return is_tutorial;
    }

    public void setIs_tutorial(boolean is_tutorial) {
        this.is_tutorial = is_tutorial;
    }

    /**
     * Field initializers run before readFromParcel, so a parceled copy gets a freshly built
     * default showAndGoUrl rather than the sender's value.
     */
    public ModelMerchant(Parcel in) {
        readFromParcel(in);
    }

    public void setOpening_hours(String opening_hours) {
        this.opening_hours = opening_hours;
    }

    public String getOpening_hours() {
        return opening_hours;
    }

    /**
     * The reads mirror writeToParcel one to one; adding, removing or reordering a field on one
     * side shifts every later value. For example, if a string read is dropped, the list read after
     * it would start on that string's bytes.
     */
    private void readFromParcel(Parcel in) {
       id = in.readLong();
       name = in.readString();
       description = in.readString();
       category = in.readString();
       logo_url = in.readString();
       logo_small_url = in.readString();
       photo_url = in.readString();
       photo_small_url = in.readString();
       cuisine = in.readString();
       digital_section = in.readString();
       booking_link = in.readString();
       booking_request = in.readString();
       logo_offer_small_url = in.readString();
       website = in.readString();
       logo_offer_url = in.readString();

       // readStringList fills an existing list, so a new empty list is created before each read.
       hero_urls = new ArrayList<>();
       in.readStringList(hero_urls);
       hero_small_urls = new ArrayList<>();
       in.readStringList(hero_small_urls);
       // ModelMerchant's class loader is used to resolve the Parcelable and list element classes
       // that were written.
       customer = in.readParcelable(ModelMerchant.class.getClassLoader());

       outlets = new ArrayList<>();
       in.readList(outlets, ModelMerchant.class.getClassLoader());

       offers = new ArrayList<>();
       in.readList(offers, ModelMerchant.class.getClassLoader());

       pdf_url = in.readString();
       isFavourite = in.readInt();
       opening_hours = in.readString();
       // Booleans travel as int 1 or 0, except is_pingable, which travels as a byte; each read
       // must use the same width as its write.
       hasSharedAbleDineInOffers = in.readInt() == 1;
        is_tutorial = in.readInt() == 1;
       merchant_pin = in.readString();
       is_featured = in.readString();
       outlets_count = in.readString();
       outlets_info = in.readString();
       is_pingable = in.readByte() != 0;
       sponsor_title = in.readString();
       sponsor_image = in.readString();
       sponsor_image_target_link = in.readString();
       has_delivery_offers = in.readString();
       delivery_section = in.readParcelable(ModelMerchant.class.getClassLoader());
       hasSharedAbleDeliverableOffers = in.readInt() == 1;

       smiles_total_balance = in.readInt();
       categories = new ArrayList<>();
       in.readStringList(categories);
        // The field is a Collection, so it is read into a plain ArrayList typed for
        // ModelOutletAttributes before being assigned.
        List<ModelOutletAttributes> l = new ArrayList<>();
       in.readList(l , ModelMerchant.class.getClassLoader());
       // an empty list is restored as no attributes
       if(l.size() == 0)
           attributes = null;
       else
           attributes = l;
        // lockedImageUrl is the last value in the parcel and must stay last on both sides.
        lockedImageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       // Write order defines the parcel layout that readFromParcel depends on.
       dest.writeLong(id);
       dest.writeString(name);
       dest.writeString(description);
        dest.writeString(category);
       dest.writeString(logo_url);
       dest.writeString(logo_small_url);
       dest.writeString(photo_url);
       dest.writeString(photo_small_url);
       dest.writeString(cuisine);
       dest.writeString(digital_section);
       dest.writeString(booking_link);
       dest.writeString(booking_request);
       dest.writeString(logo_offer_small_url);
       dest.writeString(website);
       dest.writeString(logo_offer_url);

       dest.writeStringList(hero_urls);
       dest.writeStringList(hero_small_urls);
       dest.writeParcelable(customer, flags);
       dest.writeList(outlets);
       dest.writeList(offers);
       dest.writeString(pdf_url);
       dest.writeInt(isFavourite);
       dest.writeString(opening_hours);
       dest.writeInt(hasSharedAbleDineInOffers ? 1:0);
        dest.writeInt(is_tutorial ? 1:0);
       dest.writeString(merchant_pin);
       dest.writeString(is_featured);
       dest.writeString(outlets_count);
       dest.writeString(outlets_info);
       dest.writeByte((byte) (is_pingable ? 1 : 0));
       dest.writeString(sponsor_title);
       dest.writeString(sponsor_image);
       dest.writeString(sponsor_image_target_link);

       dest.writeString(has_delivery_offers);
       dest.writeParcelable(delivery_section, flags);
       dest.writeInt((hasSharedAbleDeliverableOffers) ? 1:0);
       dest.writeInt(smiles_total_balance);
       dest.writeStringList(categories);
       // writeList takes a List while attributes may be an ORMLite foreign collection, so it is
       // copied into an ArrayList. Because the reader turns an empty list into null, both null and
       // an empty collection arrive as null on the other side.
       if(attributes!=null)
           dest.writeList(new ArrayList<>(attributes));
       else
           dest.writeList(null);
        dest.writeString(lockedImageUrl);
    }

    /**
     * Android finds this static CREATOR field by name to rebuild merchants and arrays of merchants
     * from a parcel.
     */
    public static final Creator CREATOR = new Creator() {
        public ModelMerchant createFromParcel(Parcel in) {
            return new ModelMerchant(in);
        }

        public ModelMerchant[] newArray(int size) {
            return new ModelMerchant[size];
        }
    };

    /**
     * The no-argument constructor is what ORMLite and Gson use to create instances before filling
     * their fields.
     */
    public ModelMerchant() {

    }

    public int getSmiles_total_balance() {
        return smiles_total_balance;
    }

    public void setSmiles_total_balance(int smiles_total_balance) {
        this.smiles_total_balance = smiles_total_balance;
    }

    public String getHas_delivery_offers() {
        return has_delivery_offers;
    }

    public void setHas_delivery_offers(String has_delivery_offers) {
        this.has_delivery_offers = has_delivery_offers;
    }

    public DeliverySectionModel getDelivery_section() {
        return delivery_section;
    }

    public void setDelivery_section(DeliverySectionModel delivery_section) {
        this.delivery_section = delivery_section;
    }

    public boolean isHasSharedAbleDeliverableOffers() {
        return hasSharedAbleDeliverableOffers;
    }

    public void setHasSharedDeliverableOffers(boolean hasSharedDeliverableOffers) {
        this.hasSharedAbleDeliverableOffers = hasSharedDeliverableOffers;
    }


    public String getOutlets_count() {
        return outlets_count;
    }

    public void setOutlets_count(String outlets_count) {
        this.outlets_count = outlets_count;
    }

    public String getOutlets_info() {
        return outlets_info;
    }

    public void setOutlets_info(String outlets_info) {
        this.outlets_info = outlets_info;
    }

    /**
     * Returns the raw string value, not a boolean.
     */
    public String isFeatured() {
        return is_featured;
    }

    public void setIsFeatured(String is_featured) {
        this.is_featured = is_featured;
    }

    public String getMerchant_pin() {
        return merchant_pin;
    }

    public void setMerchant_pin(String merchant_pin) {
        this.merchant_pin = merchant_pin;
    }

    public boolean getIs_pingable() {
        return is_pingable;
    }

    public void setIs_pingable(boolean is_pingable) {
        this.is_pingable = is_pingable;
    }

    public String getSponsor_title() {
        return sponsor_title;
    }

    public void setSponsor_title(String sponsor_title) {
        this.sponsor_title = sponsor_title;
    }

    public String getSponsor_image() {
        return sponsor_image;
    }

    public void setSponsor_image(String sponsor_image) {
        this.sponsor_image = sponsor_image;
    }

    public String getSponsor_image_target_link() {
        return sponsor_image_target_link;
    }

    public void setSponsor_image_target_link(String sponsor_image_target_link) {
        this.sponsor_image_target_link = sponsor_image_target_link;
    }

    public String getCategoriesAnalytics() {
        return categoriesAnalytics;
    }

    public void setCategoriesAnalytics(String categoriesAnalytics) {
        this.categoriesAnalytics = categoriesAnalytics;
    }

    /**
     * eager = true makes ORMLite load the related ModelOutletAttributes rows together with the
     * merchant, so getAttributes can be used without a separate query.
     */
    @ForeignCollectionField(eager = true)
    private Collection<ModelOutletAttributes> attributes;

    public Collection<ModelOutletAttributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(Collection<ModelOutletAttributes> attributes) {
        this.attributes = attributes;
    }

    public boolean isProductLocked() {
        return isProductLocked;
    }

    public void setProductLocked(boolean productLocked) {
        isProductLocked = productLocked;
    }

    /**
     * Each call parses the stored URL and appends no_chat=true. The default URL already ends with
     * ?no_chat=true, so for it the result carries the parameter twice, as in
     * ...?no_chat=true&no_chat=true.
     */
    public String  getShowAndGoUrl() {
        String url = showAndGoUrl;
        Uri uri = Uri.parse(url);
        Uri.Builder b = uri.buildUpon();
        b.appendQueryParameter("no_chat", "true");
        return b.toString();
    }

    public void setShowAndGoUrl(String showAndGoUrl) {
        this.showAndGoUrl = showAndGoUrl;
    }

    public String getLockedImageUrl() {
        return lockedImageUrl;
    }

    public void setLockedImageUrl(String lockedImageUrl) {
        this.lockedImageUrl = lockedImageUrl;
    }

    public HashMap<String, String> getHero_images_360() {
        return hero_images_360;
    }

    public void setHero_images_360(HashMap<String, String> hero_images_360) {
        this.hero_images_360 = hero_images_360;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


}
