/*
 * Shows a pushed message as an alert dialog over a layout looked up by name. onResume asks for
 * dialog 1, and onCreateDialog builds it from the title, body and flags that startDialog put on
 * the intent. Each button, or a cancel, finishes the activity through its listener.
 */
package common.push.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

public class DialogActivity extends Activity {

    private static final String TAG = DialogActivity.class.getSimpleName();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout is looked up by name at run time, so it comes from the host app's resources
        // under push_dialog.
        int layoutId = getResources().getIdentifier("push_dialog", "layout", getPackageName());
        setContentView(layoutId);
    }
    
    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        if (id == 1) {
            Intent intent = getIntent();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder
                .setTitle(intent.getStringExtra("title"))
                .setMessage(intent.getStringExtra("body"))
                .setPositiveButton("OK", new ContentClickListener(this, intent))
                .setOnCancelListener(new CancelListener(this));
            
            // show_block_button replaces Cancel with a Block button, which reports the message
            // before closing.
            if (intent.getBooleanExtra("show_block_button", false)) {
                builder.setNegativeButton("Block", new BlockClickListener(this, intent));
            } else {
                builder.setNegativeButton("Cancel", new DismissClickListener(this));
            }
            
            return builder.create();
        } else {
            return super.onCreateDialog(id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog(1);
    }
}
