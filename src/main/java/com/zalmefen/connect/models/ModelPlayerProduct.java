package com.zalmefen.connect.models;

import java.io.Serializable;

/**
 * One product of a player; written into parcels with the player.
 */
public class ModelPlayerProduct implements Serializable {
}
