/*
 * Sets up a login screen with user name and password fields, a login button and a register button,
 * and wires each to a helper object built from this activity. One text watcher instance is
 * attached to both fields, the login button gets only a touch listener, and the register button
 * gets both a touch and a click listener.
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

public class LoginActivity extends Activity {

	/**
	 * The view fields are package-private, so code in the same package can reach them; they stay
	 * null until onCreate finds them in the layout.
	 */
	Button loginButton;
	Button registButton;
	EditText userNameField;
	EditText passwordField;
	//handler
	Handler uiHandler=new LoginHandler(this);
	//touch listener
	private View.OnTouchListener loginTouchListener=new LoginTouchListener(this);
	//touch listener
	private View.OnTouchListener registTouchListener=new RegistTouchListener(this);
	//text change listener
	private TextWatcher loginTextWatcher=new LoginTextWatcher(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		loginButton=(Button) findViewById(R.id.login);
		registButton=(Button) findViewById(R.id.regist);
		userNameField=(EditText) findViewById(R.id.userName);
		passwordField=(EditText) findViewById(R.id.userPassword);
		//set touch listener
		loginButton.setOnTouchListener(loginTouchListener);
		registButton.setOnTouchListener(registTouchListener);
		//set click listener
		registButton.setOnClickListener(new RegistClickListener(this));
		//input filed text change listener
		userNameField.addTextChangedListener(loginTextWatcher);
		passwordField.addTextChangedListener(loginTextWatcher);
	}
	
	
	
}
