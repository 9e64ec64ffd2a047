/*
 * Models a redemption summary response whose data is a RedemptionSummeryObject. It holds the
 * currency, the current month and year, monthly and lifetime savings, and two lists: graph_data of
 * GraphData points and progress_data of ProgressData rows. A caller reads getData() and then walks
 * each list, and each list stays null when absent. GraphData and ProgressData both carry an index,
 * but nothing here sorts by it, so list order is whatever was stored. All nested types are inner
 * (non-static) classes tied to an enclosing response instance.
 */
package com.zalmefen.connect.models;

import java.util.List;

public class ModelRedemptionSummeryResponse {

    private String cmd;
    /**
     * code and http_response are ints that read 0 when unset, and success is held as a string.
     */
    private int code;
    private RedemptionSummeryObject data;
    private int http_response;
    private String message;
    private String success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public RedemptionSummeryObject getData() {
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

    public void setData(RedemptionSummeryObject data) {
        this.data = data;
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

    public class GraphData {

        private String currency;
        private int index;
        /**
         * value is a float, which keeps about 7 significant digits. For example, 16777217 stored
         * here becomes 16777216, so large totals lose their last digits.
         */
        private float value;

        public String getCurrency() {
            return this.currency;
        }

        public int getIndex() {
            return this.index;
        }

        public float getValue() {
            return this.value;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    public class ProgressData {

        private String currency;
        private int index;
        private String name;
        /**
         * redemption_count and total_redemptions are separate ints, and neither is derived from
         * the other here.
         */
        private int redemption_count;
        /**
         * savings is a float while total_savings is a double, so the same amount can differ
         * slightly between them. For example, 0.1f widened to double reads 0.10000000149011612.
         */
        private float savings;
        private int total_redemptions;
        private double total_savings;

        public String getCurrency() {
            return this.currency;
        }

        public int getIndex() {
            return this.index;
        }

        public String getName() {
            return this.name;
        }

        public int getRedemption_count() {
            return this.redemption_count;
        }

        public float getSavings() {
            return this.savings;
        }

        public int getTotal_redemptions() {
            return this.total_redemptions;
        }

        public double getTotal_savings() {
            return this.total_savings;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRedemption_count(int redemption_count) {
            this.redemption_count = redemption_count;
        }

        public void setSavings(float savings) {
            this.savings = savings;
        }

        public void setTotal_redemptions(int total_redemptions) {
            this.total_redemptions = total_redemptions;
        }

        public void setTotal_savings(double total_savings) {
            this.total_savings = total_savings;
        }
    }

    public class RedemptionSummeryObject {

        private String currency;
        /**
         * current_month is text while current_year is an int, so building a date means parsing the
         * month first.
         */
        private String current_month;
        /**
         * Both savings totals are doubles tied to the summary's currency. GraphData and
         * ProgressData each carry their own currency string, and nothing here checks those against
         * it.
         */
        private double current_month_saving;
        private int current_year;
        /**
         * The list is returned as stored, so a caller that sorts or filters it in place changes
         * this object's contents too.
         */
        private List<GraphData> graph_data;
        private double life_time_saving;
        private List<ProgressData> progress_data;

        public String getCurrency() {
            return this.currency;
        }

        public String getCurrent_month() {
            return this.current_month;
        }

        public double getCurrent_month_saving() {
            return this.current_month_saving;
        }

        public int getCurrent_year() {
            return this.current_year;
        }

        public List<GraphData> getGraph_data() {
            return this.graph_data;
        }

        public double getLife_time_saving() {
            return this.life_time_saving;
        }

        public List<ProgressData> getProgress_data() {
            return this.progress_data;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrent_month(String current_month) {
            this.current_month = current_month;
        }

        public void setCurrent_month_saving(double current_month_saving) {
            this.current_month_saving = current_month_saving;
        }

        public void setCurrent_year(int current_year) {
            this.current_year = current_year;
        }

        public void setGraph_data(List<GraphData> graph_data) {
            this.graph_data = graph_data;
        }

        public void setLife_time_saving(double life_time_saving) {
            this.life_time_saving = life_time_saving;
        }

        public void setProgress_data(List<ProgressData> progress_data) {
            this.progress_data = progress_data;
        }
    }
}
