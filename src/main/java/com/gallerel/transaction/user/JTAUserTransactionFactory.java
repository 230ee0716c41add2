package com.gallerel.transaction.user;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;
import javax.transaction.UserTransaction;

import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;

/**
 * A factory for instances implementing the __UserTransaction__ interface
 * (actually instances of __JTAUserTransactionImpl).
 *
 */
public class JTAUserTransactionFactory
    implements ObjectFactory {

  /**
   * Constructor.
   */
  public JTAUserTransactionFactory() {

    // do nothing;

  }

  /**
   * Creates UserTransaction instances.
   * @param obj the object reference.
   * @param name the name of the object.
   * @param nameCtx the name space context.
   * @param env the environment.
   */
  public Object getObjectInstance(Object   obj,
                                  Name     name,
                                  Context  nameCtx,
                                  Hashtable env)
      throws Exception
  {

    // Returns null if no JTAUserPerORBState has been constructed yet. obj, name, nameCtx and env
    // are not used.
    UserTransaction tx     = null;
    ORB             m_orb  = JTAUserPerORBState.orb();
    if (m_orb != null)
    {
      try {
        // This is the object init_complete registered. The cast throws ClassCastException if
        // something else is registered under this name.
        Object userTx      = m_orb.resolve_initial_references("IT_JTA_UserTransaction");

        tx = (UserTransaction)userTx;
      }
      catch (InvalidName in) {
        throw new INTERNAL(in.toString());
      }
    }

    return tx;

  }
}
