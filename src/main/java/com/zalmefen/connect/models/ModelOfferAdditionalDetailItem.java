package com.zalmefen.connect.models;

import java.io.Serializable;

/**
 * One additional detail line of an offer; written into parcels with the offer.
 */
public class ModelOfferAdditionalDetailItem implements Serializable {
}
