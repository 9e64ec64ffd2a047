/*
 * A read-only holder of three string fields, filled by name. Because the class is Serializable,
 * any field added must be serializable too, or writing the offer fails.
 */
package com.zalmefen.connect.models;

import java.io.Serializable;

/**
 * One voucher detail line of an offer; written into parcels with the offer.
 */
public class ModelOfferVoucherDetailItem implements Serializable {

    private String title;
    private String image;
    private String color;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getColor() {
        return color;
    }
}
