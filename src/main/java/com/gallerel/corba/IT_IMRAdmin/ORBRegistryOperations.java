package com.gallerel.corba.IT_IMRAdmin;

/** This interface is used to add/list ORB information to/from a ORB persistence
  * store.
  */
public interface ORBRegistryOperations  
{
  /** Add an ORB to the store. 
    * @param name The name of the ORB.
    * @param process a reference to the Process object of the process running this ORB
    * @throws ORBAlreadyExists an entry of the same name already exists in the store.
    * @throws ProcessNotExist a non-existent processed reference was passed
    */
  com.gallerel.corba.IT_IMRAdmin.ORB add(String name, com.gallerel.corba.IT_IMRAdmin.Process process) 
    throws com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ORBAlreadyExists, com.gallerel.corba.IT_IMRAdmin.ProcessRegistryPackage.ProcessNotExist
;

  /** List all registered ORBs */
  com.gallerel.corba.IT_IMRAdmin.ORB[] list();

  /** List all ORBs for a given process */
  com.gallerel.corba.IT_IMRAdmin.ORB[] list_by_process(com.gallerel.corba.IT_IMRAdmin.Process process);

  /** Find an ORB by name */
  com.gallerel.corba.IT_IMRAdmin.ORB find (String name);

  /**
   * Count of stored ORB entries, as reported by the registry.
   */
  int number_of_entries();

  /**
   * Returns the id later passed to unregister_observer; it travels as an IDL unsigned long, so ids
   * above Integer.MAX_VALUE appear negative in Java.
   */
  int register_observer(com.gallerel.corba.IT_IMRAdmin.ORBObserver obs);

  /**
   * Throws ObserverNotRegistered when the id is not currently registered.
   */
  void unregister_observer(int observer_id)
        throws com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage.ObserverNotRegistered;

}
