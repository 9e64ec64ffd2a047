// Stand-in server (see StandInServer): the main API's account paths — log in (e-mail or Facebook),
// sign up, password reset, the confirmation e-mail, the texted code, log out. Users and sessions
// live in the Store; the mails and texts the server "sends" go to the Store's outbox.
package com.zalmefen.stubs;

import com.google.gson.JsonObject;

final class AccountApi {

    static void register(StandInServer server) {
        Store store = server.store;

        server.main("/sessions", call -> {
            String device = call.field("device_uid");
            Store.User user;
            if ("1".equals(call.field("issocial"))) {
                user = store.userByFacebook(call.field("facebook", ""));
                if (user == null) {
                    return refusal("No account is linked to this Facebook account. Please sign up.", "registration_required", true);
                }
            } else {
                user = store.userByEmail(call.field("email", ""));
                if (user == null) {
                    return refusal("There is no account for this e-mail. Please sign up.", "registration_required", true);
                }
                if (!user.password.equals(call.field("password"))) {
                    JsonObject reset = new JsonObject();
                    reset.addProperty("title", "Forgot your password?");
                    reset.addProperty("message", "The password is not correct. Enter your e-mail and we will send you a link to reset it.");
                    reset.addProperty("button_title", "Reset password");
                    return refusal("The password is not correct.", "reset_password_section", reset);
                }
            }
            if (store.hasSessionElsewhere(user, device)) {
                if (!"1".equals(call.field("force_login"))) {
                    JsonObject elsewhere = new JsonObject();
                    elsewhere.addProperty("title", "Logged in on another device");
                    elsewhere.addProperty("message", "Your account is in use on another device. Log in here and log out there?");
                    elsewhere.addProperty("yes_button_title", "Log in here");
                    elsewhere.addProperty("no_button_title", "Cancel");
                    return refusal("Your account is in use on another device.", "user_already_logged_in_section", elsewhere);
                }
                store.closeSessions(user);
            }
            return StandInServer.ok("sessions", "Welcome back, " + user.profile.get("firstname").getAsString(), session(store, user, device, false));
        });

        server.main("/users", call -> {
            String email = call.field("email", "");
            if (store.userByEmail(email) != null) {
                return refusal("An account with this e-mail exists already. Please log in.", "user_already_exist", true);
            }
            String password = call.field("password", "");
            if (call.field("firstname") == null || call.field("lastname") == null || password.length() < 6 || !email.contains("@")) {
                throw new StandInServer.Failure(400, "Please fill in your name, e-mail and a password of at least 6 characters.");
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("email", email);
            profile.addProperty("firstname", call.field("firstname"));
            profile.addProperty("lastname", call.field("lastname"));
            profile.addProperty("country_of_residence", call.field("country_of_residence", ""));
            profile.addProperty("currency", "AED");
            profile.addProperty("member_type", "1");
            profile.addProperty("using_trial", "0");
            profile.addProperty("is_demographics_updated", "0");
            profile.addProperty("is_phone_verified", "0");
            profile.addProperty("push_notifications", "1");
            profile.addProperty("is_active", "1");
            Store.User user = store.addUser(profile, password);
            store.send(email, "Please confirm your e-mail address.");
            JsonObject data = session(store, user, call.field("device_uid"), true);
            JsonObject confirm = new JsonObject();
            confirm.addProperty("message", "We sent a confirmation e-mail to " + email + ". Please open it to confirm your account.");
            confirm.addProperty("button_title", "Send it again");
            data.add("email_verification_section", confirm);
            return StandInServer.ok("users", "Your account is ready.", data);
        });

        // The logged-in user's profile, as the app refreshes it after a change.
        server.main("/get_users/*", call -> {
            Store.User user = call.requireUser();
            if (!call.path.equals("/get_users/" + user.id())) throw new StandInServer.Failure(403, "This is not your account.");
            return StandInServer.ok("get_users", "", user.profile);
        });

        // The logged-in user's details (the demographics form, my info): the fields sent are
        // stored on the profile, and the demographics count as given.
        server.main("/users/*", call -> {
            Store.User user = call.requireUser();
            if (!call.path.equals("/users/" + user.id())) throw new StandInServer.Failure(403, "This is not your account.");
            // My information sends the mobile number, which an account must keep.
            if (call.fields.has("mobile_phone") && call.field("mobile_phone") == null) {
                throw new StandInServer.Failure(400, "Please enter your mobile number.");
            }
            synchronized (store) {
                for (String field : new String[]{"date_of_birth", "nationality", "gender", "currency", "country_of_residence", "mobile_phone", "push_notifications"}) {
                    if (call.field(field) != null) user.profile.addProperty(field, call.field(field));
                }
                user.profile.addProperty("is_demographics_updated", "1");
            }
            return StandInServer.ok("users", "Your details are saved.", user.profile);
        });

        server.main("/passwords", call -> {
            String email = call.field("email", "");
            Store.User user = store.userByEmail(email);
            if (user == null) {
                return StandInServer.Answer.json(failure("There is no account for " + email + "."));
            }
            store.send(email, "Reset your password here.");
            JsonObject data = new JsonObject();
            data.addProperty("message", "We have sent a link to reset your password to " + email + ".");
            return StandInServer.ok("passwords", "", data);
        });

        server.main("/resend_email", call -> {
            String email = call.field("email", "");
            if (store.userByEmail(email) == null) {
                throw new StandInServer.Failure(400, "There is no account for " + email + ".");
            }
            store.send(email, "Please confirm your e-mail address.");
            return StandInServer.ok("resend_email", "We sent the confirmation e-mail to " + email + " again.", new com.google.gson.JsonArray());
        });

        server.main("/user/send/verification/code", call -> {
            call.requireUser();
            String phone = call.field("phone_number");
            if (phone == null || phone.length() < 8) throw new StandInServer.Failure(400, "Please enter a valid mobile number.");
            store.send(phone, "Your confirmation code is " + store.newCode(phone));
            JsonObject data = new JsonObject();
            data.addProperty("is_code_created", true);
            data.addProperty("is_code_sent", true);
            data.addProperty("message", "We texted a confirmation code to +" + phone + ".");
            return StandInServer.ok("send_code", "", data);
        });

        server.main("/user/verify/code", call -> {
            Store.User user = call.requireUser();
            String phone = call.field("phone_number", "");
            JsonObject data = new JsonObject();
            if (store.checkCode(phone, call.field("verification_code"))) {
                user.profile.addProperty("mobile_phone", phone);
                user.profile.addProperty("is_phone_verified", "1");
                user.profile.addProperty("verification_state", "2");
                data.addProperty("is_code_verified", true);
                data.addProperty("verification_state", 2);
                data.addProperty("message", "Your mobile number is confirmed.");
            } else {
                data.addProperty("is_code_verified", false);
                data.addProperty("verification_state", 0);
                data.addProperty("message", "The code is not correct.");
                data.addProperty("response_code_for_code_verification", "wrong_code");
            }
            return StandInServer.ok("verify_code", "", data);
        });

        server.main("/session/logout", call -> {
            call.requireUser();
            store.closeSession(call.field("session_token"));
            return StandInServer.ok("logout", "You are logged out.", new JsonObject());
        });
    }

    /** The log-in answer's data: the user and a new session on the device. */
    private static JsonObject session(Store store, Store.User user, String device, boolean newUser) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"user_id", "member_type", "currency", "date_of_birth", "nationality", "is_demographics_updated", "push_notifications"}) {
            if (user.profile.has(key)) data.add(key, user.profile.get(key));
        }
        data.addProperty("new_user", newUser);
        JsonObject validation = new JsonObject();
        validation.addProperty("session_token", store.openSession(user, device));
        validation.addProperty("__i", user.id());
        validation.addProperty("__sid", "0");
        data.add("validation_params", validation);
        return data;
    }

    /** success false with a message, answered with 200 as the app reads log-in answers. */
    private static JsonObject failure(String message) {
        JsonObject body = StandInServer.envelope("sessions", message, new JsonObject());
        body.addProperty("success", false);
        return body;
    }

    private static StandInServer.Answer refusal(String message, String key, Object value) {
        JsonObject body = failure(message);
        JsonObject data = body.getAsJsonObject("data");
        if (value instanceof Boolean) data.addProperty(key, (Boolean) value);
        else data.add(key, (JsonObject) value);
        return StandInServer.Answer.json(body);
    }
}
