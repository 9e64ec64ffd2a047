package com.zalmefen.connect.models;

import java.io.Serializable;

/**
 * One voucher detail line of an offer; written into parcels with the offer.
 */
public class ModelOfferVoucherDetailItem implements Serializable {
}
