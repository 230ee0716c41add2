package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_ORBPlugIn.PerORBState;

import org.omg.CORBA.LocalObject;

/**
 * Per orb state for this plugin
 *
 */

public class IIOPProfilePerORBState
       extends LocalObject
	   implements PerORBState
{
   public IIOPProfilePerORBState()
   {
   }

   public boolean in_invocation_context()
   {
      // Always false: this plugin holds no per-invocation state.
      return false;
   }

    //
    // these are callbacks from PerORB::Plugins to let orb plugins clean up
    // in their ORB specific part when any of these are invoked.
    //
    public void init_complete()
    {
    }

    public void shutdown_client()
    {
    }

    public void shutdown_server()
    {
    }

    public void shutdown_complete()
    {
    }

}
