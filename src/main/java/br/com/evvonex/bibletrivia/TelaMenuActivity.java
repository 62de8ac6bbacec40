package br.com.evvonex.bibletrivia;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the game and the settings, and schedules the daily reminder (Notificacoes). mTick (theme
 * music on or off) and btnSom are static, so the game screen reads and updates them too.
 */
public class TelaMenuActivity extends AppCompatActivity {

	public static boolean mTick;

	public static Button btnSom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_tela_menu);

		//Agenda o lembrete diário; o mesmo id substitui o agendamento anterior
		JobScheduler agendador = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
		agendador.schedule(new JobInfo.Builder(1, new ComponentName(this, Notificacoes.class))
				.setPeriodic(24 * 60 * 60 * 1000L)
				.build());

		btnSom = (Button) findViewById(R.id.btnSom);
		btnSom.setBackgroundResource(mTick ? R.drawable.botao_som : R.drawable.botao_naosom);

		//Liga ou desliga o tema do jogo
		btnSom.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				mTick = !mTick;
				btnSom.setBackgroundResource(mTick ? R.drawable.botao_som : R.drawable.botao_naosom);
			}
		});

		findViewById(R.id.btnjogar).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(TelaMenuActivity.this, TelaJogoActivity.class));
			}
		});

		findViewById(R.id.btnconfiguracoes).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent(TelaMenuActivity.this, TelaConfiguracoesActivity.class));
			}
		});
	}
}
