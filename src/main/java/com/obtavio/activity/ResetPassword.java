/*
 * Shows a change-password screen with old, new and repeated new password fields, an OK button with
 * click and touch listeners, and a cancel area. onCreate parses the account name from the
 * launching intent and keeps it in username. showToast lets code in the same package show a short
 * toast bound to this activity.
 */
package com.obtavio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obtavio.test.R;

public class ResetPassword extends Activity {

	String username;
	private RelativeLayout cancelLayout;
	EditText oldPasswordField;
	EditText newPasswordField;
	EditText newRepasswordField;
	Button okButton;
	//handler
	Handler uiHandler=new ResetPasswordHandler(this);
	
	//show a short toast
	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password);
		cancelLayout=(RelativeLayout)findViewById(R.id.cancel);
		oldPasswordField=(EditText)findViewById(R.id.oldpwd);
		newPasswordField=(EditText)findViewById(R.id.newpwd);
		newRepasswordField=(EditText)findViewById(R.id.newrepwd);
		okButton=(Button)findViewById(R.id.ok);
		cancelLayout.setOnClickListener(new ResetPasswordCancelClickListener(this));
		okButton.setOnClickListener(new ResetPasswordOkClickListener(this));
		okButton.setOnTouchListener(new ResetPasswordOkTouchListener(this));
		//get username
		username=this.getIntent().getStringExtra("username").split("：")[1];
	}

}
