package com.zalmefen.connect.models;

/**
 * Gson model of the /smiles/purchase answer to buying with smiles.
 */
public class SmilesPurchaseResponse {
}
