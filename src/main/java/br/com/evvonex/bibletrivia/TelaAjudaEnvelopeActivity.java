/*
 * Runs a help screen where the player opens one of three envelope buttons and is shown a chart of
 * how likely each of four answers is. onCreate opens the score database through dbPlacar, hides
 * the result views, reads the correct answer number and a Bible reference from the launching
 * intent, and wires the buttons. Tapping any envelope leads to respostaSorteada, which pays for
 * the help in the database, updates the envelope button reached through telajogo, and calls
 * retornoGrafico to pick one of five preset value sets for the chart. The back key is intercepted,
 * so the close button is the way out, and onDestroy resets a game-screen flag and closes the
 * database query handle.
 */
package br.com.evvonex.bibletrivia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import br.com.evvonex.utils.TratarButtonsEnabled;

import java.io.IOException;
import java.util.Calendar;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Holds all state for one visit; the chart fields and the values iResposta1 to iResposta4 are
 * shared between retornoGrafico, initChart and addSampleData.
 */
public class TelaAjudaEnvelopeActivity extends AppCompatActivity {
    // VARIAVEIS PRIVADAS
    private TextView txtEnvelope,txtRespostaGrafico;
    /**
     * Number of the correct answer, 1 to 4 when the intent carries it; without the extra it is 0,
     * and then retornoGrafico matches no branch and the chart values stay 0.
     */
    private int iRespostaCerta;
    private Button btnEnvelope1,btnEnvelope2,btnEnvelope3;

    private LinearLayout lnJogo,lnGrafico;
    // BOTAO QUE FECHA A TELA
    private Button btnSair;
    /**
     * Bible reference from the intent; it is only displayed by mode 2 of respostaSorteada.
     */
    private String strReferenciaBiblica;
    /**
     * Shared by all four click handlers; each click replaces it with a fresh animation before
     * starting it on its own button.
     */
    private TranslateAnimation transAnimacao;
    // DATA BASE
    private DataBaseHelperPlacar dbPlacar = new DataBaseHelperPlacar(this);
    // ACTIVITY PRINCIPAL DO JOGO
    private TelaJogoActivity telajogo = new TelaJogoActivity();
    // VARIAVEIS DAS CLASSES POJO
    private  EnvelopeJogoPojo ejp = new EnvelopeJogoPojo();
    /**
     * Filled by dbPlacar.moedasJogo and then read back by retornaMoedasJogo in respostaSorteada;
     * ejp plays the same role for the envelope table.
     */
    private  MoedasJogoPojo mjp = new MoedasJogoPojo();
    // VARIAVEL PARA ARMAZENAR A RESPOSTA SORTEADA
    private int iRespostaJogo;
    // GRAFICO
    private GraphicalView mChart;
    /**
     * Single series behind the on-screen chart, created by initChart and given its four points by
     * addSampleData.
     */
    private XYSeries mCurrentSeries;
    private XYSeriesRenderer mCurrentRenderer;
    /**
     * Dataset and renderer exist from construction but stay empty until initChart adds the series
     * and its renderer; the chart view built in retornoGrafico draws from these two objects.
     */
    private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
    private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
    /**
     * Heights of the four chart points, one per answer; retornoGrafico sets them from the drawn
     * case, and in every non-empty case they add up to 100.
     */
    private int iResposta1,iResposta2,iResposta3,iResposta4;
    // TRATA A ATIVACAO DOS BOTOES
    private TratarButtonsEnabled tratarButtonsEnabled = new TratarButtonsEnabled();
    private ProgressDialog progressDialog = null;
    private String sDuasRespostas = null;

    // AREA DE FUNCOES
    // PREPARA O GRAFICO
    private void initChart() {
        // retornoGrafico calls this only while mChart is null, so the dataset holds one series;
        // each extra call would add one more series and renderer.
        mCurrentSeries = new XYSeries("Gr\u00e1fico das respostas");
        mDataset.addSeries(mCurrentSeries);
        mCurrentRenderer = new XYSeriesRenderer();
        mRenderer.addSeriesRenderer(mCurrentRenderer);
    }

    /**
     * Copies the current iResposta values into the series as points at x = 1 to 4, so it must run
     * after retornoGrafico has set them and after initChart has created mCurrentSeries. For
     * example, answer 2 with case 2 gives the points (1,15), (2,48), (3,25) and (4,12).
     */
    private void addSampleData() {
        mCurrentSeries.add(1L, iResposta1); //valor da primeira coluna
        mCurrentSeries.add(2L, iResposta2); //valor da segunda coluna
        mCurrentSeries.add(3L, iResposta3); //valor da terceira coluna
        mCurrentSeries.add(4L, iResposta4); //valor da quarta coluna
    }

    /**
     * Looks up the views from activity_tela_ajuda_envelope, so it must follow setContentView; it
     * also hides the chart area, the text box and the chart caption, which stay hidden until an
     * envelope is opened.
     */
    private void mapearLayouts(){
        btnSair = (Button)findViewById(R.id.btnsair);
        btnEnvelope1 = (Button)findViewById(R.id.btnenvelope1);
        btnEnvelope2 = (Button)findViewById(R.id.btnenvelope2);
        btnEnvelope3 = (Button)findViewById(R.id.btnenvelope3);
        txtEnvelope = (TextView)findViewById(R.id.textoenvelope);
        lnJogo = (LinearLayout)findViewById(R.id.lnjogo);
        lnGrafico = (LinearLayout)findViewById(R.id.lngrafico);
        txtRespostaGrafico = (TextView)findViewById(R.id.txtrespostagrafico);
        lnGrafico.setVisibility(View.GONE);
        txtEnvelope.setVisibility(View.GONE);
        txtRespostaGrafico.setVisibility(View.GONE);
    }



    /**
     * Order matters here: the layout must be set before mapearLayouts looks up views, and the
     * database must be open before any envelope click reaches respostaSorteada.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_ajuda_envelope);
        // TELA CHEIA E MANTER A TELA LIGADA
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // MANTER A JANELA NA TELA, DESABILITAR CLIQUE FORA DA JANELA
        setFinishOnTouchOutside(false);
        // If creating the database throws, the exception is only printed and abrirDataBase still
        // runs on the next line.
        try {
            dbPlacar.CriarDataBase(); // CRIA O BANCO DE DADOS
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Opened here and closed through dbPlacar.dbQuery in onDestroy; every database call made
        // by respostaSorteada relies on this.
        dbPlacar.abrirDataBase();
        mapearLayouts();
        // CASO A TELA JOGO TENHA PASSADO PARAMENTROS
        if(getIntent() != null){
            // 0 is the default when the extra is absent; retornoGrafico only handles 1 to 4.
            iRespostaCerta = getIntent().getIntExtra("RESPOSTA_CORRETA",0);
            strReferenciaBiblica = getIntent().getStringExtra("REFERENCIA_BIBLICA");

        }

        // HABILITA OS BOTOES DA VIEW
        tratarButtonsEnabled.deixaButtonEnabledTrueFalseCartas3(btnEnvelope1, btnEnvelope2,
                btnEnvelope3, true);

        // CLICK BOTOES DA VIEW
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offsets the button from (0, 3) to (3, 0) pixels over 100 ms, a short nudge as
                // tap feedback; every button uses the same animation.
                transAnimacao = new TranslateAnimation(0, 3, 3, 0);
                transAnimacao.setDuration(100);
                btnSair.startAnimation(transAnimacao);

                // The worker thread does no work of its own: it only posts finish() to the UI
                // thread, so the activity closes there and onDestroy follows.
                Thread thread = new Thread(){
                    @Override
                    public void run(){
                        try{
                            TelaAjudaEnvelopeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TelaAjudaEnvelopeActivity.this.finish();
                                }
                            });
                        }catch(Exception e){
                            Log.e(getString(R.string.app_name), e.getLocalizedMessage(), e);
                        }
                    }
                };
                thread.start();
            }
        });

        // CLICK ENVELOPES DA VIEW
        btnEnvelope1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transAnimacao = new TranslateAnimation(0, 3, 3, 0);
                transAnimacao.setDuration(100);
                btnEnvelope1.startAnimation(transAnimacao);

                // As with the close button, the thread only hands the work to the UI thread, where
                // the image change and the database calls in respostaSorteada run.
                Thread thread = new Thread(){
                    @Override
                    public void run(){
                        try{
                            TelaAjudaEnvelopeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // All three envelopes behave the same: only the clicked
                                    // button's image changes, and the help shown does not depend
                                    // on which envelope was picked.
                                    btnEnvelope1.setBackgroundResource(R.drawable.icone_11);
                                    respostaSorteada();
                                }
                            });
                        }catch(Exception e){
                            Log.e(getString(R.string.app_name), e.getLocalizedMessage(), e);
                        }
                    }
                };
                thread.start();
            }
        });

        btnEnvelope2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transAnimacao = new TranslateAnimation(0, 3, 3, 0);
                transAnimacao.setDuration(100);
                btnEnvelope2.startAnimation(transAnimacao);

                Thread thread = new Thread(){
                    @Override
                    public void run(){
                        try{
                            TelaAjudaEnvelopeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnEnvelope2.setBackgroundResource(R.drawable.icone_11);
                                    respostaSorteada();
                                }
                            });
                        }catch(Exception e){
                            Log.e(getString(R.string.app_name), e.getLocalizedMessage(), e);
                        }
                    }
                };
                thread.start();
            }
        });

        btnEnvelope3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transAnimacao = new TranslateAnimation(0, 3, 3, 0);
                transAnimacao.setDuration(100);
                btnEnvelope3.startAnimation(transAnimacao);

                Thread thread = new Thread(){
                    @Override
                    public void run(){
                        try{
                            TelaAjudaEnvelopeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnEnvelope3.setBackgroundResource(R.drawable.icone_11);
                                    respostaSorteada();
                                }
                            });
                        }catch(Exception e){
                            Log.e(getString(R.string.app_name), e.getLocalizedMessage(), e);
                        }
                    }
                };
                thread.start();
            }
        });

    }



    // BLOQUEIA O BOTAO VOLTAR E AVISA O USUARIO
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is caught and answered with a toast; returning true stops
        // the default handling that would finish the activity, while repeat events of a held key
        // fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            avisoSairTela();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // AVISA PARA O USUARIO USAR O BOTAO FECHAR
    private void avisoSairTela(){
        // runOnUiThread lets the toast be raised from any thread; called from the UI thread, as
        // onKeyDown does, it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                avisoJogo("Use the CLOSE button to Exit.");
            }
        });
    }

    // AVISO QUE O BOTAO ESTA INDISPONIVEL
    private void avisoBotaoAtirar(){
        // Shows a fixed long warning directly with Toast, not through ToastManager as avisoJogo
        // does.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TelaAjudaEnvelopeActivity.this,"Warning! Option not available",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * ABRE O ENVELOPE: DESCONTA AS MOEDAS OU MARCA O ENVELOPE COMO USADO
     * E MOSTRA A AJUDA NA TELA
     * */
    private void respostaSorteada(){
        // Called from the envelope handlers, which already run on the UI thread, so this block
        // runs at once. Its steps keep this order: read envelope state, pay, update the game
        // screen's envelope button, show the help, then turn the envelopes off.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ejp is passed in to be filled; the next call reads the value back out of it.
                dbPlacar.envelopeJogo(ejp); // CARREGA OS DADOS DA TABELA ENVELOPE
                // This value decides the payment branch below; in mode 1 it is also the number
                // shown as the answer.
                int iQtarespostas = dbPlacar.retornaEnvelopeJogo(ejp);

                // When the value is 1 the help costs 60 coins; any other value, including 0,
                // instead sets jausou to 1 in tbenvelope and no coins are taken.
                if (iQtarespostas == 1) {
                    dbPlacar.moedasJogo(mjp); // CHAMA METODO QUE RETORNA OS DADOS DAS MOEDAS
                    int iMoedasjogo = dbPlacar.retornaMoedasJogo(mjp); // RETORNA OS DADOS

                    // DESCONTA 60 MOEDAS
                    // ATUALIZAR NO TXT MOEDAS E NA TABELA MOEDAS
                    iMoedasjogo -=60;
                    // Writes the new total to the moedas column of tbmoedas; for example 150 coins
                    // become 90.
                    dbPlacar.upGenericZeraTabela("tbmoedas", "moedas", iMoedasjogo);
                    // Keeps telajogo.txtMoedas in step with the total just stored.
                    telajogo.txtMoedas.setText(Integer.toString(iMoedasjogo)); // ATUALIZA TXT MOEDAS

                }else {
                    dbPlacar.upGenericZeraTabela("tbenvelope", "jausou", 1); // MARCA O ENVELOPE COMO USADO
                }

                // Both payment branches reach this: the envelope button reached through telajogo
                // gets the icone_not1 image and bBtnEnvelopes is set to true.
                telajogo.btnEnvelopes.setBackgroundResource(R.drawable.icone_not1);
                telajogo.bBtnEnvelopes = true;

                // FORMA DE VISUALIZAR A AJUDA, FIXA NO GRAFICO
                iRespostaJogo = 3;


                // With iRespostaJogo set to 3 just above, only the chart branch runs; modes 1 and
                // 2 would put the value from retornaEnvelopeJogo or the Bible reference into
                // txtEnvelope.
                if (iRespostaJogo == 1) {
                    // DIGA A RESPOSTAS BIBLICA
                    txtEnvelope.setText("The answer is:: "+iQtarespostas);

                } else if (iRespostaJogo == 2) {
                    // DIGA A REFERENCIA BIBLICA
                    txtEnvelope.setText("Search the Bible for: "+strReferenciaBiblica);

                } else if (iRespostaJogo == 3) {
                    // DESATIVA TXTENVELOPE
                    // ATIVA LINEARLAYOUT GRAFICO COM UM TXT DE RESPOSTA AO LADO
                    txtEnvelope.setVisibility(View.GONE);
                    lnGrafico.setVisibility(View.VISIBLE);
                    txtRespostaGrafico.setVisibility(View.VISIBLE);
                    // lnGrafico is made visible first, then retornoGrafico picks the values and
                    // builds or repaints the chart inside it.
                    retornoGrafico();
                }


                // DESABILITA OS BOTOES DA VIEW
                tratarButtonsEnabled.deixaButtonEnabledTrueFalseCartas3(btnEnvelope1, btnEnvelope2,
                        btnEnvelope3, false);
            }

        });
    }

    /**
     * Fills iResposta1 to iResposta4 and the caption from the correct answer and a random case,
     * then shows them in a chart inside lnGrafico.
     */
    private void retornoGrafico(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each of the four branches draws a case from sorteioGrafico, 1 to 5. Cases 1 to 4
                // set four values adding to 100 with the largest always on the correct answer, and
                // the caption names that value; case 5 zeroes all four and reports an empty
                // envelope. For example, iRespostaCerta 3 with case 3 gives 20, 14, 50, 16 and the
                // caption 50%.
                if(iRespostaCerta == 1){
                    // SORTEIA OS GRAFICOS DE ACORDO COM AS INFORMACOES 01
                    switch(sorteioGrafico()){
                        case 1:
                            iResposta1 = 33;
                            iResposta2 = 21;
                            iResposta3 = 20;
                            iResposta4 = 26;
                            txtRespostaGrafico.setText("33% chance of being the answer 01");
                            break;
                        case 2:
                            iResposta1 = 37;
                            iResposta2 = 15;
                            iResposta3 = 34;
                            iResposta4 = 14;
                            txtRespostaGrafico.setText("37% chance of being the answer 01");
                            break;
                        case 3:
                            iResposta1 = 49;
                            iResposta2 = 18;
                            iResposta3 = 16;
                            iResposta4 = 17;
                            txtRespostaGrafico.setText("49% chance of being the answer 01");
                            break;
                        case 4:
                            iResposta1 = 31;
                            iResposta2 = 22;
                            iResposta3 = 27;
                            iResposta4 = 20;
                            txtRespostaGrafico.setText("31% chance of being the answer 01");
                            break;
                        // An empty envelope has still been paid for: respostaSorteada charges
                        // coins or marks the envelope before this draw happens.
                        case 5:
                            iResposta1 = 0;
                            iResposta2 = 0;
                            iResposta3 = 0;
                            iResposta4 = 0;
                            txtRespostaGrafico.setText("What a pity! Empty envelope.");
                            break;
                    }

                }else if(iRespostaCerta == 2){
                    // SORTEIA OS GRAFICOS DE ACORDO COM AS INFORMACOES 02
                    switch(sorteioGrafico()){
                        case 1:
                            iResposta1 = 17;
                            iResposta2 = 37;
                            iResposta3 = 30;
                            iResposta4 = 16;
                            txtRespostaGrafico.setText("37% chance of being the answer 02");
                            break;
                        case 2:
                            iResposta1 = 15;
                            iResposta2 = 48;
                            iResposta3 = 25;
                            iResposta4 = 12;
                            txtRespostaGrafico.setText("48% chance of being the answer 02");
                            break;
                        case 3:
                            iResposta1 = 21;
                            iResposta2 = 35;
                            iResposta3 = 10;
                            iResposta4 = 34;
                            txtRespostaGrafico.setText("35% chance of being the answer 02");
                            break;
                        case 4:
                            iResposta1 = 33;
                            iResposta2 = 38;
                            iResposta3 = 13;
                            iResposta4 = 16;
                            txtRespostaGrafico.setText("38% chance of being the answer 02");
                            break;
                        case 5:
                            iResposta1 = 0;
                            iResposta2 = 0;
                            iResposta3 = 0;
                            iResposta4 = 0;
                            txtRespostaGrafico.setText("What a pity! Empty envelope.");
                            break;
                    }

                }else if(iRespostaCerta == 3){
                    // SORTEIA OS GRAFICOS DE ACORDO COM AS INFORMACOES 03
                    switch(sorteioGrafico()){
                        case 1:
                            iResposta1 = 11;
                            iResposta2 = 17;
                            iResposta3 = 39;
                            iResposta4 = 33;
                            txtRespostaGrafico.setText("39% chance of being the answer 03");
                            break;
                        case 2:
                            iResposta1 = 13;
                            iResposta2 = 28;
                            iResposta3 = 41;
                            iResposta4 = 18;
                            txtRespostaGrafico.setText("41% chance of being the answer 03");
                            break;
                        case 3:
                            iResposta1 = 20;
                            iResposta2 = 14;
                            iResposta3 = 50;
                            iResposta4 = 16;
                            txtRespostaGrafico.setText("50% chance of being the answer 03");
                            break;
                        case 4:
                            iResposta1 = 18;
                            iResposta2 = 24;
                            iResposta3 = 30;
                            iResposta4 = 28;
                            txtRespostaGrafico.setText("30% chance of being the answer 03");
                            break;
                        case 5:
                            iResposta1 = 0;
                            iResposta2 = 0;
                            iResposta3 = 0;
                            iResposta4 = 0;
                            txtRespostaGrafico.setText("What a pity! Empty envelope.");
                            break;
                    }

                }else if(iRespostaCerta == 4){
                    // SORTEIA OS GRAFICOS DE ACORDO COM AS INFORMACOES 04
                    switch(sorteioGrafico()){
                        case 1:
                            iResposta1 = 22;
                            iResposta2 = 14;
                            iResposta3 = 16;
                            iResposta4 = 48;
                            txtRespostaGrafico.setText("48% chance of being the answer 04");
                            break;
                        case 2:
                            iResposta1 = 33;
                            iResposta2 = 14;
                            iResposta3 = 15;
                            iResposta4 = 38;
                            txtRespostaGrafico.setText("38% chance of being the answer 04");
                            break;
                        case 3:
                            iResposta1 = 17;
                            iResposta2 = 29;
                            iResposta3 = 20;
                            iResposta4 = 34;
                            txtRespostaGrafico.setText("34% chance of being the answer 04");
                            break;
                        case 4:
                            iResposta1 = 21;
                            iResposta2 = 27;
                            iResposta3 = 15;
                            iResposta4 = 37;
                            txtRespostaGrafico.setText("37% chance of being the answer 04");
                            break;
                        case 5:
                            iResposta1 = 0;
                            iResposta2 = 0;
                            iResposta3 = 0;
                            iResposta4 = 0;
                            txtRespostaGrafico.setText("What a pity! Empty envelope.");
                            break;
                    }

                }

                // GRAFICO AREA
                LinearLayout ll = (LinearLayout) findViewById(R.id.lngrafico);
                // The chart view is built only once per activity: the first call creates the
                // series, adds the four current points and attaches the view to lnGrafico; a later
                // call only repaints the existing view and adds no points.
                if (mChart == null) {
                    initChart();
                    addSampleData();
                    // 0.3f is the smoothness passed to the cubic line chart; the view reads
                    // mDataset and mRenderer.
                    mChart = ChartFactory.getCubeLineChartView(TelaAjudaEnvelopeActivity.this, mDataset, mRenderer, 0.3f);
                    ll.addView(mChart);
                } else {
                    mChart.repaint();
                }
            }
        });

    }

    // SORTEIA UM NUMERO DE 1 A 3
    private  int sorteioRespostaJogo(){
        // Math.random() gives a value in [0, 1); times 3, plus 1 and truncated, it yields 1, 2 or
        // 3 with equal chance. Example: 0.5 gives 2.5, which becomes 2.
        return (int) (Math.random() * (3 - 1 + 1) + 1);
    }

    // SORTEIA AS RESPOSTAS PARA O GRAFICO
    private int sorteioGrafico(){
        // Same pattern over five values: 0.73 gives 4.65, which becomes case 4, and only draws of
        // 0.8 or more reach case 5, the empty envelope, so about one draw in five.
        return (int)(Math.random()*(5-1+1)+1);
    }

    // AVISO PARA O USUARIO
    private void avisoJogo(final String mensagem){
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
               // Shows the message through ToastManager with a long duration; the back-key notice
               // from avisoSairTela ends up here.
               ToastManager.show(TelaAjudaEnvelopeActivity.this,mensagem,Toast.LENGTH_LONG);
            }
        });
    }

    private void erroJogo(final String mensagem){
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Same as avisoJogo but passes 2 as the duration argument instead of a Toast
                // constant.
                ToastManager.show(TelaAjudaEnvelopeActivity.this,mensagem,2);
            }
        });
    }

    /**
     * Short-duration variant of avisoJogo, also posted to the UI thread.
     */
    private void informacaoJogo(final String mensagem){
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
               ToastManager.show(TelaAjudaEnvelopeActivity.this,mensagem,Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static flag on TelaJogoActivity, then closes dbPlacar.dbQuery, both before
        // super.onDestroy runs.
        TelaJogoActivity.bParaCronometroParaAjuda = false;
        dbPlacar.dbQuery.close();
        super.onDestroy();
    }

    /**
     * Text labels for the four x positions used by openChart, one per answer.
     */
    private String[] mMonth = new String[] {
            "R:01", "R:02" ,
            "R:03", "R:04"
    } ;

    /**
     * Builds a separate bar chart from fixed values and starts it as its own activity through an
     * intent from ChartFactory, rather than drawing inside lnGrafico as retornoGrafico does.
     */
    private void openChart(){
        // Fixed values plotted at x = 0 to 3; the loop below reads exactly four entries, matching
        // the lengths of x and mMonth.
        int[] x = { 33,31,20,26 };

        XYSeries incomeSeries = new XYSeries("Income");
        for (int i = 0; i < 4 ; i++) {
            incomeSeries.add(i, x[i]);
        }


        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(incomeSeries);


        //Adding colors to the chart
        XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
        incomeRenderer.setColor(Color.RED);

        // Shows the numeric value of each point on the chart; the next setting sets the spacing of
        // those values.
        incomeRenderer.setDisplayChartValues(true);

        //Setting the spacing of the income values displayed on the chart
        incomeRenderer.setChartValuesSpacing(5.5f);

        //Setting line width for income values on the chart
        incomeRenderer.setLineWidth(10.5f);

        Calendar today = Calendar.getInstance();
        today.clear(Calendar.HOUR);

        //Creating a Multiple Series Renderer
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

        // Turns off the automatic numeric x labels so only the R:01 to R:04 text labels added
        // below appear.
        renderer.setXLabels(0);

        //Title of the Chart
        renderer.setChartTitle("Income vs Expense Chart");

        renderer.setXTitle("Year 2012");
        renderer.setYTitle("Amount in Dollars");

        //Add the button to Zoom IN or ZOOM Out the chart
        renderer.setZoomButtonsVisible(true);

        // Pairs x positions 0 to 3 with the mMonth entries, the same positions the series points
        // use.
        for (int i = 0; i < 4 ; i++) {
            renderer.addXTextLabel(i, mMonth[i] );

        }

        //Set the renderer for income
        renderer.addSeriesRenderer(incomeRenderer);

        //Create an intent to plot bar chart using dataset and multipleRenderer
        Intent intent = ChartFactory.getBarChartIntent(getBaseContext(), dataset, renderer, BarChart.Type.DEFAULT);

        //Start Activity
        startActivity(intent);

    }
}
