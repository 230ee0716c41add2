/*
 * Wraps one transport close as a queued work item: the constructor captures the per-ORB state, the
 * transport interceptor and the close action, and execute later passes that action to the
 * interceptor's close. Each call to execute closes the transport again with the same action, and
 * destroy does nothing.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_GIOP.TransportInterceptor;
import com.gallerel.corba.IT_GIOP.TransportInterceptorPackage.CloseAction;
import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.LocalObject;

class GIOPTransportCloseWorkItemImpl
  extends
    LocalObject
  implements 
    WorkItem
{

  ////////////////////////////////////////////////////////////////////////
  // Member data
  ////////////////////////////////////////////////////////////////////////

  private GIOPPerORBState
    m_per_orb_state;
                                                                                
  /**
   * The interceptor whose close() receives m_close_action when the item runs.
   */
  private TransportInterceptor
    m_transport_interceptor;

  private CloseAction
    m_close_action;

  ////////////////////////////////////////////////////////////////////////
  // "Structors"
  ////////////////////////////////////////////////////////////////////////

  GIOPTransportCloseWorkItemImpl( 
    GIOPPerORBState per_orb_state, 
    TransportInterceptor transport_interceptor,
    CloseAction close_action
  )
  {
    // Save the state for later.
    //
    m_per_orb_state = per_orb_state;
    m_transport_interceptor = transport_interceptor;
    m_close_action = close_action;

  }

  ////////////////////////////////////////////////////////////////////////
  // Public operations implementing IDL ops
  ////////////////////////////////////////////////////////////////////////

  public void destroy()
  {
  }

  public WorkItemStatus execute() 
  {
    m_transport_interceptor.close( m_close_action );

    // The item reports CONTINUE_WORKING after the close; an exception thrown by close leaves
    // execute without any status.
    return WorkItemStatus.CONTINUE_WORKING;
  }
                                                                                
  public String toString()
  {
    return "GIOPTransportCloseWorkItemImpl";
  }
}
