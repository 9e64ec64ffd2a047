/*
 * Wraps a whole login reply for Gson: a command name, a success marker, a message, two integer
 * codes and the ModelLoginInfo payload under data. Gson fills all fields in one pass by name, and
 * a caller reads the status fields and, through getData, the payload, which is null when the reply
 * has no data key. The file also declares an inner class of player profile fields, all stored as
 * strings.
 */
package com.zalmefen.connect.models;

public class ModelLoginResponse {
    /**
     * success is a string, not a boolean, so a caller compares its text; all three fields stay
     * null when their keys are missing.
     */
    private String cmd, success, message;
    /**
     * Primitive ints default to 0 when the reply omits them, so a 0 cannot be told apart from an
     * absent value.
     */
    private int code, http_response;
    /**
     * Filled from the nested data object in the same Gson pass that reads the outer fields.
     */
    private ModelLoginInfo data;

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public ModelLoginInfo getData() {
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

    public void setData(ModelLoginInfo data) {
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

    /**
     * Non-static inner class, so building one by hand needs an enclosing ModelLoginResponse
     * instance.
     */
    public class ModelPlayerInfo {

        /**
         * Every field, including counts and dates, is a string, so the caller must parse numbers
         * such as days or redemptionsCount, and dates keep whatever text format the reply uses; id
         * and userId are separate fields, and nothing here links them.
         */
        private String first_name, id, profile_image, badgevillePlayerId, email, last_name,
                userId, is_questions_answered, days, player_creation_date,
                country, about_me, user_creation_date, redemptionsCount;

        public String getAbout_me() {
            return about_me;
        }

        public String getBadgevillePlayerId() {
            return badgevillePlayerId;
        }

        public String getCountry() {
            return country;
        }

        public String getDays() {
            return days;
        }

        public String getEmail() {
            return email;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getId() {
            return id;
        }

        public String getIs_questions_answered() {
            return is_questions_answered;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getPlayer_creation_date() {
            return player_creation_date;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public String getRedemptionsCount() {
            return redemptionsCount;
        }

        public String getUserId() {
            return userId;
        }

        public String getUser_creation_date() {
            return user_creation_date;
        }

        public void setAbout_me(String about_me) {
            this.about_me = about_me;
        }

        public void setBadgevillePlayerId(String badgevillePlayerId) {
            this.badgevillePlayerId = badgevillePlayerId;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_questions_answered(String is_questions_answered) {
            this.is_questions_answered = is_questions_answered;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public void setPlayer_creation_date(String player_creation_date) {
            this.player_creation_date = player_creation_date;
        }

        public void setProfile_image(String profile_image) {
            this.profile_image = profile_image;
        }

        public void setRedemptionsCount(String redemptionsCount) {
            this.redemptionsCount = redemptionsCount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUser_creation_date(String user_creation_date) {
            this.user_creation_date = user_creation_date;
        }
    }
}
