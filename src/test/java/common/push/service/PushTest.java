/*
 * Runs the push stack end to end against Host's mediator replacement. It covers registration,
 * delivery of a GCM receive intent, the notifier's handling of display_type, and the dialog
 * activities it opens. Registration and message handling run in intent services, so tests call
 * Host.runStartedServices after starting or delivering anything. Outcomes are read from recorded
 * broadcasts, notification id 2, started activities, and the registrations and reports the
 * replacement keeps. Several tests first run the startup services so that a token and registration
 * exist before a message arrives.
 */
package common.push.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;

import com.app.ui.IdResources;
import com.app.ui.StringResources;
import com.google.android.gcm.GCMRegistrar;
import com.quasara.netconrecov.android.Host;

import common.push.PushUtils;
import common.push.activity.DialogActivity;
import common.push.activity.StrangerDialogActivity;
import common.push.message.PushNotifier;
import common.token.TokenFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Push registration, messages and their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends Host {
    /**
     * Broadcast actions the registration service sends on success and on failure.
     */
    private static final String REGISTERED = "common.push.action.BROADCAST_REGISTERED";
    private static final String REGISTER_ERROR = "common.push.action.BROADCAST_REGISTER_ERROR";
    private static Intent last(List<Intent> intents) {
        // Requires at least one intent before taking the newest, so a missing broadcast fails here
        // rather than with an index error.
        assertTrue(intents.size() > 0);
        return intents.get(intents.size() - 1);
    }

    /**
     * Takes alternating keys and values: deliver("message_id", "m2") sets one string extra. An odd
     * count throws on the missing value.
     */
    private void deliver(String... extras) throws Exception {
        Intent gcm = new Intent(GCMRegistrar.ACTION_RECEIVE);
        // The broadcast is limited to this app's package, and the services it leads to are then
        // run by runStartedServices.
        gcm.setPackage(app.getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            gcm.putExtra(extras[i], extras[i + 1]);
        }
        app.sendBroadcast(gcm);
        Host.runStartedServices();
    }

    private Notification notification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Push notifications are looked up under id 2; null means none was posted.
        return shadowOf(nm).getNotification(2);
    }

    private String startedActivity() {
        Intent started = shadowOf(app).getNextStartedActivity();
        // Gives the class name of the next started activity, or null when none is queued; each
        // call consumes one.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void appStartRegistersTheGcmIdWithTheMediatorOnce() throws Exception {
        // Runs the services queued at app start, which fetch a token and register the GCM id.
        Host.runStartedServices();
        String token = PushUtils.getPreferences(app).getString("mediatorToken", null);
        assertNotNull(token);
        Intent registered = last(Host.broadcasts(REGISTERED));
        String id = registered.getStringExtra("registrationId");
        assertNotNull(id);
        assertEquals(token, registered.getStringExtra("mediatorToken"));
        // The replacement records each registration as the token, a space, then the id, and
        // exactly one is expected.
        assertEquals(Collections.singletonList(token + " " + id), mediator.registrations);

        // The next start finds the same id and does not register it again.
        PushUtils.startRegistrationService(app, app.getString(StringResources.mediator_app_code), "s");
        // The second run sends another REGISTERED broadcast, but the mediator sees no second
        // registration.
        Host.runStartedServices();
        assertEquals(2, Host.broadcasts(REGISTERED).size());
        assertEquals(1, mediator.registrations.size());
    }

    @Test
    public void mediatorDownOrRefusingBroadcastsTheError() throws Exception {
        // With the mediator unreachable, the startup registration fails and broadcasts an errorId.
        TokenFetcher.baseUrl = "http://127.0.0.1:1";
        Host.runStartedServices();
        assertNotNull(last(Host.broadcasts(REGISTER_ERROR)).getStringExtra("errorId"));

        TokenFetcher.baseUrl = mediator.getBaseUrl();
        // A token the replacement never issued is refused with invalid_token, and no
        // registrationId is stored.
        PushUtils.getPreferences(app).edit().putString("mediatorToken", "not-issued").commit();
        PushUtils.startRegistrationService(app, "netconrecov", "s");
        Host.runStartedServices();
        assertEquals("invalid_token", last(Host.broadcasts(REGISTER_ERROR)).getStringExtra("errorId"));
        assertNull(PushUtils.getPreferences(app).getString("registrationId", null));
    }

    @Test
    public void senderIdsAreUnknownBeforeRegistration() throws Exception {
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        try {
            // Before any registration has run, getSenderIds throws IllegalStateException.
            // Afterwards it returns the configured sender id.
            service.getSenderIds(app);
            fail();
        } catch (IllegalStateException expected) {
        }
        Host.runStartedServices();
        assertArrayEquals(new String[]{app.getString(StringResources.mediator_push_sender_id)},
                service.getSenderIds(app));
    }

    @Test
    public void displayBitsCombineWithSoundVibrationAndAReceiptReport() throws Exception {
        Host.runStartedServices();
        // Type 7 yields a notification, a DialogActivity and a BROADCAST_RECEIVE broadcast
        // together, while type 2 alone, further down, gives only a dialog. The sound and vibrate
        // flags play one tone and start the vibrator, and a receipt for m1 is reported.
        deliver("display_type", "7", "message_id", "m1", "title", "Hi", "play_sound", "true", "vibrate", "true");
        Intent open = shadowOf(notification().contentIntent).getSavedIntent();
        // The notification opens the app's AppEntry activity with the message bundle as
        // pushMessage.
        assertEquals(app.getPackageName() + ".AppEntry", open.getComponent().getClassName());
        assertEquals("Hi", open.getBundleExtra("pushMessage").getString("title"));
        assertEquals(DialogActivity.class.getName(), startedActivity());
        assertEquals("m1", last(Host.broadcasts("common.push.action.BROADCAST_RECEIVE"))
                .getBundleExtra("pushMessage").getString("message_id"));
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals(Arrays.asList("received m1"), mediator.reports);
    }

    @Test
    public void strangerDialogIsChosenByTheMessage() throws Exception {
        // strangerDialog in the message switches the dialog to StrangerDialogActivity, and type 2
        // posts no notification.
        deliver("display_type", "2", "strangerDialog", "1");
        assertEquals(StrangerDialogActivity.class.getName(), startedActivity());
        assertNull(notification());
    }

    @Test
    public void typeZeroWithoutAppReceiverShowsANotificationPlusThePushStyle() throws Exception {
        // With no display_type the type is 0. A stored pushStyle of 1 then adds a DialogActivity
        // next to the notification.
        PushUtils.getPreferences(app).edit().putInt("pushStyle", 1).commit();
        deliver("message_id", "m2");
        assertNotNull(notification());
        assertEquals(DialogActivity.class.getName(), startedActivity());
    }

    @Test
    public void malformedTypeIsDropped() throws Exception {
        Host.runStartedServices();
        // A non-numeric display_type is dropped with no notification, no activity and no receipt
        // report.
        deliver("display_type", "x", "message_id", "m3");
        assertNull(notification());
        assertNull(startedActivity());
        assertTrue(mediator.reports.isEmpty());
    }

    /**
     * startDialog starts a dialog activity for the bundle. The intent is taken back so tests can
     * build that activity themselves.
     */
    private Intent dialogIntent(boolean stranger) {
        Bundle message = new Bundle();
        message.putString("title", "T");
        message.putString("body", "B");
        if (stranger) message.putString("strangerDialog", "1");
        PushNotifier.startDialog(app, message);
        return shadowOf(app).getNextStartedActivity();
    }

    private AlertDialog showDialog(Intent intent) {
        // Builds the activity and returns the latest dialog shown, which it opens during setup.
        Robolectric.buildActivity(DialogActivity.class, intent).setup();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling lets work posted by the click be queued before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogOkLaunchesTheAppEntryAndBlockReportsTheBlock() throws Exception {
        Host.runStartedServices();
        Intent intent = dialogIntent(false);
        // OK launches AppEntry with the original message as pushMessage.
        click(showDialog(intent), DialogInterface.BUTTON_POSITIVE);
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".AppEntry", launched.getComponent().getClassName());
        assertEquals("T", launched.getBundleExtra("pushMessage").getString("title"));

        // show_block_button labels the negative button Block. Pressing it queues a service that
        // reports block m4 after the receipt.
        deliver("display_type", "2", "message_id", "m4", "show_block_button", "true");
        AlertDialog dialog = showDialog(shadowOf(app).getNextStartedActivity());
        assertEquals("Block", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        Host.runStartedServices();
        assertEquals(Arrays.asList("received m4", "block m4"), mediator.reports);
    }

    @Test
    public void dialogCancelOnlyCloses() {
        // Clearing the startup services first lets the final check show that Cancel starts no
        // service.
        shadowOf(app).clearStartedServices();
        AlertDialog dialog = showDialog(dialogIntent(false));
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void strangerDialogViewLaunchesSendAddsTheTextAndCloseCloses() {
        Intent intent = dialogIntent(true);
        StrangerDialogActivity stranger = Robolectric.buildActivity(StrangerDialogActivity.class, intent).setup().get();
        // View launches the app with no send_msg, then the screen finishes.
        stranger.findViewById(IdResources.pushextension_view_button).performClick();
        assertNull(shadowOf(app).getNextStartedActivity().getBundleExtra("pushMessage").getString("send_msg"));
        assertTrue(stranger.isFinishing());

        stranger = Robolectric.buildActivity(StrangerDialogActivity.class, intent).setup().get();
        ((EditText) stranger.findViewById(IdResources.pushextension_message_input)).setText("hello");
        // Send puts the typed text into pushMessage as send_msg.
        stranger.findViewById(IdResources.pushextension_send_button).performClick();
        assertEquals("hello", shadowOf(app).getNextStartedActivity().getBundleExtra("pushMessage").getString("send_msg"));

        stranger = Robolectric.buildActivity(StrangerDialogActivity.class, intent).setup().get();
        stranger.findViewById(IdResources.pushextension_close_button).performClick();
        assertTrue(stranger.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Without onClickIntent, Send falls back to launching AppEntry.
        intent.removeExtra("onClickIntent");
        stranger = Robolectric.buildActivity(StrangerDialogActivity.class, intent).setup().get();
        stranger.findViewById(IdResources.pushextension_send_button).performClick();
        assertEquals(app.getPackageName() + ".AppEntry", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void displayTypeTellsMissingFromMalformed() {
        Bundle message = new Bundle();
        // A missing display_type gives 0, a number is parsed, and anything else gives -1, which
        // callers drop.
        assertEquals(0, PushNotifier.getDisplayType(message));
        message.putString("display_type", "5");
        assertEquals(5, PushNotifier.getDisplayType(message));
        message.putString("display_type", "abc");
        assertEquals(-1, PushNotifier.getDisplayType(message));
    }

    @Test
    public void resolveTextUsesTemplatesDefaultsAndArguments() {
        String title = app.getString(StringResources.ane_push_default_title);
        // A null template falls back to the resource named by the key. An empty template with an
        // unknown key uses the resource named by the last argument. With neither found, the result
        // is empty.
        assertEquals(title, PushNotifier.resolveText(app, null, "ane_push_default_title", null, null));
        assertEquals(title, PushNotifier.resolveText(app, "", "no_such_key", null, "ane_push_default_title"));
        assertEquals("", PushNotifier.resolveText(app, null, "no_such_key", null, "no_such_default"));
        // %@ takes arguments in order, while %1$@ and %2$@ pick by position, so the template with
        // Bo and Al gives "Hi Bo, Bo and Al".
        assertEquals("Hi Bo, Bo and Al", PushNotifier.resolveText(app, "Hi %@, %1$@ and %2$@", null,
                new String[]{"Bo", "Al"}, null));
    }
}
