package com.gallerel.corba.iiopprofile;

import com.gallerel.common.flyweight.FlyweightFactory;

import org.omg.CORBA.ORB;

/**
 * Flyweight factory for Profile 1.0.
 *
 */
class Profile10Factory
      implements FlyweightFactory
{
   /**
    * The ORB associated with the created profiles.
    */
   private ORB m_orb;

   /**
    * Create a new instance for this ORB.
    *
    * @param orb the ORB associated with the created profiles
    */
   public Profile10Factory(ORB orb)
   {
      m_orb = orb;
   }

   /**
    * Create a new Profile10Impl for the given arguments.
    *
    * @param arguments the Profile10Impl to copy
    *
    * @return an Object for this arguments
    */
   public Object create(Object arguments)
   {
      // arguments must be a Profile10Impl; its fields are shared, not copied, including the object
      // key array.
      return new Profile10Impl(m_orb, arguments);
   }
}
