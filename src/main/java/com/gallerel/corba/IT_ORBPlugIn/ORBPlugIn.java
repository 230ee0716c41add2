/*
 * A PlugIn whose ORB_init takes an ORB and returns that ORB's PerORBState.
 */
package com.gallerel.corba.IT_ORBPlugIn;

import com.gallerel.corba.IT_PlugIn.PlugIn;

import org.omg.CORBA.ORB;

public interface ORBPlugIn extends PlugIn {
    public PerORBState ORB_init(ORB orb);
}
