package Util;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

/**
 * Utility class for JobScheduler APIs.
 */
public final class JobSchedulerUtils {

    /**
     * Set important while foreground
     *
     * @param builder JobInfo.Builder instance
     * @return JobInfo.Builder for chaining
     */
    public static JobInfo.Builder makeImportantWhileForeground(JobInfo.Builder builder) {
        // Returns the same builder so calls can be chained.
        return builder.setImportantWhileForeground(true);
    }

    /**
     * Set required network
     *
     * @param builder JobInfo.Builder instance
     * @param networkRequest Network requirement
     */
    public static void setRequiredNetwork(JobInfo.Builder builder,
                                         NetworkRequest networkRequest) {
        // Passing null means the job does not require any specific kind of network.
        builder.setRequiredNetwork(networkRequest);
    }
}
