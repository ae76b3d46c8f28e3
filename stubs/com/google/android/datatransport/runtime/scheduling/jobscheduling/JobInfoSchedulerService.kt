// Stands for datatransport's JobInfoSchedulerService: no jobs are scheduled here.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

open class JobInfoSchedulerService : JobService() {
    /**
     * Starts no upload, while datatransport's service uploads the pending events of the backend
     * named in the job's extras.
     */
    override fun onStartJob(params: JobParameters?) = false

    override fun onStopJob(params: JobParameters?) = false

    companion object {
        @JvmField var g = 0
    }
}
