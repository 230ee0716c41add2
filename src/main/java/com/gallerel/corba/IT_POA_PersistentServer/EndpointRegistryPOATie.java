/*
 * Exposes an EndpointRegistry implementation through the POA skeleton by holding a separate
 * EndpointRegistryOperations object and forwarding each add and remove call to it unchanged. The
 * servant itself keeps no registry state. The POA it reports as its default can be fixed at
 * construction; otherwise the superclass choice is used.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.DynamicRegistrationNotAllowed;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExist;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbName;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.OrbNameNotExist;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.WrongType;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ObjectHolder;
import org.omg.PortableServer.POA;

public class EndpointRegistryPOATie extends EndpointRegistryPOA
{
   /**
    * Object that receives every forwarded call; it can be swapped at run time through the setter.
    */
   private EndpointRegistryOperations _delegate;

   /**
    * Stays null when the one-argument constructor is used, which makes _default_POA defer to the
    * superclass.
    */
   private POA _poa;

   public EndpointRegistryPOATie (EndpointRegistryOperations delegate)
   {
      _delegate = delegate;
   }

   public EndpointRegistryPOATie (EndpointRegistryOperations delegate, POA poa)
   {
      _delegate = delegate;
      _poa = poa;
   }

   /**
    * A POA given at construction takes priority; the superclass default is used only when none was
    * given.
    */
   public POA _default_POA ()
   {
      if (_poa != null)
      {
         return _poa;
      }
      else
      {
         return super._default_POA();
      }
   }

   public EndpointRegistryOperations _delegate ()
   {
      return _delegate;
   }

   /**
    * Replaces the target, so later add and remove calls go to the new object.
    */
   public void _delegate (EndpointRegistryOperations delegate)
   {
      _delegate = delegate;
   }

   public void add (String name,
                    byte[] endpoint_id,
                    org.omg.CORBA.Object factory,
                    EndpointDynamicState type,
                    ObjectHolder registration_info,
                    IntHolder persistent_port)
   throws EntryAlreadyExists,
          EntryNotExist,
          DynamicRegistrationNotAllowed,
          WrongType,
          InvalidOrbName,
          OrbNameNotExist
   {
      // The holders are passed through as they are, so the delegate fills registration_info and
      // persistent_port for the caller, and any declared registry exception it throws reaches the
      // caller unchanged.
      _delegate.add (name, endpoint_id, factory,
                     type, registration_info,
                     persistent_port);
   }

   public void remove (String name,
                       byte[] endpoint_id)
   throws EntryNotExist,
          InvalidOrbName
   {
      _delegate.remove (name, endpoint_id);
   }

} // class EndpointRegistryPOATie
