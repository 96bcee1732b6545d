/*
 * Shows a pushed message in a custom layout with close, view and send buttons, waking the screen
 * and appearing over the lock screen. onResume binds the views by resource name and fills in the
 * title and body from the intent that PushNotifier.startDialog built. onClick then either finishes
 * or launches the message's onClickIntent, adding the typed reply when send was pressed.
 */
package common.push.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class StrangerDialogActivity extends Activity implements View.OnClickListener {

    private static final String TAG = StrangerDialogActivity.class.getSimpleName();
    private Button closeButton;
    private Button viewButton;
    private Button sendButton;
    private EditText messageInput;

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the button fields, which are set in onResume
        // together with their click listeners.
        if (v == closeButton) {
            finish();
        } else if (v == viewButton || v == sendButton) {
            Intent intent = getIntent();
            Intent launchIntent = intent.getParcelableExtra("onClickIntent");
            if (launchIntent == null) {
                // Fall back to the app's entry activity, as DialogActivity's OK does.
                launchIntent = new Intent();
                launchIntent.setComponent(new ComponentName(getPackageName(), getPackageName() + ".AppEntry"));
            }
            // Only the send button copies the reply: its text goes under send_msg in the
            // pushMessage bundle that createLaunchIntent attached, where the launched activity can
            // read it. The AppEntry fallback carries no such bundle, so in that case the text is
            // dropped and only the log line is written.
            if (v == sendButton) {
                Bundle b = launchIntent.getBundleExtra("pushMessage");
                if (b != null) {
                    b.putString("send_msg", messageInput.getText().toString());
                } else {
                    Log.d(TAG, "pushMessage is null");
                }
            }
            try {
                startActivity(launchIntent);
            } catch (ActivityNotFoundException e) {
            }
            finish();
        }
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are added before super.onCreate so the activity can show over the
        // keyguard and turn the screen on for an incoming message.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        super.onCreate(savedInstanceState);
        
        Log.d(TAG, "onCreate");

        int layoutId = getResources().getIdentifier("push_stranger_dialog", "layout", getPackageName());
        setContentView(layoutId);
        
        
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume");

        Intent intent = getIntent();
        if (intent == null) {
            Log.d(TAG, "intent is null.");
            finish();
        } else {
            // The views are bound on every resume rather than once in onCreate, and their ids are
            // resolved by name from the host app's resources.
            closeButton = (Button)findViewById(getResources().getIdentifier("pushextension_close_button", "id", getPackageName()));
            closeButton.setOnClickListener(this);
            viewButton = (Button)findViewById(getResources().getIdentifier("pushextension_view_button", "id", getPackageName()));
            viewButton.setOnClickListener(this);
            sendButton = (Button)findViewById(getResources().getIdentifier("pushextension_send_button", "id", getPackageName()));
            sendButton.setOnClickListener(this);
            
            String title = intent.getStringExtra("title");
            String body = intent.getStringExtra("body");
            
            TextView textView;
            
            textView = (TextView)findViewById(getResources().getIdentifier("pushextension_title_label", "id", getPackageName()));
            textView.setText(title);
            
            textView = (TextView)findViewById(getResources().getIdentifier("pushextension_message_label", "id", getPackageName()));
            textView.setText(body);
            
            messageInput = (EditText)findViewById(getResources().getIdentifier("pushextension_message_input", "id", getPackageName()));
        }
    }

}
