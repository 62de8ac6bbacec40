/*
 * Shows a full-screen, keep-awake help screen with the Bible part and reference passed in the
 * launching Intent under the keys PARTE_REFERENCIA and REFERENCIA_BIBLICA. The close button plays
 * a short nudge animation, then finishes the activity by posting finish() from a worker thread
 * back to the UI thread. The back key and touches outside the window do not close the screen; a
 * back press only shows a long toast pointing the user to the close button.
 */
package br.com.evvonex.bibletrivia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

@SuppressWarnings({"deprecation","unused"})
public class TelaAjudaReferenciaBiblicaActivity extends AppCompatActivity {
	
	private Button btSairParte;
	
	private TextView txParteBiblia;
	
	private TranslateAnimation trans;
	
	// Filled once in onCreate from the Intent extras and then only read to build the displayed
	// text.
	private String RespostaPastor;
	private String ParteReferencia;
	
	private void mapearLayouts() {
		txParteBiblia = (TextView)findViewById(R.id.textobiblia);
		btSairParte   = (Button  )findViewById(R.id.btnsair);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tela_ajuda_referencia_biblica);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setFinishOnTouchOutside(false);
		mapearLayouts();
		
		RespostaPastor       = getIntent().getStringExtra("REFERENCIA_BIBLICA");
		ParteReferencia = getIntent().getStringExtra("PARTE_REFERENCIA");
		
		// A missing extra comes back as null and is printed as the word "null" by string
		// concatenation.
		txParteBiblia.setText(" Part of the Bible: " + ParteReferencia +" - " + "Biblical reference: "  + RespostaPastor);
		
		btSairParte.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Moves the button from (0, 3) to (3, 0) pixels over 100 ms, a small diagonal
				// shift as tap feedback.
				trans = new TranslateAnimation(0, 3f,
										  3, 0f);
				trans.setDuration(100);
				btSairParte.startAnimation(trans);
				
				// The worker thread only posts finish() to the UI thread, where activity calls
				// belong.
				Thread thread = new Thread() {
					@Override
					public void run() {
						try {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									finish();
								}
							});
						} catch (Exception e) {
							Log.e(getString(R.string.app_name), e.getLocalizedMessage(), e);
						}
						
					}
				};
				thread.start();
				
			}
		});
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Handle the back button
	    if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        avisoSairTela();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event); //let the system handle all other key events
	}
	
	private void avisoSairTela(){
		// Both this method and avisoJogo post to the UI thread, so either can be called from any
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				avisoJogo("Use the CLOSE button to Exit.");
			}
		});
	}
	
	private void avisoJogo(final String mensagem){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// ToastManager.show gets this activity as context, the message and
				// Toast.LENGTH_LONG.
				ToastManager.show(TelaAjudaReferenciaBiblicaActivity.this, mensagem, Toast.LENGTH_LONG);
			}
		});
	}
}
