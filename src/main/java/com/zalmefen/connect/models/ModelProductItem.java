/*
 * Describes one product item passed between Android components as a Parcelable; it has no JSON
 * annotations. The only constructor takes a Parcel and hands it to readFromParcel, which reads
 * fields in exactly the order writeToParcel writes them. That order differs from the field
 * declarations. Adding a field means inserting its write and read at the same position in both
 * methods, or every later value is read from the wrong place.
 */
package com.zalmefen.connect.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ModelProductItem implements Parcelable {
    /**
     * id and location_id are primitives, so they default to 0 and are never null.
     */
    private long id;
    private String image, also_text;
    private String description;
    private String url;
    private String name;
    private String details;
    private String magento_product_id;
    /**
     * categories is typed ArrayList, which matches what createStringArrayList returns when reading
     * it back.
     */
    private ArrayList<String> categories;
    private String language;
    /**
     * prices is an untyped Object, so callers must check what it holds before casting.
     */
    private Object prices;
    private String type;
    private String edition;
    private String valid_to;
    private String giftId, sku;
    private int location_id;
    private String is_cheers;
    private String color_code;
    private String title_color;

    /**
     * Because this is the only constructor, no no-argument form exists, and Java code can only
     * create instances from a Parcel.
     */
    public ModelProductItem(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    /**
     * Creator is used as a raw type. createFromParcel returns ModelProductItem, but code calling
     * through CREATOR gets Object back and must cast.
     */
    public static final Creator CREATOR = new Creator() {
        public ModelProductItem createFromParcel(Parcel in) {
            return new ModelProductItem(in);
        }

        public ModelProductItem[] newArray(int i) {
            return new ModelProductItem[i];
        }
    };

    /**
     * Private, so it runs only from the constructor, on a newly created object.
     */
    private void readFromParcel(Parcel in) {
        id = in.readLong();
        image = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so categories
        // can come back null.
        categories = in.createStringArrayList();
        name = in.readString();
        details = in.readString();
        magento_product_id = in.readString();
        also_text = in.readString();
        language = in.readString();
        giftId = in.readString();
        sku = in.readString();
        type = in.readString();
        edition = in.readString();
        valid_to = in.readString();
        description = in.readString();
        url = in.readString();
        // Read with readValue so a map, list or string keeps its kind after a parcel round trip.
        prices = in.readValue(ModelProductItem.class.getClassLoader());
        location_id = in.readInt();
        is_cheers = in.readString();
        color_code = in.readString();
        title_color = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(image);
        // writeStringList writes a count and then each string, so the read side must use a
        // matching string-list read at this position.
        dest.writeStringList(categories);
        dest.writeString(name);
        dest.writeString(details);
        dest.writeString(magento_product_id);
        dest.writeString(also_text);
        dest.writeString(language);
        dest.writeString(giftId);
        dest.writeString(sku);
        dest.writeString(type);
        dest.writeString(edition);
        dest.writeString(valid_to);
        dest.writeString(description);
        dest.writeString(url);
        // prices is written with its value type so it is read back with the same structure
        dest.writeValue(prices);
        dest.writeInt(location_id);
        dest.writeString(is_cheers);
        dest.writeString(color_code);
        dest.writeString(title_color);
    }


    public String getAlso_text() {
        return also_text;
    }

    public void setAlso_text(String also_text) {
        this.also_text = also_text;
    }


    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getCategories() {
        return categories;
    }

    public String getColor_code() {
        return color_code;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getEdition() {
        return edition;
    }

    public String getGiftId() {
        return giftId;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIs_cheers() {
        return is_cheers;
    }

    public String getLanguage() {
        return language;
    }

    public int getLocation_id() {
        return location_id;
    }

    public String getMagento_product_id() {
        return magento_product_id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored object as is; its runtime type depends on what setPrices or the parcel
     * supplied.
     */
    public Object getPrices() {
        return prices;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValid_to() {
        return valid_to;
    }

    /**
     * getIs_cheers and is_cheers both return the same is_cheers string, and neither turns it into
     * a boolean.
     */
    public String is_cheers() {
        return is_cheers;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_cheers(String is_cheers) {
        this.is_cheers = is_cheers;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    public void setMagento_product_id(String magento_product_id) {
        this.magento_product_id = magento_product_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrices(Object prices) {
        this.prices = prices;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValid_to(String valid_to) {
        this.valid_to = valid_to;
    }
}
