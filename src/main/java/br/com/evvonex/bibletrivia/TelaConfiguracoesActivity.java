/*
 * Lets the user view and change game settings kept through DataBaseHelperParametros: timer off or
 * on, whether the timer pauses, whether help buttons are disabled, and the timer length. onCreate
 * creates and opens the database before mapping views, then checks one button in each radio pair
 * from a stored "S"/"N" flag and fills the time field. The close button writes the on-screen
 * choices back and then finishes; the narrator button finishes without writing anything. onDestroy
 * closes dbQuery, so the database stays open for the activity's whole life.
 */
package br.com.evvonex.bibletrivia;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class TelaConfiguracoesActivity extends AppCompatActivity {

	/**
	 * Built as a field with this activity as context; no database work happens until onCreate
	 * calls CriarDataBase and abrirDataBase.
	 */
	private DataBaseHelperParametros dbParametros = new DataBaseHelperParametros(TelaConfiguracoesActivity.this);
	
	private RadioGroup rgdrums;
	private RadioGroup rgPausa;
	private RadioGroup rgBotoes; 
	
	private Button btSairConfig;
	private Button btNarradora;
	
	/**
	 * Each pair mirrors one stored flag: one button stands for "S", the other for "N".
	 */
	private RadioButton rbSemCronometro, rbComCronometro;
	private RadioButton rbPausarCron   , rbNaoPausarCron;
	private RadioButton rbBotaoAjuda   , rbNaoBotaoAjuda;
	
	private EditText edtTempoCronometro;
	
	private TranslateAnimation trans;
	
	private void mapearLayouts() {
		rgdrums      = (RadioGroup)findViewById(R.id.rgDrums);
		rgPausa      = (RadioGroup)findViewById(R.id.rgPausar);
		rgBotoes     = (RadioGroup)findViewById(R.id.rgDesabilitarBotoes);
		btSairConfig = (Button    )findViewById(R.id.btnSairConfig);
		btNarradora  = (Button    )findViewById(R.id.btnNarradora);
		
		rbSemCronometro = (RadioButton)findViewById(R.id.rbSemCronometro);
		rbComCronometro = (RadioButton)findViewById(R.id.rbcomCronometro);

		rbPausarCron    = (RadioButton)findViewById(R.id.rbSim);
		rbNaoPausarCron = (RadioButton)findViewById(R.id.rbNao);

		rbBotaoAjuda    = (RadioButton)findViewById(R.id.rbDesabilitarBotoes);
		rbNaoBotaoAjuda = (RadioButton)findViewById(R.id.rbNaoDesabilitarBotoes);
		
		edtTempoCronometro = (EditText)findViewById(R.id.edtTempoCronometro);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_tela_configuracoes);
		setFinishOnTouchOutside(false);
		
		// An IOException from CriarDataBase is only printed, and abrirDataBase is still called
		// afterwards.
		try {
	        dbParametros.CriarDataBase();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		dbParametros.abrirDataBase();

		mapearLayouts();
		
		String resultadoCronometro = dbParametros.selectCronometro();
		// For this flag "S" means no timer, so "S" checks rbSemCronometro; a value other than "S"
		// or "N" leaves both buttons as the layout set them.
		if(resultadoCronometro.equals("S")){
			rbComCronometro.setChecked(false);
			rbSemCronometro.setChecked(true );
		}else if(resultadoCronometro.equals("N")){
			rbComCronometro.setChecked(true );
			rbSemCronometro.setChecked(false);
		}
		
		String resultadoPvez = dbParametros.selectPausarCron();
		// Here "S" checks the "yes" button rbSim, meaning the timer pauses.
		if(resultadoPvez.equals("S")){
			rbPausarCron.setChecked(true);
			rbNaoPausarCron.setChecked(false);
		}else if(resultadoPvez.equals("N")){
			rbPausarCron.setChecked(false);
			rbNaoPausarCron.setChecked(true);
		}
		
		String resultadoBotoesAJuda = dbParametros.selectBotoesAjuda();
		if(resultadoBotoesAJuda.equals("S")){
			rbBotaoAjuda   .setChecked(true );
			rbNaoBotaoAjuda.setChecked(false);
		}else if(resultadoBotoesAJuda.equals("N")){
			rbBotaoAjuda   .setChecked(false);
			rbNaoBotaoAjuda.setChecked(true );
		}
		
		int resultadoTempoCron = dbParametros.selectTempoCronometro();
		// The stored integer is shown as decimal text, for example 10 becomes "10", and is parsed
		// back on save.
		edtTempoCronometro.setText(Integer.toString(resultadoTempoCron));
		
		// Leaves without saving: only finish() is posted, so any changes made on screen are
		// dropped.
		btNarradora.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				trans = new TranslateAnimation(0, 3f,
						3, 0f);
				trans.setDuration(100);
				btNarradora.startAnimation(trans);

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
                            Log.e("Gincana da B\u00edblia", e.getLocalizedMessage(), e);
                        }

                    }
                };
                thread.start();
			}
		});
		
		btSairConfig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				trans = new TranslateAnimation(0, 3f,
						3, 0f);
				trans.setDuration(100);
				btSairConfig.startAnimation(trans);
				
				Thread thread = new Thread() {
					@Override
					public void run() {
						try {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Saving runs on the UI thread before finish() because it
									// reads the views' current state.
									verificaParametroCronometro();
									finish();
								}
							});
						} catch (Exception e) {
							Log.e("Gincana da B\u00edblia", e.getLocalizedMessage(), e);
						}
						
					}
				};
				thread.start();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// Closes the helper's dbQuery opened in onCreate, before the superclass teardown.
		dbParametros.dbQuery.close();
		super.onDestroy();
	}
	
	/**
	 * Writes the timer length first, then each radio group's flag; a group with nothing checked
	 * returns -1 from getCheckedRadioButtonId, matches no branch, and leaves its stored flag
	 * unchanged.
	 */
	private void verificaParametroCronometro(){
		int idBotaoTempo;
		int idBotao;
		
		String tempoCronometro = edtTempoCronometro.getText().toString();
		// An empty field falls back to 10 seconds, for example "" gives 10 and "30" gives 30, and so
		// does text that is not an integer or is beyond int range. A negative number is stored as
		// typed.
		if(tempoCronometro.equals(null) || tempoCronometro.equals("")){
			tempoCronometro = "10";
		}
		try {
			idBotaoTempo = Integer.parseInt(tempoCronometro);
		} catch (NumberFormatException e) {
			idBotaoTempo = 10;
		}
		
		dbParametros.updateManipulaTempoCronometro(idBotaoTempo);
		
		
		// Uses the same mapping as onCreate, rbSemCronometro to "S", so a value read back restores
		// the same selection.
		idBotao = rgdrums.getCheckedRadioButtonId();
		if(idBotao == R.id.rbSemCronometro){
			dbParametros.updateManipulaCronometro("S");
		}else if(idBotao == R.id.rbcomCronometro){
			dbParametros.updateManipulaCronometro("N");
		}
		
		idBotao = rgPausa.getCheckedRadioButtonId();
		if(idBotao == R.id.rbSim){
			dbParametros.updateManipulaPausarCron("S");
		}else if(idBotao == R.id.rbNao){
			dbParametros.updateManipulaPausarCron("N");
		}
		
		idBotao = rgBotoes.getCheckedRadioButtonId();
		if(idBotao == R.id.rbDesabilitarBotoes){
			dbParametros.updateManipulaBotoesAjuda("S");
		}else if(idBotao == R.id.rbNaoDesabilitarBotoes){
			dbParametros.updateManipulaBotoesAjuda("N");
		}
	}
}
