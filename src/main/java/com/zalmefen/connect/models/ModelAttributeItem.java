package com.zalmefen.connect.models;

/**
 * One attribute (a feature icon and its name) of a merchant's attribute section.
 */
public class ModelAttributeItem {
}
