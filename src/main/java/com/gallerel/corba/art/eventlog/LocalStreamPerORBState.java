/*
 * Per-ORB state whose only work is attaching the given log stream to the event log when it is
 * constructed. The lifecycle callbacks do nothing, and in_invocation_context always answers false.
 */
package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.LogStream;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;

import org.omg.CORBA.LocalObject;

public class LocalStreamPerORBState extends LocalObject implements PerORBState
{
  /**
   * Registration happens in the constructor, so the stream receives reports as soon as this object
   * exists.
   */
  public LocalStreamPerORBState(EventLog eventLog, LogStream logStream)
  {
    // Register the log stream.
    //
    eventLog.register_stream(logStream);
  }
  
  public boolean in_invocation_context()
  {
    return false;
  }
  
  // The functions below are a NOOP right now.
  //
  public void init_complete()
  {
  }

  public void shutdown_client()
  {
  }

  public void shutdown_complete()
  {
  }

  public void shutdown_server()
  {
  }

  public String toString()
  {
    return "LocalStreamPerORBState";
  }

  /****************************************************************
   Private Data Members
   ****************************************************************/
  static private LocalStreamPlugIn plugin;  
}
