/*
 * Groups the user's latest earned badge and latest earned level as two nested objects, each filled
 * by Gson from its own JSON key; either one stays null when the reply omits that key.
 */
package com.calvitor.models.userlatestearnbadgelevel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("latestearnbadge")
    @Expose
    private Latestearnbadge latestearnbadge;
    @SerializedName("latestearnlevel")
    @Expose
    private Latestearnlevel latestearnlevel;

    /**
     * 
     * @return
     *     The latestearnbadge
     */
    public Latestearnbadge getLatestearnbadge() {
        return latestearnbadge;
    }

    /**
     * 
     * @return
     *     The latestearnlevel
     */
    public Latestearnlevel getLatestearnlevel() {
        return latestearnlevel;
    }

    /**
     * 
     * @param latestearnbadge
     *     The latestearnbadge
     */
    public void setLatestearnbadge(Latestearnbadge latestearnbadge) {
        this.latestearnbadge = latestearnbadge;
    }

    /**
     * 
     * @param latestearnlevel
     *     The latestearnlevel
     */
    public void setLatestearnlevel(Latestearnlevel latestearnlevel) {
        this.latestearnlevel = latestearnlevel;
    }

	/**
	 * Nests each part's own toString, so one call shows both records, for example
	 * Data{latestearnbadge=null, latestearnlevel=Latestearnlevel{...}} when only the level was
	 * sent.
	 */
	@Override
	public String toString() {
		return "Data{" +
				"latestearnbadge=" + latestearnbadge +
				", latestearnlevel=" + latestearnlevel +
				'}';
	}
}
