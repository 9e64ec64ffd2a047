package com.zalmefen.connect.models;

/**
 * Gson model of the /smiles/purchase answer to buying back an offer.
 */
public class ModelBuyBackOfferResponse {
}
