/*
 * Gson-mapped holder for the alert, message and transaction_id keys of a reply, shaped like the
 * addsmile Info but a separate type.
 */
package com.calvitor.models.burnsmile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    /**
     * Kept as an int; when the JSON omits alert, Gson leaves the Java default 0.
     */
    @SerializedName("alert")
    @Expose
    private int alert;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("transaction_id")
    @Expose
    private int transactionId;

    public int getAlert() {
        return alert;
    }

    public void setAlert(int alert) {
        this.alert = alert;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // Quotes message but not the two ints, so a null message prints as 'null' inside quotes.
        return "Info{" +
                "alert=" + alert +
                ", message='" + message + '\'' +
                ", transactionId=" + transactionId +
                '}';
    }
}
