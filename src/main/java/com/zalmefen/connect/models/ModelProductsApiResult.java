/*
 * Models a products response envelope: the status fields cmd, code, http_response, message and
 * success sit beside data. data nests as Data, then a list of ProductsInfo sections, each holding
 * a titled list of Product entries. A caller walks getData().getProductsInfo() and then each
 * section's getProducts(), checking for null at every level because nothing here fills defaults.
 * No field carries @SerializedName, so under name-based mapping the JSON keys must equal the field
 * names, snake_case ones included, while the camelCase accessors are free to differ. The nested
 * types are inner (non-static) classes, so building one in code needs an enclosing
 * ModelProductsApiResult instance.
 */
package com.zalmefen.connect.models;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelProductsApiResult {

    private String cmd;
    /**
     * code and http_response are primitive ints, so an absent value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int code;
    private Data data;
    private int http_response;
    private String message;
    /**
     * success is a primitive boolean that defaults to false, so a response missing the key looks
     * the same as a failure.
     */
    private boolean success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public int getHttpResponse() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHttpResponse(int http_response) {
        this.http_response = http_response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public class Data {

        /**
         * Stays null until set. The getter returns the stored list itself, so changes a caller
         * makes show up in this object.
         */
        private ArrayList<ProductsInfo> products_info;

        public ArrayList<ProductsInfo> getProductsInfo() {
            return products_info;
        }

        public void setProductsInfo(ArrayList<ProductsInfo> products_info) {
            this.products_info = products_info;
        }
    }

    public class ProductsInfo {
        private ArrayList<Product> products;
        private String section_title;

        public ArrayList<Product> getProducts() {
            return products;
        }

        public String getSectionTitle() {
            return section_title;
        }

        public void setProducts(ArrayList<Product> products) {
            this.products = products;
        }

        public void setSectionTitle(String section_title) {
            this.section_title = section_title;
        }
    }

    /**
     * Product is the only type here that implements Serializable.
     */
    public class Product implements Serializable {
        private ArrayList<String> categories;
        private String color_code;
        private String currency;
        /**
         * giftId is camelCase while its neighbours are snake_case, so under name-based mapping it
         * reads a key spelled giftId exactly.
         */
        private int giftId;
        private int id;
        private String image;
        /**
         * is_cheers is a primitive boolean here, unlike the string is_cheers in
         * ModelProductMerchantItem, so it reads false when unset.
         */
        private boolean is_cheers;
        private String language;
        private int location_id;
        private String magento_product_id;
        private String name;
        private String offer_summary;
        /**
         * Both prices are kept as text, so any arithmetic needs parsing first. Compared as strings
         * they order lexically, so "9.00" sorts after "10.00".
         */
        private String price_lsp;
        private String price_rrp;
        /**
         * prices is typed Object, which leaves its shape open, so callers must check its runtime
         * type before casting.
         */
        private Object prices;
        private String sku;
        private String title_color;
        /**
         * valid_to is kept as unparsed text, and no date format is enforced here.
         */
        private String valid_to;

        public ArrayList<String> getCategories() {
            return categories;
        }

        public String getColorCode() {
            return color_code;
        }

        public String getCurrency() {
            return currency;
        }

        public int getGiftId() {
            return giftId;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public boolean getIsCheers() {
            return is_cheers;
        }

        public String getLanguage() {
            return language;
        }

        public int getLocationId() {
            return location_id;
        }

        public String getMagentoProductId() {
            return magento_product_id;
        }

        public String getName() {
            return name;
        }

        public String getOfferSummary() {
            return offer_summary;
        }

        public String getPriceLsp() {
            return price_lsp;
        }

        public String getPriceRrp() {
            return price_rrp;
        }

        public Object getPrices() {
            return prices;
        }

        public String getSku() {
            return sku;
        }

        public String getTitleColor() {
            return title_color;
        }

        public String getValidTo() {
            return valid_to;
        }

        public void setCategories(ArrayList<String> categories) {
            this.categories = categories;
        }

        public void setColorCode(String color_code) {
            this.color_code = color_code;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsCheers(boolean is_cheers) {
            this.is_cheers = is_cheers;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLocationId(int location_id) {
            this.location_id = location_id;
        }

        public void setMagentoProductId(String magento_product_id) {
            this.magento_product_id = magento_product_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOfferSummary(String offer_summary) {
            this.offer_summary = offer_summary;
        }

        public void setPriceLsp(String price_lsp) {
            this.price_lsp = price_lsp;
        }

        public void setPriceRrp(String price_rrp) {
            this.price_rrp = price_rrp;
        }

        public void setPrices(Object prices) {
            this.prices = prices;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setTitleColor(String title_color) {
            this.title_color = title_color;
        }

        public void setValidTo(String valid_to) {
            this.valid_to = valid_to;
        }
    }
}
