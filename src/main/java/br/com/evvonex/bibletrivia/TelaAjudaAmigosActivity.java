/*
 * Full-screen screen that simulates twelve friends voting on the current question, then charges
 * for the help when it closes. onCreate opens the score database, maps the views and picks one of
 * three equally likely outcomes: half the votes on the correct answer, votes split evenly across
 * all four options, or half the votes on one wrong option. Each outcome fills the twelve hint
 * views from respostaCorreta and schedules finish after 30 seconds. Back presses and outside taps
 * do not close the screen. onDestroy then either marks the help as used or deducts 40 coins, and
 * closes the database.
 */
package br.com.evvonex.bibletrivia;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class TelaAjudaAmigosActivity extends AppCompatActivity {
	
	private TextView txtDica1;
	private TextView txtDica2;
	private TextView txtDica3;
	private TextView txtDica4;
	private TextView txtDica5;

	private TextView txtDica6;
	private TextView txtDica7;
	private TextView txtDica8;
	private TextView txtDica9;
	private TextView txtDica10;
	private TextView txtDica11;
	private TextView txtDica12;
	private TextView txtResposta;
	private Button btnSair;

	private LinearLayout lnIrmaos;
	private int iRespostaCerta;

	private TranslateAnimation transAnimacao;

	/**
	 * respostaCorreta is read from this object, and btnColegas, bBtnColegas, txtMoedas and
	 * bParaCronometroParaAjuda are written back to it. Every hint and charge decision depends on
	 * it.
	 */
	private TelaJogoActivity telajogo = new TelaJogoActivity();
	/**
	 * Opened in onCreate and used again in onDestroy, where its dbQuery is closed. All coin and
	 * usage reads and writes go through it.
	 */
	private DataBaseHelperPlacar dbPlacar = new DataBaseHelperPlacar(this);
	private IgrejaJogoPojo ijp = new IgrejaJogoPojo();
	private MoedasJogoPojo mjp = new MoedasJogoPojo();

	private String strReferenciaBiblica;

	private void mapearLayouts(){
		btnSair = (Button) findViewById(R.id.btnsair);

		txtDica1 = (TextView) findViewById(R.id.dica1);
		txtDica2 = (TextView) findViewById(R.id.dica2);
		txtDica3 = (TextView) findViewById(R.id.dica3);
		txtDica4 = (TextView) findViewById(R.id.dica4);
		txtDica5 = (TextView) findViewById(R.id.dica5);
		txtDica6 = (TextView) findViewById(R.id.dica6);
		txtDica7 = (TextView) findViewById(R.id.dica7);
		txtDica8 = (TextView) findViewById(R.id.dica8);
		txtDica9 = (TextView) findViewById(R.id.dica9);
		txtDica10 = (TextView) findViewById(R.id.dica10);
		txtDica11 = (TextView) findViewById(R.id.dica11);
		txtDica12 = (TextView) findViewById(R.id.dica12);
		txtResposta = (TextView) findViewById(R.id.txtresposta);
		lnIrmaos = (LinearLayout) findViewById(R.id.lnirmaos);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tela_ajuda_amigos);

		// TELA FULLSCREEN
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// MANTER A TELA LIGADA
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Taps outside the window do not close it. Together with the back-key block, this leaves
		// the CLOSE button and the 30-second timer as the ways out coded here.
		setFinishOnTouchOutside(false);

		// A failure to create the database is only printed, and opening still goes ahead because
		// onDestroy reads and writes through the connection.
		try {
			dbPlacar.CriarDataBase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		dbPlacar.abrirDataBase();

		mapearLayouts();

		int iSorteio = sorteio();
		switch (iSorteio) {
			case 1:
				sorteioDicaCinquentaCerto();
				break;
			case 2:
				sorteioDicaCinquentaErrado();
				break;
			case 3:
				sorteioDicaCompletamenteErrado();
				break;
		}

		btnSair.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A 100 ms shift of the button, from 3 px down to 3 px right, as click feedback.
				transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				transAnimacao.setDuration(100);
				btnSair.startAnimation(transAnimacao);
				new Thread() {
					public void run() {
						try {
							// View changes and finish must run on the UI thread, so the background
							// thread posts this block back instead of touching views itself.
							runOnUiThread(new Runnable() {
								public void run() {
									telajogo.btnColegas.setBackgroundResource(R.drawable.icone_not2);
									telajogo.bBtnColegas = true;
									finish();
								}
							});
						} catch (Exception e) {
							Log.e("Gincana da Biblia", e.getLocalizedMessage(), e);
						}
					}
				}.start();
			}
		});
	}

	/**
	 * Math.random() lies in [0,1), so times 3 plus 1 lies in [1,4), and the int cast truncates
	 * that to 1, 2 or 3 with equal chance. For example, 0.7 gives 3.1, which becomes 3.
	 */
	private int sorteio() {
		// Numero de 1 a 3
		int iNumeroSorteado;
		iNumeroSorteado = (int) ((Math.random() * 3) + 1);

		return iNumeroSorteado;
	}

	/**
	 * Sets the votes so that exactly six of the twelve match respostaCorreta, and dica2 is always
	 * one of them, so the message quoting dica2 names the right option. For answer 1, the ones sit
	 * in hints 2, 3, 5, 7, 10 and 12. Any value other than 1 to 4 leaves the hints unchanged, and
	 * the message then quotes whatever dica2 already shows.
	 */
	private void sorteioDicaCinquentaCerto() {
		switch (telajogo.respostaCorreta) {
			case 1:
				txtDica1.setText("2");
				txtDica2.setText("1");
				txtDica3.setText("1");
				txtDica4.setText("3");
				txtDica5.setText("1");
				txtDica6.setText("2");
				txtDica7.setText("1");
				txtDica8.setText("4");
				txtDica9.setText("2");
				txtDica10.setText("1");
				txtDica11.setText("3");
				txtDica12.setText("1");
				break;
			case 2:
				txtDica1.setText("2");
				txtDica2.setText("2");
				txtDica3.setText("1");
				txtDica4.setText("3");
				txtDica5.setText("1");
				txtDica6.setText("2");
				txtDica7.setText("4");
				txtDica8.setText("2");
				txtDica9.setText("1");
				txtDica10.setText("2");
				txtDica11.setText("2");
				txtDica12.setText("3");
				break;
			case 3:
				txtDica1.setText("2");
				txtDica2.setText("3");
				txtDica3.setText("3");
				txtDica4.setText("1");
				txtDica5.setText("3");
				txtDica6.setText("4");
				txtDica7.setText("3");
				txtDica8.setText("1");
				txtDica9.setText("3");
				txtDica10.setText("2");
				txtDica11.setText("3");
				txtDica12.setText("1");
				break;
			case 4:
				txtDica1.setText("2");
				txtDica2.setText("4");
				txtDica3.setText("1");
				txtDica4.setText("4");
				txtDica5.setText("3");
				txtDica6.setText("4");
				txtDica7.setText("4");
				txtDica8.setText("1");
				txtDica9.setText("3");
				txtDica10.setText("4");
				txtDica11.setText("4");
				txtDica12.setText("2");
				break;
			default:
				break;
		}
		txtResposta.setText("50% of the people answered: " + txtDica2.getText());

		// The Handler belongs to the main thread that runs onCreate, so finish runs there 30 000
		// ms later even if CLOSE is never tapped.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 30000);
	}

	/**
	 * Sets the votes so that each of the four options gets exactly three. For answer 1, the ones
	 * are at hints 2, 5 and 12, the twos at 1, 6 and 9, the threes at 4, 10 and 11, and the fours
	 * at 3, 7 and 8. The message therefore names no option.
	 */
	private void sorteioDicaCinquentaErrado() {
		switch (telajogo.respostaCorreta) {
			case 1:
				txtDica1.setText("2");
				txtDica2.setText("1");
				txtDica3.setText("4");
				txtDica4.setText("3");
				txtDica5.setText("1");
				txtDica6.setText("2");
				txtDica7.setText("4");
				txtDica8.setText("4");
				txtDica9.setText("2");
				txtDica10.setText("3");
				txtDica11.setText("3");
				txtDica12.setText("1");
				break;
			case 2:
				txtDica1.setText("2");
				txtDica2.setText("2");
				txtDica3.setText("1");
				txtDica4.setText("3");
				txtDica5.setText("1");
				txtDica6.setText("2");
				txtDica7.setText("4");
				txtDica8.setText("4");
				txtDica9.setText("3");
				txtDica10.setText("1");
				txtDica11.setText("4");
				txtDica12.setText("3");
				break;
			case 3:
				txtDica1.setText("2");
				txtDica2.setText("1");
				txtDica3.setText("3");
				txtDica4.setText("1");
				txtDica5.setText("3");
				txtDica6.setText("4");
				txtDica7.setText("3");
				txtDica8.setText("1");
				txtDica9.setText("4");
				txtDica10.setText("2");
				txtDica11.setText("4");
				txtDica12.setText("2");
				break;
			case 4:
				txtDica1.setText("2");
				txtDica2.setText("3");
				txtDica3.setText("1");
				txtDica4.setText("4");
				txtDica5.setText("3");
				txtDica6.setText("2");
				txtDica7.setText("4");
				txtDica8.setText("1");
				txtDica9.setText("3");
				txtDica10.setText("4");
				txtDica11.setText("1");
				txtDica12.setText("2");
				break;
			default:
				break;
		}
		txtResposta.setText("The opinions among friends are divided.");
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 30000);
	}

	/**
	 * Puts six of the twelve votes on one wrong option, which dica2 holds, so the message points
	 * away from respostaCorreta. For answer 1, the twos fill hints 1, 2, 6, 8, 9 and 11.
	 */
	private void sorteioDicaCompletamenteErrado() {
		switch (telajogo.respostaCorreta) {
			case 1:
				txtDica1.setText("2");
				txtDica2.setText("2");
				txtDica3.setText("4");
				txtDica4.setText("3");
				txtDica5.setText("1");
				txtDica6.setText("2");
				txtDica7.setText("4");
				txtDica8.setText("2");
				txtDica9.setText("2");
				txtDica10.setText("3");
				txtDica11.setText("2");
				txtDica12.setText("1");
				break;
			case 2:
				txtDica1.setText("4");
				txtDica2.setText("4");
				txtDica3.setText("1");
				txtDica4.setText("4");
				txtDica5.setText("1");
				txtDica6.setText("2");
				txtDica7.setText("4");
				txtDica8.setText("4");
				txtDica9.setText("3");
				txtDica10.setText("1");
				txtDica11.setText("4");
				txtDica12.setText("3");
				break;
			case 3:
				txtDica1.setText("1");
				txtDica2.setText("1");
				txtDica3.setText("3");
				txtDica4.setText("1");
				txtDica5.setText("3");
				txtDica6.setText("4");
				txtDica7.setText("1");
				txtDica8.setText("1");
				txtDica9.setText("4");
				txtDica10.setText("2");
				txtDica11.setText("1");
				txtDica12.setText("2");
				break;
			case 4:
				txtDica1.setText("2");
				txtDica2.setText("3");
				txtDica3.setText("1");
				txtDica4.setText("4");
				txtDica5.setText("3");
				txtDica6.setText("2");
				txtDica7.setText("3");
				txtDica8.setText("1");
				txtDica9.setText("3");
				txtDica10.setText("4");
				txtDica11.setText("3");
				txtDica12.setText("3");
				break;
			default:
				break;
		}
		txtResposta.setText("50% of the people think it is: " + txtDica2.getText());
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 30000);
	}

	@Override
	protected void onDestroy() {
		// Runs on every destroy, so the charge applies however the screen closes. When
		// retornaIgrejaJogo gives 1, the coin total drops by 40 and is saved and shown on the game
		// screen: 100 becomes 60, and 30 becomes -10 since nothing floors it. Otherwise only
		// jausou in tbigreja is set to 1 and no coins are taken.
		dbPlacar.igrejaJogo(ijp);
		if (dbPlacar.retornaIgrejaJogo(ijp) == 1) {
			dbPlacar.moedasJogo(mjp);
			int iMoedas = dbPlacar.retornaMoedasJogo(mjp) - 40;
			dbPlacar.upGenericZeraTabela("tbmoedas", "moedas", iMoedas);
			telajogo.txtMoedas.setText(Integer.toString(iMoedas));
		} else {
			dbPlacar.upGenericZeraTabela("tbigreja", "jausou", 1);
		}
		telajogo.bParaCronometroParaAjuda = true;
		// Closed only after every read and write above, since they all use this connection.
		dbPlacar.dbQuery.close();

		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int nKeyCode, KeyEvent event) {
		// Only the first back press is consumed and answered with a toast. Repeat events from a
		// held key fall through to the default handling.
		if (nKeyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			avisoSairTela();
			return true;
		}
		return super.onKeyDown(nKeyCode, event);
	}

	private void avisoSairTela() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				avisoJogo("Use the CLOSE button to Exit.");
			}
		});
	}
	/**
	 * Posts the toast through runOnUiThread, so callers that are not on the main thread can use it
	 * too.
	 */
	private void avisoJogo(final String texto) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastManager.show(TelaAjudaAmigosActivity.this, texto, Toast.LENGTH_LONG);
			}
		});
	}
}
