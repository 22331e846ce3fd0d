/*
 * Builds the second registration screen with four image buttons, a nickname field and a register
 * button. The four image buttons share one click listener instance, which gets the clicked view in
 * onClick to tell them apart. The register button has its own click listener, and the nickname
 * field has its own text watcher.
 */
package com.obtavio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.obtavio.test.R;

public class RegistStrpTwo extends Activity {

	ImageView manButton;
	ImageView womanButton;
	ImageView lesButton;
	ImageView gayButton;
	EditText nicknameField;
	Button registButton;
	/**
	 * Empty until some code assigns it; onCreate never sets it.
	 */
	String sexValue="";
	
	private View.OnClickListener clickListener=new RegistStepTwoClickListener(this);
	Handler uiHandler=new RegistStepTwoHandler(this);
	private TextWatcher textWatcher=new RegistStepTwoTextWatcher(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_step_two);
		//propty start
		manButton=(ImageView) findViewById(R.id.manBtn);
		womanButton=(ImageView) findViewById(R.id.womanBtn);
		lesButton=(ImageView) findViewById(R.id.lesBtn);
		gayButton=(ImageView) findViewById(R.id.gayBtn);
		nicknameField=(EditText) findViewById(R.id.nickname);
		registButton=(Button) findViewById(R.id.registBtn);
		//set button click listener
		manButton.setOnClickListener(clickListener);
		womanButton.setOnClickListener(clickListener);
		lesButton.setOnClickListener(clickListener);
		gayButton.setOnClickListener(clickListener);
		registButton.setOnClickListener(new RegistStepTwoRegistClickListener(this));
		//set text watcher
		nicknameField.addTextChangedListener(textWatcher);
	}

}
