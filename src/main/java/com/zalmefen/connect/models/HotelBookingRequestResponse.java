/*
 * Maps the reply to a hotel booking request through Gson. The top level has cmd, code,
 * http_response, message, success and a Data body holding is_enquiry_saved, enquiry_number and its
 * own message. Each field carries @SerializedName for its JSON key and @Expose, which only takes
 * effect when the Gson instance is built with excludeFieldsWithoutExposeAnnotation. toString at
 * both levels prints every field, and the outer one prints Data through its own toString.
 */
package com.zalmefen.connect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelBookingRequestResponse {

    @SerializedName("cmd")
    @Expose
    public String cmd;
    @SerializedName("code")
    @Expose
    public int code;
    @SerializedName("data")
    @Expose
    public Data data;
    /**
     * The JSON key is http_response while the Java name is httpResponse. The annotation links
     * them, so the field can be renamed safely, but changing the key string breaks parsing.
     */
    @SerializedName("http_response")
    @Expose
    public int httpResponse;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * This is a primitive, so a reply missing the key reads as false rather than null.
     */
    @SerializedName("success")
    @Expose
    public boolean success;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public int getHttpResponse() {
        return httpResponse;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHttpResponse(int httpResponse) {
        this.httpResponse = httpResponse;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    @Override
    public String toString() {
        // Prints data through Data.toString when it is present and as null otherwise.
        return "HotelBookingRequestResponse{" +
                "cmd='" + cmd + '\'' +
                ", success=" + success +
                ", message='" + message + '\'' +
                ", httpResponse=" + httpResponse +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Its message field uses the same JSON key as the outer message but is read from the nested
     * object, so the two values are separate.
     */
    public class Data {

        @Override
        public String toString() {
            return "Data{" +
                    "isEnquirySaved=" + isEnquirySaved +
                    ", enquiryNumber='" + enquiryNumber + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }

        /**
         * This is a primitive boolean, so a reply without is_enquiry_saved reads as false, the
         * same as a reply that says false.
         */
        @SerializedName("is_enquiry_saved")
        @Expose
        public boolean isEnquirySaved;
        @SerializedName("enquiry_number")
        @Expose
        public String enquiryNumber;
        @SerializedName("message")
        @Expose
        public String message;

        public boolean isIsEnquirySaved() {
            return isEnquirySaved;
        }

        public String getEnquiryNumber() {
            return enquiryNumber;
        }

        public String getMessage() {
            return message;
        }

        public void setIsEnquirySaved(boolean isEnquirySaved) {
            this.isEnquirySaved = isEnquirySaved;
        }

        public void setEnquiryNumber(String enquiryNumber) {
            this.enquiryNumber = enquiryNumber;
        }

        public void setMessage(String message) {
            this.message = message;
        }


    }
}
