/*
 * Holds a redemption-history reply as a three-level tree: the envelope's data is a Data object,
 * Data lists MonthWiseRedemmption entries, and each month lists Redemption records. Fields use
 * snake_case while accessors use camelCase, such as http_response behind getHttpResponse, so the
 * accessor names do not spell the keys. The counts at each level are stored as given, and no code
 * here sums the lists or checks that the totals match. All three nested types are non-static inner
 * classes, so constructing one in Java requires an enclosing RedemptionHistoryModel instance.
 */
package com.zalmefen.connect.models;

import java.util.ArrayList;

public class RedemptionHistoryModel {

    private int code;
    private Data data;
    private int http_response;
    private String message;

    private String cmd;
    /**
     * A boolean here, unlike the String success in the profile and VIP responses, and it reads
     * false when never set.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public int getHttpResponse() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHttpResponse(int http_response) {
        this.http_response = http_response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public class Data {

        /**
         * A plain int with no range check, and 0 when never set.
         */
        private int current_year;
        /**
         * Null until it is set, so callers iterating it must check for null as well as for an
         * empty list.
         */
        private ArrayList<MonthWiseRedemmption> month_wise_redemmptions;
        /**
         * Independent of month_wise_redemmptions: for example, two months with redemption_count 3
         * and 4 do not make this 7 unless the value stored here is 7.
         */
        private int total_redemptions;

        public int getCurrentYear() {
            return current_year;
        }

        /**
         * Returns the stored list itself, so changes a caller makes are visible to every other
         * holder of this Data.
         */
        public ArrayList<MonthWiseRedemmption> getMonthWiseRedemmptions() {
            return month_wise_redemmptions;
        }

        public int getTotalRedemptions() {
            return total_redemptions;
        }

        public void setCurrentYear(int current_year) {
            this.current_year = current_year;
        }

        public void setMonthWiseRedemmptions(ArrayList<MonthWiseRedemmption> month_wise_redemmptions) {
            this.month_wise_redemmptions = month_wise_redemmptions;
        }

        public void setTotalRedemptions(int total_redemptions) {
            this.total_redemptions = total_redemptions;
        }
    }

    public class MonthWiseRedemmption {

        /**
         * A position value for the month entry, and nothing here ties it to the list order or to
         * month.
         */
        private int index;
        private String month;
        /**
         * Stored separately from redemptions and never recomputed, so it may differ from
         * redemptions.size().
         */
        private int redemption_count;
        private ArrayList<Redemption> redemptions;

        public int getIndex() {
            return index;
        }

        public String getMonth() {
            return month;
        }

        public int getRedemptionCount() {
            return redemption_count;
        }

        public ArrayList<Redemption> getRedemptions() {
            return redemptions;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setRedemptionCount(int redemption_count) {
            this.redemption_count = redemption_count;
        }

        public void setRedemptions(ArrayList<Redemption> redemptions) {
            this.redemptions = redemptions;
        }
    }

    /**
     * One redemption record, with longs for the ids, a double for savings, and date kept as
     * unparsed text.
     */
    public class Redemption {

        private String category;
        private String code;
        private String date;
        /**
         * id, merchant_id and outlet_id all default to 0, so a missing id also reads as 0.
         */
        private long id;
        private String logo_url;
        private String merchant;
        private long merchant_id;
        private String offer;
        private String outlet;
        private long outlet_id;
        /**
         * Because this is a double, summing 0.1 and 0.2 across records gives 0.30000000000000004,
         * so round totals before showing them.
         */
        private double savings;

        public String getCategory() {
            return category;
        }

        public String getCode() {
            return code;
        }

        public String getDate() {
            return date;
        }

        public long getId() {
            return id;
        }

        public String getLogoUrl() {
            return logo_url;
        }

        public String getMerchant() {
            return merchant;
        }

        public long getMerchantId() {
            return merchant_id;
        }

        public String getOffer() {
            return offer;
        }

        public String getOutlet() {
            return outlet;
        }

        public long getOutletId() {
            return outlet_id;
        }

        public double getSavings() {
            return savings;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLogoUrl(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public void setMerchantId(long merchant_id) {
            this.merchant_id = merchant_id;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        public void setOutlet(String outlet) {
            this.outlet = outlet;
        }

        public void setOutletId(long outlet_id) {
            this.outlet_id = outlet_id;
        }

        public void setSavings(double savings) {
            this.savings = savings;
        }
    }
}
