/*
 * Shows the player's coin balance and lets them earn more coins: a rewarded video ad adds 10
 * coins, while the three purchase buttons only show a "Request failed!" toast. onCreate opens the
 * scoreboard database, reads the coin total into iTotMoedas and the coin label, registers this
 * activity as its own rewarded-video listener and starts the first ad load. The ad callbacks
 * switch between the watch-video button and the waiting text, and request a new ad after each
 * reward, close or load failure. The lifecycle methods pass resume, pause and destroy on to the ad
 * object, and the screen can be left only through the exit button.
 */
package br.com.evvonex.bibletrivia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

public class TelaMaisCreditosActivity extends AppCompatActivity implements RewardedVideoAdListener {
    private RewardedVideoAd mRewardedVideoAd;

    private TextView txtPtMoedas;
    private TextView txtAvisoCreditos;
    private TextView txtAguardeCarregando;
    private Button btnVideoPremiado;
    private Button btnSair;
    private Button btnCreditos30;
    private Button btnCreditos60;
    private Button btnCreditos100;
    private TextView txtInfNivel;
    private AlertDialog msgAlerta;
    private Activity telaApp;
    private TranslateAnimation transAnimacao;// Animação de clique no botão
    public static boolean bSair;

    /**
     * Built when the activity is constructed, but the coin reads below rely on onCreate having run
     * CriarDataBase and abrirDataBase first.
     */
    private DataBaseHelperPlacar dbPlacar = new DataBaseHelperPlacar(this);
    /**
     * Cached coin total; every change first rereads it from the database, so the value written
     * back is the stored value plus the bonus.
     */
    private int iTotMoedas;
    private TelaJogoActivity telajogo = new TelaJogoActivity();
    /**
     * Holder passed to both coin calls on dbPlacar; each read here calls moedasJogo before
     * retornaMoedasJogo, in that order.
     */
    private MoedasJogoPojo mjp= new MoedasJogoPojo();

    private static final int REQUEST_INVITE = 0;

    private FirebaseAnalytics mFirebaseAnalytics;

    // ** Início dos dados de INAPP
    private static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    private static final String TAG = TelaInicialActivity.class.getSimpleName();
    // SKUs for our products:
    private static final String[] PRODUCT_IDS = new String[]{"showbiblia_1", "showbiblia_2", "showbiblia_3"};
    private boolean comprei = false;

    // ** Fim dos dados de INAPP

    public static String ADMOB_VIDEO = "ca-app-pub-3940256099942544/5224354917"; // ID de teste

    private Handler handler = new Handler();

    Runnable runnable;

    /**
     * Uses the ad unit from the video_main_activity string resource; called from onCreate and
     * again after a reward, a close or a failed load, so a fresh ad is being fetched after each of
     * these.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.video_main_activity), new AdRequest.Builder().build());
    }

    private void mapearLayouts() {
        txtPtMoedas = (TextView) findViewById(R.id.txtptmoedas);
        txtAvisoCreditos = (TextView) findViewById(R.id.txtavisocreditos);
        txtAguardeCarregando = (TextView) findViewById(R.id.txtaguardecarregando);
        btnVideoPremiado = (Button) findViewById(R.id.btnvideopremiado);
        btnSair = (Button) findViewById(R.id.btnsair);
        btnCreditos30 = (Button) findViewById(R.id.btncompra30);
        btnCreditos60 = (Button) findViewById(R.id.btncompra60);
        btnCreditos100 = (Button) findViewById(R.id.btncompra100);

        // Hidden until onRewardedVideoAdLoaded makes it visible.
        btnVideoPremiado.setVisibility(View.INVISIBLE);

        // The waiting text appears only when a network is connected, so offline the screen shows
        // neither the video button nor the waiting text.
        if(verificaConexao()){
            txtAguardeCarregando.setVisibility(View.VISIBLE);
        }else{
            txtAguardeCarregando.setVisibility(View.INVISIBLE);
        }
    }

    // Soma os créditos do produto comprado e salva na tabela de moedas
    private void liberaCreditosJogo(boolean comprou, String produto) {
        // Rereads the stored balance before adding, so credits stack on the current value; for
        // example 25 stored plus product index 1 gives 105, which is written back and shown. A
        // false flag or an unknown product id leaves the total as read.
        dbPlacar.moedasJogo(mjp);
        iTotMoedas = dbPlacar.retornaMoedasJogo(mjp);
        if (comprou) {
            if (produto.equalsIgnoreCase(PRODUCT_IDS[0])) {
                iTotMoedas += 60;
                dbPlacar.upGenericZeraTabela("tbmoedas", "moedas", iTotMoedas);
                txtPtMoedas.setText(Long.toString(iTotMoedas));
            } else if (produto.equalsIgnoreCase(PRODUCT_IDS[1])) {
                iTotMoedas += 80;
                dbPlacar.upGenericZeraTabela("tbmoedas", "moedas", iTotMoedas);
                txtPtMoedas.setText(Long.toString(iTotMoedas));
            } else if (produto.equalsIgnoreCase(PRODUCT_IDS[2])) {
                iTotMoedas += 100;
                dbPlacar.upGenericZeraTabela("tbmoedas", "moedas", iTotMoedas);
                txtPtMoedas.setText(Long.toString(iTotMoedas));
            }
        }
    }

    /**
     * Shared between the video click handler and its background thread; a new dialog is made on
     * every video click.
     */
    private ProgressDialog progressDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_mais_credito);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setFinishOnTouchOutside(false);// Impedir que toque fora da caixa feche o jogo
        // Kept in a final local so the anonymous video click handler below can log events with it.
        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        telaApp = this;
        mapearLayouts();

        // The warning shows only when the game screen has set semCredito; GONE also removes the
        // space it would take.
        if (TelaJogoActivity.semCredito) {
            txtAvisoCreditos.setVisibility(View.VISIBLE);
        } else {
            txtAvisoCreditos.setVisibility(View.GONE);
        }

        btnEnable(true);

        //** Banco de dados do placar
        try {
            // An IOException here is only printed, and the database is still opened on the next
            // step.
            dbPlacar.CriarDataBase();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        dbPlacar.abrirDataBase();
        //Moedas jogo salvas na tabela/ iTotMoedas é int
        dbPlacar.moedasJogo(mjp);
        iTotMoedas = dbPlacar.retornaMoedasJogo(mjp);
        // The int total is widened to long only to format it as text.
        txtPtMoedas.setText(Long.toString(iTotMoedas));

        /* Vídeo premiado */
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so that load events reach
        // onRewardedVideoAdLoaded and onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        btnVideoPremiado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //**Início - Animação de clique no botão
                transAnimacao = new TranslateAnimation(
                        0, 3,
                        3, 0);
                // A 100 ms nudge from an offset of (0, 3) to (3, 0) pixels, used by every button
                // on this screen as click feedback.
                transAnimacao.setDuration(100);
                btnVideoPremiado.startAnimation(transAnimacao);
                //**Fim - Animação de clique no botão

                progressDialog = new ProgressDialog(TelaMaisCreditosActivity.this);
                progressDialog.setMessage(getString(R.string.carregado));
                progressDialog.setTitle(getString(R.string.app_name));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                // Not cancelable, so the spinner stays until the thread below dismisses it.
                progressDialog.setCancelable(false);

                // The thread's only work is to post a runnable to the UI thread, where the event
                // is logged and the ad is shown, and then to dismiss the dialog.
                Thread mTimer = new Thread() {
                    public void run() {

                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Bundle params = new Bundle();
                                    params.putString("botao_video_premiado", "on_click");

                                    params.putString("item_name", "name");
                                    // The event is logged on every click, whether or not an ad is
                                    // ready.
                                    mFirebaseAnalytics.logEvent("add_payment_info", params);

                                    Log.d("Botão_Video_Premiado", "Passou aqui");
                                    // With no ad loaded nothing is shown; the spinner is still
                                    // dismissed below.
                                    if (mRewardedVideoAd.isLoaded()) {
                                        mRewardedVideoAd.show();
                                    }
                                }
                            });


                        } catch (Exception e) {
                            Log.e(TelaMaisCreditosActivity.this.getResources().getString(R.string.app_name),
                                    e.getLocalizedMessage(), e);
                        }

                        // Runs right after the runnable is queued, without waiting for it, so the
                        // spinner closes whether or not an ad was shown.
                        progressDialog.dismiss();
                    }
                };
                mTimer.start();
            }
        });

        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //**Início - Animação de clique no botão
                transAnimacao = new TranslateAnimation(
                        0, 3,
                        3, 0);
                transAnimacao.setDuration(100);
                btnSair.startAnimation(transAnimacao);
                //**Fim - Animação de clique no botão

                Thread mTimer = new Thread() {
                    public void run() {

                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // When the game screen opened this one, the current total is
                                    // copied into TelaJogoActivity's txtMoedas label before this
                                    // screen closes.
                                    if (TelaJogoActivity.bAcionarTelaMaisCredito){
                                        telajogo.txtMoedas.setText(Long.toString(iTotMoedas));
                                    }
                                    // The only way this screen finishes, since onBackPressed
                                    // ignores the back key.
                                    TelaMaisCreditosActivity.this.finish();
                                }
                            });
                        } catch (Exception e) {
                            Log.e(TelaMaisCreditosActivity.this.getString(R.string.app_name),
                                    e.getLocalizedMessage(), e);
                        }
                    }
                };
                mTimer.start();
            }
        });
        // Botão Compra de 30 créditos
        btnCreditos30.setOnClickListener(new View.OnClickListener() {
            // All three purchase handlers work alike: the nudge animation, then a thread that
            // posts avisoFalha to the UI thread; none of them calls liberaCreditosJogo, so no
            // coins are added.
            @Override
            public void onClick(View view) {
                //**Início - Animação de clique no botão
                transAnimacao = new TranslateAnimation(
                        0, 3,
                        3, 0);
                transAnimacao.setDuration(100);
                btnCreditos30.startAnimation(transAnimacao);
                //**Fim - Animação de clique no botão

                Thread mTimer = new Thread() {
                    public void run() {

                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Mostrar aviso de que o InApp não funciona mais
                                    avisoFalha();
                                }
                            });
                        } catch (Exception e) {
                            Log.e(TelaMaisCreditosActivity.this.getString(R.string.app_name),
                                    e.getLocalizedMessage(), e);
                        }
                    }
                };
                mTimer.start();

            }
        });


        // Botão Compra de 60 créditos
        btnCreditos60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //**Início - Animação de clique no botão
                transAnimacao = new TranslateAnimation(
                        0, 3,
                        3, 0);
                transAnimacao.setDuration(100);
                btnCreditos60.startAnimation(transAnimacao);
                //**Fim - Animação de clique no botão

                Thread mTimer = new Thread() {
                    public void run() {

                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Mostrar aviso de que o InApp não funciona mais
                                    avisoFalha();
                                }
                            });
                        } catch (Exception e) {
                            Log.e(TelaMaisCreditosActivity.this.getString(R.string.app_name),
                                    e.getLocalizedMessage(), e);
                        }
                    }
                };
                mTimer.start();

            }
        });

        // Botão Compra de 100 créditos
        btnCreditos100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //**Início - Animação de clique no botão
                transAnimacao = new TranslateAnimation(
                        0, 3,
                        3, 0);
                transAnimacao.setDuration(100);
                btnCreditos100.startAnimation(transAnimacao);
                //**Fim - Animação de clique no botão

                Thread mTimer = new Thread() {
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Mostrar aviso de que o InApp não funciona mais
                                    avisoFalha();
                                }
                            });
                        } catch (Exception e) {
                            Log.e(TelaMaisCreditosActivity.this.getString(R.string.app_name),
                                    e.getLocalizedMessage(), e);
                        }
                    }
                };
                mTimer.start();

            }
        });
    }

    /**
     * Método para avisar que a solicitação para compra de créditos falhou
     */
    private void avisoFalha() {
        // runOnUiThread runs the action at once when already on the UI thread, so when called from
        // the click runnables this and the nested call in avisoJogo execute straight away.
        runOnUiThread(new Runnable() {
            public void run() {
                avisoJogo("Request failed!");
            }
        });
    }

    private void avisoJogo(final String msg) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Shows the message for Toast.LENGTH_LONG through ToastManager.
                ToastManager.show(TelaMaisCreditosActivity.this, msg, Toast.LENGTH_LONG);
            }
        });
    }

    // Desabilitar e habilitar o click da compra de créditos
    private void btnEnable(boolean toggle) {
        // Enables or disables the three purchase buttons together; the video and exit buttons are
        // not affected.
        btnCreditos30.setEnabled(toggle);
        btnCreditos60.setEnabled(toggle);
        btnCreditos100.setEnabled(toggle);
    }

    public void bought(View view) {
        // Only writes a log line under the tag Script.
        Log.i("Script", "bought()");
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Adds 10 coins to the stored balance; for example 42 stored becomes 52, which is written
        // to tbmoedas, shown, and followed by a new ad request.
        dbPlacar.moedasJogo(mjp);
        iTotMoedas = dbPlacar.retornaMoedasJogo(mjp);
        iTotMoedas += 10;

        dbPlacar.upGenericZeraTabela("tbmoedas", "moedas", iTotMoedas);

        txtPtMoedas.setText(Long.toString(iTotMoedas));
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next ad so the button can reappear once it has loaded.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Requests another ad right away; this method has no delay or retry count.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The video button becomes usable and the waiting text is hidden only once an ad has
        // loaded.
        btnVideoPremiado.setVisibility(View.VISIBLE);
        txtAguardeCarregando.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // While an ad is on screen the button is hidden and the waiting text shows, until the next
        // load brings the button back.
        btnVideoPremiado.setVisibility(View.INVISIBLE);
        txtAguardeCarregando.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoStarted() {
        // Same switch as when the ad opens, in case this event arrives on its own.
        btnVideoPremiado.setVisibility(View.INVISIBLE);
        txtAguardeCarregando.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onResume() {
        // The ad object is resumed and paused together with the activity.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the ad, then closes the database query handle opened in onCreate.
        mRewardedVideoAd.destroy(this);
        dbPlacar.dbQuery.close();
        super.onDestroy();
    }

    //Método para verificar conexão
    public boolean verificaConexao() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, or it is not available, or it is not
        // connected; getActiveNetworkInfo is called again for each check.
        if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isAvailable()
                || !cm.getActiveNetworkInfo().isConnected()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does nothing and super is not called, so only the exit button closes this
        // screen.
        return;
    }
}
