/*
 * Runs the registration and reporting steps of the push library on IntentService's worker thread,
 * one intent at a time. onHandleIntent routes by action. REGISTER stores appCode and senderId,
 * obtains a mediator token if none is saved, and continues into the registration result step.
 * REGISTER2 runs that result step when PushIntentService receives a new id. RECEIVE and BLOCK
 * report a message id through PushDisplayHelper. Registration state lives in the shared
 * preferences from PushUtils, and every outcome of the result step is announced with a broadcast.
 */
package common.push.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import common.push.PushChannel;
import common.push.PushUtils;
import common.push.message.PushDisplayHelper;
import common.push.message.PushRegistrar;
import common.push.message.RegistrationRequest;
import common.push.message.RegistrationResponse;
import common.token.TokenResponse;

/**
 * Handle responses from the mediator and the GCM server.
 */
public class PushResponseIntentService extends IntentService {

    public PushResponseIntentService() {
        super("PushResponseIntentService");
    }

    private static final String TAG = PushResponseIntentService.class
            .getSimpleName();

    public static final String ACTION_REGISTER2 = "common.push.action.REGISTER2";

    /**
     * Action for handling the message_id of a received message.
     */
    public static final String ACTION_RECEIVE = "common.push.action.RECEIVE";

    /**
     * Action for blocking a message.
     */
    public static final String ACTION_BLOCK = "common.push.action.BLOCK";

    private void handleRegister(Intent intent) {
        String appCode = intent.getStringExtra("appCode");
        String senderId = intent.getStringExtra("senderId");

        SharedPreferences preferences = PushUtils.getPreferences(this);
        // commit writes synchronously, so senderId can be read by PushIntentService.getSenderIds
        // before any later step runs.
        preferences.edit().putString("appCode", appCode)
                .putString("senderId", senderId).commit();

        String mediatorToken = preferences.getString(
                "mediatorToken", null);
        // The mediator token is fetched once and then reused from preferences on every later
        // register request.
        if (TextUtils.isEmpty(mediatorToken)) {
            // mediatorToken is not available, register the device now.
            TokenResponse resp = PushUtils.fetchMediatorToken(this, appCode);
            // On failure the method stops before building the channel, so no registration result
            // is broadcast apart from this error.
            if (!resp.isOk()) {
                Intent broadcastIntent = new Intent(
                        "common.push.action.BROADCAST_REGISTER_ERROR");
                broadcastIntent.putExtra("errorId",
                        resp.errorCode);
                sendBroadcast(broadcastIntent);

                return;
            }

            mediatorToken = resp.token;
            preferences
                    .edit()
                    .putString("mediatorToken",
                            mediatorToken).commit();
        }

        PushChannel channel = PushUtils.buildGoogleChannel(this, senderId);
        // When the channel reports the Google service, its registration id goes straight to the
        // result step; otherwise this method broadcasts nothing more itself.
        if (channel.isGoogleService()) {
            Intent registeredIntent = new Intent();
            registeredIntent.putExtra("registrationId",
                    channel.registrationId);
            handleRegisterResult(registeredIntent);
        }
    }

    /**
     * Reads the appCode and mediatorToken saved by handleRegister; either is null if
     * handleRegister has not stored it.
     */
    private void handleRegisterResult(Intent intent) {
        SharedPreferences preferences = PushUtils.getPreferences(this);

        String appCode = preferences.getString(
                "appCode", null);
        String mediatorToken = preferences.getString(
                "mediatorToken", null);
        String registrationId = intent
                .getStringExtra("registrationId");

        // Check if the last registration is succeeded.
        String lastRegistrationId = preferences.getString(
                "registrationId", null);
        // The mediator call is skipped only when a non-empty saved id equals the new one; a first
        // registration or a changed id registers online. Example: saved "a" and new "a" skips;
        // saved "a" and new "b" registers.
        boolean needRegisterOnline = true;
        if (!TextUtils.isEmpty(lastRegistrationId)) {
            if (lastRegistrationId.equals(registrationId)) {
                needRegisterOnline = false;
            }
        }

        Intent broadcastIntent;
        if (needRegisterOnline) {
            RegistrationRequest req = new RegistrationRequest();
            req.appCode = appCode;
            req.mediatorToken = mediatorToken;
            req.registrationId = registrationId;
            RegistrationResponse resp = PushRegistrar.register(req);
            // The id is saved only after the mediator accepts it, so a failed attempt is tried
            // again on the next result.
            if (resp.isSuccess()) {
                preferences
                        .edit()
                        .putString("registrationId",
                                registrationId).commit();

                broadcastIntent = new Intent(
                        "common.push.action.BROADCAST_REGISTERED");
                broadcastIntent.setPackage(getPackageName());
                broadcastIntent.putExtra(
                        "registrationId", registrationId);
                broadcastIntent.putExtra(
                        "mediatorToken", mediatorToken);
            } else {
                // registration failed.
                broadcastIntent = new Intent(
                        "common.push.action.BROADCAST_REGISTER_ERROR");
                broadcastIntent.setPackage(getPackageName());
                broadcastIntent.putExtra("errorId",
                        resp.errorCode);
            }
        } else {
            // registered successfully already.
            broadcastIntent = new Intent("common.push.action.BROADCAST_REGISTERED");
            broadcastIntent.setPackage(getPackageName());
            broadcastIntent.putExtra("registrationId",
                    registrationId);
            broadcastIntent.putExtra("mediatorToken",
                    mediatorToken);

        }

        sendBroadcast(broadcastIntent);
    }

    private void handleReceive(Intent intent) {
        // reportReceived gets a new bundle that holds only message_id.
        Bundle data = new Bundle();
        data.putString("message_id", intent.getStringExtra("message_id"));
        PushDisplayHelper
                .reportReceived(this, data);
    }
    
    private void handleBlock(Intent intent) {
        PushDisplayHelper.reportBlocked(this, intent.getStringExtra("message_id"));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();

        // A RuntimeException from any handler is caught and dropped, so a failing step ends
        // quietly instead of crashing the process; an unknown action does nothing.
        try {
            if (ACTION_RECEIVE.equals(action)) {
                handleReceive(intent);
            } else if (ACTION_BLOCK.equals(action)) {
                handleBlock(intent);
            } else if ("common.push.action.REGISTER".equals(action)) {
                handleRegister(intent);
            } else if (ACTION_REGISTER2.equals(action)) {
                handleRegisterResult(intent);
            }
        } catch (RuntimeException e) {
        }
    }

}
