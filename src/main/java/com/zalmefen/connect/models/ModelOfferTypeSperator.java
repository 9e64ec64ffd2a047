/*
 * Extends ModelOfferTypeItem with a product title, a SKU and an expanded flag, so it can sit in
 * lists of ModelOfferTypeItem entries.
 */
package com.zalmefen.connect.models;

public class ModelOfferTypeSperator extends ModelOfferTypeItem {

    private String productTitle;
    private String productSku;
    /**
     * Starts true, so a new instance counts as expanded until setExpended(false) is called.
     */
    private boolean isExpended = true;

    public String getProductSku() {
        return productSku;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public boolean isExpended() {
        return isExpended;
    }

    public void setExpended(boolean expended) {
        isExpended = expended;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

}
