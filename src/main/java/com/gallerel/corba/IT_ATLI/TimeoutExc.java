/*
 * Defines the user exception that reports a timeout together with the number of bytes already
 * processed, with its repository id taken from TimeoutExcHelper.
 */
package com.gallerel.corba.IT_ATLI;

public final class TimeoutExc extends org.omg.CORBA.UserException {
    public int bytes_processed;

    public TimeoutExc() {
        super(TimeoutExcHelper.id());
    }

    public TimeoutExc(int bytes_processed) {
        super(TimeoutExcHelper.id());
        this.bytes_processed = bytes_processed;
    }

    /**
     * The message becomes the repository id, then one space, then the reason.
     */
    public TimeoutExc(String $reason,int bytes_processed) {
        super(TimeoutExcHelper.id() + " " + $reason);
        this.bytes_processed = bytes_processed;
    }
}
