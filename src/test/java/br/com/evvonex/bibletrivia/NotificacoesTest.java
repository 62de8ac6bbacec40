/*
 * Builds the menu, then reads the job it scheduled and runs the service class named in that job.
 * That run must post a notification whose title, text and tap intent come from the app, the tap
 * leading back to the menu.
 */
package br.com.evvonex.bibletrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificacoesTest {

	@Test
	@SuppressWarnings("unchecked")
	public void menuAgendaOLembreteQuePostaANotificacao() throws Exception {
		Context contexto = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(TelaMenuActivity.class).setup();

		JobScheduler agendador = (JobScheduler) contexto.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		// Exactly one pending job, since the menu schedules under a single id.
		assertEquals(1, agendador.getAllPendingJobs().size());
		JobInfo lembrete = agendador.getAllPendingJobs().get(0);
		assertTrue(lembrete.isPeriodic());
		// 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
		assertEquals(24 * 60 * 60 * 1000L, lembrete.getIntervalMillis());

		// The service class comes from the job itself, so the test follows whichever class the
		// menu schedules.
		Class<? extends JobService> servico =
				(Class<? extends JobService>) Class.forName(lembrete.getService().getClassName());
		// The job parameters are passed as null.
		Robolectric.setupService(servico).onStartJob(null);

		NotificationManager notificacoes = (NotificationManager) contexto.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notificacao = shadowOf(notificacoes).getAllNotifications().get(0);
		assertEquals(contexto.getString(R.string.app_name), notificacao.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(contexto.getString(R.string.msg_sentimos_falta_jogo), notificacao.extras.getString(Notification.EXTRA_TEXT));
		Intent toque = shadowOf(notificacao.contentIntent).getSavedIntent();
		assertEquals(TelaMenuActivity.class.getName(), toque.getComponent().getClassName());
	}
}
