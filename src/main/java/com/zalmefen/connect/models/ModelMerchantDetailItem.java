package com.zalmefen.connect.models;

/**
 * List entry that marks where the merchant's detail list shows the current outlet's details (name,
 * area, cuisine, distance); the list reads those from the outlet, so the entry carries nothing.
 */
public class ModelMerchantDetailItem {
}
