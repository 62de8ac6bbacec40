/*
 * Scheduled job that posts one reminder notification showing the app name and a message, and
 * tapping it opens TelaMenuActivity. All the work happens synchronously inside onStartJob. That
 * method returns false, so the system treats the job as already finished. onStopJob also returns
 * false, so a stopped job is not rescheduled.
 */
package br.com.evvonex.bibletrivia;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

public class Notificacoes extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        NotificationManager notificationManager = (NotificationManager) getBaseContext().getSystemService(NOTIFICATION_SERVICE);

        Intent notifyIntent = new Intent( getBaseContext(), TelaMenuActivity.class );
        // FLAG_UPDATE_CURRENT with request code 1 means a later run reuses the same pending intent
        // and updates its extras instead of creating a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity( getBaseContext(), 1, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT );

        Notification notification = new Notification.Builder(getBaseContext())
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.msg_sentimos_falta_jogo))
                .setSmallIcon( R.drawable.ic_launcher)
                .setContentIntent(pendingIntent)
                .build();

        // The fixed id 1 makes each run replace the earlier notification instead of stacking
        // another.
        notificationManager.notify(1, notification);

        return false;
    }

    public void doSampleJob(JobParameters parameters) {
        jobFinished(parameters, false );
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
