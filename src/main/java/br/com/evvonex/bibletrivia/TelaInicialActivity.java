/*
 * Splash screen that starts loading an interstitial ad and, 8 seconds later, shows a spinner
 * dialog, waits 1.5 seconds on a worker thread, opens TelaMenuActivity, finishes itself and shows
 * the ad if it has loaded by then. The activity is itself the Runnable posted to the main-thread
 * Handler, and onDestroy removes that post.
 */
package br.com.evvonex.bibletrivia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TelaInicialActivity extends AppCompatActivity implements Runnable {
	
	private ProgressDialog progressDialog = null;
	
	private InterstitialAd mInterstitialAd;
	
	private Handler handler = new Handler();
	
	/**
	 * Called from the worker thread, so the load check and show are posted to the UI thread; an ad
	 * not yet loaded is skipped with only a debug log.
	 */
	private void displayInterstitial() {
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					String TAG = "TAG";
					Log.d(TAG, "The interstitial wasn't loaded yet.");
				}
			}
		});
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_tela_inicial);
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		AdRequest adRequest = new AdRequest.Builder().build();
	    mInterstitialAd.loadAd(adRequest);
	    
	    // The Handler binds to the main looper, so run() executes on the UI thread after 8000 ms.
	    // This gives the interstitial time to load. onDestroy drops it if the screen is left first.
	    handler.postDelayed(this, 8 * 1000);
	}
	
	@Override
	protected void onDestroy() {
		handler.removeCallbacks(this);
		super.onDestroy();
	}
	
	@Override
	public void run() {
		
		progressDialog = new ProgressDialog(TelaInicialActivity.this);
		
		progressDialog.setMessage("Loading...");
		progressDialog.setTitle(getString(R.string.app_name));
		
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
		// Set after show(); the dialog then cannot be dismissed with the back key while the worker
		// runs.
		progressDialog.setCancelable(false);
		
		// The 1500 ms wait runs here rather than on the UI thread, so the spinner keeps animating.
		new Thread(new Runnable() {
			
			public void run() {
				try {
					
					Thread.sleep(1500);
					
					Intent inicio = new Intent(getBaseContext(), TelaMenuActivity.class);
					
					startActivity(inicio);
					finish();
					// Runs after finish(); the ad appears only if loading completed within the
					// total 9.5 seconds.
					displayInterstitial();
				} catch (Exception e) {
					Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
				}
				// Sits outside the try, so the dialog is dismissed whether navigation succeeded or
				// threw.
				progressDialog.dismiss();
				
			}
		}).start();
	}
}
