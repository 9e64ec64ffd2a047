/*
 * Holds one section of offers for display: a name, product identifiers, a SKU, several display
 * flags and the list of offers it shows. It also carries all of these between Android components
 * as a Parcel. writeToParcel and readFromParcel handle the fields in one fixed order: name, the
 * two pinged-offers flags, product_id, purchase_product_id, SKU, then the delivery, monthly,
 * pinged and purchase-button flags, and last the offer list. Each boolean crosses the parcel as an
 * int. Getters and setters work on the same fields, and clone returns a field-by-field copy.
 */
package com.zalmefen.connect.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModelOffersSectionItem implements Parcelable, Cloneable {

    private String section_name;

    /**
     * true if the delivery offers of a pinged offers section should be shown.
     */
    private boolean show_pinged_offers_delivery_section;

    /**
     * true if the non-delivery offers of a pinged offers section should be shown.
     */
    private boolean show_pinged_offers_non_delivery_section;

    private int product_id;

    private int purchase_product_id;

    private String product_sku;

    private boolean is_delivery_section;

    private boolean is_monthly_section;

    private boolean is_pinged_section;

    private boolean is_show_purchase_button;

    /**
     * Parceling part
     */

    /**
     * Parcelable constructor
     *
     * @param in
     */
    public ModelOffersSectionItem(Parcel in) {
        // This is the only constructor, so any code that calls new must supply a Parcel. The whole
        // state comes from readFromParcel.
        readFromParcel(in);
    }

    /**
     * Read from parcel
     *
     * @param source
     */
    private void readFromParcel(Parcel source) {
        // Reads must follow exactly the order writeToParcel uses. A reordered or skipped read
        // shifts every later value, for example loading a flag's int into product_id.
        this.section_name = source.readString();

        // Any int equal to 1 decodes as true and any other int as false. A written 1 reads back
        // true, and a written 0 reads back false.
        if (source.readInt() == 1) {
            this.show_pinged_offers_delivery_section = true;
        } else {
            this.show_pinged_offers_delivery_section = false;
        }

        if (source.readInt() == 1) {
            this.show_pinged_offers_non_delivery_section = true;
        } else {
            this.show_pinged_offers_non_delivery_section = false;
        }

        this.product_id = source.readInt();

        this.purchase_product_id = source.readInt();

        this.product_sku = source.readString();

        if (source.readInt() == 1) {
            this.is_delivery_section = true;
        } else {
            this.is_delivery_section = false;
        }

        if (source.readInt() == 1) {
            this.is_monthly_section = true;
        } else {
            this.is_monthly_section = false;
        }

        if (source.readInt() == 1) {
            this.is_pinged_section = true;
        } else {
            this.is_pinged_section = false;
        }

        if (source.readInt() == 1) {
            this.is_show_purchase_button = true;
        } else {
            this.is_show_purchase_button = false;
        }

        // A fresh ArrayList is created because readList adds elements into an existing list. The
        // class loader passed is used to resolve the element classes stored in the parcel.
        this.offers_to_display = new ArrayList<ModelSectionedOfferItem>();
        source.readList(this.offers_to_display, ModelOffersSectionItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Write to parcel
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that readFromParcel mirrors. A new field must go in
        // at the same position in both methods.
        dest.writeString(this.section_name);

        // Flags are written as 1 or 0 because readFromParcel compares each one against 1.
        if (this.show_pinged_offers_delivery_section) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        if (this.show_pinged_offers_non_delivery_section) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        dest.writeInt(this.product_id);


        dest.writeInt(this.purchase_product_id);

        dest.writeString(this.product_sku);


        if (this.is_delivery_section) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        if (this.is_monthly_section) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        if (this.is_pinged_section) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        if (this.is_show_purchase_button) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }

        //offer list
        dest.writeList(this.offers_to_display);
    }

    /**
     * Android uses this static CREATOR to rebuild sections from a Parcel. createFromParcel
     * delegates to the Parcel constructor, and newArray sizes typed arrays.
     */
    public static final Creator<ModelOffersSectionItem> CREATOR = new Creator<ModelOffersSectionItem>() {
        public ModelOffersSectionItem createFromParcel(Parcel source) {
            return new ModelOffersSectionItem(source);
        }

        public ModelOffersSectionItem[] newArray(int size) {
            return new ModelOffersSectionItem[size];
        }
    };


    /**
     * if Cloneable, override clone method
     *
     * @return
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields one by one, so the clone shares the same offers_to_display
        // list and the same items. Adding or removing offers through either object shows in both.
        return super.clone();
    }

    /**
     * This is null until it is set or read from a Parcel. After reading it is always a new
     * ArrayList, possibly empty.
     */
    private List<ModelSectionedOfferItem> offers_to_display;

    public List<ModelSectionedOfferItem> getOffers_to_display() {
        return offers_to_display;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * are seen here and are written on the next parcel.
     */
    public void setOffers_to_display(List<ModelSectionedOfferItem> model_items) {
        this.offers_to_display = model_items;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getPurchase_product_id() {
        return purchase_product_id;
    }

    public void setPurchase_product_id(int purchase_product_id) {
        this.purchase_product_id = purchase_product_id;
    }

    public String getProduct_sku() {
        return product_sku;
    }

    public void setProduct_sku(String product_sku) {
        this.product_sku = product_sku;
    }

    public boolean is_monthly_section() {
        return is_monthly_section;
    }

    public void setIs_monthly_section(boolean is_monthly_section) {
        this.is_monthly_section = is_monthly_section;
    }

    public boolean is_pinged_section() {
        return is_pinged_section;
    }

    public void setIs_pinged_section(boolean is_pinged_section) {
        this.is_pinged_section = is_pinged_section;
    }

    public boolean is_delivery_section() {
        return is_delivery_section;
    }

    public void setIs_delivery_section(boolean is_delivery_section) {
        this.is_delivery_section = is_delivery_section;
    }

    public boolean is_show_purchase_button() {
        return is_show_purchase_button;
    }

    public void setIs_show_purchase_button(boolean is_show_purchase_button) {
        this.is_show_purchase_button = is_show_purchase_button;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public boolean isShow_pinged_offers_delivery_section() {
        return show_pinged_offers_delivery_section;
    }

    public void setShow_pinged_offers_delivery_section(boolean show_pinged_offers_delivery_section) {
        this.show_pinged_offers_delivery_section = show_pinged_offers_delivery_section;
    }

    public boolean isShow_pinged_offers_non_delivery_section() {
        return show_pinged_offers_non_delivery_section;
    }

    public void setShow_pinged_offers_non_delivery_section(boolean show_pinged_offers_non_delivery_section) {
        this.show_pinged_offers_non_delivery_section = show_pinged_offers_non_delivery_section;
    }
}
