/*
 * Runs one round of the Bible quiz on screen. It draws a question for a level chosen by the
 * current score, shows it with four answers and a countdown, and takes the player through yes/no
 * dialogs. Every answer, help and exit button ends up in dialogJogo, which pauses the countdown;
 * Yes calls dialogOk with an integer code, and No either resumes the timer or, for codes 6 to 8,
 * ends the game and records the score. Correct answers move pontosJogo up a fixed ladder in
 * respostaSelecionada, and continuaJogo then asks whether to go on or offers a replay after a
 * miss. Coins, help usage and the score board are kept in tables through dbPlacar. The running
 * CountDownTimer checks the isPaused and isCanceled flags on each tick, and Reminingtime is the
 * point it resumes from.
 */
package br.com.evvonex.bibletrivia;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import br.com.evvonex.utils.TratarButtonsEnabled;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TelaJogoActivity extends AppCompatActivity {

	/**
	 * Set true only in avisoJogo, just before the more-credits screen is opened.
	 */
	public static boolean bAcionarTelaMaisCredito;
	/**
	 * The five bBtn flags block a help button when true: each click handler below does nothing
	 * while its flag is set. botoesNovaJogada clears them and botoesUmMilhao sets them.
	 */
	public static boolean bBtnCartas;
	public static boolean bBtnColegas;
	public static boolean bBtnEnvelopes;
	public static boolean bBtnPular;
	public static boolean bBtnTelefone;
	/**
	 * Set true when envelopes, friends, cards or pastor help is clicked, and false when skip is
	 * clicked.
	 */
	public static boolean bParaCronometroParaAjuda;
	public static Button btnCartas;
	public static Button btnColegas;
	public static Button btnEnvelopes;
	public static Button btnPular;
	public static Button btnSom;
	public static Button btnTelefone;
	public static LinearLayout lnResposta1;
	public static LinearLayout lnResposta2;
	public static LinearLayout lnResposta3;
	public static LinearLayout lnResposta4;
	/**
	 * Score for the current game. It only takes the values on the ladder in respostaSelecionada,
	 * starting from 0.
	 */
	public static int pontosJogo;
	/**
	 * Value of the next question above the million. It is set on each rung from the million up and
	 * shown in the continuaJogo mode 2 dialog.
	 */
	public static int pontosJogoAcimaUmMilhao;
	/**
	 * Number from 1 to 4 of the right answer for the current question, compared with
	 * respostaSelecionadaBotao.
	 */
	public static int respostaCorreta;
	public static int respostaSelecionadaBotao;
	/**
	 * True after avisoJogo sends the player to the credits screen; cleared when the game is left
	 * through sairJogoGravarPlacar.
	 */
	public static boolean semCredito;
	public static TextView txtMoedas;

	private LinearLayout lnNivelJogo;

	private MediaPlayer temaJogo;

	private TextView Cronometro;

	private AdView mAdView;

	/**
	 * Set true by dialogOk case 8, when the player continues past the million.
	 */
	private boolean bAcimadeMil;
	/**
	 * Set true by displayInterstitial. Case 7 reads it to decide whether to start the countdown
	 * itself or leave that to onResume.
	 */
	private boolean bIntersticial;
	/**
	 * Each level flag lets the level background be set only the first time that level is reached
	 * in a game; carregaVariaviesNivel sets all four back to true.
	 */
	private boolean bNivel1;
	private boolean bNivel2;
	private boolean bNivel3;
	private boolean bNivel4;
	/**
	 * The bUsandoCredito flags are true when the help's table value is nonzero, meaning it costs
	 * coins. dialogOk reads them to decide whether to check the balance before opening the help
	 * screen.
	 */
	private boolean bUsandoCreditoCartas;
	private boolean bUsandoCreditoEnvelopes;
	private boolean bUsandoCreditoIgreja;
	private boolean bUsandoCreditoPastor;
	private boolean bUsandoCreditoPular;
	private Button btnResposta1;
	private Button btnResposta2;
	private Button btnResposta3;
	private Button btnResposta4;
	private Button btnSair;
	private int iMoedas;
	/**
	 * Last value read from each help's table by its click handler; 0 means free.
	 */
	private int iRetornaCartas;
	private int iRetornaEnvelopes;
	private int iRetornaIgreja;
	private int iRetornaPastor;
	private int iRetornaPular;
	/**
	 * Countdown length in seconds, read from the parameters database in onCreate.
	 */
	private int intTempoJogo;
	/**
	 * Stops the timer for good. It is set only by pararCronometroCountdown and cleared only by
	 * iniciaCronometroCountdown.
	 */
	private boolean isCanceled;
	/**
	 * Pause request read by reinicieCronometroCountdown: true pauses the timer, false resumes it.
	 */
	private boolean isChecked;
	/**
	 * Checked by the running timer on each tick; when true the timer cancels itself.
	 */
	private boolean isPaused;
	private LinearLayout lnCronometro;
	private InterstitialAd mInterstitialAd;
	/**
	 * Question and all four answers as one sentence, built from the displayed texts and passed to
	 * the pastor help screen.
	 */
	private String montarPerguntaResposta;
	private AlertDialog msgAlerta;
	private String parteReferencia;
	private String referenciaBiblica;
	private String strMensagem;
	private TranslateAnimation transAnimacao;
	private TextView txtPergunta;
	private TextView txtPontos;
	/**
	 * The helpers are built when the field is initialised, but the databases are only created and
	 * opened in onCreate, so no query may run before that.
	 */
	private DataBaseHelper db = new DataBaseHelper(this);
	private DataBaseHelperPlacar dbPlacar = new DataBaseHelperPlacar(this);
	private DataBaseHelperParametros dbParametros = new DataBaseHelperParametros(this);
	private ProgressDialog progressDialog = null;
	/**
	 * Holds only the timer made when resuming; the timer started by iniciaCronometroCountdown is
	 * not kept in a field.
	 */
	private CountDownTimer countDownTimer = null;
	/**
	 * Milliseconds left as seen on the last tick. A resumed countdown starts from this value.
	 */
	private long Reminingtime = 0L;
	/**
	 * When true, onResume starts a fresh full countdown instead of resuming the paused one.
	 * displayInterstitial and case 7 set it.
	 */
	private boolean bCountDown = false;
	/**
	 * True once a question above the million has been offered. A miss then loses all points and
	 * records nothing.
	 */
	private boolean bPerdeuTudo = false;
	/**
	 * Once true, it stays true for the rest of the game, keeping help disabled on every new
	 * question. Case 7 clears it for a new game.
	 */
	private boolean bAcionaBotoesUmMilhao = false;
	private TratarButtonsEnabled tratarButtonsEnabled = new TratarButtonsEnabled();

	//Objetos preenchidos com os valores dos recursos de ajuda
	private CartasJogoPojo cjp = new CartasJogoPojo();
	private MoedasJogoPojo mjp = new MoedasJogoPojo();
	private EnvelopeJogoPojo ejp = new EnvelopeJogoPojo();
	private IgrejaJogoPojo ijp = new IgrejaJogoPojo();
	private PastorJogoPojo pjp = new PastorJogoPojo();
	private PularJogoPojo pljp = new PularJogoPojo();
	private MaisCreditosJogoPojo mcjp = new MaisCreditosJogoPojo();
	private BibliaPojo bibliaPojo = new BibliaPojo();


	private Handler handler = new Handler();


//_____________________________________________________________________________________________
//     													METHODS DA TELA JOGO



	private void mapearLayouts(){

		//mapeando as variaveis
		btnEnvelopes = (Button)findViewById(R.id.btnenvelopes);
		// All lookups need the layout set by setContentView in onCreate. Several targets are
		// static fields, so they hold the views of the most recent instance of this screen.
		btnColegas = (Button)findViewById(R.id.btncolegas);
		btnCartas = (Button)findViewById(R.id.btncartas);
		btnTelefone = (Button)findViewById(R.id.btntelefone);
		btnPular = (Button)findViewById(R.id.btnpular);
		btnSom = (Button)findViewById(R.id.btnsom);
		btnSair =(Button)findViewById(R.id.btnsair);
		
		btnResposta1 = (Button)findViewById(R.id.btnresposta1);
		btnResposta2 = (Button)findViewById(R.id.btnresposta2);
		btnResposta3 = (Button)findViewById(R.id.btnresposta3);
		btnResposta4 = (Button)findViewById(R.id.btnresposta4);

		txtPergunta = (TextView)findViewById(R.id.txtpergunta);
		txtPontos = (TextView)findViewById(R.id.txtpontos);

		Cronometro = (TextView)findViewById(R.id.cronometro);

		//Troco a fonte da txtPergunta
		Typeface tp = Typeface.createFromAsset(getAssets(), "codenewromanb.otf");
        txtPergunta.setTypeface(tp);
		
		txtMoedas =(TextView)findViewById(R.id.txtmoedas);
		lnNivelJogo=(LinearLayout)findViewById(R.id.lnniveljogo);
		lnResposta1=(LinearLayout)findViewById(R.id.lresposta1);
		lnResposta2=(LinearLayout)findViewById(R.id.lresposta2);
		lnResposta3=(LinearLayout)findViewById(R.id.lresposta3);
		lnResposta4=(LinearLayout)findViewById(R.id.lresposta4);
		lnCronometro=(LinearLayout)findViewById(R.id.lncronometro);
		
		// The theme is only created here; it starts from the sound button or from onResume when
		// sound is on.
		temaJogo = MediaPlayer.create(this, R.raw.temajogomilhao);
		
		//Ajusto o ícone do som conforme o estado atual
        if (TelaMenuActivity.mTick){
        	 // TelaMenuActivity.mTick holds the sound on/off state, and both this screen's and the
        	 // menu's sound icons are set to match it.
        	 btnSom.setBackgroundResource(R.drawable.botao_som);
			TelaMenuActivity.btnSom.setBackgroundResource(R.drawable.botao_som);
        } else {
        	btnSom.setBackgroundResource(R.drawable.botao_naosom);
			TelaMenuActivity.btnSom.setBackgroundResource(R.drawable.botao_naosom);
        }
	}

	/**
	 * Shows the four answer rows again; pergutaSorteadaQuiz calls this after each question is
	 * filled in.
	 */
	private void deixarButtonVisible(){

		lnResposta1.setVisibility(View.VISIBLE);
		lnResposta2.setVisibility(View.VISIBLE);
		lnResposta3.setVisibility(View.VISIBLE);
		lnResposta4.setVisibility(View.VISIBLE);
	}

	/**
	 * Loads the next interstitial. It is called once in onCreate and again from the onAdClosed
	 * listener, so a new ad is requested after each one is closed.
	 */
	private void requestNewInterstitial(){
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID")
				.build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Shows the ad only if it has finished loading, but sets both flags either way. onResume and
	 * case 7 then treat an interstitial as in progress.
	 */
	private void displayInterstitial(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
				bIntersticial = true;
				bCountDown = true;
			}
		});
	}


/*____________________________________________________________________________________________
 *   											ONCREATE
 * ____________________________________________________________________________________________*/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window flags are set before setContentView: full screen, and the screen stays on while
		// the countdown runs.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Colocar para android não dorme
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.activity_tela_jogo);
		
		try {
			// A failure to create the database is only printed, and opening goes ahead anyway; the
			// same pattern is used for the other two databases below.
			db.CriarDataBase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		//Pego o banco de dados vindo do assets
		db.abrirDataBase();

		try {
			dbParametros.CriarDataBase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		//Pego o banco de dados vindo do assets
		dbParametros.abrirDataBase();
		
		//Zero as palavras no banco de dados no início de cada jogo
		db.updatePalavrasNull();

		try {
			dbPlacar.CriarDataBase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		//Pego o banco de dados vindo do assets
		dbPlacar.abrirDataBase();

		//Preencho a variaveis de saldo do Jogo
		dbPlacar.moedasJogo(mjp);

		//Crio a variavel com o valor das moedas
		iMoedas=dbPlacar.retornaMoedasJogo(mjp);

		//Gravo o saldo de moedas na tabela
		dbPlacar.upGenericZeraTabela("tbmoedas","moedas",iMoedas);

		// Must come before any view is touched; txtMoedas, Cronometro and the buttons are all null
		// until this runs.
		mapearLayouts();

		// criando o objeto intersticial
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.intersticial_main_activity));

		// Requests a fresh ad each time one is closed, so the next display can find one loaded.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		requestNewInterstitial();

        // The banner loads its own plain request, separate from the interstitial.
        mAdView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        //Solicito os ADS's
        mAdView.loadAd(adRequest);

		txtMoedas.setText(Integer.toString(iMoedas));

		//Zero os botões antes de começar o jogo.
		zeraButtons();

		// A new game starts below the million, so a miss keeps points until bPerdeuTudo is set
		// again.
		bPerdeuTudo=false;
		
		carregaVariaviesNivel();
		
		//Tempo do jogo definido nos parametros
		intTempoJogo = dbParametros.selectTempoCronometro();
		
		//Zero o cronometro
		Cronometro.setText("00");
		
		//O jogo começa com 0 pontos
		pontosJogo=0;
		
		 //Zero os pontos			
		txtPontos.setText(Integer.toString(0));
		
		// All eight buttons are enabled at the start of a game; respostaSelecionada disables them
		// after a correct answer until the next question.
		tratarButtonsEnabled.deixarAlgunsButtonEnabledTrueFalse(btnEnvelopes, btnColegas, btnCartas, 
				btnTelefone, btnResposta1, btnResposta2, btnResposta3, btnResposta4, true);

		// A parameter of "N" only hides the countdown row; pergutaSorteadaQuiz still starts the
		// timer, so time still runs out.
		if (dbParametros.selectPausarCron().equals("N")){

			lnCronometro.setVisibility(View.INVISIBLE);

		} else {

			lnCronometro.setVisibility(View.VISIBLE);

		}
			
		// Must follow the read of intTempoJogo, because this draws the first question and starts
		// the countdown from that value.
		pergutaSorteadaQuiz();

		// Like the other handlers here, the click starts a worker thread that only posts back to
		// the UI thread. Code 1 means Yes records the score and closes the screen.
		btnSair.setOnClickListener(new	View.OnClickListener(){
			public void onClick(View view){

				//Animação do botão
				transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				transAnimacao.setDuration(100);

				btnSair.startAnimation(transAnimacao);

				Thread t = new	Thread(){
					public void run()	{
						try{
							runOnUiThread(new	Runnable(){

								public void run()	{
									dialogJogo(getString(R.string.app_name), getString(R.string.texto_sair_jogo),
											getString(R.string.texto_sim), getString(R.string.texto_nao), 1);
								}
							});
						} catch (Exception e)	{
							Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
						}

					}};t.start();
			}
			
		});
		
		btnEnvelopes.setOnClickListener(new	View.OnClickListener(){

			public void onClick(View view){

				  //Animação do botão
				  transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				  transAnimacao.setDuration(100);
				  	 
			      btnEnvelopes.startAnimation(transAnimacao);

				  Thread t	= new Thread(){
					  public void run()	{
						  try	{
							  runOnUiThread(new	Runnable(){
								  public void run()	{
								        // A blocked button ignores the click. Otherwise the table
								        // value decides the cost: 0 is free, and any other value
								        // is paid at 60 coins, the same amount dialogOk case 10
								        // checks.
								        if (!bBtnEnvelopes){

											bParaCronometroParaAjuda=true;

											//Bloco que preenche a variavel com valor da tabela.
											dbPlacar.envelopeJogo(ejp);
											
											//Atribui o valor da tabela as variavies
											iRetornaEnvelopes=dbPlacar.retornaEnvelopeJogo(ejp);
											
											if(iRetornaEnvelopes==0){
								        		  //Será 0 zero caso seja de graça
												bUsandoCreditoEnvelopes=false;
								        		  strMensagem = "Envelopes help?";											  
								        	  } else {
								        		 //A opção esta diferente de zero, logo usa dinheiro
								        		  bUsandoCreditoEnvelopes=true;
								        		  strMensagem = "WARNING! THIS REQUEST HAS PRICE OF 60 COINS. Envelopes help?";
								        	  }
											dialogJogo(getResources().getString(R.string.app_name), strMensagem,
                                                    getString(R.string.texto_sim), getString(R.string.texto_nao), 10);
								      }
								  }
							  });
						  } catch (Exception e){
							  Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
						  }
					  }};
						t.start();
			}
		});
		
		btnColegas.setOnClickListener(new	View.OnClickListener(){

			public void onClick(View view){

				  //Animação do botão
				  transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				  transAnimacao.setDuration(100);
				  
			      btnColegas.startAnimation(transAnimacao);

				  
				  Thread t = new Thread(){
					  public void run(){
						  try{
							  runOnUiThread(new Runnable(){
								  public void run(){
								        // Same pattern as envelopes: a nonzero table value means a
								        // 40-coin cost, and the dialog code is 2.
								        if (!bBtnColegas){

											bParaCronometroParaAjuda=true;

											//Bloco que preenche a variavel com valor da tabela.
											dbPlacar.igrejaJogo(ijp);
											
											//Atribui o valor da tabela as variavies	
											iRetornaIgreja=dbPlacar.retornaIgrejaJogo(ijp);

											if(iRetornaIgreja==0){
								        		  //Será 0 zero caso seja de graça
								        		  bUsandoCreditoIgreja=false;
								        		  strMensagem = "Ask some friends for help?";											  
								        	  } else {
								        		 //A opção esta diferente de zero, logo usa dinheiro
								        		  bUsandoCreditoIgreja=true;
								        		  strMensagem = "WARNING! THIS REQUEST HAS PRICE OF 40 COINS. Ask some friends for help?";										 
								        	  }
											dialogJogo(getResources().getString(R.string.app_name), strMensagem,
													getString(R.string.texto_sim), getString(R.string.texto_nao), 2);
								      }
								  }
							  });
						  } catch (Exception e){
							  Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
						  }
					  }};
						t.start();
			}
		});
		
		btnCartas.setOnClickListener(new	View.OnClickListener(){

			public void onClick(View view){

				  //Animação do botão
				  transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				  transAnimacao.setDuration(100);
				  
			      btnCartas.startAnimation(transAnimacao);
				  
				  Thread t = new Thread(){
					  public void run(){
						  try{
							  runOnUiThread(new Runnable(){
								  public void run(){
								        // Cards help: a nonzero value costs 40 coins, and the
								        // dialog code is 3.
								        if (!bBtnCartas){

											bParaCronometroParaAjuda=true;

											//Bloco que preenche a variavel com valor da tabela.
											dbPlacar.cartasJogo(cjp);
											
											//Atribui o valor da tabela as variavies
											iRetornaCartas=dbPlacar.retornaCartasJogo(cjp);

											if(iRetornaCartas==0){
								        		  //Será 0 zero caso seja de graça
								        		  bUsandoCreditoCartas=false;

								        		  strMensagem = "Choose a card?";											  
								        	  } else {
								        		 //A opção esta diferente de zero, logo usa dinheiro
								        		  bUsandoCreditoCartas=true;
								        		  strMensagem = "WARNING! THIS REQUEST HAS PRICE OF 40 COINS. Choose a card?";										 
								        	  }
											dialogJogo(getResources().getString(R.string.app_name), strMensagem,
													getString(R.string.texto_sim), getString(R.string.texto_nao), 3);
								      }
								  }
							  });
						  } catch (Exception e){
							  Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
						  }
					  }};
						t.start();
			}
		});
		
		btnTelefone.setOnClickListener(new	View.OnClickListener(){
			
			public void onClick(View view){

				  //Animação do botão
				  transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				  transAnimacao.setDuration(100);
				  
			      btnTelefone.startAnimation(transAnimacao);
				  
				  Thread t = new Thread(){
					  public void run()	{
						  try	{
							  runOnUiThread(new Runnable() {
								  public void run()	{
								        // Pastor help: a nonzero value costs 70 coins, and the
								        // dialog code is 4.
								        if (!bBtnTelefone)	{

											bParaCronometroParaAjuda=true;

											//Bloco que preenche a variavel com valor da tabela.
											dbPlacar.pastorJogo(pjp);
											
											//Atribui o valor da tabela as variavies	
											iRetornaPastor=dbPlacar.retornaPastorJogo(pjp);

											if(iRetornaPastor==0){
								        		  //Será 0 zero caso seja de graça
								        		  bUsandoCreditoPastor=false;
								        		  strMensagem = "Call the church pastor?";											  
								        	  } else {
								        		 //A opção esta diferente de zero, logo usa dinheiro
								        		  bUsandoCreditoPastor=true;
								        		  strMensagem = "WARNING! THIS REQUEST HAS PRICE OF 70 COINS. Call the church pastor?";										 
								        	  }
											dialogJogo(getResources().getString(R.string.app_name), strMensagem,
													getString(R.string.texto_sim), getString(R.string.texto_nao), 4);
								      }
								  }
							  });
						  } catch (Exception e){
							  Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
						  }
					  }};
						t.start();
			}
		});
		
		btnPular.setOnClickListener(new	View.OnClickListener(){

			public void onClick(View view){

				  //Animação do botão
				  transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				  transAnimacao.setDuration(100);
				  
			      btnPular.startAnimation(transAnimacao);
				  
				  Thread t = new Thread(){
					  public void run(){
						  try{
							  runOnUiThread(new Runnable(){
								  public void run(){
								        // Skip: a nonzero value costs 80 coins, and the dialog
								        // code is 9. Unlike the other four helps, it sets
								        // bParaCronometroParaAjuda to false.
								        if (!bBtnPular){

											bParaCronometroParaAjuda=false;

											//Bloco que preenche a variavel com valor da tabela.
											dbPlacar.pularJogo(pljp);
											
											//Atribui o valor da tabela as variavies
											iRetornaPular=dbPlacar.retornaPularJogo(pljp);

											if(iRetornaPular==0){
								        		  //Será 0 zero caso seja de graça
								        		  bUsandoCreditoPular=false;
								        		  strMensagem = "Skip this question?";											  
								        	  } else {
								        		 //A opção esta diferente de zero, logo usa dinheiro
								        		  bUsandoCreditoPular=true;
								        		  strMensagem = "WARNING! THIS REQUEST HAS PRICE OF 80 COINS. Skip this question?";										 
								        	  }
											dialogJogo(getResources().getString(R.string.app_name), strMensagem,
                                                    getString(R.string.texto_sim), getString(R.string.texto_nao), 9);
								      }
								  }
							  });
						  } catch (Exception e){
							  Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
						  }
					  }};
						t.start();
			}
		});

		btnResposta1.setOnClickListener(new	View.OnClickListener(){
			public void onClick(View view){

				  //Animação do botão
				  transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				  transAnimacao.setDuration(100);
				  
			      btnResposta1.startAnimation(transAnimacao);

				  Thread t = new Thread(){
					  public void run(){
						  try	{
							  runOnUiThread(new Runnable(){
								  public void run(){
									  // The chosen button is stored before the dialog because case
									  // 5 reads it only after Yes is pressed.
									  respostaSelecionadaBotao=1;
									  dialogJogo(getResources().getString(R.string.app_name),
											  "You answered: "+btnResposta1.getText().toString()+". Is that your final answer?",
											  "Yes", "No", 5);
								  }
							  });
						  } catch (Exception e){
							  Log.e("Bible Trivia", e.getLocalizedMessage(), e);
						  }
					  }};
						t.start();
			}
		});
		
		btnResposta2.setOnClickListener(new	View.OnClickListener(){
			public void onClick(View view){

				  //Animação do botão
				  transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				  transAnimacao.setDuration(100);

			      btnResposta2.startAnimation(transAnimacao);
				  
				  Thread t = new Thread(){
					  public void run(){
						  try	{
							  runOnUiThread(new Runnable(){
								  public void run(){
									  // Same as answer 1, but with a fixed title string instead of
									  // the app name resource.
									  respostaSelecionadaBotao=2;
									  dialogJogo("Bible Trivia",
											  "You answered: "+btnResposta2.getText().toString()+". Is that your final answer?",
											  "Yes", "No", 5);
								  }
							  });
						  } catch (Exception e){
							  Log.e("Bible Trivia", e.getLocalizedMessage(), e);
						  }
					  }};
						t.start();
			}
		});

		btnResposta3.setOnClickListener(new	View.OnClickListener(){
			public void onClick(View view){

				  //Animação do botão
				  transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				  transAnimacao.setDuration(100);
				  
			      btnResposta3.startAnimation(transAnimacao);
				  
				  Thread t = new	Thread(){
					  public void run()	{
						  try	{
							  runOnUiThread(new	Runnable(){
								  public void run()	{
									  respostaSelecionadaBotao=3;
									  dialogJogo(getResources().getString(R.string.app_name),
											  "You answered: "+btnResposta3.getText().toString()+". Is that your final answer?",
											  "Yes", "No", 5);
								  }
							  });
						  } catch (Exception e)	{
							  Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
						  }
					  }};
						t.start();
			}
		});
		
		btnResposta4.setOnClickListener(new	View.OnClickListener(){
			public void onClick(View view){

				  //Animação do botão
				  transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				  transAnimacao.setDuration(100);
				  
			      btnResposta4.startAnimation(transAnimacao);
				  
				  Thread t = new	Thread(){
					  public void run()	{
						  try	{
							  runOnUiThread(new	Runnable(){
								  public void run()	{
									  respostaSelecionadaBotao=4;
									  dialogJogo(getResources().getString(R.string.app_name),
											  "You answered: "+btnResposta4.getText().toString()+". Is that your final answer?",
											  "Yes", "No", 5);
								  }
							  });
						  } catch (Exception e){
							  Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
						  }
					  }};
						t.start();
			}
		});
		
		btnSom.setOnClickListener(new	View.OnClickListener(){
			public void onClick(View view){

				  //Animação do botão
				  transAnimacao = new TranslateAnimation(0, 3, 3, 0);
				  transAnimacao.setDuration(100);
				  
			      btnSom.startAnimation(transAnimacao);
				  
				  Thread t = new Thread() {

					  public void run() {

						  try {
							  runOnUiThread(new Runnable() {
								  
								  public void run() {

									  //Liga ou desliga o tema do jogo
									  TelaMenuActivity.mTick = !TelaMenuActivity.mTick;

									  if (TelaMenuActivity.mTick) {
										  btnSom.setBackgroundResource(R.drawable.botao_som);
										  temaJogo.setLooping(true);
										  temaJogo.start();
									  } else {
										  btnSom.setBackgroundResource(R.drawable.botao_naosom);
										  temaJogo.pause();
									  }

								  }
							  });
						  } catch (Exception e) {
							  Log.e(getString(R.string.app_name), e.getLocalizedMessage(), e);
						  }
					  }
				  };
				  t.start();
			}
		});
	}

	private void carregaVariaviesNivel(){
		// All four levels are marked as not yet shown, so the next question sets the level
		// background again.
		bNivel1 = true;
		bNivel2 = true;
		bNivel3 = true;
		bNivel4 = true;
	}

	/**
	 * Starts a full countdown from intTempoJogo seconds, ticking once per second. For example, 30
	 * gives 30000 ms. The timer is not stored in a field; it stops itself on the next tick after
	 * isPaused or isCanceled is set, and a timer cancelled this way never reaches onFinish.
	 */
	private void iniciaCronometroCountdown(){
		isPaused = false;
		isCanceled = false;
		final long newTimer = intTempoJogo * 1000;

		//Crio o Countdown
		new CountDownTimer(newTimer,1000) {

			public void onTick(long millisUntilFinished) {
				if(isPaused || isCanceled) {
					cancel();
				} else {
					// Shows whole seconds left; for example, 29500 ms shows "29".
					Cronometro.setText("" + millisUntilFinished/1000);
					Reminingtime = millisUntilFinished;
				}
			}

			public void onFinish() {
				// When time runs out, the player gets the end message and the screen closes
				// without recording the score.
				avisoSairTelaAcabouTempo();
				finish();
			}
		}.start();

	}
	
	private void avisoSairJogo(final String aviso){
		
		runOnUiThread(new Runnable() {
			public void run()	{
				// Shown through ToastManager on the UI thread, so it can be called from any
				// thread.
				ToastManager.show(TelaJogoActivity.this, aviso, Toast.LENGTH_LONG);
			}
		});
	}
	
	
	/**
	 * Restores the normal help icons and unblocks all five helps at the start of every question,
	 * before the million check can block them again.
	 */
	private void botoesNovaJogada(){

		btnEnvelopes.setBackgroundResource(R.drawable.icone_1);
		btnColegas.setBackgroundResource(R.drawable.icone_2);
		btnCartas.setBackgroundResource(R.drawable.icone_3);
		btnTelefone.setBackgroundResource(R.drawable.icone_4);
		btnPular.setBackgroundResource(R.drawable.icone_5);
		bBtnEnvelopes = false;
		bBtnColegas = false;
		bBtnCartas = false;
		bBtnTelefone = false;
		bBtnPular = false;
	}
	
	private void pergutaSorteadaQuiz(){

		// The countdown starts only on API 21 and above; on older devices a question has no timer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			//Contador de tempo regressivo do jogo
			iniciaCronometroCountdown();
		}
		
		botoesNovaJogada();	
		
		// A parameter of "S", or having passed the million in this game, blocks all help for this
		// question.
		String strAjudaMilhao = dbParametros.selectBotoesAjuda();
		int intResposta = 0;
		// When help is not blocked, the flags stay cleared, as botoesNovaJogada left them.
		if (bAcionaBotoesUmMilhao==true || strAjudaMilhao.equals("S")){
			//Ativando os botões do milhão.
			botoesUmMilhao();
		} else if (bAcionaBotoesUmMilhao==false || strAjudaMilhao.equals("N")){
			bBtnColegas=false;
			bBtnCartas=false;
			bBtnEnvelopes=false;
			bBtnPular=false;
			bBtnTelefone=false;
		}

		//Nível da pergunta conforme a pontuação atual
		if (pontosJogo>=0 && pontosJogo<=5000){
        	// The level background changes only the first time a level is entered in a game.
        	if (bNivel1==true){
        		bNivel1=false;
        		lnNivelJogo.setBackgroundResource(R.drawable.icone_level1);
        	}
			intResposta=1;
		} else if (pontosJogo>=5001 && pontosJogo<=100000){
			if (bNivel2==true){
				bNivel2=false;
        		lnNivelJogo.setBackgroundResource(R.drawable.icone_level2);
			}
			intResposta=2;
		} else if (pontosJogo>=100001 && pontosJogo<=1000000){
			if (bNivel3==true){
				bNivel3=false;
        		lnNivelJogo.setBackgroundResource(R.drawable.icone_level3);
			}
			intResposta=3;
		} else if (pontosJogo>=1000001){
			if (bNivel4==true){
				bNivel4=false;
        		lnNivelJogo.setBackgroundResource(R.drawable.icone_level4);
			}
			intResposta=4;
		}
			
		// Fills bibliaPojo with a question for the level found above; the texts and answer number
		// are then read back from it.
		db.sorteiaPergunta(bibliaPojo, 1, intResposta);

		txtPergunta.setText(bibliaPojo.getPergunta());
		btnResposta1.setText(bibliaPojo.getResposta1());
		btnResposta2.setText(bibliaPojo.getResposta2());
		btnResposta3.setText(bibliaPojo.getResposta3());
		btnResposta4.setText(bibliaPojo.getResposta4());
		
		
		//Finaliza a pergunta principal	
		respostaCorreta=db.respostaCorreta(bibliaPojo);

		// Built from the texts just shown, so it matches what the player sees.
		montarPerguntaResposta = "The question is: "+txtPergunta.getText()+" R.1-"+ btnResposta1.getText()+
				", R.2-"+btnResposta2.getText()+", R.3-"+btnResposta3.getText()+", R.4-"+btnResposta4.getText();
	
		// The reference and the part of the reference are kept for the help screens opened later
		// in dialogOk.
		referenciaBiblica = db.referenciaBiblica(bibliaPojo);
		parteReferencia = db.parte_referencia(bibliaPojo);
		deixarButtonVisible();
	}
	
	/**
	 * Greys out all five help icons and blocks their clicks; botoesNovaJogada undoes this on the
	 * next question unless the block applies again.
	 */
	private void botoesUmMilhao(){

		//Desativa os botões de ajuda
		btnEnvelopes.setBackgroundResource(R.drawable.icone_not1);
		bBtnEnvelopes = true;
		
		btnColegas.setBackgroundResource(R.drawable.icone_not2);
		bBtnColegas = true;
		
		btnCartas.setBackgroundResource(R.drawable.icone_not3);
		bBtnCartas = true;
		
		btnTelefone.setBackgroundResource(R.drawable.icone_not4);
		bBtnTelefone = true;
		
		btnPular.setBackgroundResource(R.drawable.icone_not5);
		bBtnPular = true;

	}

	/**
	 * Reads the balance fresh from the table, adds the prize, writes it back and shows it. For
	 * example, a balance of 120 plus 5 is written as 125.
	 */
	private void ganhouMoedas(int intMoedas){
		Log.d("AdColony - Videos", "ANUNCIO EXECUTADO" );
		//Preencho a variaveis de saldo do Jogo
		dbPlacar.moedasJogo(mjp);
		//Crio a variavel com o valor das moedas
		iMoedas=dbPlacar.retornaMoedasJogo(mjp);

		//Somo as moedas ganhas ao saldo e gravo na tabela
		iMoedas=iMoedas+intMoedas;
		dbPlacar.upGenericZeraTabela("tbmoedas","moedas",iMoedas);
		txtMoedas.setText(Integer.toString(iMoedas));
	}
	
	/**
	 * Opens the friends help with the right answer number and the Bible reference.
	 */
	private void abreActivitColegas(){
		Intent i =new Intent(this, TelaAjudaAmigosActivity.class);
		//Dados da pergunta passados para a tela de ajuda
		i.putExtra("RESPOSTA_CORRETA", respostaCorreta);
		i.putExtra("REFERENCIA_BIBLICA", referenciaBiblica);
		this.startActivity(i);
		
	}
	
	private void abreActivitCartas(){
		Intent i =new Intent(this, TelaAjudaCartasActivity.class);
		//Dados da pergunta passados para a tela de ajuda
		i.putExtra("RESPOSTA_CORRETA", respostaCorreta);
		i.putExtra("REFERENCIA_BIBLICA", referenciaBiblica);
		this.startActivity(i);
	
	}
	
	private void abreActivityEnvelopes(){
		Intent i =new Intent(this, TelaAjudaEnvelopeActivity.class);
		//Dados da pergunta passados para a tela de ajuda
		i.putExtra("RESPOSTA_CORRETA", respostaCorreta);
		i.putExtra("REFERENCIA_BIBLICA", referenciaBiblica);
		this.startActivity(i);
	
	}
	
	/**
	 * Unlike the other helps, the pastor screen gets the full question text and both reference
	 * parts instead of the answer number.
	 */
	private void abreActivityPastor(){
		Intent i =new Intent(this, TelaAjudaPastorActivity.class);
		//Dados da pergunta passados para a tela de ajuda
		i.putExtra("MONTA_PERGUNTA_RESPOSTA", montarPerguntaResposta);
		i.putExtra("REFERENCIA_BIBLICA", referenciaBiblica);
		i.putExtra("PARTE_REFERENCIA", parteReferencia);
		this.startActivity(i);
		
	}
	
	/**
	 * Codes: 1 exit, 2 friends, 3 cards, 4 pastor, 5 answer, 6 next question below the million, 7
	 * replay, 8 next question above the million, 9 skip, 10 envelopes. The countdown is paused
	 * before the dialog appears. The dialog cannot be cancelled, so one of the two buttons must be
	 * pressed.
	 */
	private void dialogJogo(String tituloDialog, String mensagemDialog, String mensagemDialogSim, 
			String mensagemDialogNao, final int intTratarDialoJogo){
		
			//Parei o cronometro
			isChecked=true;
			reinicieCronometroCountdown();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(tituloDialog);
			builder.setCancelable(false);
			builder.setMessage(mensagemDialog);
			
			// Yes does not resume the timer. A new question starts its own countdown, and for help
			// screens onResume resumes the paused one when the player comes back.
			builder.setPositiveButton(mensagemDialogSim, new	DialogInterface.OnClickListener() {
				public	void onClick(DialogInterface dialog, int id) {
					dialogOk(intTratarDialoJogo);
				}
			});

			builder.setNegativeButton(mensagemDialogNao, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					//Recusar continuar o jogo encerra a partida
					if (intTratarDialoJogo == 6 || intTratarDialoJogo == 7 || intTratarDialoJogo == 8){
						sairJogoGravarPlacar();
					} else{
						//Volto a rodar o cronometro
						isChecked=false;
						reinicieCronometroCountdown();
					}
				}
			});
			
			msgAlerta = builder.create();
			msgAlerta.show();

	}

	/**
	 * Carries out the Yes choice for each dialog code listed in dialogJogo.
	 */
	private void dialogOk(int intTratarDialoJogo){

		switch (intTratarDialoJogo){
		
		case 1:
			sairJogoGravarPlacar();
			break;
		case 2:

			// The spinner is shown on the UI thread while a worker thread checks the cost and
			// opens the help screen; it is dismissed on both the normal and the error path.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Loading...");
			progressDialog.setTitle(getString(R.string.app_name));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();
			progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						//Se eu não uso esse dinheiro
						if (bUsandoCreditoIgreja != true){
							abreActivitColegas();

						} else {
							//Preencho a variaveis de saldo do Jogo
							dbPlacar.moedasJogo(mjp);
							// Balance must be at least 40. For example, 35 coins sends the player
							// to the credits screen through avisoJogo instead.
							if (dbPlacar.retornaMoedasJogo(mjp) >= 40){
								abreActivitColegas();
							} else {
								avisoJogo("You do not have enough credits left in your account to proceed.");
							}
						}

						progressDialog.dismiss();
					} catch(Exception ex){
						ex.printStackTrace();
						progressDialog.dismiss();
					}

				}
			}).start();
				

			break;

		case 3:

			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Loading...");
			progressDialog.setTitle(getString(R.string.app_name));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();
			progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						//Se eu não uso esse dinheiro
						if (bUsandoCreditoCartas != true){
							abreActivitCartas();
						} else {
							//Preencho a variaveis de saldo do Jogo
							dbPlacar.moedasJogo(mjp);
							// Cards use the same 40-coin threshold as friends.
							if (dbPlacar.retornaMoedasJogo(mjp) >= 40){
								abreActivitCartas();
							} else {
								avisoJogo("You do not have enough credits left in your account to proceed.");
							}
						}
						progressDialog.dismiss();
					} catch(Exception ex){
						ex.printStackTrace();
						progressDialog.dismiss();
					}

				}
			}).start();

			break;
		case 4:

			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Loading...");
			progressDialog.setTitle(getString(R.string.app_name));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();
			progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						//Se eu não uso esse dinheiro
						if (bUsandoCreditoPastor != true){
							abreActivityPastor();
						} else {
							//Preencho a variaveis de saldo do Jogo
							dbPlacar.moedasJogo(mjp);
							// Pastor help needs at least 70 coins.
							if (dbPlacar.retornaMoedasJogo(mjp) >= 70){
								abreActivityPastor();
							} else {
								avisoJogo("You do not have enough credits left in your account to proceed.");
							}
						}
						progressDialog.dismiss();
					} catch(Exception ex){
						ex.printStackTrace();
						progressDialog.dismiss();
					}

				}
			}).start();

			break;

		case 5:
			// Uses the button number stored by the answer click before this dialog opened.
			respostaSelecionada(respostaSelecionadaBotao);
			break;
			
		case 6:

            // Buttons disabled after the correct answer are enabled again before the next question
            // is drawn.
            tratarButtonsEnabled.deixarAlgunsButtonEnabledTrueFalse(btnEnvelopes, btnColegas, btnCartas,
                    btnTelefone, btnResposta1, btnResposta2, btnResposta3, btnResposta4, true);

			pergutaSorteadaQuiz();
			break;
			
		// Replay: the help tables, the help block, the million flag and the level flags are reset,
		// so the new game starts as in onCreate.
		case 7:

			//Reinicio os botões e os níveis para um novo jogo
			zeraButtons();
			bPerdeuTudo=false;
			bAcionaBotoesUmMilhao=false;
			
			carregaVariaviesNivel();
			
			Cronometro.setText("00");

			//Com intersticial em processo e conexão, o cronometro é reiniciado no onResume
			if (bIntersticial){
				//Testo para ver se tem conexão
				if (!verificaConexao()){
					bCountDown = false;

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						iniciaCronometroCountdown();
					}

				}
			} else {

				bCountDown = false;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					iniciaCronometroCountdown();
				}

			}

			pontosJogo=0;
			tratarButtonsEnabled.deixarAlgunsButtonEnabledTrueFalse(btnEnvelopes, btnColegas, btnCartas,
					btnTelefone, btnResposta1, btnResposta2, btnResposta3, btnResposta4, true);

			pontosJogo=0;
			txtPontos.setText(Integer.toString(0));

			//Zera as palavras para jogar novamente.
			db.updatePalavrasNull();

			// Draws the first question of the new game at level 1, since pontosJogo is 0 again.
			pergutaSorteadaQuiz();

			// Applies the "S" parameter block again after the draw.
			String strAjudaMilhao2 = dbParametros.selectBotoesAjuda();
			if (strAjudaMilhao2.equals("S")) {
				//Ativando os botões do milhão.
				botoesUmMilhao();
			} else if ( strAjudaMilhao2.equals("N")) {

			}
			break;


        case 8:
            // Continuing past the million uses the same flow as case 6 but also sets bAcimadeMil.
            bAcimadeMil = true;
            tratarButtonsEnabled.deixarAlgunsButtonEnabledTrueFalse(btnEnvelopes, btnColegas, btnCartas,
                    btnTelefone, btnResposta1, btnResposta2, btnResposta3, btnResposta4, true);

            pergutaSorteadaQuiz();
            break;
			
		case 9:
			
			// Skip works only while its button is not blocked.
			if(bBtnPular==false){
				
				dbPlacar.pularJogo(pljp);
				
				iRetornaPular=dbPlacar.retornaPularJogo(pljp);			

				// A free skip draws a new question and marks the skip as used in tbpular.
				if(iRetornaPular==0){

				//A opção é 0 zero, logo será de graça
				pergutaSorteadaQuiz();

					//Marco que o pular já foi usado
					dbPlacar.upGenericZeraTabela("tbpular","jausou",1);
							  		    
				} else {
					
					dbPlacar.moedasJogo(mjp);
					// A paid skip needs at least 80 coins. For example, 150 becomes 70, which is
					// written, shown and followed by a new question; with less than 80 the credits
					// screen opens instead.
					if(dbPlacar.retornaMoedasJogo(mjp)>=80){
						
							//Desconto as moedas do saldo
							dbPlacar.moedasJogo(mjp);
							int moedas = dbPlacar.retornaMoedasJogo(mjp);
							moedas=moedas-80;
							dbPlacar.upGenericZeraTabela("tbmoedas","moedas",moedas);
							txtMoedas.setText(Integer.toString(moedas));
									
						pergutaSorteadaQuiz();

					} else {
						  //Saldo insuficiente, abre a tela de créditos
						  avisoJogo("Você não possui créditos suficientes para este recurso.");
					}
				}
			}
			break;
			
		case 10:

			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Loading...");
			progressDialog.setTitle(getString(R.string.app_name));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();
			progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						//Se eu não uso esse dinheiro
						if (bUsandoCreditoEnvelopes != true){
							abreActivityEnvelopes();
						} else {
							//Preencho a variaveis de saldo do Jogo
							dbPlacar.moedasJogo(mjp);
							// Envelopes need at least 60 coins, the price shown in their dialog.
							if(dbPlacar.retornaMoedasJogo(mjp) >= 60){
								abreActivityEnvelopes();
							} else {
								avisoJogo("You do not have enough credits left in your account to proceed.");
							}
						}
						progressDialog.dismiss();
					} catch(Exception ex){
						ex.printStackTrace();
						progressDialog.dismiss();
					}

				}
			}).start();

			break;

		default:

            break;
		}

	}

	/**
	 * A correct answer disables the buttons and moves the score one rung up the ladder. The text
	 * passed on is the value of the following question; for example, 0 becomes 100 and the dialog
	 * says the next is worth 500 points. A score that is not on the ladder matches no branch and
	 * is only redisplayed. A wrong answer goes to continuaJogo mode 3 with the score reached.
	 */
	private void respostaSelecionada(int intRespostaSelecionadaBotao) {
	
	if (intRespostaSelecionadaBotao == respostaCorreta){

		tratarButtonsEnabled.deixarAlgunsButtonEnabledTrueFalse(btnEnvelopes, btnColegas, btnCartas,
				btnTelefone, btnResposta1, btnResposta2, btnResposta3, btnResposta4, false);

		//Cada acerto avança para o próximo valor da tabela de pontos
	if(pontosJogo==0){
			pontosJogo=100;
			continuaJogo("500 pontos.", 1);
	} else if (pontosJogo==100){
		pontosJogo=500;
			continuaJogo("1.000 pontos.", 1);
	} else if (pontosJogo==500){
		pontosJogo=1000;
		continuaJogo("5.000 pontos.", 1);
		} else if (pontosJogo==1000){
				pontosJogo=5000;
				continuaJogo("10.000 pontos.", 1);
			} else if (pontosJogo==5000){
				pontosJogo=10000;
				continuaJogo("30.000 pontos.", 1);
			} else if (pontosJogo==10000){
						pontosJogo=30000;
						// Coins are also won at 30000 (5) and 500000 (10) with a toast, and at
						// later rungs silently through ganhouMoedas: 15, 20, 25, 30, 40, 50 and
						// finally 60.
						avisoGanhouMoedas("Congratulations, you won 05 coins");
						ganhouMoedas(5);
						continuaJogo("70.000 pontos.", 1);
					} else if (pontosJogo==30000){
								pontosJogo=70000;
								continuaJogo("100.000 pontos.", 1);
					}else if (pontosJogo==70000){
						pontosJogo=100000;
						continuaJogo("500.000 pontos.", 1);
					}else if (pontosJogo==100000){
								pontosJogo=500000;
								avisoGanhouMoedas("Congratulations, you won 10 coins.");
								ganhouMoedas(10);
								continuaJogo("1.000.000 pontos.", 1);
					}else if (pontosJogo==500000){

								//A partir do milhão os botões de ajuda ficam desativados
								bAcionaBotoesUmMilhao=true;
								botoesUmMilhao();

								pontosJogo=1000000;
								// Above the million each rung doubles up to 2048000000. After that
								// it rises in small steps to 2145000000, which stays below the int
								// limit of 2147483647.
								pontosJogoAcimaUmMilhao= 2000000;
								
								continuaJogo("Correto. ", 2);
					} else if (pontosJogo==1000000){
						pontosJogo=2000000;
						pontosJogoAcimaUmMilhao= 4000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2000000){
						pontosJogo=4000000;
						ganhouMoedas(15);
						pontosJogoAcimaUmMilhao= 8000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==4000000){
						pontosJogo=8000000;
						pontosJogoAcimaUmMilhao= 16000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==8000000){
						pontosJogo=16000000;
						pontosJogoAcimaUmMilhao= 32000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==16000000){
						pontosJogo=32000000;
						ganhouMoedas(20);
						pontosJogoAcimaUmMilhao= 64000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==32000000){
						pontosJogo=64000000;
						pontosJogoAcimaUmMilhao= 128000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==64000000){
						pontosJogo=128000000;
						pontosJogoAcimaUmMilhao= 256000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==128000000){
						pontosJogo=256000000;
						ganhouMoedas(25);
						pontosJogoAcimaUmMilhao= 512000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==256000000){
						pontosJogo=512000000;
						pontosJogoAcimaUmMilhao= 1024000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==512000000){
						pontosJogo=1024000000;
						pontosJogoAcimaUmMilhao= 2048000000;
						continuaJogo("Correto.", 2);
					} else if (pontosJogo==1024000000){
						pontosJogo=2048000000;
						pontosJogoAcimaUmMilhao= 2060000000;
						continuaJogo("Correto.", 2);
					} else if (pontosJogo==2048000000){
						pontosJogo=2060000000;
						ganhouMoedas(30);
						pontosJogoAcimaUmMilhao= 2070000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2060000000){
						pontosJogo=2070000000;
						pontosJogoAcimaUmMilhao= 2080000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2070000000){
						pontosJogo=2080000000;
						pontosJogoAcimaUmMilhao= 2090000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2080000000){
						pontosJogo=2090000000;
						pontosJogoAcimaUmMilhao= 2100000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2090000000){
						pontosJogo=2100000000;
						ganhouMoedas(40);
						pontosJogoAcimaUmMilhao= 2110000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2100000000){
						pontosJogo=2110000000;
						pontosJogoAcimaUmMilhao= 2112000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2110000000){
						pontosJogo=2112000000;
						pontosJogoAcimaUmMilhao= 2115000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2112000000){
						pontosJogo=2115000000;
						pontosJogoAcimaUmMilhao= 2118000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2115000000){
						pontosJogo=2118000000;
						ganhouMoedas(50);
						pontosJogoAcimaUmMilhao= 2120000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2118000000){
						pontosJogo=2120000000;
						pontosJogoAcimaUmMilhao= 2125000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2120000000){
						pontosJogo=2125000000;
						pontosJogoAcimaUmMilhao= 2130000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2125000000){
						pontosJogo=2130000000;
						pontosJogoAcimaUmMilhao= 2140000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2130000000){
						pontosJogo=2140000000;
						pontosJogoAcimaUmMilhao= 2145000000;
						continuaJogo("Correto. ", 2);
					} else if (pontosJogo==2140000000){
						//Última pergunta: fim do jogo
						pontosJogo=2145000000;
						// The last rung records the score but does not call continuaJogo, so no
						// further dialog opens here and the buttons disabled above stay disabled.
						ganhouMoedas(60);
						ToastManager.show(this,"Parabéns você ganhou o jogo.", Toast.LENGTH_SHORT);
						gravarPontos();

					} 
		
			// Brazilian grouping uses dots; for example, 1000000 is shown as "1.000.000".
			NumberFormat percentFormat = new DecimalFormat("#,##0",
					new DecimalFormatSymbols(new Locale("pt", "BR")));

			double inicio = pontosJogo;
			//Mostro os pontos na tela.
			txtPontos.setText(percentFormat.format(inicio));
			
	}else {
		// The default-locale integer format has its commas turned into dots; for example, 30000
		// becomes "30,000" and then "30.000" in a locale that groups with commas.
		continuaJogo(NumberFormat.getIntegerInstance().format(pontosJogo).replace(',', '.')+" points in the game.", 3);
	}
}

/**
 * Toast for coin prizes, posted to the UI thread.
 */
private void avisoGanhouMoedas(final String aviso){

	runOnUiThread(new Runnable() {
		public void run()	{
			ToastManager.show(TelaJogoActivity.this, aviso, Toast.LENGTH_LONG);
		}
	});

}
/**
 * Runs on a worker thread that only posts to the UI thread. Modes 1 and 2 offer the next question
 * with codes 6 and 8; mode 3 offers a replay with code 7.
 */
private void continuaJogo(final String pontosJogadaAtual, final int intMsgInt){

	// 1: acerto até o milhão, 2: acerto acima do milhão, 3: resposta errada
	new Thread() {	
		public void run()	{
			try{
				runOnUiThread(new Runnable(){
					public void run()	{
						if (intMsgInt==1){
							 dialogJogo(getResources().getString(R.string.app_name),
							 		"Correct answer. Next question is worth "+pontosJogadaAtual+" Continue?",
							 		"Yes", "No", 6);
							
						} else if (intMsgInt==2){
							
							// From here on a wrong answer loses all points, and continuaJogo mode
							// 3 records nothing.
							bPerdeuTudo=true;
							
							// The next question's value is shown with dots as grouping; for
							// example, 2000000 is shown as "2.000.000".
							String segundaPergunta = NumberFormat.getIntegerInstance()
									.format(pontosJogoAcimaUmMilhao).replace(',', '.');
							
							dialogJogo(getResources().getString(R.string.app_name),
									pontosJogadaAtual+" Next question is worth "+segundaPergunta+
									" points. Heads Up! Remember, if you err miss all their acquired points. You will have"+
									Integer.toString(dbParametros.selectTempoCronometro())+" seconds to answer. Continue?", "Yes", "No", 8);
						} 

						// Checked apart from the two branches above; only mode 3 gets here.
						if (intMsgInt==3){

							// Below the million, the points reached are kept and recorded before a
							// replay is offered, then zeroed so that No does not record them again.
							if (bPerdeuTudo!= true){
								gravarPontos();
								pontosJogo = 0;
								
								dialogJogo(getResources().getString(R.string.app_name),
										"Incorrect answer. The correct answer would be nº: "+respostaCorreta+". You recieved: "+pontosJogadaAtual+" Play Again?", "Yes", "No", 7);
							} else {
								// Above the million nothing is recorded, and the score is zeroed
								// so that No in the replay dialog records nothing either.
								pontosJogo = 0;
								dialogJogo(getResources().getString(R.string.app_name),
										"Incorrect answer. The correct answer would be nº: "+respostaCorreta+". You lost all your points. Play Again?", "Yes", "No", 7);
							}

						} 
						
					}
				});
			} catch (Exception e){
				Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
			}
		}
	}.start();	
}

/**
 * Adds one score board row whose name is the current date and time as "dd/MM/yyyy HH:mm" and whose
 * points are the current pontosJogo.
 */
private void gravarPontos(){
	
	String TheTime;
	String TheDate;
	
	TheTime = new SimpleDateFormat ("HH:mm").format(new java.util.Date());
	TheDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

	PlacarJogadoresPojo placarJogadoresPojo = new PlacarJogadoresPojo();
	placarJogadoresPojo.setNome(TheDate + " " + TheTime);
	placarJogadoresPojo.setPontos(pontosJogo);
	dbPlacar.inserirPlacarJogadores(placarJogadoresPojo);
}

/**
 * Called from worker threads in dialogOk and from the UI thread in case 9. It always runs on the
 * UI thread, waits 500 ms there, marks the more-credits table as used and opens the credits
 * screen.
 */
private void avisoJogo(final String avisomsg){
		
		runOnUiThread(new Runnable(){
			public void run() {
				   try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			   semCredito=true;
				   
						   //Abro a tela de mais créditos
						   dbPlacar.upGenericZeraTabela("tbmaiscreditos","jausou",1);
						   bAcionarTelaMaisCredito = true;
						   Intent i =new Intent(TelaJogoActivity.this, TelaMaisCreditosActivity.class);
						   startActivity(i);

			}
		});

}

/**
 * True only when an active network exists and reports both available and connected; reading this
 * needs the network-state permission.
 */
public boolean verificaConexao() {
        boolean conectado;
        ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService (TelaJogoActivity.CONNECTIVITY_SERVICE);
        if (conectivtyManager.getActiveNetworkInfo() != null
                && conectivtyManager.getActiveNetworkInfo().isAvailable()
                && conectivtyManager.getActiveNetworkInfo().isConnected()) {
            conectado = true;
        } else {
            conectado = false;
        }
        return conectado;

}
	

/**
 * Sets the jausou column to 0 in all five help tables so every help starts unused; called at game
 * start and on replay.
 */
private void zeraButtons(){
	 
	//Zerar o botão de Cartas
	dbPlacar.upGenericZeraTabela("tbcartas","jausou",0);

	//Zerar o botão de Ajuda Amigos
	dbPlacar.upGenericZeraTabela("tbigreja","jausou",0);

	// Zero o Botão de pular
	dbPlacar.upGenericZeraTabela("tbpular","jausou",0);
					   	

	//Zerar o botão de envelopes
	dbPlacar.upGenericZeraTabela("tbenvelope","jausou",0);
	

	//Zerar o botão de Telefone
	dbPlacar.upGenericZeraTabela("tbpastor","jausou",0);
	
}

/**
 * Records only a positive score. After a miss below the million the score was already recorded and
 * zeroed, so No does not add a second row.
 */
private void sairJogoGravarPlacar(){

	//Só gravo a pontuação se houver pontos
	if (pontosJogo > 0){
		gravarPontos();
	}

	finish();

	// finish() does not stop this method, so the flag is still cleared.
	semCredito=false;
}

/*_______________________OVERRIDE METHODS______________________________________*/

@Override	public boolean onKeyDown(int keyCode, KeyEvent event){  		if (keyCode == KeyEvent.KEYCODE_BACK	 && event.getRepeatCount() ==	0)
	   {
		//O botão voltar não sai do jogo, apenas avisa
	     avisoSairTela();
	     // Only the first back press is consumed, and true stops the default finish; repeats and
	     // other keys go to the normal handling.
	     return true;
	   }
	   return super.onKeyDown(keyCode, event); 
	}

	/**
	 * Back press only shows a hint to use the close button.
	 */
	private void avisoSairTela(){

		runOnUiThread(new Runnable() {
			public void run()	{
				avisoSairJogo("Use the CLOSE button to Exit.");
			}
		});
	}

/**
 * Posted to the UI thread because it is called from the timer's onFinish.
 */
private void avisoSairTelaAcabouTempo(){

	//Executado no onFinish do CountDown
	runOnUiThread(new Runnable() {
		public void run()	{
			avisoSairJogo("The End!");
		}
	});
}

/**
 * With isChecked true, it only sets isPaused; the running timer cancels on its next tick, and
 * Reminingtime keeps the last time seen. With isChecked false, a new timer starts from
 * Reminingtime; for example, a pause at 17400 ms resumes at 17 seconds. If Reminingtime is 0, the
 * new timer ends at once and runs onFinish.
 */
public void reinicieCronometroCountdown(){

	//Pausa o cronometro ou retoma a partir do tempo restante
	if(isChecked==true){

		isPaused =true;

	} else {

		isPaused =false;

		//Crio o Countdown
		countDownTimer = new CountDownTimer(Reminingtime,1000) {

			public void onTick(long millisUntilFinished) {
				// isCanceled is not cleared here, so after pararCronometroCountdown a resumed
				// timer cancels on its first tick.
				if(isPaused || isCanceled)
				{
					cancel();
				}
				else
				{
					Cronometro.setText("" + millisUntilFinished/1000);
					Reminingtime = millisUntilFinished;
				}
			}

			public void onFinish() {
				avisoSairTelaAcabouTempo();
				finish();
			}
		}.start();
	}
}
/**
 * Stops any running timer for good and clears the display; only iniciaCronometroCountdown clears
 * the flag.
 */
public void pararCronometroCountdown(){
	isCanceled=true;

	Cronometro.setText("00");

}
@Override	protected	void	onStart() {

		// Music is stopped whenever the screen becomes visible; onResume restarts it if sound is
		// on.
		if (temaJogo.isPlaying()) {
			temaJogo.stop();
		}

		super.onStart();
	}

	@Override	protected	void	onPause()	{
		// Banner and music are paused together with the countdown when the screen leaves the
		// foreground, for example when a help screen opens.
		mAdView.pause();

		if (temaJogo.isPlaying()) {
			temaJogo.pause();
		}

		//Parei o cronometro
		isChecked=true;
		reinicieCronometroCountdown();

		super.onPause();

	}
	
	@Override	protected	void	onResume()	{

		// Music restarts only when sound is on and it is not already playing.
		if (TelaMenuActivity.mTick == true){
			//Se o tema não estiver ativo, ativo ele
			if (!temaJogo.isPlaying()) {
				temaJogo.start();
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Without a pending interstitial, a countdown paused by a dialog or by onPause is
			// resumed. After an interstitial, a fresh full countdown starts instead.
			if(bCountDown == false){

				//Retomo o cronometro pausado
				if(isChecked==true){
					isChecked=false;
					reinicieCronometroCountdown();
				}

			} else {

				bCountDown=false;

				iniciaCronometroCountdown();
			}
		}

		super.onResume();

		mAdView.resume();
	}
	
	@Override	protected	void	onDestroy() {
		// The ad, timer, player and database handles are released in turn; the timer is stopped
		// before the player and databases are closed.
		mAdView.destroy();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			pararCronometroCountdown();
		}

		temaJogo.release();
		db.close();
		dbParametros.dbQuery.close();
		dbPlacar.dbQuery.close();

		super.onDestroy();
	}
}
