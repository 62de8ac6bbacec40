/*
 * Runs the pastor help screen as a timed chat. onCreate reads the question and the Bible reference
 * from the Intent and hides the close button and every balloon but the first. conversa then
 * reveals the others at 2.5, 5 and 7.5 seconds. Tapping the last balloon sets bTelaReferencia and
 * opens TelaAjudaReferenciaBiblicaActivity with the reference. The close button charges for the
 * help only when bTelaReferencia is set, then finishes.
 */
package br.com.evvonex.bibletrivia;

import android.content.Intent;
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

public class TelaAjudaPastorActivity
  extends AppCompatActivity
{
  /**
   * Bible reference from the REFERENCIA_BIBLICA extra, shown in the last balloon and passed on to
   * the reference screen.
   */
  private String RespostaPastor;

  private String PerguntaDuvida;
  private String ParteReferencia;
  private Button btnSair;
  private TranslateAnimation transAnimacao;
  private LinearLayout lnPerguntaDuvida1, lnPerguntaDuvida2, lnRespostaPastor1, lnRespostaPastor2;
  private TextView txPerguntaDuvida, txRespostaPastor;

  private DataBaseHelperPlacar dbPlacar = new DataBaseHelperPlacar(this);
  private TelaJogoActivity     telajogo = new TelaJogoActivity();
  private PastorJogoPojo pjp = new PastorJogoPojo();
  private MoedasJogoPojo mjp = new MoedasJogoPojo();

  /**
   * Set once the reference screen has been opened; the close handler charges coins and marks the
   * help as used only while it is true.
   */
  private Boolean bTelaReferencia = false;
  /**
   * Becomes true with the last balloon at 7.5 seconds; until then back presses are swallowed
   * without a toast.
   */
  private Boolean bBotaoVisible =false;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tela_ajuda_pastor);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    this.setFinishOnTouchOutside(false);
    try
    {
      this.dbPlacar.CriarDataBase();
    }
    catch (IOException el)
    {
      el.printStackTrace();
    }
    this.dbPlacar.abrirDataBase();
    mapearLayouts();
    if (getIntent() != null)
    {
      this.PerguntaDuvida = getIntent().getStringExtra("MONTA_PERGUNTA_RESPOSTA");
      this.RespostaPastor = getIntent().getStringExtra("REFERENCIA_BIBLICA");
      this.ParteReferencia =getIntent().getStringExtra("PARTE_REFERENCIA");
    }
    // Only lnPerguntaDuvida1 starts visible; conversa makes the rest appear in order.
    this.btnSair.setVisibility(View.INVISIBLE);
    this.lnRespostaPastor1.setVisibility(View.INVISIBLE);
    this.lnPerguntaDuvida2.setVisibility(View.INVISIBLE);
    this.lnRespostaPastor2.setVisibility(View.INVISIBLE);
    conversa();
    // Botao Fechar
    this.btnSair.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // A 100 ms shift of 3 pixels on each axis gives tap feedback before the screen closes.
        TelaAjudaPastorActivity.this.transAnimacao = new TranslateAnimation(0.0F, 3.0F, 3.0F, 0.0F);
        TelaAjudaPastorActivity.this.transAnimacao.setDuration(100L);
        TelaAjudaPastorActivity.this.btnSair.startAnimation(TelaAjudaPastorActivity.this.transAnimacao);
        // The new thread only posts back to the UI thread, so all the database and view work below
        // runs on the UI thread.
        new Thread()
        {
          public void run()
          {
            try
            {
              TelaAjudaPastorActivity.this.runOnUiThread(new Runnable()
              {
                public void run()
                {
                  if (bTelaReferencia) {
                    // pastorJogo fills pjp; a return of 1 from retornaPastorJogo leads to
                    // subtracting 70 coins, so 100 becomes 30 in tbmoedas and on the game screen,
                    // while any other value writes 1 to the jausou column of tbpastor.
                    dbPlacar.pastorJogo(pjp);
                    if (dbPlacar.retornaPastorJogo(pjp) == 1)
                    {
                      dbPlacar.moedasJogo(mjp);
                      int valorMoedas = dbPlacar.retornaMoedasJogo(mjp);
                      int restMoedas = valorMoedas - 70;
                      dbPlacar.upGenericZeraTabela("tbmoedas", "moedas", restMoedas);
                      telajogo.txtMoedas.setText(Integer.toString(restMoedas));
                    } else {
                      dbPlacar.upGenericZeraTabela("tbpastor", "jausou", 1);
                    }
                    // Marks the phone help as spent on the game screen and clears its
                    // bParaCronometroParaAjuda flag; without a visit to the reference screen none
                    // of this happens and the screen just finishes.
                    telajogo.btnTelefone.setBackgroundResource(R.drawable.icone_not4);
                    telajogo.bBtnTelefone = true;
                    telajogo.bParaCronometroParaAjuda = false;
                  }
                 finish();
                }
              });
            }
            catch (Exception erro)
            {
              Log.e(getString(R.string.app_name), erro.getLocalizedMessage(), erro);
            }
          }
        }.start();
      }
    });
    // Tela Referencia
    this.lnRespostaPastor2.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        TelaAjudaPastorActivity.this.transAnimacao = new TranslateAnimation(0.0F, 3.0F, 3.0F, 0.0F);
        TelaAjudaPastorActivity.this.transAnimacao.setDuration(100L);
        TelaAjudaPastorActivity.this.lnRespostaPastor2.startAnimation(TelaAjudaPastorActivity.this.transAnimacao);
        new Thread()
        {
          public void run()
          {
            try
            {
              TelaAjudaPastorActivity.this.runOnUiThread(new Runnable()
              {
                public void run()
                {
                  Intent i = new Intent(TelaAjudaPastorActivity.this, TelaAjudaReferenciaBiblicaActivity.class);
                  // Set before the activity starts and never cleared, so opening the reference
                  // screen once is enough for the close button to charge.
                  TelaAjudaPastorActivity.this.bTelaReferencia = true;
                  i.putExtra("REFERENCIA_BIBLICA", RespostaPastor);
                  i.putExtra("PARTE_REFERENCIA", ParteReferencia);
                  TelaAjudaPastorActivity.this.startActivity(i);
                }
              });
            }
            catch (Exception erro)
            {
              Log.e("THE BIBLE GAME", erro.getLocalizedMessage(), erro);
            }
          }
        }.start();
      }
    });
  }

  private void mapearLayouts()
  {
    this.lnPerguntaDuvida1 = ((LinearLayout)findViewById(R.id.perguntaduvida1));
    this.lnRespostaPastor1 = ((LinearLayout)findViewById(R.id.respostapastor1));
    this.lnPerguntaDuvida2 = ((LinearLayout)findViewById(R.id.perguntaduvida2));
    this.lnRespostaPastor2 = ((LinearLayout)findViewById(R.id.respostapastor2));
    this.txPerguntaDuvida = ((TextView)findViewById(R.id.txtperguntaduvida));
    this.txRespostaPastor = ((TextView)findViewById(R.id.txtrespostaduvida));
    this.btnSair = ((Button)findViewById(R.id.btnsair));
  }

  private void conversa()
  {
    // All three steps are posted at once on one Handler, with delays counted from now, so they run
    // 2.5 seconds apart without waiting on each other.
    Handler han = new Handler();
    han.postDelayed(new Runnable()
    {
      public void run()
      {
        TelaAjudaPastorActivity.this.lnRespostaPastor1.setVisibility(View.VISIBLE);
      }
    }, 2500L);
    han.postDelayed(new Runnable()
    {
      public void run()
      {
        TelaAjudaPastorActivity.this.lnPerguntaDuvida2.setVisibility(View.VISIBLE);
        TelaAjudaPastorActivity.this.txPerguntaDuvida.setText(TelaAjudaPastorActivity.this.PerguntaDuvida);
      }
    }, 5000L);
    han.postDelayed(new Runnable()
    {
      public void run()
      {
        TelaAjudaPastorActivity.this.lnRespostaPastor2.setVisibility(View.VISIBLE);
        TelaAjudaPastorActivity.this.txRespostaPastor.setText(" I will give you a hint, look at: " + TelaAjudaPastorActivity.this.RespostaPastor + " if you want more information, click this balloon to help the Bible.");
        TelaAjudaPastorActivity.this.bBotaoVisible = true;
        // The close button appears only in this last step, so the screen cannot be closed with it
        // before 7.5 seconds.
        TelaAjudaPastorActivity.this.btnSair.setVisibility(View.VISIBLE);
      }
    }, 7500L);
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Returns true for every first back press, so back never closes this screen; before
    // bBotaoVisible it does so silently.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      if (bBotaoVisible) {
        avisoSairTela();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  private void avisoSairTela()
  {
    runOnUiThread(new Runnable()
    {
      public void run()
      {
        avisoJogo("Use the CLOSE button to Exit.");
      }
    });
  }
  
  private void avisoJogo(final String pMensagem)
  {
    runOnUiThread(new Runnable()
    {
      public void run()
      {
        ToastManager.show(TelaAjudaPastorActivity.this, pMensagem, Toast.LENGTH_LONG);
      }
    });
  }
  
  protected void onDestroy()
  {
    // Closes the helper's dbQuery before the superclass teardown.
    this.dbPlacar.dbQuery.close();
    super.onDestroy();
  }
}
