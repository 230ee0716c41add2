/*
 * Declares a logging sink whose six log_message overloads each take a message id, a severity and a
 * text, followed by up to three extra int or String arguments.
 */
package com.gallerel.corba.iiop;

/**
 * Interface for IIOP event logging.
 *
 */
public interface EventLogger
{
    public void log_message(int msg_id, short sev, String msg);
    public void log_message(int msg_id, short sev, String msg, int i2);
    public void log_message(int msg_id, short sev, String msg, String s3);
    public void log_message(int msg_id, short sev, String msg, String s3, int i4);
    public void log_message(int msg_id, short sev, String msg, String s3, String s4);
    public void log_message(int msg_id, short sev, String msg, String s3, String s4, int i5);
    
    /**
     * Shuts down the logger.
     */
    public void shutdown_logger();
}
