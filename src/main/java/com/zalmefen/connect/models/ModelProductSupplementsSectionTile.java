package com.zalmefen.connect.models;

/**
 * One tile of a product's supplements section.
 */
public class ModelProductSupplementsSectionTile {
}
