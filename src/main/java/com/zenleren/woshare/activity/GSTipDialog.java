/*
 * Shows the tip dialog layout and sends clicks on its register, login and close buttons to three
 * public hooks. The hooks are empty here, and a subclass can override them to act on each button.
 */
package com.zenleren.woshare.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.zenleren.woshare.R;

public class GSTipDialog extends Activity {
    private Button btn_login;
    private Button btn_register;
    private ImageButton ibtn_close;
    /**
     * All three buttons share this one listener. It compares the clicked view's id against each
     * button id in turn, and the ids differ, so at most one hook runs per click.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            if (v.getId() == R.id.btn_register) {
                GSTipDialog.this.onClickRegister();
            }
            if (v.getId() == R.id.btn_login) {
                GSTipDialog.this.onClickLogin();
            }
            if (v.getId() == R.id.ibtn_close) {
                GSTipDialog.this.onClickClose();
            }
        }
    };

    public void onClickRegister() {
    }

    public void onClickLogin() {
    }

    public void onClickClose() {
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up only after setContentView, because findViewById searches the
        // layout that is currently set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_tip_dialog);
        this.btn_register = (Button) findViewById(R.id.btn_register);
        this.btn_login = (Button) findViewById(R.id.btn_login);
        this.ibtn_close = (ImageButton) findViewById(R.id.ibtn_close);
        this.btn_register.setOnClickListener(this.clickListener);
        this.btn_login.setOnClickListener(this.clickListener);
        this.ibtn_close.setOnClickListener(this.clickListener);
    }
}
