package com.selravex.quickb2b.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that the launch and registration flows open; this part of the app holds nothing more of it.
 */
public class GetOutletActivity extends AppCompatActivity {
}
