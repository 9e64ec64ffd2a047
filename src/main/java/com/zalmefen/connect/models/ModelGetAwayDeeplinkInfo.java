/*
 * Wraps a response whose data object holds a single tile. The tile is exposed as a
 * ModelHomeSectionTileItem through getModelGetAwayInfoData followed by getGetawayInfoModel.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.SerializedName;

public class ModelGetAwayDeeplinkInfo {

    private String cmd;

    private int code;

    private int http_response;

    private String message;

    /**
     * Gson's SerializedName maps the JSON key data onto this field; in the same way, tile maps
     * onto getawayInfoModel below.
     */
    @SerializedName("data")
    private ModelGetAwayInfoData modelGetAwayInfoData;

    private String success;

    /**
     * When a key is absent from the JSON, Gson leaves that level null, so callers check each step.
     */
    public ModelGetAwayInfoData getModelGetAwayInfoData() {
        return modelGetAwayInfoData;
    }

    public void setModelGetAwayInfoData(ModelGetAwayInfoData modelGetAwayInfoData) {
        this.modelGetAwayInfoData = modelGetAwayInfoData;
    }

    public class ModelGetAwayInfoData {

        @SerializedName("tile")
        private ModelHomeSectionTileItem getawayInfoModel;

        public ModelHomeSectionTileItem getGetawayInfoModel() {
            return getawayInfoModel;
        }

        public void setGetawayInfoModel(ModelHomeSectionTileItem getawayInfoModel) {
            this.getawayInfoModel = getawayInfoModel;
        }
    }
}
