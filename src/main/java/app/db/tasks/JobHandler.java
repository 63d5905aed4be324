/*
 * Contract for checking allowed task codes and handling incoming intents and job starts.
 */
package app.db.tasks;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {
    boolean isAllowedCode(int taskId);

    void onIntent(Intent intent);

    void onJobStart(JobParameters jobParameters);
}
