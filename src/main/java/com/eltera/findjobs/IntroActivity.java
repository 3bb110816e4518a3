package com.eltera.findjobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The introduction that SplashActivity opens when the server configuration asks for it; its
 * button goes on to HomeActivity.
 */
public class IntroActivity extends AppCompatActivity implements View.OnClickListener {

    public Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        startButton = findViewById(R.id.btn_intro_start);
        startButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        // Finishing keeps the introduction out of the back stack, so Back from HomeActivity does
        // not show it again.
        finish();
    }
}
