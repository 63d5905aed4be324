/*
 * Runs one pass of the training alert for the given worker. It wraps the work in a trace section
 * and lets the worker's alert handler act. It then books a wake-up alarm 24 hours later that
 * broadcasts to TrainingAlertReceiver, and reports success, so each completed run books the next
 * one.
 */
package app.alert

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.work.ListenableWorker.Result
import com.fenrorio.itheory.core.alert.TrainingAlertWorker
import com.fenrorio.itheory.core.alert.platform.TrainingAlertReceiver
import logging.AppLog
import tracing.AppTrace

suspend fun TrainingAlarmScheduler(worker: TrainingAlertWorker): Result {
    AppTrace.begin("TrainingAlertWorker")
    try {
        AppLog.log("TrainingAlertWorker is running...")
        // If handle() throws, the exception leaves this function before the next alarm is booked,
        // and the finally block still closes the trace.
        worker.alertHandler.handle()

        // Schedule the next alert one day ahead
        val context = worker.applicationContext
        val alarmManager = context.getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager
        // 60 × 24 × 60 × 1000 = 86,400,000 ms, which is 24 hours.
        val interval = 60L * 24 * 60 * 1000
        val trigger = System.currentTimeMillis() + interval
        val broadcastReceiver = Intent(context, TrainingAlertReceiver::class.java)
        // The fixed request code with the same receiver intent yields a matching PendingIntent, so
        // setting the alarm replaces any earlier one instead of adding a second.
        val pendingIntent = PendingIntent.getBroadcast(context, 10101, broadcastReceiver, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // setAndAllowWhileIdle exists from API 23 and can fire during Doze; older devices fall
        // back to plain set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, trigger, pendingIntent)
        }
        return Result.success()
    } finally {
        AppTrace.end(0, "TrainingAlertWorker")
    }
}
