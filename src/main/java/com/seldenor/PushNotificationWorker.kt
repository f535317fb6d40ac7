/*
 * Posts a chain of reminder notifications from WorkManager until AppState holds a non-empty
 * memberMatriID. Each run reads its task_tag from the input data, posts the notification for it,
 * and enqueues a new one-time run of this worker for the next tag, timed from the stored install
 * date rather than from the current run. The chain goes first, second, third, fourth and ends
 * there. Once the ID is present, a run cancels all enqueued work instead of notifying.
 */
package com.seldenor

import Util.ApiCompatHelper
import Util.ChannelReceiverUtils

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.seldenor.revamplogin.SplashScreenActivity

import java.util.concurrent.TimeUnit

import storage.PreferenceStore as PrefStorage

class PushNotificationWorker(context: Context, workerParams: WorkerParameters): Worker(context, workerParams) {
    private val resources: Resources = applicationContext.resources
    private val appState = AppState.getInstance()
    private val workManagerContext: WorkManager = WorkManager.getInstance(applicationContext)

    private fun isOnBoardingCompleted(): Boolean = !appState.memberMatriID.isNullOrEmpty()

    private fun scheduleNextReminder(nextTag: String, delay: Long) {
        // The input carries only the next tag; the delay is fixed here when the request is built.
        val workRequest = OneTimeWorkRequest.Builder(PushNotificationWorker::class.java)
            .setInputData(workDataOf("task_tag" to nextTag))
            .setInitialDelay(delay, TimeUnit.MILLISECONDS).build()
        WorkManager.getInstance(applicationContext).enqueue(listOf(workRequest))
    }

    override fun doWork(): ListenableWorker.Result {
        if (isOnBoardingCompleted()) {
            // cancelAllWork cancels every unfinished WorkManager request of the app, not only this
            // chain, and the run still reports success.
            workManagerContext.cancelAllWork()
            return ListenableWorker.Result.success()
        }
        // A missing tag fails the run without notifying or scheduling.
        val taskTag = inputData.getString("task_tag") ?: return ListenableWorker.Result.failure()


        // Hours after install at which the next reminder is due
        val taskTagsMap = mapOf(
            "first_reminder" to 24L,
            "second_reminder" to 48L,
            "third_reminder" to 144L,
            "fourth_reminder" to 0L
        )

        // For example the first_reminder run schedules second_reminder for 24 hours after install;
        // fourth_reminder's 0 only lets the lookup succeed so its notification is sent, since
        // nothing is scheduled after it. A tag not in the map fails the run.
        taskTagsMap[taskTag]?.let { delay ->
            sendNotificationForTask(taskTag)
            if (taskTag != "fourth_reminder") {
                scheduleNextReminder(getNextTaskTag(taskTag), getDelayTime(delay))
            }
            return ListenableWorker.Result.success()
        }
        return ListenableWorker.Result.failure()
    }

    // Milliseconds from now until the given number of hours after the install date
    private fun getDelayTime(hoursToDelay: Long) : Long{
        PrefStorage.init()
        val installTimestamp = PrefStorage.getValue(0L, "app_install_date") as Long
        return TimeUnit.HOURS.toMillis(hoursToDelay) + installTimestamp - System.currentTimeMillis()
    }

    private fun sendNotificationForTask(taskName: String) {
        // First and second reminders share the fn strings, third and fourth the sn strings; any
        // other name posts nothing.
        val pair = when (taskName) {
            "first_reminder", "second_reminder" -> Pair(
                resources.getString(R.string.fn_title),
                resources.getString(R.string.fn_content)
            )
            "third_reminder", "fourth_reminder" -> Pair(
                resources.getString(R.string.sn_title),
                resources.getString(R.string.sn_content)
            )
            else -> return
        }
        sendNotification(pair.first, pair.second, taskName)
    }

    /**
     * Returns an empty string for fourth_reminder and unknown tags; doWork never asks for the tag
     * after fourth_reminder.
     */
    private fun getNextTaskTag(currentReminderTag: String): String {
        return when (currentReminderTag) {
            "first_reminder" -> "second_reminder"
            "second_reminder" -> "third_reminder"
            "third_reminder" -> "fourth_reminder"
            else -> ""
        }
    }

    private fun sendNotification(title: String, body: String, taskName: String) {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApiCompatHelper.doNothing()
            // From Android 8 on, the notification is shown only if a channel with the builder's id
            // notification_channel exists, so the channel created here must use that id.
            notificationManager.createNotificationChannel(ChannelReceiverUtils.createNotificationChannel())
        }

        val intent = Intent(applicationContext, SplashScreenActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(applicationContext)
        // Tapping the notification opens SplashScreenActivity together with the parent activities
        // declared for it, so Back leads through them.
        stackBuilder.addNextIntentWithParentStack(intent)

        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 or later.
        val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(applicationContext, "notification_channel")
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.notification_logo)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .build()

        // The fixed id 0 makes each reminder replace any earlier one still showing instead of
        // stacking.
        notificationManager.notify(0, notification)
    }
}
