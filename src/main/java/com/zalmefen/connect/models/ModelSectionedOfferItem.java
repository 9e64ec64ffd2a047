/*
 * Represents one offer entry, adding many offer fields to ModelOfferTypeItem and letting the item
 * travel between Android components as a Parcelable. writeToParcel writes a fixed sequence of
 * values, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 * The two sequences form a contract: a field added to one must be added at the same position in
 * the other. Fields left out of that sequence, such as showSmiles, showSavings, isPromoCodeOffer,
 * isShowAndGo, product_id, product_sku and the tag info, come back as false, 0 or null after a
 * round trip.
 */
package com.zalmefen.connect.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cloneable lets Object.clone, when called, make a field-by-field copy, which shares lists and
 * maps with the original rather than copying them.
 */
public class ModelSectionedOfferItem extends ModelOfferTypeItem
        implements Parcelable, Cloneable {
    /**
     * Android uses CREATOR to rebuild items from a parcel. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<ModelSectionedOfferItem> CREATOR = new Creator<ModelSectionedOfferItem>() {
        @Override
        public ModelSectionedOfferItem createFromParcel(Parcel in) {
            return new ModelSectionedOfferItem(in);
        }

        @Override
        public ModelSectionedOfferItem[] newArray(int size) {
            return new ModelSectionedOfferItem[size];
        }
    };

    private long offer_id;
    /**
     * Both flags cross the parcel as single bytes, 1 for true and 0 for false, in the order
     * is_pingable then is_pinged.
     */
    private boolean is_pingable, is_pinged;
    private boolean is_show_smiles;
    /**
     * Plain ints written and read with writeInt and readInt right after is_show_smiles; they
     * default to 0 when never set.
     */
    private int smiles_earn_value, smiles_burn_value;

    private String name;
    private String details;
    private boolean is_cheers;
    private boolean is_topup_offer_allowed;
    private String dcp_license;
    private String valid_from_date;
    private String expiration_date;
    private String voucher_restrictions;
    private String validity_date;
    private String sub_detail_label;
    private String savings_estimate;
    private String savings_estimate_aed;
    private String savings_estimate_local_currency;
    private List<String> outlet_ids;

    private int redeemability;

    /**
     * Held as an int rather than a boolean and parceled with writeInt, so any value, not just 0 or
     * 1, survives a round trip.
     */
    private int isShareChecked;
    private int offer_pay_back_app_action_id;
    /**
     * Must be Parcelable for writeParcelable to accept it; it is rebuilt using this class's class
     * loader.
     */
    private ModelOffersSectionItem sectionDetail;

    @SerializedName("category_color")
    private String categoryColor;

    /**
     * showSmiles and showSavings are separate from is_show_smiles and are not written to the
     * parcel, so they reset to false after unparcelling.
     */
    @SerializedName("show_smiles")
    private boolean showSmiles;

    @SerializedName("show_savings")
    private boolean showSavings;

    @SerializedName("is_barcode_enabled")
    private boolean isBarcodeEnabled;

    @SerializedName("is_promo_code_offer")
    private boolean isPromoCodeOffer;

    @SerializedName("is_show_and_go")
    private boolean isShowAndGo;

    @SerializedName("is_swipe_based_offer_redemption")
    private boolean isSwipeBasedOfferRedemption;

    @SerializedName("voucher_type_image")
    private String voucherTypeImage;

    private String category;

    private String product_sku;

    @SerializedName("additional_details")
    private List<ModelOfferAdditionalDetailItem> additionalDetails;

    @SerializedName("voucher_details")
    private List<ModelOfferVoucherDetailItem> voucherDetails;

    @SerializedName("voucher_rules_of_use")
    private List<String> voucherRulesOfUse;

    @SerializedName("offer_detail")
    private String offerDetail;

    @SerializedName("item_code")
    private String itemCode;

    /**
     * Stored as text rather than boolean, like isFamilyOffer and isBirthdayOffer; the parcel
     * carries it with writeString.
     */
    @SerializedName("is_merlin_offer")
    private String isMerlinOffer;

    /**
     * Declared as HashMap because the parcel carries it with writeSerializable and the constructor
     * casts the result back to HashMap. Assigning another map type would fail that cast.
     */
    @SerializedName("outlet_merlin_urls")
    private HashMap<String, String> outletMerlinUrls;

    @SerializedName("merlin_title")
    private String merlinTitle;

    @SerializedName("is_family_offer")
    private String isFamilyOffer;

    @SerializedName("family_identifier")
    private String familyIdentifier;

    @SerializedName("is_birthday_offer")
    private String isBirthdayOffer;

    private String hhs;

    @SerializedName("offer_instruction_message")
    private String offerInstructionMessage;

    @SerializedName("promo_code_instruction_message")
    private String promoCodeInstructionMessage;

    /**
     * Elements go through writeList and readList, so DayValidity must be a type Parcel can write,
     * such as a Parcelable or Serializable.
     */
    @SerializedName("offer_day_validity")
    private ArrayList<DayValidity> offerDayValidity;

    @SerializedName("is_live_offer")
    private boolean isLiveOffer;

    @SerializedName("restriction_title")
    private String restrictionTitle;

    @SerializedName("restriction_message")
    private String restrictionMessage;

    /**
     * The field shares its type's name. In expressions the simple name means this field, not the
     * class, so static members of OfferTagInfo need a qualified name here. The field is not
     * parceled.
     */
    @SerializedName("tag_info")
    private OfferTagInfo OfferTagInfo;

    /**
     * Reads values in exactly the order writeToParcel wrote them. Each read consumes the next
     * slot, so one missing or extra read shifts every later field; for example, a stray readByte
     * would throw off the string read that follows.
     */
    protected ModelSectionedOfferItem(Parcel in) {
        offer_id = in.readLong();
        name = in.readString();
        details = in.readString();
        // Each byte is turned back into a boolean by testing it against 0, matching the 1 or 0
        // that writeToParcel wrote.
        is_cheers = in.readByte() != 0;
        voucher_restrictions = in.readString();
        savings_estimate = in.readString();
        savings_estimate_aed = in.readString();
        savings_estimate_local_currency = in.readString();
        is_topup_offer_allowed = in.readByte() != 0;
        is_pingable = in.readByte() != 0;
        is_pinged = in.readByte() != 0;
        is_show_smiles = in.readByte() != 0;
        smiles_earn_value = in.readInt();
        smiles_burn_value = in.readInt();
        dcp_license = in.readString();
        valid_from_date = in.readString();
        expiration_date = in.readString();
        validity_date = in.readString();
        sub_detail_label = in.readString();
        // createStringArrayList allocates its own list, unlike the readList fields below, which
        // are filled into an ArrayList created first.
        outlet_ids = in.createStringArrayList();
        redeemability = in.readInt();
        isShareChecked = in.readInt();
        offer_pay_back_app_action_id = in.readInt();
        sectionDetail = in.readParcelable(ModelSectionedOfferItem.class.getClassLoader());
        voucherTypeImage = in.readString();
        category = in.readString();
        // A fresh ArrayList is assigned before readList fills it, so additionalDetails is never
        // null after unparcelling; voucherDetails follows the same pattern.
        additionalDetails = new ArrayList<>();
        in.readList(additionalDetails, ModelSectionedOfferItem.class.getClassLoader());
        voucherDetails = new ArrayList<>();
        in.readList(voucherDetails, ModelSectionedOfferItem.class.getClassLoader());
        voucherRulesOfUse = in.createStringArrayList();
        offerDetail = in.readString();
        categoryColor = in.readString();
        isBarcodeEnabled = in.readByte() != 0;
        itemCode = in.readString();
        isMerlinOffer = in.readString();
        // readSerializable returns null when null was written, and the guard then leaves
        // outletMerlinUrls null. Otherwise the unchecked cast restores the map that writeToParcel
        // stored.
        final Serializable hashMap = in.readSerializable();
        if (hashMap != null) {
            outletMerlinUrls = (HashMap<String, String>) hashMap;
        }
        merlinTitle = in.readString();
        isFamilyOffer = in.readString();
        familyIdentifier = in.readString();
        isBirthdayOffer = in.readString();
        hhs = in.readString();
        offerInstructionMessage = in.readString();
        promoCodeInstructionMessage = in.readString();
        // As with additionalDetails, the list is created first, so offerDayValidity is never null
        // after unparcelling.
        offerDayValidity = new ArrayList<>();
        in.readList(offerDayValidity, ModelSectionedOfferItem.class.getClassLoader());
        isLiveOffer = in.readByte() != 0;
        restrictionTitle = in.readString();
        restrictionMessage = in.readString();
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public boolean isShowSmiles() {
        return showSmiles;
    }

    public void setShowSmiles(boolean showSmiles) {
        this.showSmiles = showSmiles;
    }

    public boolean isShowSavings() {
        return showSavings;
    }

    public void setShowSavings(boolean showSavings) {
        this.showSavings = showSavings;
    }

    public boolean isBarcodeEnabled() {
        return isBarcodeEnabled;
    }

    public void setBarcodeEnabled(boolean barcodeEnabled) {
        isBarcodeEnabled = barcodeEnabled;
    }

    public boolean isLiveOffer() {
        return isLiveOffer;
    }

    public void setLiveOffer(boolean liveOffer) {
        isLiveOffer = liveOffer;
    }

    public String getRestrictionTitle() {
        return restrictionTitle;
    }

    public String getRestrictionMessage() {
        return restrictionMessage;
    }

    public void setRestrictionTitle(String restrictionTitle) {
        this.restrictionTitle = restrictionTitle;
    }

    public void setRestrictionMessage(String restrictionMessage) {
        this.restrictionMessage = restrictionMessage;
    }

    public ArrayList<DayValidity> getOfferDayValidity() {
        return offerDayValidity;
    }

    public void setOfferDayValidity(

            ArrayList<DayValidity> offerDayValidity) {
        this.offerDayValidity = offerDayValidity;
    }

    public boolean isPromoCodeOffer() {
        return isPromoCodeOffer;
    }

    public void setPromoCodeOffer(boolean promoCodeOffer) {
        isPromoCodeOffer = promoCodeOffer;
    }

    public boolean isShowAndGo() {
        return isShowAndGo;
    }

    public void setShowAndGo(boolean showAndGo) {
        isShowAndGo = showAndGo;
    }

    public boolean isSwipeBasedOfferRedemption() {
        return isSwipeBasedOfferRedemption;
    }

    public void setSwipeBasedOfferRedemption(boolean swipeBasedOfferRedemption) {
        isSwipeBasedOfferRedemption = swipeBasedOfferRedemption;
    }

    public List<ModelOfferVoucherDetailItem> getVoucherDetails() {
        return voucherDetails;
    }

    public void setVoucherDetails(List<ModelOfferVoucherDetailItem> voucherDetails) {
        this.voucherDetails = voucherDetails;
    }

    /**
     * product_id is declared further down, below this getter and setter. It is left out of the
     * parcel, so it reads 0 after a round trip.
     */
    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_sku() {
        return product_sku;
    }

    public void setProduct_sku(String product_sku) {
        this.product_sku = product_sku;
    }

    private int product_id;


    public long getOffer_id() {
        return offer_id;
    }

    public List<String> getVoucherRulesOfUse() {
        return voucherRulesOfUse;
    }

    public List<ModelOfferAdditionalDetailItem> getAdditionalDetails() {
        return additionalDetails;
    }

    public String getVoucherTypeImage() {
        return voucherTypeImage;
    }

    public String getCategory() {
        return category;
    }

    public String getDetails() {
        return details;
    }

    public int getOffer_pay_back_app_action_id() {
        return offer_pay_back_app_action_id;
    }

    public int getIsShareChecked() {
        return isShareChecked;
    }

    public boolean is_cheers() {
        return is_cheers;
    }

    public boolean is_pinged() {
        return is_pinged;
    }

    public String getVoucher_restrictions() {
        return voucher_restrictions;
    }

    public String getSavings_estimate() {
        return savings_estimate;
    }

    public String getSavings_estimate_aed() {
        return savings_estimate_aed;
    }

    public boolean is_topup_offer_allowed() {
        return is_topup_offer_allowed;
    }

    public boolean getIs_pingable() {
        return is_pingable;
    }

    public boolean is_show_smiles() {
        return is_show_smiles;
    }

    public int getSmiles_earn_value() {
        return smiles_earn_value;
    }

    public int getSmiles_burn_value() {
        return smiles_burn_value;
    }

    public String getDcp_license() {
        return dcp_license;
    }

    public String getValidity_date() {
        return validity_date;
    }

    public String getSub_detail_label() {
        return sub_detail_label;
    }

    public List<String> getOutlet_ids() {
        return outlet_ids;
    }

    public int getRedeemability() {
        return redeemability;
    }

    public ModelOffersSectionItem getSectionDetail() {
        return sectionDetail;
    }

    public String getOfferDetail() {
        return offerDetail;
    }

    public void setIs_cheers(boolean is_cheers) {
        this.is_cheers = is_cheers;
    }

    public void setSub_detail_label(String sub_detail_label) {
        this.sub_detail_label = sub_detail_label;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIsShareChecked(int isShareChecked) {
        this.isShareChecked = isShareChecked;
    }

    public void setRedeemability(int redeemability) {
        this.redeemability = redeemability;
    }

    public void setSectionDetail(ModelOffersSectionItem sectionDetail) {
        this.sectionDetail = sectionDetail;
    }

    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(offer_id);
        dest.writeString(name);
        dest.writeString(details);
        dest.writeByte((byte) (is_cheers ? 1 : 0));
        dest.writeString(voucher_restrictions);
        dest.writeString(savings_estimate);
        dest.writeString(savings_estimate_aed);
        dest.writeString(savings_estimate_local_currency);
        dest.writeByte((byte) (is_topup_offer_allowed ? 1 : 0));
        dest.writeByte((byte) (is_pingable ? 1 : 0));
        dest.writeByte((byte) (is_pinged ? 1 : 0));
        dest.writeByte((byte) (is_show_smiles ? 1 : 0));
        dest.writeInt(smiles_earn_value);
        dest.writeInt(smiles_burn_value);
        dest.writeString(dcp_license);
        dest.writeString(valid_from_date);
        dest.writeString(expiration_date);
        dest.writeString(validity_date);
        dest.writeString(sub_detail_label);
        dest.writeStringList(outlet_ids);
        dest.writeInt(redeemability);
        dest.writeInt(isShareChecked);
        dest.writeInt(offer_pay_back_app_action_id);
        // flags are passed through so sectionDetail writes itself with the same options as this
        // item.
        dest.writeParcelable(sectionDetail, flags);
        dest.writeString(voucherTypeImage);
        dest.writeString(category);
        // writeList writes each element by its runtime type, so the elements of additionalDetails
        // and voucherDetails must be types Parcel can write.
        dest.writeList(additionalDetails);
        dest.writeList(voucherDetails);
        dest.writeStringList(voucherRulesOfUse);
        dest.writeString(offerDetail);
        dest.writeString(categoryColor);
        dest.writeByte((byte) (isBarcodeEnabled ? 1 : 0));
        dest.writeString(itemCode);
        dest.writeString(isMerlinOffer);
        // A null map is written as null and comes back null, which the constructor's guard
        // expects.
        dest.writeSerializable(outletMerlinUrls);
        dest.writeString(merlinTitle);
        dest.writeString(isFamilyOffer);
        dest.writeString(familyIdentifier);
        dest.writeString(isBirthdayOffer);
        dest.writeString(hhs);
        dest.writeString(offerInstructionMessage);
        dest.writeString(promoCodeInstructionMessage);
        dest.writeList(offerDayValidity);
        dest.writeByte((byte) (isLiveOffer ? 1 : 0));
        dest.writeString(restrictionTitle);
        dest.writeString(restrictionMessage);
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getIsMerlinOffer() {
        return isMerlinOffer;
    }

    public String getIsFamilyOffer() {
        return isFamilyOffer;
    }

    public void setIsMerlinOffer(String isMerlinOffer) {
        this.isMerlinOffer = isMerlinOffer;
    }

    public void setIsFamilyOffer(String isFamilyOffer) {
        this.isFamilyOffer = isFamilyOffer;
    }

    public HashMap<String, String> getOutletMerlinUrls() {
        return outletMerlinUrls;
    }

    public void setOutletMerlinUrls(HashMap<String, String> outletMerlinUrls) {
        this.outletMerlinUrls = outletMerlinUrls;
    }

    public String getMerlinTitle() {
        return merlinTitle;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setMerlinTitle(String merlinTitle) {
        this.merlinTitle = merlinTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public OfferTagInfo getOfferTagInfo() {
        return OfferTagInfo;
    }

    public void setOfferTagInfo(OfferTagInfo offerTagInfo) {
        // Inside this method the simple name OfferTagInfo refers to the field, so this line
        // assigns the field rather than naming the type.
        OfferTagInfo = offerTagInfo;
    }
}
