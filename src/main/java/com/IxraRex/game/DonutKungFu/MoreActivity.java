/*
 * Shows a screen with an ad banner and a WebView loading a fixed page. Back opens a new
 * GameActivity, and pausing finishes this activity, so it never stays in the background.
 */
package com.IxraRex.game.DonutKungFu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.a.a.a;

public class MoreActivity extends Activity {
	
	private AdBannerHelper adHelper = new AdBannerHelper();
	
	@Override
	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    this.getWindow().setTitle("More Sample Studio Games");
	    this.setContentView(R.layout.more);
	    adHelper.showBanner(this);
	    
	    WebView webView = findViewById(R.id.WebView);
		webView.loadUrl("http://www.studio.example/");
	    
	}
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent msg) {
		boolean accept = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back starts GameActivity afresh, because the earlier game activity finished itself
			// when it paused.
			Intent intent = new Intent (this,GameActivity.class);
			this.startActivity(intent);
			accept = true;
		}
		else{
			accept = super.onKeyDown(keyCode, msg);
		}
		return accept;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		a.a(this);
		this.finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		a.b(this);
	}
}
