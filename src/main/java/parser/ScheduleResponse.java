/*
 * Adds a message and the date, time, branch and address of a schedule, all as strings.
 */
package parser;

public final class ScheduleResponse extends ApiResponse3 {

    public String MESSAGE;

    public String SCHEDULEDATE;

    public String SCHEDULETIME;

    public String SCHEDULEBRANCH;

    public String SCHEDULEADDRESS;
}
