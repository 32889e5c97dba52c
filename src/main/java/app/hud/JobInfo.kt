/*
 * Job status code with optional progress, money and job name.
 */
package app.hud

data class JobInfo(
    val status: Int,
    val progress: Int?,
    val money: Int?,
    val jobName: String?
)
