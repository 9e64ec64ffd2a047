/*
 * Marker class whose annotation records data binding build information.
 */
package com.zalmefen.acgreatentertainer;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
