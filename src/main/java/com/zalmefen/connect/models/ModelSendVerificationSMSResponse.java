/*
 * Holds a verification reply: command, numeric code, message, success flag, HTTP status number and
 * a nested object with its own results. All are reached through getters and setters with no logic.
 */
package com.zalmefen.connect.models;

public class ModelSendVerificationSMSResponse {

    private String cmd;
    private int code;
    private String message;
    private boolean success;
    private int http_response;
    private ModelCodeCreatedResponse data;

    public String getCmd ()
    {
        return cmd;
    }

    public void setCmd (String cmd)
    {
        this.cmd = cmd;
    }

    public int getCode ()
    {
        return code;
    }

    public void setCode (int code)
    {
        this.code = code;
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    /**
     * Uses a get prefix for the boolean, unlike is_code_sent and is_code_created in the nested
     * class.
     */
    public boolean getSuccess ()
    {
        return success;
    }

    public void setSuccess (boolean success)
    {
        this.success = success;
    }

    public int getHttp_response ()
    {
        return http_response;
    }

    public void setHttp_response (int http_response)
    {
        this.http_response = http_response;
    }

    public ModelCodeCreatedResponse getData ()
    {
        return data;
    }

    public void setData (ModelCodeCreatedResponse data)
    {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing response. Its
     * message is separate from the outer message, and either can be set alone.
     */
    public class ModelCodeCreatedResponse
    {
        private boolean is_code_sent;
        private boolean is_code_created;
        private String message;


        /**
         * The getter shares the field's snake-case name with no get or is prefix.
         */
        public boolean is_code_sent ()
        {
            return is_code_sent;
        }

        public void setIs_code_sent (boolean is_code_sent)
        {
            this.is_code_sent = is_code_sent;
        }

        public boolean is_code_created ()
        {
            return is_code_created;
        }

        public void setIs_code_created (boolean is_code_created)
        {
            this.is_code_created = is_code_created;
        }

        public String getMessage ()
        {
            return message;
        }

        public void setMessage (String message)
        {
            this.message = message;
        }

    }
}
