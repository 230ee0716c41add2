package com.gallerel.corba.atli.tcp;

/**
 * Sink for log messages identified by a numeric id and severity, with optional substitution
 * arguments.
 */
public interface EventLogger 
{

    /**
     * Logs a message.
     * 
     * @param msg_id The message id to be processed
     * @param io_severity The severity of the message.
     * @param msg The message to be logged
     */
    public void log_message(int msg_id, short io_severity, String msg);


    /**
     * Logs a message.
     * 
     * @param msg_id The message id to be processed
     * @param io_severity The severity of the message.
     * @param msg The message to be logged
     * @param arg0 This argument is substituted into logged message for %0.
     */
    public void log_message(int msg_id, short io_severity, String msg, int arg0);

    /**
     * Logs a message.
     * 
     * @param msg_id The message id to be processed
     * @param io_severity The severity of the message.
     * @param msg The message to be logged
     * @param arg0 This argument is substituted into logged message for %0.
     */
    public void log_message(int msg_id, short io_severity, String msg, String arg0);

    /**
     * Logs a message.
     * 
     * @param msg_id The message id to be processed
     * @param io_severity The severity of the message.
     * @param msg The message to be logged
     * @param arg0 This argument is substituted into logged message for %0.
     */
    public void log_message(int msg_id, short io_severity, String msg, String arg0,  int arg1);

    /**
     * Logs a message.
     * 
     * @param msg_id The message id to be processed
     * @param io_severity The severity of the message.
     * @param msg The message to be logged
     * @param arg0 This argument is substituted into logged message for %0.
     */
    public void log_message(int msg_id, short io_severity, String msg, String arg0, String arg1);
    
    /**
     * Logs a message.
     * 
     * @param msg_id The message id to be processed
     * @param io_severity The severity of the message.
     * @param msg The message to be logged
     * @param arg0 This argument is substituted into logged message for %0.
     */
    public void log_message(int msg_id, short io_severity, String msg, String arg0, String arg1, int arg2);    
    
    /**
     * Shuts the logger down.
     */
    public void shutdown_logger();
}
