/*
 * Models the reply to a redemption sync. Besides the usual cmd, code, http_response, message and
 * success, data holds a ModelSyncResponceData with a count and two string lists. A caller reads
 * getData() and then the count or the lists, null-checking data first.
 */
package com.zalmefen.connect.models;

import java.util.List;

public class ModelRedeemptionSyncApiResponce {
    private String cmd;
    private int code;
    private ModelSyncResponceData data;
    private int http_response;
    private String message;
    private String success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public ModelSyncResponceData getData() {
        return data;
    }

    public int getHttp_response() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ModelSyncResponceData modelSyncResponceData) {
        this.data = modelSyncResponceData;
    }

    public void setHttp_response(int http_response) {
        this.http_response = http_response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * This is an inner (non-static) class, so creating it in code needs an enclosing
     * ModelRedeemptionSyncApiResponce.
     */
    public class ModelSyncResponceData {
        /**
         * The count is a separate int, and no code here checks it against the list sizes. A reply
         * reporting 3 alongside two codes is stored unchanged.
         */
        private int number_of_redemptions_synced;
        /**
         * The lists stay null when unset and are returned without copying, so callers that change
         * them alter this object.
         */
        private List<String> redemption_codes;
        private List<String> transaction_ids;

        public int getNumber_of_redemptions_synced() {
            return number_of_redemptions_synced;
        }

        public List<String> getRedemption_codes() {
            return redemption_codes;
        }

        public List<String> getTransaction_ids() {
            return transaction_ids;
        }

        public void setNumber_of_redemptions_synced(int number_of_redemptions_synced) {
            this.number_of_redemptions_synced = number_of_redemptions_synced;
        }

        public void setRedemption_codes(List<String> redemption_codes) {
            this.redemption_codes = redemption_codes;
        }

        public void setTransaction_ids(List<String> transaction_ids) {
            this.transaction_ids = transaction_ids;
        }
    }
}
