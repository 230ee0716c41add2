/*
 * Carries one logged message to MessageLogListener callbacks: the MessageLog that produced it as
 * the event source, the message definition, priority, arguments and, for exceptions, the
 * throwable. Text is formatted again from the stored definition and arguments on every getter
 * call.
 */
package com.gallerel.common.log;

import com.gallerel.common.i18n.MessageDef;

import java.util.EventObject;

//////////////////////////////////////////////////////////////////////////
//
// Log event coming from our message logging framework
//
//////////////////////////////////////////////////////////////////////////

public class MessageLogEvent extends EventObject{


    MessageDef       msgdef;
    short            priority;
    Object[]         args;
    /**
     * Stays null when the four-argument constructor is used, so getThrowable returns null for
     * plain messages.
     */
    Throwable        cause;


    public MessageLogEvent(MessageLog source,
                           MessageDef msgdef,
                           short priority,
                           Object[] args)
    {
        super(source);
        this.msgdef    = msgdef;
        this.priority  = priority;
        // The array is kept by reference, and DefaultMessageLog hands one event to all its
        // listeners.
        this.args      = args;
    }


    public MessageLogEvent(MessageLog source,
                           MessageDef msgdef,
                           short priority,
                           Object[] args,
                           Throwable cause)
    {
        super(source);
        this.msgdef    = msgdef;
        this.priority  = priority;
        this.args      = args;
        this.cause     = cause;
    }


    /**
     * Uses the same stored args as getLocalMessage; only the MessageDef method called differs.
     */
    public String getEnglishMessage() {
        return msgdef.getEnglishMessage(args);
    }

    public String getLocalMessage() {
        return msgdef.getLocalMessage(args);
    }

    public MessageDef getMessageDef() {
        return msgdef;
    }

    public short getPriority() {
        return priority;
    }

    public Throwable getThrowable() {
        return cause;
    }

  
}
