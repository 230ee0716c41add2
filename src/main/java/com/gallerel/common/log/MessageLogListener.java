/*
 * Receives MessageLogEvents from DefaultMessageLog: exceptionLogged for logException and
 * messageLogged for log, latest-registered listener first.
 */
package com.gallerel.common.log;

import java.util.EventListener;

//////////////////////////////////////////////////////////////////////////
//
// Listener for message logs
//
//////////////////////////////////////////////////////////////////////////

public interface MessageLogListener extends EventListener{


    public void exceptionLogged(MessageLogEvent e);
    
    public void messageLogged(MessageLogEvent e);

  
}
