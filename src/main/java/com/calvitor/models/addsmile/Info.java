/*
 * Plain Gson-mapped record of three reply keys, alert, message and transaction_id, with getters,
 * setters and a toString for logging.
 */
package com.calvitor.models.addsmile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("alert")
    @Expose
    private int alert;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Bound to the snake_case key transaction_id; like alert it is a primitive int, so a missing
     * key leaves 0, which callers cannot tell apart from a real 0.
     */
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
        return "Info{" +
                "alert=" + alert +
                ", message='" + message + '\'' +
                ", transactionId=" + transactionId +
                '}';
    }
}
