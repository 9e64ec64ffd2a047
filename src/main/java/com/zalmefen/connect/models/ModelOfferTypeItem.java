package com.zalmefen.connect.models;

/**
 * Base of the rows of a merchant's offer list: merchant header, product separator and offer.
 */
public class ModelOfferTypeItem {
}
