/*
 * A single static slot: setContainerHolder replaces any holder stored before, and the value lives
 * as long as the process.
 */
package com.zalmefen.connect.utils;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Keeps the Tag Manager container holder that GTMController loaded, for the app's lifetime.
 */
public class ContainerHolderSingleton {

    private static ContainerHolder containerHolder;

    public static void setContainerHolder(ContainerHolder holder) {
        containerHolder = holder;
    }
}
