/*
 * Builds the first registration screen: user name, password and confirm-password fields plus a
 * next button. One text watcher instance is attached to all three fields, so it receives edits
 * from any of them, and the next button gets both a touch listener and a click listener.
 */
package com.obtavio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obtavio.test.R;

public class RegistStrpOne extends Activity {
	/**
	 * The helpers in the field initializers below are constructed with this during object
	 * construction, when these view fields are still null; they are filled only after
	 * setContentView in onCreate.
	 */
	EditText userNameField;
	EditText passwordField;
	EditText confirmPasswordField;
	Button nextButton;

	//handler
	Handler uiHandler=new RegistStepOneHandler(this);
	
	//text change listener
	private TextWatcher textWatcher=new RegistStepOneTextWatcher(this);
	//touch lisetner
	private View.OnTouchListener touchListener=new RegistStepOneTouchListener(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_step_one);
		userNameField=(EditText) findViewById(R.id.userName);
		passwordField=(EditText) findViewById(R.id.userpassword);
		confirmPasswordField=(EditText) findViewById(R.id.confirm_userpassword);
		nextButton=(Button) findViewById(R.id.nextBtn);
		//input filed text change listener
		userNameField.addTextChangedListener(textWatcher);
		passwordField.addTextChangedListener(textWatcher);
		confirmPasswordField.addTextChangedListener(textWatcher);
		//button touch listener
		nextButton.setOnTouchListener(touchListener);
		//button click listener
		nextButton.setOnClickListener(new RegistStepOneClickListener(this));
		
	}

}
