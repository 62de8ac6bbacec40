/*
 * Runs the cards help screen. onCreate opens the score database and reads the correct answer's
 * position from the launching Intent. loadCartas then shuffles the values 0 to 3 onto four
 * face-down cards and gives each card its own click listener. A click reveals that card's value,
 * and eliminarResposta turns it into a count of answers to remove, kept in static fields, and
 * disables every card. Two seconds later a Runnable hides wrong answers on the game screen through
 * botoesEliminados, charges coins or marks the help as used in the database, and closes the
 * screen.
 */
package br.com.evvonex.bibletrivia;

import android.os.Bundle;
import android.os.Handler;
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
import java.util.ArrayList;
import java.util.Random;

public class TelaAjudaCartasActivity
  extends AppCompatActivity
{
  /**
   * Static, so it is shared by every instance and outlives this screen; loadCartas clears it,
   * eliminarResposta sets it, and the delayed Runnable reads it to choose between applying the
   * help and restoring all answers.
   */
  public static boolean  blockCartas = false;
  /**
   * Number of answers to remove, 0 to 3, written by eliminarResposta and read by botoesEliminados;
   * being static, a value from an earlier pick stays until the next pick overwrites it.
   */
  public static int      respostaEliminada = 0;
  /**
   * Correct answer position 1 to 4 from the RESPOSTA_CORRETA extra; the default 0 matches no case
   * in botoesEliminados, so nothing would be hidden.
   */
  private int            iRespostaCerta;
  private String         strReferenciaBiblica;
  private Button         btnCarZero, btnCar1, btnCar2, btnCar3;
  /**
   * Shuffled card values: entry k is the value behind the card at buttons index k+1, filled once
   * per loadCartas call.
   */
  private ArrayList<Integer> alreadyUsed;
  /**
   * Drawables indexed by card value; the draws stay below 4, so index 4 is never picked.
   */
  private ArrayList<Integer>       images;
  /**
   * Index 0 is the master card, and indexes 1 to 4 are the four pickable cards in the same order
   * as their listeners.
   */
  private ArrayList<Button> buttons;
  private TextView       txtCCartas;
  private TranslateAnimation trans;
  private TratarButtonsEnabled tratarButtonsEnabled = new TratarButtonsEnabled();
  private TelaJogoActivity     telajogo = new TelaJogoActivity();
  private DataBaseHelperPlacar dbPlacar = new DataBaseHelperPlacar(this);
  private CartasJogoPojo cjp = new CartasJogoPojo();
  private MoedasJogoPojo       mjp = new MoedasJogoPojo();
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tela_ajuda_cartas);
    // Full screen hides the status bar.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Keeps a touch outside the window from closing the screen before a card is picked.
    this.setFinishOnTouchOutside(false);
    // Criar base Dados
    try
    {
      // A failure creating the database is only printed, and abrirDataBase still runs.
      this.dbPlacar.CriarDataBase();
    }
    catch (IOException el)
    {
      el.printStackTrace();
    }
    this.dbPlacar.abrirDataBase();
    // Mapear botoes
    mapearLayouts();
    
    if (getIntent() != null)
    {
      this.iRespostaCerta = getIntent().getIntExtra("RESPOSTA_CORRETA", 0);
      this.strReferenciaBiblica = getIntent().getStringExtra("REFERENCIA_BIBLICA");
    }
    // Enable the cards before any pick; eliminarResposta disables them again after the first one.
    tratarButtonsEnabled.deixaButtonEnabledTrueFalseCartas(this.btnCarZero, this.btnCar1, this.btnCar2, this.btnCar3, true);
    tratarButtonsEnabled.deixaCartasViradas(this.btnCarZero, this.btnCar1, this.btnCar2, this.btnCar3);
    txtCCartas.setText("");
    // Carregar cartas
    loadCartas();
    
  }
  
  private void mapearLayouts()
  {
    this.btnCarZero = ((Button)findViewById(R.id.btcarzero));
    this.btnCar1 = ((Button)findViewById(R.id.btcar1));
    this.btnCar2 = ((Button)findViewById(R.id.btcar2));
    this.btnCar3 = ((Button)findViewById(R.id.btcar3));
    this.txtCCartas = findViewById(R.id.textoccarta);
  }
  
  private boolean isAlreadyIsed(int valor)
  {
    for (Integer item : this.alreadyUsed) {
      // Comparing the Integer item with an int unboxes it, so values compare by number rather than
      // by object.
      if (item == valor) {
        return true;
      }
    }
    return false;
  }
  
  private void loadCartas()
  {
    this.blockCartas = false;
    this.buttons = new ArrayList<>();
    buttons.add((Button)findViewById(R.id.btncartamestre));
    buttons.add((Button)findViewById(R.id.btcarzero));
    buttons.add((Button)findViewById(R.id.btcar1));
    buttons.add((Button)findViewById(R.id.btcar2));
    buttons.add((Button)findViewById(R.id.btcar3));
    alreadyUsed = new ArrayList<>();
    
    this.images = new ArrayList<>();
    images.add(R.drawable.icone_0_14);
    images.add(R.drawable.icone_1_14);
    images.add(R.drawable.icone_2_14);
    images.add(R.drawable.icone_3_14);
    images.add(R.drawable.icone_14);
    
    int tamanho = this.buttons.size();
    Random random = new Random();
    
    // With five buttons valor is 4, so nextInt returns 0 to 3 for both the master card and the
    // shuffle.
    int valor = tamanho - 1;
    
    // The master card's value is drawn apart from the shuffle below, so it can match one of the
    // four cards.
    int contador = random.nextInt(valor);
    this.buttons.get(0).setBackgroundResource(this.images.get(contador));
    // Sorteia um valor diferente para cada carta
    for (int i = 1; i < tamanho; i++)
    {
      int num_aleatorio;
      for (num_aleatorio = random.nextInt(valor); isAlreadyIsed(num_aleatorio); num_aleatorio = random.nextInt(valor)) {}
      this.alreadyUsed.add(num_aleatorio);
    }
    // Each listener reads its own alreadyUsed slot and repaints the clicked card itself, slot k
    // going with buttons index k+1; with 2,0,3,1 the second card shows icone_0_14 and removes
    // nothing.
    this.btnCarZero.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        int numero_sorteado = TelaAjudaCartasActivity.this.alreadyUsed.get(0);
        TelaAjudaCartasActivity.this.buttons.get(1).setBackgroundResource(TelaAjudaCartasActivity.this.images.get(numero_sorteado));
        TelaAjudaCartasActivity.this.eliminarResposta(numero_sorteado);
      }
    });
    this.btnCar1.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        int numero_sorteado = TelaAjudaCartasActivity.this.alreadyUsed.get(1);
        TelaAjudaCartasActivity.this.buttons.get(2).setBackgroundResource(TelaAjudaCartasActivity.this.images.get(numero_sorteado));
        TelaAjudaCartasActivity.this.eliminarResposta(numero_sorteado);
      }
    });
    this.btnCar2.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        int numero_sorteado = TelaAjudaCartasActivity.this.alreadyUsed.get(2);
        TelaAjudaCartasActivity.this.buttons.get(3).setBackgroundResource(TelaAjudaCartasActivity.this.images.get(numero_sorteado));
        TelaAjudaCartasActivity.this.eliminarResposta(numero_sorteado);
      }
    });
    this.btnCar3.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        int numero_sorteado = TelaAjudaCartasActivity.this.alreadyUsed.get(3);
        TelaAjudaCartasActivity.this.buttons.get(4).setBackgroundResource(TelaAjudaCartasActivity.this.images.get(numero_sorteado));
        TelaAjudaCartasActivity.this.eliminarResposta(numero_sorteado);
      }
    });
  }
  
  /**
   * Maps the picked value straight to the number of answers removed (value 2 removes two) and
   * disables the cards, so only the first pick counts.
   */
  private void eliminarResposta(int valor)
  {
    // This flag is what the delayed Runnable checks two seconds later.
    this.blockCartas = true;
    if (valor == 0)
    {
      this.txtCCartas.setText("What a pity... You don't eliminate any answer.");
      this.respostaEliminada = 0;
    }
    else if (valor == 1)
    {
      this.txtCCartas.setText("You eliminated 01 answer.");
      this.respostaEliminada = 1;
    }
    else if (valor == 2)
    {
      this.txtCCartas.setText("Congratulations...You eliminated 02 answers.");
      this.respostaEliminada = 2;
    }
    else if (valor == 3)
    {
      this.txtCCartas.setText("Excellent... You eliminated 03 answers.");
      this.respostaEliminada = 3;
    }
    // Disabling all four at once keeps a second click from overwriting respostaEliminada before
    // the delayed step runs.
    tratarButtonsEnabled.deixaButtonEnabledTrueFalseCartas(this.btnCarZero, this.btnCar1, this.btnCar2, this.btnCar3, false);
    // The two second delay leaves the revealed card and message on screen before the game screen
    // changes and this one finishes.
    new Handler().postDelayed(new Runnable()
    {
      public void run()
      {
        // The flag is normally still true here, since it was set above; the else branch undoes the
        // help by restoring the icon, the flag and all four answers.
        if (TelaAjudaCartasActivity.this.blockCartas)
        {
          telajogo.btnCartas.setBackgroundResource(R.drawable.icone_not3);
          telajogo.bBtnCartas = true;
          botoesEliminados(telajogo.lnResposta1, telajogo.lnResposta2, telajogo.lnResposta3, telajogo.lnResposta4);
          // cartasJogo fills cjp; a return of 1 from retornaCartasJogo leads to subtracting 40
          // coins, and any other value only writes 1 to the jausou column of tbcartas. Example:
          // 100 stored coins become 60, which are written to tbmoedas and shown on the game
          // screen.
          TelaAjudaCartasActivity.this.dbPlacar.cartasJogo(TelaAjudaCartasActivity.this.cjp);
          if (TelaAjudaCartasActivity.this.dbPlacar.retornaCartasJogo(TelaAjudaCartasActivity.this.cjp) == 1)
          {
            TelaAjudaCartasActivity.this.dbPlacar.moedasJogo(TelaAjudaCartasActivity.this.mjp);
            int valorMoedas = TelaAjudaCartasActivity.this.dbPlacar.retornaMoedasJogo(TelaAjudaCartasActivity.this.mjp);
            int restMoedas = valorMoedas - 40;
            TelaAjudaCartasActivity.this.dbPlacar.upGenericZeraTabela("tbmoedas", "moedas", restMoedas);
            telajogo.txtMoedas.setText(Integer.toString(restMoedas));
          }
          else
          {
            TelaAjudaCartasActivity.this.dbPlacar.upGenericZeraTabela("tbcartas", "jausou", 1);
          }
          
        }
        else
        {
          TelaAjudaCartasActivity.blockCartas = false;
          telajogo.btnCartas.setBackgroundResource(R.drawable.icone_3);
          telajogo.bBtnCartas = false;
          TelaAjudaCartasActivity.this.mostrarButtons(telajogo.lnResposta1, telajogo.lnResposta2, telajogo.lnResposta3, telajogo.lnResposta4);
        }
        // Runs in both branches, so the screen always closes after one pick.
        TelaAjudaCartasActivity.this.finish();
      }
    }, 2000L);
  }

  /**
   * Hides respostaEliminada of the three wrong answers and never the layout matching
   * iRespostaCerta. With two to remove and correct answer 3, it hides answers 2 and 1, leaving 3
   * and 4. A count of 0 or a position outside 1 to 4 hides nothing.
   */
  private void botoesEliminados(LinearLayout lnResposta1,LinearLayout lnResposta2, LinearLayout lnResposta3, LinearLayout lnResposta4)
  {
    switch (this.respostaEliminada)
    {
      case 1: 
        if (this.iRespostaCerta == 1) {
          lnResposta3.setVisibility(View.INVISIBLE);
        } else if (this.iRespostaCerta == 2) {
          lnResposta4.setVisibility(View.INVISIBLE);
        } else if (this.iRespostaCerta == 3) {
          lnResposta2.setVisibility(View.INVISIBLE);
        } else if (this.iRespostaCerta == 4) {
          lnResposta1.setVisibility(View.INVISIBLE);
        }
        break;
      case 2: 
        if (this.iRespostaCerta == 1)
        {
          lnResposta2.setVisibility(View.INVISIBLE);
          lnResposta4.setVisibility(View.INVISIBLE);
        }
        else if (this.iRespostaCerta == 2)
        {
          lnResposta1.setVisibility(View.INVISIBLE);
          lnResposta3.setVisibility(View.INVISIBLE);
        }
        else if (this.iRespostaCerta == 3)
        {
          lnResposta2.setVisibility(View.INVISIBLE);
          lnResposta1.setVisibility(View.INVISIBLE);
        }
        else if (this.iRespostaCerta == 4)
        {
          lnResposta2.setVisibility(View.INVISIBLE);
          lnResposta3.setVisibility(View.INVISIBLE);
        }
        break;
      case 3: 
        if (this.iRespostaCerta == 1)
        {
          lnResposta2.setVisibility(View.INVISIBLE);
          lnResposta3.setVisibility(View.INVISIBLE);
          lnResposta4.setVisibility(View.INVISIBLE);
        }
        else if (this.iRespostaCerta == 2)
        {
          lnResposta1.setVisibility(View.INVISIBLE);
          lnResposta3.setVisibility(View.INVISIBLE);
          lnResposta4.setVisibility(View.INVISIBLE);
        }
        else if (this.iRespostaCerta == 3)
        {
          lnResposta1.setVisibility(View.INVISIBLE);
          lnResposta2.setVisibility(View.INVISIBLE);
          lnResposta4.setVisibility(View.INVISIBLE);
        }
        else if (this.iRespostaCerta == 4)
        {
          lnResposta1.setVisibility(View.INVISIBLE);
          lnResposta2.setVisibility(View.INVISIBLE);
          lnResposta3.setVisibility(View.INVISIBLE);
        }
        break;
    }
  }
  
  @Override
  protected void onDestroy() {
    // Clears the game screen's bParaCronometroParaAjuda flag whenever this screen is destroyed,
    // before the superclass teardown.
    this.telajogo.bParaCronometroParaAjuda = false;
    super.onDestroy();
  }
  
  @Override
  protected void onStart() {
    super.onStart();
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Consumes the first back press, so back never closes the screen and only shows the reminder
    // toast; repeated key events go to the superclass.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
    {
      this.avisoSairTela();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  private void avisoSairTela()
  {
    // Both this method and avisoJogo post to the UI thread; when already on it, runOnUiThread runs
    // the Runnable at once.
    runOnUiThread(new Runnable()
    {
      public void run()
      {
        TelaAjudaCartasActivity.this.avisoJogo("Choose a cards to Exit.");
      }
    });
  }
  
  private void avisoJogo(final String pMensagem)
  {
    runOnUiThread(new Runnable()
    {
      public void run()
      {
        ToastManager.show(TelaAjudaCartasActivity.this, pMensagem, Toast.LENGTH_LONG);
      }
    });
  }
  
  /**
   * Restores all four answers; called when the delayed step finds blockCartas false.
   */
  private void mostrarButtons(LinearLayout lnResposta1,LinearLayout lnResposta2, LinearLayout lnResposta3, LinearLayout lnResposta4)
  {
    lnResposta1.setVisibility(View.VISIBLE);
    lnResposta2.setVisibility(View.VISIBLE);
    lnResposta3.setVisibility(View.VISIBLE);
    lnResposta4.setVisibility(View.VISIBLE);
  }
}
