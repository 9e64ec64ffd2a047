/*
 * Holds a tutorial reply: envelope fields plus background and version strings, and a data chain
 * that runs from TutorialData to Tutorial to a list of TutorialApiItem. Reaching the items takes
 * getData().getTutorial().getAppTutorial(), and any step can return null if that level was never
 * set. Setters store values and getters return them without checks.
 */
package com.zalmefen.connect.models;

import java.util.ArrayList;

public class TutorialApiResponse {

    /**
     * A top-level background, separate from Tutorial.background_image. Nothing here relates the
     * two, so callers choose which one to use.
     */
    private String background;
    private String cmd;
    private int code;
    private TutorialData data;
    private int http_response;
    private String message;
    private boolean success;
    private String version;

    public String getBackground() {
        return background;
    }

    public String getCmd() {
        return cmd;
    }

    public int getCode() {
        return code;
    }

    public TutorialData getData() {
        return data;
    }

    public int getHttp_response() {
        return http_response;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The boolean success is read with isSuccess here, while the sibling responses name their
     * accessor getSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(TutorialData data) {
        this.data = data;
    }

    public void setHttp_response(int http_response) {
        this.http_response = http_response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public class TutorialData {

        private Tutorial tutorial;

        public Tutorial getTutorial() {
            return tutorial;
        }

        public void setTutorial(Tutorial tutorial) {
            this.tutorial = tutorial;
        }
    }

    public class Tutorial {

        /**
         * Stored and returned by reference, so the list is shared with whoever set or read it.
         */
        private ArrayList<TutorialApiItem> app_tutorial;
        private String background_image;

        public ArrayList<TutorialApiItem> getAppTutorial() {
            return app_tutorial;
        }

        public String getBackground_image() {
            return background_image;
        }

        public void setAppTutorial(ArrayList<TutorialApiItem> app_tutorial) {
            this.app_tutorial = app_tutorial;
        }

        public void setBackground_image(String background_image) {
            this.background_image = background_image;
        }
    }


}
